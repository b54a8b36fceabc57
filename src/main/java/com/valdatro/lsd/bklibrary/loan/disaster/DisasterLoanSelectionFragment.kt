/*
 * Lists the loan ids passed in navigation arguments and, when one is tapped, asks the view model
 * for that loan's current disaster case. Observers on the view model's loading, errorMessage,
 * notFoundEvent and currentCase streams then toggle a progress indicator, show an error dialog or
 * open one of four destination screens. Destinations that need a loan id read it from
 * viewModel.selectedLoanId, which loadCurrentCase sets before any result can arrive.
 */
package com.valdatro.lsd.bklibrary.loan.disaster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdatro.lsd.bklibrary.databinding.DisasterLoanSelectionFragmentBinding
import com.valdatro.lsd.bklibrary.livedata.event.Event
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse
import com.valdatro.lsd.bklibrary.util.GeneralUtils
import com.valdatro.lsd.bklibrary.util.navigation.navigateToDirectionsSafely

internal class DisasterLoanSelectionFragment : BaseNavFragment() {

    private lateinit var viewModel: DisasterLoanSelectionViewModel
    private lateinit var binding: DisasterLoanSelectionFragmentBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DisasterLoanSelectionFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(DisasterLoanSelectionViewModel::class.java)

        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }

        val disasterLoanSelectionFragmentArgs =
            DisasterLoanSelectionFragmentArgs.fromBundle(arguments!!)
        val loans = disasterLoanSelectionFragmentArgs.loanIds

        val linearLayoutManager = LinearLayoutManager(context)
        binding.loanList.layoutManager = linearLayoutManager

        // Tapping a row sets loading first so the progress indicator shows at once;
        // loadCurrentCase clears it when any response arrives.
        val loanListAdapter = LoanListAdapter(loans) {
            loanId -> viewModel.loading.value = true
            viewModel.loadCurrentCase(loanId)
        }
        binding.loanList.adapter = loanListAdapter


        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and not
        // stacked again on the next onCreateView.
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer<Boolean> {
                isLoading -> setVisibleOrGone(binding.loadingProgress, isLoading)
            })

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer<String> {
                errorMessage -> GeneralUtils.showErrorDialog(requireContext(), null, errorMessage)
            }
        )

        viewModel.notFoundEvent.observe(
            viewLifecycleOwner,
            Observer<Int> { navigateToLoanRecovery() }
        )

        viewModel.currentCase.observe(
            viewLifecycleOwner,
            Observer<Event<CurrentCaseResponse>> {
                // contentIfNotHandled gates navigation on each case result; a null result, or a
                // case whose status is not "Active", leaves the user on this list.
                result -> val response = result.contentIfNotHandled
                if (response != null && response.status == "Active") {
                    val recommendation = response.currentRecommendation
                    // Recommendation statuses other than these three match no branch and do
                    // nothing; only "Committed" carries the loan id on to the detail screen.
                    when (recommendation.status) {
                        "Committed" -> navigateToCommitted()
                        "Pending" -> navigateToProgress()
                        "Ineligible" -> navigateToIneligible()
                    }
                }
            }
        )

        return binding.root
    }


    private fun navigateToCommitted() {
        navController.navigateToDirectionsSafely(
            DisasterLoanSelectionFragmentDirections.actionToDisasterDetailFragment(
                viewModel.selectedLoanId
            )
        )
    }

    private fun navigateToIneligible() {
        navController.navigateToDirectionsSafely(
            DisasterLoanSelectionFragmentDirections.actionToDisasterIneligibleFragment()
        )
    }

    private fun navigateToProgress() {
        navController.navigateToDirectionsSafely(
            DisasterLoanSelectionFragmentDirections.actionToDisasterProgressFragment()
        )
    }

    /**
     * Reached through notFoundEvent, it passes the selected id to the request screen.
     */
    private fun navigateToLoanRecovery() {
        navController.navigateToDirectionsSafely(
            DisasterLoanSelectionFragmentDirections.actionToDisasterRequestFragment(
                viewModel.selectedLoanId
            )
        )
    }

}
