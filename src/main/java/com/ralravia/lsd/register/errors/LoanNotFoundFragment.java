/*
 * Lists the details the user entered after the loan lookup failed, and offers a way back. onCreate
 * gets the list of registration fields from a RegistrationFlowViewModel, and onCreateView looks up
 * the label and value views, then observes two sources tied to the view lifecycle. The field list
 * decides which label and value pairs are visible, while the shared eligibility request supplies
 * the values. The loan number row is the exception: it is shown only when the request carries a
 * loan id. The try-again button pops back to the previous destination.
 */
package com.ralravia.lsd.register.errors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.ralravia.lsd.register.borrowerinfo.RegistrationFlowViewModel;
import com.ralravia.lsd.registration.support.FieldKey;
import com.ralravia.lsd.registration.support.RegistrationStepFragment;
import com.servicemac.servicing.movement.R;

import java.util.List;
import java.util.Objects;

/**
 * Fragment that shows the entered registration details after the loan could not be found.
 */
public class LoanNotFoundFragment extends RegistrationStepFragment {
    /**
     * Field list that drives row visibility; it is assigned in onCreate, so it already exists when
     * onCreateView observes it.
     */
    LiveData<List<FieldKey>> borrowerFieldsLiveData;

    TextView nameLabel;
    TextView taxLabel;
    TextView dobLabel;
    TextView emailLabel;
    TextView loanLabel;
    TextView zipLabel;
    private Button tryAgainButton;

    TextView lastNameValue;
    TextView taxIdValue;
    TextView dobValue;
    TextView emailValue;
    TextView loanIdValue;
    TextView zipValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is constructed directly, and only its registration-flow LiveData is kept.
        borrowerFieldsLiveData = new RegistrationFlowViewModel().getRegistrationFlow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loannotfound, container, false);

        tryAgainButton = root.findViewById(R.id.tryAgainButton);

        TextView contact = root.findViewById(R.id.contact_info);

        nameLabel = root.findViewById(R.id.name_label);
        taxLabel = root.findViewById(R.id.tax_label);
        dobLabel = root.findViewById(R.id.dob_label);
        emailLabel = root.findViewById(R.id.email_label);
        loanLabel = root.findViewById(R.id.loan_label);
        zipLabel = root.findViewById(R.id.zip_label);

        lastNameValue = root.findViewById(R.id.last_name);
        taxIdValue = root.findViewById(R.id.tax_id);
        dobValue = root.findViewById(R.id.dob);
        emailValue = root.findViewById(R.id.email);
        loanIdValue = root.findViewById(R.id.loan_id);
        zipValue = root.findViewById(R.id.property_zip);

        // Both observers use getViewLifecycleOwner, so they stop with the view and are registered
        // again for each new view; every view they touch has already been looked up above.
        borrowerFieldsLiveData.observe(getViewLifecycleOwner(), this::onFieldsLoaded);
        registrationViewModel.getEligibilityRequest().observe(getViewLifecycleOwner(), this::showEligibilityRequest);

        bindLinkText(registrationViewModel.getContactNumber(), contact);

        setupClickListeners();

        return root;
    }

    /**
     * Each field key controls both its label and its value. For example, a list of [LAST_NAME,
     * EMAIL] shows the name and email rows and hides the tax id, birth date and zip rows. The loan
     * row is not handled here; showEligibilityRequest sets it.
     */
    private void bindBorrowerFields(List<FieldKey> loadedFields) {
        setVisibleOrGone(nameLabel, containsField(loadedFields, FieldKey.LAST_NAME));
        setVisibleOrGone(taxLabel, containsField(loadedFields, FieldKey.TAX_IDENTIFIER));
        setVisibleOrGone(dobLabel, containsField(loadedFields, FieldKey.BIRTH_DATE));
        setVisibleOrGone(emailLabel, containsField(loadedFields, FieldKey.EMAIL));
        setVisibleOrGone(zipLabel, containsField(loadedFields, FieldKey.ZIP_CODE));

        setVisibleOrGone(lastNameValue, containsField(loadedFields, FieldKey.LAST_NAME));
        setVisibleOrGone(taxIdValue, containsField(loadedFields, FieldKey.TAX_IDENTIFIER));
        setVisibleOrGone(dobValue, containsField(loadedFields, FieldKey.BIRTH_DATE));
        setVisibleOrGone(emailValue, containsField(loadedFields, FieldKey.EMAIL));
        setVisibleOrGone(zipValue, containsField(loadedFields, FieldKey.ZIP_CODE));
    }

    private void setupClickListeners() {
        tryAgainButton.setOnClickListener(this::onTryAgainClicked);
    }

    /**
     * A null list throws NullPointerException here instead of hiding any rows.
     */
    private boolean containsField(List<FieldKey> loadedFields, FieldKey fieldKey) {
        Objects.requireNonNull(loadedFields);
        return loadedFields.contains(fieldKey);
    }

    private void onFieldsLoaded(List<FieldKey> loadedFields) {
        bindBorrowerFields(loadedFields);
    }

    /**
     * A null request leaves every view as it was. Texts are set even on rows that
     * bindBorrowerFields hides, because visibility and text are decided separately.
     */
    private void showEligibilityRequest(RegistrationEligibilityRequest request) {
        if (request == null) {
            return;
        }

        lastNameValue.setText(request.getLastName());
        taxIdValue.setText(request.getObfuscatedTaxId());
        dobValue.setText(LoanFormatUtils.formatDateSlashPadded(request.getDob()));
        emailValue.setText(request.getEmailAddr());
        zipValue.setText(request.getPostalCode());

        // Loan row visibility follows the request, not the field list. With no loan id, both the
        // label and the value are gone and maskAccountNumber is never called.
        setVisibleOrGone(loanIdValue, request.getLoanId() != null);
        setVisibleOrGone(loanLabel, request.getLoanId() != null);

        if (request.getLoanId() != null) {
            loanIdValue.setText(LoanFormatUtils.maskAccountNumber(request.getLoanId()));
        }
    }

    /**
     * Returns to the previous destination on the back stack.
     */
    private void onTryAgainClicked(View view) {
        navController.navigateUp();
    }
}
