/*
 * Displays a loan's payment activity as a custom layout with a loading spinner, a payment list and
 * a view-all button. Once a ViewModelProvider is supplied, it fetches PaymentActivityViewModel and
 * observes it. Payments feed the adapter, loading toggles the spinner, and each loan emitted by
 * loanData reloads data for that loan. The button navigates to the all-payments screen using the
 * stored loanId. setLoanId and bindLifecycleOwner both use viewModel, so they must not run before
 * onLifecycleOwnerSet assigns it, or the lateinit access throws.
 */
package com.valdatro.lsd.bklibrary.loan.paymentactivity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdatro.lsd.bklibrary.BklibResourceIds
import com.valdatro.lsd.bklibrary.LayoutIds
import com.valdatro.lsd.bklibrary.loan.LoanFragmentDirections
import com.valdatro.lsd.bklibrary.loan.allpayments.PaymentActivityAdapter
import com.valdatro.lsd.bklibrary.util.navigation.navigateToDirectionsSafely
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout

class PaymentActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LifecycleConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var viewModel: PaymentActivityViewModel
    private lateinit var loadingView: ProgressBar
    private lateinit var viewButton: Button
    private lateinit var paymentItemsAdapter: PaymentActivityAdapter

    private var loanId: String? = null

    /**
     * Keeps the id locally for navigation and also passes it to the view model; this requires
     * viewModel to be set already, otherwise an UninitializedPropertyAccessException is thrown.
     */
    fun setLoanId(loanId: String?) {
        this.loanId = loanId
        viewModel.setLoanId(loanId)
    }

    override fun inflateLayout(layoutInflater: LayoutInflater, attrs: AttributeSet?) {
        layoutInflater.inflate(LayoutIds.bklib_layout_loan_payments, this, true).apply {
            loadingView = findViewById(BklibResourceIds.bklib_loading)
            viewButton = findViewById(BklibResourceIds.bklib_loan_payment_view_all)

            val paymentItems = findViewById<RecyclerView>(BklibResourceIds.bklib_payments_container).apply {
                layoutManager = LinearLayoutManager(this@PaymentActivityView.context)
                addItemDecoration(DividerItemDecoration(this@PaymentActivityView.context))
            }

            paymentItemsAdapter = PaymentActivityAdapter(false)
            paymentItems.adapter = paymentItemsAdapter
        }
    }

    override fun onLifecycleOwnerSet(provider: ViewModelProvider, owner: LifecycleOwner) {
        viewModel = provider[PaymentActivityViewModel::class.java]
    }

    /**
     * Observers are tied to owner, so LiveData stops delivering to them once that owner's
     * lifecycle is destroyed.
     */
    override fun bindLifecycleOwner(owner: LifecycleOwner) {
        setUpObservables(owner)
        setUpOnClick(owner)
    }

    fun setUpObservables(owner: LifecycleOwner) {
        viewModel.payments.observe(
            owner,
        ) {
            // Null payment lists are ignored, which leaves the adapter's previous rows in place.
            it?.let {
                paymentItemsAdapter.setPayments(it)
            }
        }

        viewModel.loading.observe(
            owner,
        ) {
            setVisibleIf(loadingView, it)
        }

        // Every new loan emission calls loadData with that loan's portfolio and loan ids, so the
        // list follows whichever loan loanData currently holds.
        viewModel.loanData.loan.observe(owner) { loan ->
            viewModel.loadData(loan.portfolioId, loan.loanId)
        }

    }

    fun setUpOnClick(owner: LifecycleOwner) {
        viewButton.setOnClickListener {
            navigateToAllPayments()
        }
    }

    private fun navigateToAllPayments() {
        // Does nothing while loanId is null, so the button has no effect until setLoanId receives
        // a non-null id.
        loanId?.let {
            val controller = Navigation.findNavController(this)
            controller.navigateToDirectionsSafely(LoanFragmentDirections.actionToLoanAllPaymentsFragment(it))
        }
    }

}
