/*
 * Shows the payment date picker for a one-off payment or a repayment and passes the picked date
 * onward. onCreateView inflates the layout, reads the navigation arguments and obtains the
 * fragment-scoped PaymentDateViewModel. Only after that does it call bindViewModel, which forwards
 * whichever models arrived to the view model and wires its LiveData to the picker, the title and
 * the late label. The observers are tied to viewLifecycleOwner, so they stop with the view rather
 * than with the fragment.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.valdatro.lsd.bklibrary.BklibResourceIds
import com.valdatro.lsd.bklibrary.ColorResources
import com.valdatro.lsd.bklibrary.LayoutIds
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel
import com.valdatro.lsd.bklibrary.pay.model.NewRepaymentModel

internal class PaymentDateFragment : BaseNavFragment() {
    /**
     * This is filled from the loanId argument and handed to setLoanId. It stays null when no
     * arguments were supplied.
     */
    private var initialDate: String? = null
    private lateinit var viewModel: PaymentDateViewModel
    /**
     * Either model, or both, may be null. Each non-null one is forwarded to the view model in
     * bindViewModel.
     */
    private var paymentModel: NewPaymentModel? = null
    private var repaymentModel: NewRepaymentModel? = null

    private lateinit var titleView: TextView
    private lateinit var lateLabel: TextView
    private lateinit var picker: PaymentDatePicker

    private fun bindViewModel() {
        // The picked date travels under the key "resultDate" in a fresh Bundle that is handed to
        // setupNavHost.
        picker.setOnDateSelectedListener(object: PaymentDatePicker.OnDateSelectedListener {
            override fun onDateSelected(date: String) {
                val navArgs = Bundle()
                navArgs.putString("resultDate", date)
                setupNavHost(navArgs)
            }
        })
        paymentModel?.let {
            viewModel.setPaymentModel(it)
        }
        repaymentModel?.let {
            viewModel.setRepaymentModel(it)
        }
        viewModel.paymentDateLiveData.observe(viewLifecycleOwner, Observer { date ->
            picker.setSelectedDate(date)
        })
        viewModel.validDates.observe(viewLifecycleOwner, Observer { dates ->
            picker.setValidDates(dates)
        })
        viewModel.pendingDatesLiveData.observe(viewLifecycleOwner, Observer { pendingDates ->
            picker.setPendingDates(pendingDates)
        })
        // Every loan emission starts a new pending-payments request using that loan's portfolio id
        // and loan id.
        viewModel.loanData.loan.observe(viewLifecycleOwner, Observer { loan ->
            viewModel.loadPendingDates(loan.portfolioId, loan.loanId)
        })
        viewModel.lateDate.observe(viewLifecycleOwner, Observer { date ->
            picker.setLateDate(date)
        })
        // A null due date leaves the title text as it was, and the late label below follows the
        // same rule.
        viewModel.dueDateText.observe(viewLifecycleOwner, Observer { dueDate ->
            dueDate?.let {
                titleView.text = getString(StringResources.bklib_payment_date_picker_due_date_format, it)
            }
        })
        viewModel.lateDateText.observe(viewLifecycleOwner, Observer { date ->
            date?.let {
                lateLabel.text = getString(StringResources.bklib_payment_date_picker_late_format, it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.bklib_fragment_pay_payment_date, container, false)
        titleView = view.findViewById(BklibResourceIds.bklib_title)
        lateLabel = view.findViewById(BklibResourceIds.bklib_late_label)
        picker = view.findViewById(BklibResourceIds.picker)
        val toolbar = view.findViewById<Toolbar>(BklibResourceIds.bklib_toolbar)
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        setStatusBarColorRes(ColorResources.bklibBackgroundAlt)
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_DATES)
        // The arguments are read before the view model is created, so bindViewModel sees the
        // models. With no arguments, all three fields stay null.
        arguments?.let { bundle ->
            val args = PaymentDateFragmentArgs.fromBundle(bundle)
            initialDate = args.loanId
            paymentModel = args.payment
            repaymentModel = args.repayment
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes for as long as the fragment does.
        viewModel = ViewModelProvider(this).get(PaymentDateViewModel::class.java)
        viewModel.setLoanId(initialDate)
        bindViewModel()
        return view
    }

}
