/*
 * Holds the records behind one tax or insurance payment detail screen and derives the display
 * strings from them. Callers push a TaxDetail, EscrowInsurancePayment, TaxPayeeDetails or
 * InsurancePayeeDetails through the package-private setters. Each derived LiveData is a
 * Transformations.map over exactly one of those four sources, so it recomputes when that source
 * changes while observed. A derived value is null while its source is null, and most missing
 * fields become "Unavailable". setTaxDetail and setEscrowPayment both write the shared amount and
 * dueDate, so whichever runs last decides them.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowInsurancePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.InsurancePayeeDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxDetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxPayeeDetails;
import com.valdatro.lsd.bklibrary.util.EnumSerialNames;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class TaxInsuranceViewModel extends LoanViewModel {

    /**
     * The four source values; every mapped field below reads from one of them and stays null until
     * its setter has run.
     */
    final MutableLiveData<TaxDetail> taxDetail = new MutableLiveData<>();
    final MutableLiveData<EscrowInsurancePayment> escrowPayment = new MutableLiveData<>();
    final MutableLiveData<TaxPayeeDetails> taxPayeeDetails = new MutableLiveData<>();
    final MutableLiveData<InsurancePayeeDetails> insurancePayeeDetails = new MutableLiveData<>();

    /**
     * Shared by the tax and insurance setters and formatted directly by LoanFormatUtils, without
     * the "Unavailable" fallback used by the mapped fields.
     */
    final MutableLiveData<String> dueDate = new MutableLiveData<>();
    final MutableLiveData<String> amount = new MutableLiveData<>();

    final LiveData<String> taxPayeeName = Transformations.map(taxDetail, detail -> formatTaxPayeeName(detail));
    final LiveData<String> taxIdentifier = Transformations.map(taxDetail, detail -> formatTaxIdentifier(detail));
    /**
     * Three states: null with no detail, true only for a non-null, non-empty identifier, false
     * otherwise.
     */
    final LiveData<Boolean> hasTaxIdentifier = Transformations.map(taxDetail, detail -> {
        if (detail == null) {
            return null;
        }

        // An empty identifier gives false here, while taxIdentifier still shows the empty string,
        // because orUnavailable checks only for null.
        return (detail.getTaxIdentifierNumber() != null && !detail.getTaxIdentifierNumber().isEmpty());
    });
    final LiveData<String> taxSequence = Transformations.map(taxDetail, detail -> formatTaxSequence(detail));
    final LiveData<String> taxDueDate = Transformations.map(taxDetail, detail -> formatTaxDueDate(detail));

    final LiveData<String> insurerName = Transformations.map(escrowPayment, payment -> formatInsurancePartyName(payment));
    final LiveData<String> policyNumber = Transformations.map(escrowPayment, payment -> formatPolicyNumber(payment));
    final LiveData<String> premiumAmount = Transformations.map(escrowPayment, payment -> formatPremiumAmount(payment));
    final LiveData<String> policyExpiration = Transformations.map(escrowPayment, payment -> formatPolicyExpiration(payment));

    /**
     * Passes the address line through unchanged, so a missing line stays null rather than becoming
     * "Unavailable".
     */
    final LiveData<String> taxPayeeAddressLine = Transformations.map(taxPayeeDetails, details -> {
        if (details == null) {
            return null;
        }

        return details.getTaxPayeeCompanyAddressLineText();
    });
    final LiveData<String> taxPayeeStreet = Transformations.map(taxPayeeDetails, details -> formatTaxPayeeStreet(details));
    final LiveData<String> taxPayeeCityStateZip = Transformations.map(taxPayeeDetails, details -> formatTaxPayeeCityStateZip(details));
    final LiveData<String> taxPayeePhone = Transformations.map(taxPayeeDetails, details -> formatTaxPayeePhone(details));

    /**
     * Same pass-through rule as the tax payee address line.
     */
    final LiveData<String> insurancePartyAddressLine = Transformations.map(insurancePayeeDetails, details -> {
        if (details == null) {
            return null;
        }

        return details.getInsurancePartyCompanyAddressLineText();
    });
    final LiveData<String> insurancePartyStreet = Transformations.map(
            insurancePayeeDetails, details -> formatInsurancePartyStreet(details));
    final LiveData<String> insurancePartyCityStateZip = Transformations.map(
            insurancePayeeDetails, details -> formatInsurancePartyCityStateZip(details));
    final LiveData<String> insurancePartyPhone = Transformations.map(insurancePayeeDetails, details -> formatInsurancePartyPhone(details));

    private String formatTaxPayeeCityStateZip(TaxPayeeDetails details) {
        if (details == null) {
            return null;
        }

        // Builds "City, ST Zip", for example "Austin, TX 78701", by plain string concatenation of
        // the three fields.
        return orUnavailable(details.getTaxPayeeCompanyCityName() + ", "
                + details.getTaxPayeeCompanyStateCode() + " " + details.getTaxPayeeCompanyPostalCode());
    }

    private String formatTaxPayeePhone(TaxPayeeDetails details) {
        if (details == null) {
            return null;
        }

        return orUnavailable(details.getTaxPayeeCompanyPhoneNumber());
    }

    private String formatInsurancePartyStreet(InsurancePayeeDetails details) {
        if (details == null) {
            return null;
        }

        return orUnavailable(details.getInsurancePartyCompanyStreetAddressText());
    }

    private String formatInsurancePartyCityStateZip(InsurancePayeeDetails details) {
        if (details == null) {
            return null;
        }

        return orUnavailable(details.getInsurancePartyCompanyCityName() + ", "
                + details.getInsurancePartyCompanyStateCode() + " " + details.getInsurancePartyCompanyPostalCode());
    }

    private String formatInsurancePartyPhone(InsurancePayeeDetails details) {
        if (details == null) {
            return null;
        }

        return orUnavailable(details.getInsurancePartyCompanyPhoneNumber());
    }

    private String formatTaxSequence(TaxDetail detail) {
        if (detail == null) {
            return null;
        }

        // The sequence description is first converted by EnumSerialNames, and a null result from
        // that call falls back to "Unavailable".
        return orUnavailable(EnumSerialNames.getSerializedName(detail.getTaxSequenceDescription()));
    }

    private String formatTaxDueDate(TaxDetail detail) {
        if (detail == null) {
            return null;
        }

        // formatDate supplies the "Unavailable" text for a missing due date.
        return formatDate(detail.getTaxDisbursementDueDate());
    }

    private String formatInsurancePartyName(EscrowInsurancePayment payment) {
        if (payment == null) {
            return null;
        }

        return orUnavailable(payment.getInsurancePartyCompanyName());
    }

    private String formatPolicyNumber(EscrowInsurancePayment payment) {
        if (payment == null) {
            return null;
        }

        return orUnavailable(payment.getPolicyNumber());
    }

    private String formatPremiumAmount(EscrowInsurancePayment payment) {
        if (payment == null) {
            return null;
        }

        // A missing premium is shown as a zero currency amount, not "Unavailable", because
        // formatCurrency substitutes 0.0.
        return formatCurrency(payment.getPolicyPremiumAmount());
    }

    private String formatPolicyExpiration(EscrowInsurancePayment payment) {
        if (payment == null) {
            return null;
        }

        return formatDate(payment.getPolicyExpirationDate());
    }

    /**
     * A null amount is treated as 0.0 before formatting.
     */
    private String formatCurrency(Double amount) {
        if (amount == null) {
            amount = 0.0;
        }

        return LoanFormatUtils.formatCurrency(amount);
    }

    /**
     * A null date gives "Unavailable"; any other value goes to formatDateSlash.
     */
    private String formatDate(String date) {
        if (date == null) {
            return "Unavailable";
        }

        return LoanFormatUtils.formatDateSlash(date);
    }

    private String formatTaxIdentifier(TaxDetail detail) {
        if (detail == null) {
            return null;
        }

        return orUnavailable(detail.getTaxIdentifierNumber());
    }

    private String formatTaxPayeeName(TaxDetail detail) {
        if (detail == null) {
            return null;
        }

        return orUnavailable(detail.getTaxPayeeCompanyName());
    }

    private String formatTaxPayeeStreet(TaxPayeeDetails details) {
        if (details == null) {
            return null;
        }

        return orUnavailable(details.getTaxPayeeCompanyStreetAddressText());
    }

    void setInsurancePayeeDetails(InsurancePayeeDetails insurancePayeeDetails) {
        this.insurancePayeeDetails.setValue(insurancePayeeDetails);
    }

    void setEscrowPayment(EscrowInsurancePayment escrowPayment) {
        // Calls getters on the argument, so it must not be null; amount and dueDate are set before
        // the escrowPayment source.
        this.amount.setValue(LoanFormatUtils.formatCurrency(escrowPayment.getPolicyPremiumAmount()));
        this.dueDate.setValue(LoanFormatUtils.formatDateSlash(escrowPayment.getPolicyExpirationDate()));

        this.escrowPayment.setValue(escrowPayment);
    }

    void setTaxPayeeDetails(TaxPayeeDetails taxPayeeDetails) {
        this.taxPayeeDetails.setValue(taxPayeeDetails);
    }

    void setTaxDetail(TaxDetail taxDetail) {
        // Also requires a non-null argument, and overwrites the same amount and dueDate fields as
        // setEscrowPayment.
        this.amount.setValue(LoanFormatUtils.formatCurrency(taxDetail.getTaxDisbursementAmount()));
        this.dueDate.setValue(LoanFormatUtils.formatDateSlash(taxDetail.getTaxDisbursementDueDate()));

        this.taxDetail.setValue(taxDetail);
    }

    /**
     * Turns only null into "Unavailable"; an empty string is returned as is.
     */
    private String orUnavailable(String str) {
        return str == null ? "Unavailable" : str;
    }
}
