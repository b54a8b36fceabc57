/*
 * Supplies the single navigation action from the web-view login screen to the main activity, with
 * no arguments.
 */
package com.ralravia.lsd.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

public class WebViewLoginDirections {
  public static NavDirections toMainActivityFromWebView() {
    return new ActionOnlyNavDirections(R.id.action_webViewLoginFragment_to_mainActivity);
  }
}
