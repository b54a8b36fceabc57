/*
 * Shows the details of one upcoming tax or insurance disbursement together with its payee contact.
 * onCreateView inflates the layout and caches its views, creates a view model scoped to this
 * fragment, pushes the navigation arguments into it, and then observes its streams. Each observer
 * either writes text or toggles the visibility of a section or group. The view model has to exist
 * before the arguments are applied and the observers are attached, since both go through it.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowInsurancePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.InsurancePayeeDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxDetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxPayeeDetails;

public class TaxesAndInsuranceDetailsFragment extends BaseNavFragment

{
    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and survives its
     * configuration changes. The arguments are pushed into it again each time onCreateView runs.
     */
    private TaxInsuranceViewModel viewModel;

    private ConstraintLayout taxDetailsLayout;
    private ConstraintLayout insDetailsLayout;

    private TextView paymentDateText;
    private TextView paymentValueText;
    private TextView taxPayeeValueText;
    private TextView taxIdValueText;
    private TextView taxFrequencyText;
    private TextView taxDateText;

    private TextView insPayeeValueText;
    private TextView insPolicyText;
    private TextView insPremiumText;
    private TextView insDateText;

    private TextView taxPayeeNameText;
    private TextView taxPayeeStreetText;
    private TextView taxPayeeCityStateZipText;
    private TextView taxPayeePhoneText;

    private TextView insPayeeNameText;
    private TextView insPayeeStreetText;
    private TextView insPayeeCityStateZipText;
    private TextView insPayeePhoneText;

    /**
     * A group toggles several views together: taxIdGroup follows hasTaxIdentifier, and
     * insDetailsGroup follows whether an insurance payee is set.
     */
    private Group taxIdGroup;
    private Group insDetailsGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View root = inflater.inflate(
                LayoutIds.bklib_fragment_taxes_insurance_detail, container, false);

        // Views are looked up once here and held in fields, so the observers bound later write
        // into this view hierarchy.
        taxDetailsLayout = root.findViewById(BklibResourceIds.bklib_tax_details);
        insDetailsLayout = root.findViewById(BklibResourceIds.bklib_ins_details);

        paymentDateText = root.findViewById(BklibResourceIds.bklib_payment_label);
        paymentValueText = root.findViewById(BklibResourceIds.bklib_payment_value);
        taxPayeeValueText = root.findViewById(BklibResourceIds.bklib_tax_payee_value);
        taxIdValueText = root.findViewById(BklibResourceIds.bklib_tax_id_value);
        taxIdGroup = root.findViewById(BklibResourceIds.bklib_tax_id_group);

        taxFrequencyText = root.findViewById(BklibResourceIds.bklib_tax_frequency_value);
        taxDateText = root.findViewById(BklibResourceIds.bklib_tax_date_value);

        insPayeeValueText = root.findViewById(BklibResourceIds.bklib_ins_payee_value);
        insPolicyText = root.findViewById(BklibResourceIds.bklib_ins_policy_value);
        insPremiumText = root.findViewById(BklibResourceIds.bklib_ins_premium_amount_value);
        insDateText = root.findViewById(BklibResourceIds.bklib_ins_date_value);

        taxPayeeNameText = root.findViewById(BklibResourceIds.bklib_tax_payee_name);
        taxPayeeStreetText = root.findViewById(BklibResourceIds.bklib_tax_payee_street_address);
        taxPayeeCityStateZipText =
                root.findViewById(BklibResourceIds.bklib_tax_payee_city_state_zip);
        taxPayeePhoneText = root.findViewById(BklibResourceIds.bklib_tax_payee_phone);

        insPayeeNameText = root.findViewById(BklibResourceIds.bklib_ins_payee_name);
        insPayeeStreetText = root.findViewById(BklibResourceIds.bklib_ins_payee_street_address);
        insPayeeCityStateZipText =
                root.findViewById(BklibResourceIds.bklib_ins_payee_city_state_zip);
        insPayeePhoneText = root.findViewById(BklibResourceIds.bklib_ins_payee_phone);

        insDetailsGroup = root.findViewById(BklibResourceIds.bklib_ins_details_group);


        Toolbar t = root.findViewById(BklibResourceIds.bklib_toolbar);
        t.setNavigationOnClickListener(this::onBackClicked);

        viewModel = new ViewModelProvider(this).get(TaxInsuranceViewModel.class);

        // Arguments are applied only when getArguments() is non-null. fromBundle throws unless all four keys
        // are present, but each value may be null.
        if (getArguments() != null)
        {
            TaxesAndInsuranceDetailsArgs args =
                    TaxesAndInsuranceDetailsArgs.fromBundle(getArguments());

            TaxDetail tax = args.taxPayment();
            EscrowInsurancePayment insurance = args.insurancePayment();
            TaxPayeeDetails taxPayeeDetails = args.taxPayeeDetails();
            InsurancePayeeDetails insurancePayeeDetails = args.insurancePayeeDetails();

            // Tax takes precedence. When both a tax and an insurance payment are passed, only the
            // tax is set and the toolbar shows the tax title. When both are null, neither is set
            // and the toolbar keeps whatever title it already had.
            if (tax != null)
            {
                viewModel.setTaxDetail(tax);
                t.setTitle(getString(
                        StringResources.bklib_loans_taxes_toolbar_tax)
                );
            }
            else if (insurance != null)
            {
                viewModel.setEscrowPayment(insurance);
                t.setTitle(getString(
                        StringResources.bklib_loans_taxes_toolbar_ins)
                );
            }

            // Payees are chosen separately from the payment above, and the tax payee takes
            // precedence when both are given.
            if (taxPayeeDetails != null)
            {
                viewModel.setTaxPayeeDetails(taxPayeeDetails);
            }
            else if (insurancePayeeDetails != null)
            {
                viewModel.setInsurancePayeeDetails(insurancePayeeDetails);
            }

        }


        bindViewModel();

        return root;
    }

    /**
     * Moves up the NavController's back stack; the clicked view is not used.
     */
    private void onBackClicked(View view)
    {
        navController.navigateUp();
    }

    private void bindViewModel()
    {
        // Observers are tied to the view's lifecycle, so they stop when this view is destroyed and
        // are attached anew on the next onCreateView.
        LifecycleOwner owner = getViewLifecycleOwner();

        // Section visibility follows the presence of each object: a null tax detail hides the tax
        // layout, and a null escrow payment hides the insurance layout.
        viewModel.taxDetail.observe(owner, this::showTaxDetails);
        viewModel.escrowPayment.observe(owner, this::showInsuranceSection);
        viewModel.dueDate.observe(owner, this::setPaymentDate);
        viewModel.amount.observe(owner, this::setPaymentValue);
        viewModel.taxPayeeName.observe(owner, this::setTaxPayeeValue);
        viewModel.taxIdentifier.observe(owner, this::setTaxIdValue);
        viewModel.hasTaxIdentifier.observe(owner, this::showTaxIdGroup);
        viewModel.taxSequence.observe(owner, this::setTaxFrequency);
        viewModel.taxDueDate.observe(owner, this::setTaxDate);
        viewModel.insurerName.observe(owner, this::setInsPayeeValue);
        viewModel.policyNumber.observe(owner, this::setInsPolicy);
        viewModel.premiumAmount.observe(owner, this::setInsPremium);
        viewModel.policyExpiration.observe(owner, this::setInsDate);

        // Payee contact lines go through setTextOrHide, so each line hides on its own and a
        // partial address shows only the lines that have text.
        viewModel.taxPayeeAddressLine.observe(owner, this::setTaxPayeeName);
        viewModel.taxPayeeStreet.observe(owner, this::setTaxPayeeStreet);
        viewModel.taxPayeeCityStateZip.observe(owner, this::setTaxPayeeCityStateZip);
        viewModel.taxPayeePhone.observe(owner, this::setTaxPayeePhone);

        viewModel.insurancePartyAddressLine.observe(owner, this::setInsPayeeName);
        viewModel.insurancePartyStreet.observe(owner, this::setInsPayeeStreet);
        viewModel.insurancePartyCityStateZip.observe(owner, this::setInsPayeeCityStateZip);
        viewModel.insurancePartyPhone.observe(owner, this::setInsPayeePhone);

        viewModel.insurancePayeeDetails.observe(owner, this::showInsurancePayee);

    }

    private void showTaxDetails(TaxDetail tax)
    {
        taxDetailsLayout.setVisibility(tax == null ? View.GONE : View.VISIBLE);
    }

    private void showInsuranceSection(EscrowInsurancePayment escrow)
    {
        insDetailsLayout.setVisibility(escrow == null ? View.GONE : View.VISIBLE);
    }

    /**
     * A null date leaves the previous label text in place. Otherwise the date is inserted into the
     * localized payment-date string resource.
     */
    private void setPaymentDate(String date)
    {
        if (date == null)
        {
            return;
        }
        paymentDateText.setText(getString(
                StringResources.bklib_loans_taxes_tax_details_payment_date,
                date
        ));
    }

    /**
     * Plain setters like this one write null as empty text and never change visibility; the
     * enclosing section or group decides whether these fields show.
     */
    private void setPaymentValue(String amount)
    {
        paymentValueText.setText(amount);
    }

    private void setTaxPayeeValue(String taxPayee)
    {
        setTextOrHide(taxPayeeValueText, taxPayee);
    }

    private void setTaxIdValue(String taxId)
    {
        taxIdValueText.setText(taxId);
    }
    /**
     * The tax ID row's visibility follows the separate hasTaxIdentifier stream, not whether the
     * tax ID text is empty.
     */
    private void showTaxIdGroup(Boolean show)
    {
        setVisibleOrGone(taxIdGroup, show);
    }

    private void setTaxFrequency(String freq)
    {
        taxFrequencyText.setText(freq);
    }

    private void setTaxDate(String date)
    {
        taxDateText.setText(date);
    }

    private void setInsPayeeValue(String value)
    {
        setTextOrHide(insPayeeValueText, value);
    }

    private void setInsPolicy(String policy)
    {
        insPolicyText.setText(policy);
    }

    private void setInsPremium(String premium)
    {
        insPremiumText.setText(premium);
    }

    private void setInsDate(String date)
    {
        insDateText.setText(date);
    }

    private void setTaxPayeeName(String name)
    {
        setTextOrHide(taxPayeeNameText, name);
    }

    private void setTaxPayeeStreet(String street)
    {
        setTextOrHide(taxPayeeStreetText, street);
    }

    private void setTaxPayeeCityStateZip(String cityStateZip)
    {
        setTextOrHide(taxPayeeCityStateZipText, cityStateZip);
    }

    private void setTaxPayeePhone(String phone)
    {
        setTextOrHide(taxPayeePhoneText, phone);
    }

    private void setInsPayeeName(String name)
    {
        setTextOrHide(insPayeeNameText, name);
    }

    private void setInsPayeeStreet(String street)
    {
        setTextOrHide(insPayeeStreetText, street);
    }

    private void setInsPayeeCityStateZip(String cityStateZip)
    {
        setTextOrHide(insPayeeCityStateZipText, cityStateZip);
    }

    private void setInsPayeePhone(String phone)
    {
        setTextOrHide(insPayeePhoneText, phone);
    }

    /**
     * Only the insurance payee object controls insDetailsGroup. The tax contact lines have no such
     * group and rely on setTextOrHide alone.
     */
    private void showInsurancePayee(InsurancePayeeDetails payee)
    {
        setVisibleOrGone(insDetailsGroup, payee != null);
    }

    // the view is hidden when the text is empty or "Unavailable"
    private void setTextOrHide(TextView tv, String text)
    {
        // Null text counts as empty, and the short-circuit keeps contentEquals from being called
        // on null. The comparison is exact, so a lower-case "unavailable" stays visible.
        setVisibleOrGone(tv, !TextUtils.isEmpty(text) && !text.contentEquals("Unavailable"));
        // The text is written even when the view is hidden, so a later reveal never shows text
        // left over from an earlier value.
        tv.setText(text);
    }

}
