/*
 * Shows the generic registration error page by inflating fragment_error and linking its contact
 * line to the shared view model's contact number; nothing else is wired.
 */
package com.ralravia.lsd.register.errors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralravia.lsd.registration.support.RegistrationStepFragment;
import com.servicemac.servicing.movement.R;

/**
 * Fragment that presents the user with an error page.
 */
public class ErrorFragment extends RegistrationStepFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_error, container, false);

        TextView contact = root.findViewById(R.id.contact_info);
        // findViewById returns null when the layout has no contact_info view, and then the link
        // binding is skipped.
        if (contact != null) {
            bindLinkText(registrationViewModel.getContactNumber(), contact);
        }

        return root;
    }
}
