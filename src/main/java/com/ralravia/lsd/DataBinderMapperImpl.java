/*
 * Maps layout resources to the data-binding classes that bind them. A static table translates each
 * resource id into a local number from 1 to 22. `getDataBinder` switches on that number, checks
 * that the view's tag is exactly the expected string, and constructs the matching binding.
 * `getLayoutId` goes the other way, from a tag string to a layout resource, through a lazily built
 * lookup map. `collectDependencies` names two further mappers that are consulted alongside this
 * one.
 */
package com.ralravia.lsd;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralravia.lsd.binding.BorrowerRegisterBindingImpl;
import com.ralravia.lsd.binding.ChangePasswordBindingImpl;
import com.ralravia.lsd.binding.CoordinatorTryAgainBindingImpl;
import com.ralravia.lsd.binding.FragmentAccountInUseBindingImpl;
import com.ralravia.lsd.binding.FragmentAccountNoEligibleLoansBindingImpl;
import com.ralravia.lsd.binding.FragmentAccountSetupBindingImpl;
import com.ralravia.lsd.binding.FragmentLoanSelectorBindingImpl;
import com.ralravia.lsd.binding.FragmentLoginBindingImpl;
import com.ralravia.lsd.binding.FragmentResetPasswordBindingImpl;
import com.ralravia.lsd.binding.FragmentVerifyConfirmBindingImpl;
import com.ralravia.lsd.binding.AboutFragmentBindingImpl;
import com.ralravia.lsd.binding.ContactDetailsBindingImpl;
import com.ralravia.lsd.binding.LoanSelectorItemBindingImpl;
import com.ralravia.lsd.binding.ListItemLoanSelectorHeaderBindingImpl;
import com.ralravia.lsd.binding.OnboardingBindingImpl;
import com.ralravia.lsd.binding.PasswordRequirementsBindingImpl;
import com.ralravia.lsd.binding.RecoverUsernameBindingImpl;
import com.ralravia.lsd.binding.RegisterBindingImpl;
import com.ralravia.lsd.binding.RegisterVerifyBindingImpl;
import com.ralravia.lsd.binding.RegisterVerifyContactInfoBindingImpl;
import com.ralravia.lsd.binding.WebViewBindingImpl;
import com.ralravia.lsd.binding.WebViewLoginBindingImpl;
import com.servicemac.servicing.movement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore means "not handled here", which `getDataBinder` tests with `> 0`.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTINUSE = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTNOELIGIBLELOANS = 2;

  private static final int LAYOUT_FRAGMENTACCOUNTSETUP = 3;

  private static final int LAYOUT_FRAGMENTBORROWERINFO = 4;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 5;

  private static final int LAYOUT_FRAGMENTENVIRONMENTPICKER = 6;

  private static final int LAYOUT_FRAGMENTLOANINFO = 7;

  private static final int LAYOUT_FRAGMENTLOANNOTFOUND = 8;

  private static final int LAYOUT_FRAGMENTLOANSELECTOR = 9;

  private static final int LAYOUT_FRAGMENTLOGIN = 10;

  private static final int LAYOUT_FRAGMENTONBOARDING = 11;

  private static final int LAYOUT_FRAGMENTRECOVERUSERNAME = 12;

  private static final int LAYOUT_FRAGMENTREGISTERVERIFYCONTACTINFO = 13;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTTOOMANYPASSWORDATTEMPTS = 15;

  private static final int LAYOUT_FRAGMENTVERIFYCONFIRM = 16;

  private static final int LAYOUT_FRAGMENTVERIFYREQUEST = 17;

  private static final int LAYOUT_FRAGMENTWEBVIEWLOGIN = 18;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 19;

  private static final int LAYOUT_LAYOUTPASSWORDHINT = 20;

  private static final int LAYOUT_LISTITEMLOANSELECTOR = 21;

  private static final int LAYOUT_LISTITEMLOANSELECTORHEADER = 22;

  /**
   * Initial capacity 22 matches the 22 entries put in the static block, so the array never grows.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Each entry pairs a resource id with its local number. A new layout needs an entry here, a
    // case in the switch, and a tag key in InnerLayoutIdLookup. Without all three it either
    // returns null or throws.
    layoutIds.put(R.layout.fragment_account_in_use, LAYOUT_FRAGMENTACCOUNTINUSE);
    layoutIds.put(R.layout.fragment_account_no_eligible_loans, LAYOUT_FRAGMENTACCOUNTNOELIGIBLELOANS);
    layoutIds.put(R.layout.fragment_accountsetup, LAYOUT_FRAGMENTACCOUNTSETUP);
    layoutIds.put(R.layout.fragment_borrowerinfo, LAYOUT_FRAGMENTBORROWERINFO);
    layoutIds.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIds.put(R.layout.fragment_environment_picker, LAYOUT_FRAGMENTENVIRONMENTPICKER);
    layoutIds.put(R.layout.fragment_loaninfo, LAYOUT_FRAGMENTLOANINFO);
    layoutIds.put(R.layout.fragment_loannotfound, LAYOUT_FRAGMENTLOANNOTFOUND);
    layoutIds.put(R.layout.fragment_loanselector, LAYOUT_FRAGMENTLOANSELECTOR);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIds.put(R.layout.fragment_recover_username, LAYOUT_FRAGMENTRECOVERUSERNAME);
    layoutIds.put(R.layout.fragment_register_verify_contact_info, LAYOUT_FRAGMENTREGISTERVERIFYCONTACTINFO);
    layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(R.layout.fragment_too_many_password_attempts, LAYOUT_FRAGMENTTOOMANYPASSWORDATTEMPTS);
    layoutIds.put(R.layout.fragment_verify_confirm, LAYOUT_FRAGMENTVERIFYCONFIRM);
    layoutIds.put(R.layout.fragment_verify_request, LAYOUT_FRAGMENTVERIFYREQUEST);
    layoutIds.put(R.layout.fragment_web_view_login, LAYOUT_FRAGMENTWEBVIEWLOGIN);
    layoutIds.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(R.layout.layout_password_hint, LAYOUT_LAYOUTPASSWORDHINT);
    layoutIds.put(R.layout.list_item_loanselector, LAYOUT_LISTITEMLOANSELECTOR);
    layoutIds.put(R.layout.list_item_loanselector_header, LAYOUT_LISTITEMLOANSELECTORHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the bklibrary module, which covers the layouts that module defines.
    result.add(new com.valdatro.lsd.bklibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout this table does not contain, the lookup yields 0, so the method skips the tag
    // check and returns null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the inflated root belongs to, so a known layout whose root
      // has no tag cannot be bound and fails with RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNTINUSE: {
          // The tag must equal this string exactly. Any other tag on a known layout throws
          // IllegalArgumentException that includes the tag received.
          if ("layout/fragment_account_in_use_0".equals(tag)) {
            return new FragmentAccountInUseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_in_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTNOELIGIBLELOANS: {
          if ("layout/fragment_account_no_eligible_loans_0".equals(tag)) {
            return new FragmentAccountNoEligibleLoansBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_no_eligible_loans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETUP: {
          if ("layout/fragment_accountsetup_0".equals(tag)) {
            return new FragmentAccountSetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accountsetup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBORROWERINFO: {
          // The binding class name does not follow the layout name here: fragment_borrowerinfo is
          // bound by BorrowerRegisterBindingImpl.
          if ("layout/fragment_borrowerinfo_0".equals(tag)) {
            return new BorrowerRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_borrowerinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENVIRONMENTPICKER: {
          if ("layout/fragment_environment_picker_0".equals(tag)) {
            // fragment_environment_picker is bound by AboutFragmentBindingImpl.
            return new AboutFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_environment_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANINFO: {
          if ("layout/fragment_loaninfo_0".equals(tag)) {
            // fragment_loaninfo is bound by RegisterBindingImpl.
            return new RegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loaninfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANNOTFOUND: {
          if ("layout/fragment_loannotfound_0".equals(tag)) {
            // fragment_loannotfound is bound by ContactDetailsBindingImpl.
            return new ContactDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loannotfound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANSELECTOR: {
          if ("layout/fragment_loanselector_0".equals(tag)) {
            return new FragmentLoanSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loanselector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERUSERNAME: {
          if ("layout/fragment_recover_username_0".equals(tag)) {
            return new RecoverUsernameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERVERIFYCONTACTINFO: {
          if ("layout/fragment_register_verify_contact_info_0".equals(tag)) {
            return new RegisterVerifyContactInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_verify_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOMANYPASSWORDATTEMPTS: {
          if ("layout/fragment_too_many_password_attempts_0".equals(tag)) {
            // fragment_too_many_password_attempts is bound by CoordinatorTryAgainBindingImpl.
            return new CoordinatorTryAgainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_too_many_password_attempts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYCONFIRM: {
          if ("layout/fragment_verify_confirm_0".equals(tag)) {
            return new FragmentVerifyConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYREQUEST: {
          if ("layout/fragment_verify_request_0".equals(tag)) {
            // fragment_verify_request is bound by RegisterVerifyBindingImpl.
            return new RegisterVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWLOGIN: {
          if ("layout/fragment_web_view_login_0".equals(tag)) {
            return new WebViewLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSWORDHINT: {
          if ("layout/layout_password_hint_0".equals(tag)) {
            // layout_password_hint is bound by PasswordRequirementsBindingImpl.
            return new PasswordRequirementsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLOANSELECTOR: {
          if ("layout/list_item_loanselector_0".equals(tag)) {
            // Loan selector list items get their own binding, one instance per item view passed
            // in.
            return new LoanSelectorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loanselector is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLOANSELECTORHEADER: {
          if ("layout/list_item_loanselector_header_0".equals(tag)) {
            return new ListItemLoanSelectorHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loanselector_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from `layoutIds`. Every known layout either returns a
    // binding or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no root whose tag could be read, so null is returned before any
    // lookup.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag on a known layout still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a tagged known layout this overload falls through and
      // returns null. It produces bindings only through the single-view overload above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The layout whose root carries the given tag, or 0 for a tag this mapper does not own.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the lookup, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers its class initialisation. The tag map is
    // therefore built on the first call to this method, not when the mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give a null Integer, which becomes 0. Known ones are unboxed to the resource
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * BR declares only _all, so no other id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, convertBrIdToString(0) returns "_all", and convertBrIdToString(5) returns null.
    return localId == BR._all ? "_all" : null;
  }

  /**
   * Holder class whose static map is initialised only on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that `getDataBinder` compares against, so both tables must
     * stay in step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Trace: the tag "layout/fragment_login_0" maps to R.layout.fragment_login. `layoutIds` maps
      // that id to 10, which selects FragmentLoginBindingImpl in `getDataBinder`.
      sKeys.put("layout/fragment_account_in_use_0", R.layout.fragment_account_in_use);
      sKeys.put("layout/fragment_account_no_eligible_loans_0", R.layout.fragment_account_no_eligible_loans);
      sKeys.put("layout/fragment_accountsetup_0", R.layout.fragment_accountsetup);
      sKeys.put("layout/fragment_borrowerinfo_0", R.layout.fragment_borrowerinfo);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_environment_picker_0", R.layout.fragment_environment_picker);
      sKeys.put("layout/fragment_loaninfo_0", R.layout.fragment_loaninfo);
      sKeys.put("layout/fragment_loannotfound_0", R.layout.fragment_loannotfound);
      sKeys.put("layout/fragment_loanselector_0", R.layout.fragment_loanselector);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_recover_username_0", R.layout.fragment_recover_username);
      sKeys.put("layout/fragment_register_verify_contact_info_0", R.layout.fragment_register_verify_contact_info);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_too_many_password_attempts_0", R.layout.fragment_too_many_password_attempts);
      sKeys.put("layout/fragment_verify_confirm_0", R.layout.fragment_verify_confirm);
      sKeys.put("layout/fragment_verify_request_0", R.layout.fragment_verify_request);
      sKeys.put("layout/fragment_web_view_login_0", R.layout.fragment_web_view_login);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/layout_password_hint_0", R.layout.layout_password_hint);
      sKeys.put("layout/list_item_loanselector_0", R.layout.list_item_loanselector);
      sKeys.put("layout/list_item_loanselector_header_0", R.layout.list_item_loanselector_header);
    }
  }
}
