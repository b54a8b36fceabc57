/*
 * Shows a confirmation dialog whose custom view displays the disclosure text from
 * DisclosureViewModel, with one accept button that only dismisses it. All content is built in
 * onCreate, so it is built again whenever the fragment is created, including when the framework
 * recreates it through the no-argument constructor.
 */
package com.ralravia.lsd.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.servicemac.servicing.movement.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataPolicyDialog extends AlertDialogFragment {

    public DataPolicyDialog(Context context) {
        super(context);
    }

    /** The framework recreates a showing dialog through this; onCreate sets its content again. */
    public DataPolicyDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this dialog fragment rather than to the
        // activity.
        DisclosureViewModel disclosureViewModel = new ViewModelProvider(this).get(DisclosureViewModel.class);

        // Inflated with no parent because the view is handed to the dialog through setCustomView
        // rather than attached here.
        View contentView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_data_policy, null, false);
        ((TextView) contentView.findViewById(R.id.content)).setText(disclosureViewModel.loadDisclosureText());

        setType(DialogType.CONFIRM);
        setCustomView(contentView);

        // LinkedHashMap keeps buttons in the order they are put.
        Map<String, View.OnClickListener> primary = new LinkedHashMap<>();
        primary.put(getResources().getString(R.string.terms_dialog_accept), this::onAcceptClicked);
        setPrimaryButtons(primary);
    }

    /**
     * Accepting only closes the dialog; nothing is stored or reported.
     */
    private void onAcceptClicked(View view) {
        dismiss();
    }

}
