/*
 * Derives the taxes-and-insurance screen state from the loan store's loan-details and
 * escrow-summary streams through chained Transformations.map calls, each passing null through so
 * that a missing response yields null rather than a default. Escrow-summary lists become upcoming
 * tax and insurance disbursements with borrower-paid entries dropped. The previous-year and
 * year-to-date amounts become formatted currency text. Two MediatorLiveData fields pair each
 * upcoming disbursement with the payee contact whose company name matches, and they rebuild
 * whenever either the disbursement list or the contact list changes. The two open methods log user
 * activity for the loan that is currently loaded.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowIndicatorType;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowInsurancePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.InsurancePayeeDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxDetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxPayeeDetails;
import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TaxesAndInsuranceViewModel extends LoanViewModel {

    final LiveData<Boolean> hasUpcomingTaxes;
    final LiveData<Boolean> hasUpcomingInsurance;

    final LiveData<String> escrowBalanceText;
    final LiveData<String> previousYearTaxPaidText;
    final LiveData<String> previousYearInsurancePaidText;
    final LiveData<String> yearToDateTaxLienText;
    final LiveData<String> yearToDateInsurancePaidText;

    final LiveData<Boolean> hasEscrowDetails;
    final LiveData<Boolean> optionalProduct;
    final LiveData<Boolean> taxDateVisible;
    final LiveData<Boolean> taxIdGroupVisible;
    final LiveData<Boolean> bothFlagsSet;

    final LiveData<List<EscrowInsurancePayment>> upcomingInsuranceDisbursements;

    private final LiveData<List<InsurancePayeeDetails>> insurancePayeeContacts;
    private final LiveData<List<TaxDetail>> upcomingTaxDisbursements;
    private final LiveData<List<TaxPayeeDetails>> taxPayeeContacts;

    /**
     * Each row is a disbursement paired with its matched payee, in the order of the filtered
     * disbursement list. The second element is null when the disbursement has no company name, the
     * contact list is null, or no contact matches.
     */
    final MediatorLiveData<List<Pair<TaxDetail, TaxPayeeDetails>>> taxRows = new MediatorLiveData<>();
    final MediatorLiveData<List<Pair<EscrowInsurancePayment, InsurancePayeeDetails>>> insuranceRows = new MediatorLiveData<>();

    /**
     * Field initializers run after the LoanViewModel constructor and before this class's
     * constructor body, so these four amounts already exist when the constructor maps them to
     * text. Only the first entry of the previous-year list is read, and null comes back when the
     * summary or the list is absent or empty.
     */
    final LiveData<Double> previousYearTaxPaid = Transformations.map(getLoanIdStore().getEscrowSummary(), loanDetails ->
    {
        if (loanDetails == null || loanDetails.getPreviousYearDisbursementDetails() == null
                || loanDetails.getPreviousYearDisbursementDetails().isEmpty())
        {
            return null;
        }
        return loanDetails.getPreviousYearDisbursementDetails().get(0)
                .getTaxDisbursementsPaidAmount();
    });

    final LiveData<Double> previousYearInsurancePaid = Transformations.map(getLoanIdStore().getEscrowSummary(), loanDetails ->
    {
        if (loanDetails == null || loanDetails.getPreviousYearDisbursementDetails() == null
                || loanDetails.getPreviousYearDisbursementDetails().isEmpty())
        {
            return null;
        }
        return loanDetails.getPreviousYearDisbursementDetails().get(0)
                .getInsuranceDisbursementsPaidAmount();
    });

    /**
     * Year-to-date values come from the first entry of a separate list; this one reads the tax
     * lien paid amount.
     */
    final LiveData<Double> yearToDateTaxLien = Transformations.map(getLoanIdStore().getEscrowSummary(), loanDetails ->
    {
        if (loanDetails == null || loanDetails.getYearToDateDisbursementDetails() == null
                || loanDetails.getYearToDateDisbursementDetails().isEmpty())
        {
            return null;
        }
        return loanDetails.getYearToDateDisbursementDetails().get(0).
                getTaxLienDisbursementsPaidAmount();
    });

    final LiveData<Double> yearToDateInsurancePaid = Transformations.map(getLoanIdStore().getEscrowSummary(), loanDetails ->
    {
        if (loanDetails == null || loanDetails.getYearToDateDisbursementDetails() == null
                || loanDetails.getYearToDateDisbursementDetails().isEmpty())
        {
            return null;
        }
        return loanDetails.getYearToDateDisbursementDetails().get(0)
                .getInsuranceDisbursementsPaidAmount();
    });


    public TaxesAndInsuranceViewModel()
    {
        // taxDateVisible is also used below as one input of bothFlagsSet, so it must be assigned
        // before that mapping is built.
        TaxesAndInsuranceFeatures features = new TaxesAndInsuranceFeatures(
                getLoanIdStore().getLoanDetails());

        taxIdGroupVisible = features.learningEnabled();
        taxDateVisible = features.opCoverageEnabled();

        escrowBalanceText = Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails ->
        {
            if (loanDetails == null)
            {
                return null;
            }
            return LoanFormatUtils.formatCurrency(loanDetails.getEscrowBalanceAmount());
        });

        // Emits TRUE once loan details exist and null otherwise; it never emits FALSE.
        hasEscrowDetails = Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails ->
        {
            if (loanDetails == null)
            {
                return null;
            }
            return Boolean.TRUE;
        });

        // result is not kept
        Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails ->
        {
            if (loanDetails == null)
            {
                return null;
            }

            return true;
        });

        // Keeps every upcoming tax entry whose escrow indicator is anything other than BORROWER,
        // including a null indicator. For example, indicators [BORROWER, null, BORROWER] keep only
        // the middle entry. A summary without the list gives an empty list, while a null summary
        // gives null.
        upcomingTaxDisbursements = Transformations.map(getLoanIdStore().getEscrowSummary(), loanDetails ->
        {
            if (loanDetails == null)
            {
                return null;
            }

            List<TaxDetail> disbursements = new ArrayList<>();
            if (loanDetails.getUpcomingTaxDisbursementDetails() != null)
            {
                for (TaxDetail payment : loanDetails.getUpcomingTaxDisbursementDetails())
                {
                    if (payment.getEscrowIndicator() != EscrowIndicatorType.BORROWER)
                    {
                        disbursements.add(payment);
                    }
                }
            }
            return disbursements;
        });

        // Applies the same BORROWER filter as the tax list, here to upcoming insurance payments.
        upcomingInsuranceDisbursements = Transformations.map(getLoanIdStore().getEscrowSummary(), loanDetails ->
        {
            if (loanDetails == null)
            {
                return null;
            }
            List<EscrowInsurancePayment> disbursements = new ArrayList<>();
            if (loanDetails.getUpcomingInsuranceDisbursementDetails() != null)
            {
                for (EscrowInsurancePayment payment :
                        loanDetails.getUpcomingInsuranceDisbursementDetails())
                {
                    if (payment.getEscrowIndicator() != EscrowIndicatorType.BORROWER)
                    {
                        disbursements.add(payment);
                    }
                }
            }
            return disbursements;
        });

        // A null amount stays null rather than being passed to formatCurrency.
        previousYearTaxPaidText =
                Transformations.map(previousYearTaxPaid, value ->
                {
                    if (value == null)
                    {
                        return null;
                    }
                    return LoanFormatUtils.formatCurrency(value);
                });

        previousYearInsurancePaidText =
                Transformations.map(previousYearInsurancePaid, value ->
                {
                    if (value == null)
                    {
                        return null;
                    }
                    return LoanFormatUtils.formatCurrency(value);
                });

        yearToDateTaxLienText =
                Transformations.map(yearToDateTaxLien, value ->
                {
                    if (value == null)
                    {
                        return null;
                    }
                    return LoanFormatUtils.formatCurrency(value);
                });

        yearToDateInsurancePaidText =
                Transformations.map(yearToDateInsurancePaid, value ->
                {
                    if (value == null)
                    {
                        return null;
                    }
                    return LoanFormatUtils.formatCurrency(value);
                });

        // Null and empty lists both map to false, so these two flags never emit null.
        hasUpcomingTaxes =
                Transformations.map(upcomingTaxDisbursements, d -> d != null && !d.isEmpty());

        hasUpcomingInsurance =
                Transformations.map(upcomingInsuranceDisbursements, d -> d != null
                        && !d.isEmpty());

        optionalProduct = Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails ->
        {
            if (loanDetails == null)
            {
                return null;
            }
            return loanDetails.isOptionalProductIndicator();
        });

        // Emits null until both the tax-date flag and the optional-product flag in the combined
        // pair are non-null, and then emits their logical AND; for example, true and false give
        // false.
        bothFlagsSet = Transformations.map(CombineLiveData.combine2(taxDateVisible, optionalProduct),
                pair -> {
            Boolean f = pair.getFirst();
            Boolean s = pair.getSecond();

            if (f == null || s == null)
            {
                return null;
            }
            return f && s;
        });


        // Contact lists pass through unfiltered. A null list here makes the row builders pair
        // every disbursement with null.
        taxPayeeContacts = Transformations.map(getLoanIdStore().getEscrowSummary(), loanDetailsResponse ->
        {
            if (loanDetailsResponse != null)
            {
                return loanDetailsResponse.getTaxPayeeContactDetails();
            }
            return null;
        });

        insurancePayeeContacts = Transformations.map(getLoanIdStore().getEscrowSummary(), loanDetailsResponse ->
        {
            if (loanDetailsResponse != null)
            {
                return loanDetailsResponse.getInsurancePayeeContactDetails();
            }
            return null;
        });

        // These calls must follow the assignments above, because addSource receives the field
        // values as they are at this point. The mapped streams only compute while taxRows or
        // insuranceRows has an active observer.
        taxRows.addSource(upcomingTaxDisbursements, this::onUpcomingTaxesChanged);
        taxRows.addSource(taxPayeeContacts, this::onTaxPayeesChanged);
        insuranceRows.addSource(upcomingInsuranceDisbursements, this::onUpcomingInsuranceChanged);
        insuranceRows.addSource(insurancePayeeContacts, this::onInsurancePayeesChanged);

    }





    /**
     * All four handlers ignore the value they receive and rebuild from each source's current
     * getValue(). Whichever source changes, the row list reflects the latest values of both.
     */
    private void onUpcomingTaxesChanged(List<TaxDetail> taxDetails)
    {
        rebuildTaxRows();
    }

    private void onTaxPayeesChanged(List<TaxPayeeDetails> taxPayeeDetails)
    {
        rebuildTaxRows();
    }

    private void onUpcomingInsuranceChanged(List<EscrowInsurancePayment> insurancePayments)
    {
        rebuildInsuranceRows();
    }

    private void onInsurancePayeesChanged(List<InsurancePayeeDetails> insurancePayeeDetails)
    {
        rebuildInsuranceRows();
    }

    /**
     * Does nothing while the disbursement list is null, which leaves insuranceRows at its last
     * value; if contacts arrive first, the later disbursement emission builds the rows. Names
     * match with contentEquals, which is exact and case-sensitive. For example, payments [A named
     * "n", B with no name] and payees [P1 "n", P2 "n"] give the rows (A, P1) and (B, null).
     */
    private void rebuildInsuranceRows()
    {
        List<InsurancePayeeDetails> payees = insurancePayeeContacts.getValue();
        List<EscrowInsurancePayment> insurance = upcomingInsuranceDisbursements.getValue();

        if (insurance == null)
        {
            return;
        }

        List<Pair<EscrowInsurancePayment, InsurancePayeeDetails>> rows =
                new ArrayList<>();

        if (payees == null)
        {
            for (EscrowInsurancePayment i : insurance)
            {
                rows.add(new Pair<>(i, null));
            }
        }
        else
        {
            for (EscrowInsurancePayment i : insurance)
            {
                if (i.getInsurancePartyCompanyName() == null)
                {
                    rows.add(new Pair<>(i, null));
                    continue;
                }
                // the first payee with the same company name is used
                InsurancePayeeDetails match = null;
                for (InsurancePayeeDetails i2 : payees)
                {
                    if (i2.getInsurancePartyCompanyName() != null
                            && i2.getInsurancePartyCompanyName().contentEquals(
                                    i.getInsurancePartyCompanyName())
                    )
                    {
                        match = i2;
                        break;
                    }
                }
                rows.add(new Pair<>(i, match));

            }

        }

        insuranceRows.setValue(rows);
    }

    /**
     * Follows the same flow as rebuildInsuranceRows, except that the inner loop runs to the end
     * without breaking. For example, taxes [T1 named "n", T2 with no name] and payees [P1 "n", P2
     * "n"] give the rows (T1, P2) and (T2, null).
     */
    private void rebuildTaxRows()
    {
        List<TaxPayeeDetails> payees = taxPayeeContacts.getValue();
        List<TaxDetail> taxes = upcomingTaxDisbursements.getValue();

        if (taxes == null)
        {
            return;
        }

        List<Pair<TaxDetail, TaxPayeeDetails>> rows = new ArrayList<>();

        if (payees != null)
        {
            for (TaxDetail t : taxes)
            {
                if (t.getTaxPayeeCompanyName() == null)
                {
                    rows.add(new Pair<>(t, null));
                    continue;
                }
                // the last payee with the same company name is used
                TaxPayeeDetails match = null;
                for (TaxPayeeDetails p : payees)
                {
                    if (p.getTaxPayeeCompanyName() != null
                            && p.getTaxPayeeCompanyName().contentEquals(t.getTaxPayeeCompanyName())
                    )
                    {
                        match = p;
                    }
                }
                rows.add(new Pair<>(t, match));
            }
        }
        else
        {
            for (TaxDetail t : taxes)
            {
                rows.add(new Pair<>(t, null));
            }
        }

        taxRows.setValue(rows);
    }


    /**
     * Reads a snapshot of the loan with getValue() instead of observing it, so nothing is recorded
     * if no loan has loaded yet. The activity name is the local store's joinMessages() result
     * followed by the fixed suffix, and it is logged under the education category.
     */
    public void openLearnMore()
    {
        Loan loan = getLoanIdStore().getLoan().getValue();
        String activityName =
                LibraryInstance.INSTANCE.getComponent().getLocalStore().joinMessages()
                        + "_taxesandinsurance_learnmore";

        if (loan != null)
        {
            configRepo.recordUserActivity(new UserActivityEvent(
                    loan.getPortfolioId(),
                    loan.getLoanId(),
                    activityName,
                    "education",
                    null));
        }
    }

    /**
     * Logs a fixed activity name under the my_loan category, again only when a loan is currently
     * loaded.
     */
    public void openUpcomingDetails()
    {
        Loan loan = getLoanIdStore().getLoan().getValue();
        if (loan != null)
        {
            configRepo.recordUserActivity(new UserActivityEvent(
                    loan.getPortfolioId(),
                    loan.getLoanId(),
                    "tax_insurance_upcoming_details",
                    "my_loan",
                    null)
            );
        }
    }
}
