/*
 * Shows the payment activity of one loan, filtered by a payment type, as a list with a progress
 * bar and an empty-state message. newInstance puts the loan id and filter into the arguments.
 * onCreateView reads them and creates the views, view models and adapter, and onActivityCreated
 * then wires every observer. Each loan emitted by the view model starts a load, and the results
 * drive the list, loading and empty-state views. A cancel action leads to a confirm dialog, a
 * delete and a success or failure dialog, while a modify action leads to the payment screen.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdatro.lsd.bklibrary.BklibResourceIds
import com.valdatro.lsd.bklibrary.LayoutIds
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.sort.SortOption
import com.valdatro.lsd.bklibrary.sort.SortViewModel
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment
import com.valdatro.lsd.bklibrary.dialog.DialogFactory
import com.valdatro.lsd.bklibrary.home.HomeNavDirections
import com.valdatro.lsd.bklibrary.livedata.event.Event
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo
import com.valdatro.lsd.bklibrary.util.AppLogger
import com.valdatro.lsd.bklibrary.util.BklibDate
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration

class LoanAllPaymentsPageFragment : BaseNavFragment() {
    /**
     * Read from the "loanId" argument and null when no arguments were set. It is passed to the
     * view model and reused as the first navigation argument.
     */
    private var loanId: String? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var noPaymentsView: TextView? = null
    /**
     * Created in onCreateView and filled only by the paymentActivities observer, so it is empty
     * until the first list arrives.
     */
    private lateinit var paymentItemsAdapter: PaymentActivityAdapter
    /**
     * When null, setFilterType is never called on the view model.
     */
    private var filterType: LoanPaymentFilters.PaymentFilterType? = null
    private lateinit var viewModel: LoanAllPaymentsPageViewModel
    private lateinit var sortingViewModel: SortViewModel
    /**
     * Observers are wired here, after onCreateView has set viewModel, the views, the adapter,
     * loanId and filterType. Running setUpObservers any earlier would touch lateinit properties
     * before they are assigned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            LayoutIds.bklib_fragment_loan_all_payments_page,
            container,
            false
        )
        // Scoped to this fragment, so each page fragment gets its own instance.
        viewModel =
            ViewModelProvider(this).get(LoanAllPaymentsPageViewModel::class.java)
        // This is scoped to the activity, not to this fragment, so the selected sort options are
        // shared with other fragments of the same activity and outlive this fragment's view.
        sortingViewModel =
            ViewModelProvider(requireActivity()).get(PaymentFilterOptions::class.java)
        recyclerView = view.findViewById(BklibResourceIds.bklib_loan_payments_recyclerview)
        noPaymentsView = view.findViewById(BklibResourceIds.bklib_loan_payments_none_found)
        progressBar = view.findViewById(BklibResourceIds.bklib_loan_payments_progress)
        // The keys "loanId" and "filterType" must match those written in newInstance. Without
        // arguments, both fields stay null.
        val args = arguments
        if (args != null) {
            loanId = args.getString("loanId")
            // The cast is to a nullable type, so a missing key yields null instead of throwing.
            filterType = args.getSerializable("filterType") as LoanPaymentFilters.PaymentFilterType?
        }
        // Created here so that the adapter exists before setUpObservers attaches it and before any
        // data can be delivered.
        paymentItemsAdapter = PaymentActivityAdapter(true)
        return view
    }

    private fun setUpObservers() {
        // Loan id and filter are pushed before any observer is registered, so the loadData
        // triggered by the loan observer below already sees them.
        viewModel.setLoanId(loanId)
        // setFilterType takes a non-null type, so the call is skipped when no filter came with the
        // arguments.
        if (filterType != null) {
            viewModel.setFilterType(filterType!!)
        }
        // Layout manager, divider and adapter are attached each time the observers are wired.
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.addItemDecoration(DividerItemDecoration(requireContext()))
        recyclerView?.adapter = paymentItemsAdapter
        // The listener only forwards the tapped payment to the view model. The dialogs and
        // navigation below start solely from the view model's events.
        paymentItemsAdapter.setListener(object : PaymentActivityAdapter.PaymentActionListener {
            override fun onCancel(payment: PendingPayment) {
                viewModel.selectScheduledDate(payment)
            }

            override fun onModify(payment: PendingPayment) {
                viewModel.selectEffectiveDate(payment)
            }
        })
        viewModel.cancelEnabled.observe(viewLifecycleOwner, Observer { status: Boolean? ->
            if (status != null) {
                paymentItemsAdapter.setExpandable(status)
            }
        })
        viewModel.mortgageLoan.observe(viewLifecycleOwner, Observer { status: Boolean? ->
            if (status != null) {
                paymentItemsAdapter.setCancelEnabled(status)
            }
        })
        viewModel.paymentActivities.observe(viewLifecycleOwner, Observer { data: List<PaymentActivity> ->
            paymentItemsAdapter.setPayments(data)
        })
        // The list and the message are toggled together so that exactly one is visible: true shows
        // the message and hides the list, false does the reverse, and null changes neither.
        viewModel.hasNoPayments.observe(viewLifecycleOwner, Observer { status: Boolean? ->
            if (status != null) {
                noPaymentsView?.visibility = if (status) View.VISIBLE else View.GONE
                recyclerView?.visibility = if (status) View.GONE else View.VISIBLE
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { status: Boolean? ->
            val bar = progressBar
            // Guards against a layout where the progress bar lookup found nothing.
            if (bar != null) {
                setVisibleOrGone(
                    bar, status
                )
            }
        })
        sortingViewModel.getSelectedOptions()
            .observe(viewLifecycleOwner, Observer { options: Set<SortOption>? ->
                if (options != null && !options.isEmpty()) {
                    viewModel.setSortOptions(options)
                }
            })
        viewModel.getWrappedErrors().observe(viewLifecycleOwner, Observer Event@{ loanEvent: Event<ApiErrorInfo>? ->
            if (loanEvent == null || loanEvent.contentIfNotHandled == null) {
                return@Event
            }
            showError(loanEvent.peekContent())
        })

        viewModel.effectiveDateEvent.observe(viewLifecycleOwner,
            Observer { event: Event<String> ->
                if (event.contentIfNotHandled != null) {
                    navigateToPaymentDetailScreen(event.peekContent())
                }
            })
        viewModel.scheduledDateEvent.observe(viewLifecycleOwner,
            Observer { scheduledDateEvent: Event<String>? ->
                if (scheduledDateEvent != null && scheduledDateEvent.contentIfNotHandled != null) {
                    // The delivered string is parsed as a date by the confirm dialog, and an empty
                    // one only gets logged.
                    showCancelPaymentConfirmDialog(scheduledDateEvent.peekContent())
                }
            })
        viewModel.deleteStatus.observe(viewLifecycleOwner, Observer { deleteStatus: Event<String>? ->
            if (deleteStatus != null && deleteStatus.contentIfNotHandled != null) {
                // The same gate as above: only an event with unhandled content opens the success
                // dialog.
                showCancelPaymentSuccessDialog(deleteStatus.peekContent())
            }
        })
        viewModel.deleteError.observe(viewLifecycleOwner, Observer { deleteStatus: Event<String>? ->
            if (deleteStatus != null && deleteStatus.contentIfNotHandled != null) {
                // Any delete error delivered with unhandled content opens the failure dialog.
                showCancelPaymentFailedDialog(deleteStatus.peekContent())
            }
        })
        // Each emitted loan triggers a fresh load using that loan's own portfolioId and loanId,
        // not the loanId argument.
        viewModel.loanData
            .loan
            .observe(viewLifecycleOwner,
                Observer { loan: Loan ->
                    val portfolioId =
                        loan.portfolioId
                    // This local shadows the loanId property inside the lambda.
                    val loanId =
                        loan.loanId
                    viewModel.loadData(portfolioId, loanId)
                })
    }

    private fun showCancelPaymentConfirmDialog(cancelDate: String) {
        // An empty date shows no dialog and is only logged.
        if (!TextUtils.isEmpty(cancelDate)) {
            // The input uses "yyyy-M-d", which accepts one- or two-digit month and day. The
            // displayed "M/d/yyyy" form drops leading zeros, so month 03 and day 05 show as 3/5.
            val parsedDate = BklibDate.parseWithPattern(cancelDate, "yyyy-M-d")
            val date = parsedDate.toPattern("M/d/yyyy")
            val dialogBuilder =
                AlertDialogFragment.Builder(requireContext())
            dialogBuilder.setType(AlertDialogFragment.DialogType.CONFIRM)
            dialogBuilder.setHeading(StringResources.bklib_payment_cancel_confirm_dialog_title)
            dialogBuilder.setMessage(
                getString(
                    StringResources.bklib_payment_cancel_confirm_dialog_message,
                    date
                )
            )
            // The confirm button deletes using the original input string, not the reformatted
            // display date, so the view model receives exactly what the event carried.
            dialogBuilder.addPrimaryButton(
                StringResources.bklib_payment_cancel_confirm_dialog_confirm
            ) { v: View? -> viewModel.deletePendingPayment(cancelDate) }
            // The secondary button has no action of its own.
            dialogBuilder.addSecondaryButton(
                StringResources.bklib_payment_cancel_confirm_dialog_cancel,
                null
            )
            dialogBuilder.build().show()
        } else {
            AppLogger.logInfoFormatted(TAG, "[showCancelPaymentConfirmDialog] Date is null")
        }
    }

    private fun showCancelPaymentFailedDialog(cancelDate: String) {
        // Every delete error shows the generic server error dialog from DialogFactory, whatever
        // string the event carried.
        val dialog = DialogFactory.createServerErrorDialog(requireContext())
        dialog.show()
    }

    private fun showCancelPaymentSuccessDialog(cancelDate: String) {
        // An empty string skips the dialog and is only logged, as in the confirm dialog.
        if (!TextUtils.isEmpty(cancelDate)) {
            // This uses the same parsing and display format as the confirm dialog, so both dialogs
            // show the date identically.
            val parsedDate = BklibDate.parseWithPattern(cancelDate, "yyyy-M-d")
            val date = parsedDate.toPattern("M/d/yyyy")
            val apiMessageDialogBuilder =
                AlertDialogFragment.Builder(requireContext())
            apiMessageDialogBuilder.setHeading(StringResources.bklib_loan_payment_detail_payment_deleted_title)
            apiMessageDialogBuilder.setMessage(
                getString(
                    StringResources.bklib_loan_payment_detail_payment_deleted_message,
                    date
                )
            )
            // The SUCCESS type distinguishes this dialog from the CONFIRM dialog shown before the
            // delete.
            apiMessageDialogBuilder.setType(AlertDialogFragment.DialogType.SUCCESS)
            // The OK button is given no action.
            apiMessageDialogBuilder.addPrimaryButton(StringResources.bklib_ok, null)
            apiMessageDialogBuilder.build().show()
        } else {
            AppLogger.logInfoFormatted(TAG, "[showCancelPaymentSuccessDialog] Date is null")
        }
    }

    private fun navigateToPaymentDetailScreen(loanId: String) {
        // The first argument is the fragment's loanId from its arguments. The parameter, despite
        // its name, carries the string delivered by effectiveDateEvent.
        NavHostFragment.findNavController(this).navigate(HomeNavDirections.toPayment(this.loanId, null, loanId))
    }

    companion object {
        /**
         * Used as the log tag by the two dialog helpers.
         */
        private val TAG = LoanAllPaymentsPageFragment::class.java.simpleName

        /**
         * The bundle keys here must stay in sync with those read in onCreateView.
         */
        @JvmStatic
        fun newInstance(
            loanId: String,
            filterType: LoanPaymentFilters.PaymentFilterType
        ): LoanAllPaymentsPageFragment {
            val args =
                Bundle()
            val fragment = LoanAllPaymentsPageFragment()
            // The Serializable filter and the loan id travel in the arguments Bundle, so
            // onCreateView can read them back under the same keys.
            args.putString("loanId", loanId)
            args.putSerializable("filterType", filterType)
            fragment.arguments = args
            return fragment
        }
    }
}
