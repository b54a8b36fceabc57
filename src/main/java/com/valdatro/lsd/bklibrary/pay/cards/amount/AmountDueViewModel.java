/*
 * Holds the state behind the amount-due card. Raw inputs arrive through package-private setters:
 * the payment amount, due date, number of payments and the min/max payment range. These become the
 * LiveData the view observes: formatted currency text, a due-date sentence, the list of payment
 * counts and the selected index into it. Each change to min or max rebuilds the count list and
 * resets the selection to 0. setNumPayments turns a count back into an index within that list. The
 * skip-payment SubmitViewModel is built once, in the constructor.
 */
package com.valdatro.lsd.bklibrary.pay.cards.amount;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.ArrayList;
import java.util.List;

// ============================================================================================
public class AmountDueViewModel extends LoanViewModel
// ============================================================================================
{
  // Data
  // ----------------------------------------------------------------------------------------
  private final MutableLiveData<Integer> numPayments = new MutableLiveData<>();
  private final MutableLiveData<Double> paymentAmount = new MutableLiveData<>();
  private final MutableLiveData<String> paymentDueDate = new MutableLiveData<>();

  /**
   * Both start at 0. Until setMinPayments runs, min stays 0, so setMaxPayments(3) alone builds [0,
   * 1, 2, 3].
   */
  private int maxPayments;
  private int minPayments;

  // LiveData
  // ----------------------------------------------------------------------------------------
  final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

  final MutableLiveData<Boolean> paymentChecked = new MutableLiveData<>();
  final MutableLiveData<Boolean> paymentRequired = new MutableLiveData<>();
  final MutableLiveData<Boolean> cantPayEnabled = new MutableLiveData<>();

  final MediatorLiveData<List<Integer>> paymentCounts = new MediatorLiveData<>();
  final MediatorLiveData<SubmitViewModel> skipActions = new MediatorLiveData<>();

  /**
   * A null amount gives null text rather than a formatted zero.
   */
  final LiveData<String> paymentAmountText = Transformations.map(paymentAmount, d -> {
    return d == null ? (String) null : LoanFormatUtils.formatCurrency(d);
  });

  final LiveData<String> paymentDueText = Transformations.map(paymentDueDate, dueDate -> {
    if (dueDate == null)
    {
      // A null date is logged and produces null text instead of a sentence.
      AppLogger.logInfoFormatted(TAG, "[AmountDueViewModel] Date is null");
      return null;
    }

    // The date is parsed once and then formatted as month, day and year. The day difference picks
    // one of three string resources, each of which receives that formatted date.
    BklibDate actualDate = BklibDate.parse2(dueDate);
    String dateStatement = actualDate.toPattern("MMM d, yyyy");
    int diff = BklibDate.now().difference(actualDate).getDays();

    // greater than 0 means we are in future -> positive to today
    // equal 0 means due is today
    // less than 0 means we past -> negative from today
    if (diff > 0)
    {
      return ResourceAccessor.getFormattedString(StringResources.bklib_payment_due_confirm_header, dateStatement);
    }
    else if (diff == 0)
    {
      return ResourceAccessor.getFormattedString(StringResources.bklib_payment_due_confirm_header_today, dateStatement);
    }
    else
    {
      return ResourceAccessor.getFormattedString(StringResources.bklib_payment_due_confirm_header_past, dateStatement);
    }
  });
  private static final String TAG = "n";

  public AmountDueViewModel()
  // ------------------------------------------------------------------------------------------
  {
    // Built from the loan details so it can supply the skip-payment content, message and modal
    // content below.
    PaymentViewModel vm = new PaymentViewModel(getLoanIdStore().getLoanDetails());

    // Whenever the loan LiveData changes, loanConfig switches to the LiveData that dataForLoan
    // returns for the new loan.
    LiveData loanConfig = Transformations.switchMap(getLoanIdStore().getLoan(), this::dataForLoan);

    // Set once, at construction. The view gets it when it registers its skipActions observer.
    skipActions.setValue(new SubmitViewModel(
        vm.getSkipPaymentContent(),
        vm.getSkipPaymentMessage(),
        getContactNumbers(),
        "contactNumberBusinessDays1",
        "phoneNumber3",
        loanConfig,
        vm.modalContent(FeatureId.SKIPPMT)));
  }

  /**
   * Builds every count from min to max inclusive. For example, min 2 and max 4 give [2, 3, 4],
   * while min 3 and max 1 give just [1]. The selection then returns to index 0. Because it uses
   * setValue, it must run on the main thread.
   */
  private void refreshPaymentCounts()
  // ------------------------------------------------------------------------------------------
  {
    ArrayList<Integer> newValues = new ArrayList<>();

    if (minPayments > maxPayments)
    {
      newValues.add(new Integer(1));
    }
    else
    {
      for (int index = minPayments; index <= maxPayments; index++)
      {
        newValues.add(index);
      }
    }

    paymentCounts.setValue(newValues);
    selectedIndex.setValue(0);
  }

  private LiveData dataForLoan(Loan loan)
  // ------------------------------------------------------------------------------------------
  {
    LiveData data;
    // A null loan maps to a MutableLiveData with no value, so loanConfig emits nothing until a
    // loan arrives.
    if (loan == null)
    {
      data = new MutableLiveData();
    }
    else
    {
      data = configRepo.cancelLoanRequest(loan);
    }

    return data;
  }

  /**
   * Stores the count, then selects the first list entry equal to it. With [2, 3, 4], a count of 3
   * selects index 1. selectedIndex stays unchanged when the count isn't in the list, the list
   * hasn't been built yet, or the count is null.
   */
  void setNumPayments(Integer numPayments)
  // ------------------------------------------------------------------------------------------
  {
    this.numPayments.setValue(numPayments);

    List<Integer> values = paymentCounts.getValue();
    if (values != null)
    {
      int total = values.size();
      for (int index = 0; index < total; index++)
      {
        if (values.get(index).equals(numPayments))
        {
          selectedIndex.setValue(index);
          break;
        }
      }
    }
  }

  void setPaymentAmount(Double amount)
  // ------------------------------------------------------------------------------------------
  {
    paymentAmount.setValue(amount);
  }

  void setPaymentDueDate(String dueDate)
  // ------------------------------------------------------------------------------------------
  {
    paymentDueDate.setValue(dueDate);
  }

  void setPaymentRequired(Boolean paymentRequired)
  // ------------------------------------------------------------------------------------------
  {
    this.paymentRequired.setValue(paymentRequired);
  }

  void setPaymentChecked(boolean checked)
  // ------------------------------------------------------------------------------------------
  {
    paymentChecked.setValue(checked);
  }

  void setCantPayEnabled(Boolean enable)
  // ------------------------------------------------------------------------------------------
  {
    cantPayEnabled.setValue(enable);
  }

  /**
   * A null max is ignored. A non-null max rebuilds the list using whatever min is current.
   */
  void setMaxPayments(Integer max)
  // ------------------------------------------------------------------------------------------
  {
    if (max != null)
    {
      maxPayments = max;
      refreshPaymentCounts();
    }
  }

  void setMinPayments(Integer min)
  // ------------------------------------------------------------------------------------------
  {
    if (min != null)
    {
      // The minimum is clamped to at least 1, so setMinPayments(0) or a negative value stores 1.
      minPayments = Math.max(1, min);
      refreshPaymentCounts();
    }
  }
}
