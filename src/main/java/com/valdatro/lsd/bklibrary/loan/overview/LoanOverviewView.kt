/*
 * Shows one loan's overview inside a lifecycle-aware ConstraintLayout: the loan card, rate,
 * payment split, duration and a year-to-date or last-year equity and donut breakdown.
 * inflateLayout looks up every child view, adds the two tabs and hides both chart groups.
 * onLifecycleOwnerSet stores the LoanOverviewViewModel, and bindLifecycleOwner then wires its
 * LiveData to those views, so the view model must be set before either bindLifecycleOwner or
 * setLoanId reads the lateinit field. Each loan emitted by the LoanViewModel side triggers
 * loadLoanData, whose results return through the observers registered here.
 */
package com.valdatro.lsd.bklibrary.loan.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.charts.loanequity.LoanEquityChart
import com.valdatro.lsd.bklibrary.charts.loanoverview.LoanOverviewChart
import com.valdatro.lsd.bklibrary.dashboard.loanlist.LoanInfoView
import com.valdatro.lsd.bklibrary.dashboard.loanlist.LoanItemViewModel
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout
import com.google.android.material.tabs.TabLayout

class LoanOverviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LifecycleConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var viewModel: LoanOverviewViewModel
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var loanInfo: LoanInfoView
    private lateinit var interest: TextView
    private lateinit var principal: TextView
    private lateinit var chartGroup: Group
    private lateinit var chart: LoanOverviewChart
    private lateinit var durationGroup: Group
    private lateinit var duration: TextView
    private lateinit var durationIcon: ImageView
    private lateinit var principalSchedule: TextView
    private lateinit var principalIcon: ImageView
    private lateinit var priorLoanBalance: TextView
    private lateinit var priorYearPrepaidInterest: TextView
    private lateinit var loanEquityChart: LoanEquityChart
    private lateinit var donutChartGroup: Group
    private lateinit var donutPrincipalText: TextView
    private lateinit var donutInterestText: TextView
    private lateinit var donutChartExplanationText: TextView
    private lateinit var tabLayout: TabLayout
    /**
     * Written by the donutChartEnabled observer and read when loanOverviewState emits, so the
     * chart shown depends on the last flag value received before that emission; it defaults to the
     * donut.
     */
    private var showDonut = true

    /**
     * Exposes the loan card's own button so a host can attach click handling without reaching into
     * the card.
     */
    val payButton: Button get() = loanInfo.payButton

    override fun bindLifecycleOwner(owner: LifecycleOwner) {
        viewModel.cardInfo.observe(owner, Observer {
            title.text = it
        })
        viewModel.interestRate.observe(owner, Observer {
            subtitle.text = it
        })
        viewModel.payButtonText.observe(owner, Observer {
            loanInfo.setPayButtonText(it)
        })
        // The card is made visible only once a state arrives, so it keeps its layout default until
        // the first emission.
        viewModel.loanOverviewState.observe(owner, Observer<LoanItemViewModel> {
            loanInfo.bind(it, true)
            loanInfo.visibility = VISIBLE
        })
        viewModel.principalSchedule.observe(owner, Observer<String?> {
            // A null hides the text and icon; a later value shows them again.
            if(it == null) {
                principalSchedule.visibility = GONE
                principalIcon.visibility = GONE
            } else {
                principalSchedule.text = it
                principalSchedule.visibility = VISIBLE
                principalIcon.visibility = VISIBLE
            }
        })
        // Unlike the principal schedule, a non-null value only sets the text and leaves the
        // visibility as it already is.
        viewModel.duration.observe(owner, Observer<String?> {
            if(it == null) {
                duration.visibility = GONE
                durationIcon.visibility = GONE
            } else {
                duration.text = it
            }
        })
        viewModel.hasNoteDates.observe(owner, Observer{
           setVisibleIf(durationGroup, it)
        })


        viewModel.chartData.observe(owner, Observer { chart.setDataSet(it) })
        viewModel.interestPayment.observe(owner, Observer { interest.text = it })
        viewModel.principalPayment.observe(owner, Observer { principal.text = it })

        viewModel.donutChartEnabled.observe(owner, Observer { showDonut = it })
        // Only a null value has an effect here; a later loanOverviewState emission applies
        // showDonut again and can make one group visible.
        viewModel.latestPaymentData.observe(owner, Observer{
            if(it == null) {
                chartGroup.visibility = GONE
                donutChartGroup.visibility = GONE
            }
        })

        // Each observer on loanOverviewState needs a non-null loanDetails, because the !! throws a
        // NullPointerException on any state without it.
        viewModel.loanOverviewState.observe(owner, Observer{
            val details = it.loanDetails!!
            // toInt drops any fraction, so an interest share of 37.9 sets the chart progress to
            // 37.
            loanEquityChart.setProgress(details.ytdInterestPaidPercent.toInt())
        })

        viewModel.loanOverviewState.observe(owner, Observer{
            val details = it.loanDetails!!

            donutPrincipalText.text = LoanFormatUtils.formatPercentWhole(details.ytdPrincipalPaidPercent)
        })

        viewModel.loanOverviewState.observe(owner, Observer{
            val details = it.loanDetails!!
            donutInterestText.text = LoanFormatUtils.formatPercentWhole(details.ytdInterestPaidPercent)
        })

        viewModel.loanOverviewState.observe(owner, Observer{
            val details = it.loanDetails!!
            // The sentence is the formatted principal share, one space, then the year-to-date
            // description string from resources.
            donutChartExplanationText.text = LoanFormatUtils.formatPercentWhole(details.ytdPrincipalPaidPercent) + " " + context.getString(R.string.bklib_ytd_loan_description)
        })

        // Registered after the donutChartEnabled observer, so when both already hold values the
        // flag is applied first and this choice reflects it.
        viewModel.loanOverviewState.observe(owner, Observer{
            if (showDonut) {
                donutChartGroup.visibility = VISIBLE
                chartGroup.visibility = GONE
            } else {
                donutChartGroup.visibility = GONE
                chartGroup.visibility = VISIBLE
            }
        })

        // The first tab shows year-to-date figures, any other tab the previous year's
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A LiveData observer added while the owner is at least STARTED receives the current
            // value at once, so switching tabs refreshes the chart and texts without waiting for a
            // new emission.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if(tab.position == 0) {
                    viewModel.loanOverviewState.observe(owner, Observer{
                        val details = it.loanDetails!!
                        loanEquityChart.setProgress(details.ytdInterestPaidPercent.toInt())
                    })
                    viewModel.loanOverviewState.observe(owner, Observer{
                        val details = it.loanDetails!!
                        donutPrincipalText.text = LoanFormatUtils.formatPercentWhole(details.ytdPrincipalPaidPercent)
                    })
                    viewModel.loanOverviewState.observe(owner, Observer{
                        val details = it.loanDetails!!
                        donutInterestText.text = LoanFormatUtils.formatPercentWhole(details.ytdInterestPaidPercent)
                    })
                    viewModel.loanOverviewState.observe(owner, Observer{
                        val details = it.loanDetails!!
                        donutChartExplanationText.text = LoanFormatUtils.formatPercentWhole(details.ytdPrincipalPaidPercent) + " " + context.getString(R.string.bklib_ytd_loan_description)
                    })
                }
                else {
                    // Same four targets as the first tab, filled from the previous-year
                    // percentages and the last-year description string.
                    viewModel.loanOverviewState.observe(owner, Observer{
                        val details = it.loanDetails!!
                        loanEquityChart.setProgress(details.previousYearInterestPaidPercent.toInt())
                    })
                    viewModel.loanOverviewState.observe(owner, Observer{
                        val details = it.loanDetails!!
                        donutPrincipalText.text = LoanFormatUtils.formatPercentWhole(details.previousYearPrincipalPaidPercent)
                    })
                    viewModel.loanOverviewState.observe(owner, Observer{
                        val details = it.loanDetails!!
                        donutInterestText.text = LoanFormatUtils.formatPercentWhole(details.previousYearInterestPaidPercent)
                    })
                    viewModel.loanOverviewState.observe(owner, Observer{
                        val details = it.loanDetails!!
                        donutChartExplanationText.text = LoanFormatUtils.formatPercentWhole(details.previousYearPrincipalPaidPercent) + " " + context.getString(R.string.bklib_last_year_loan_description)
                    })
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        viewModel.priorYearPrincipal.observe(owner, Observer{
            priorLoanBalance.text = it
        })
        viewModel.priorYearInterest.observe(owner, Observer{
            priorYearPrepaidInterest.text = it
        })
        (viewModel as LoanViewModel).loanData.loan.observe(owner, Observer {
            val portfolioId = it.portfolioId
            val loanId = it.loanId

            viewModel.loadLoanData(portfolioId, loanId)
        })

    }

    /**
     * Inflating with attachToRoot set to true returns this layout itself, so each findViewById
     * searches the inflated children.
     */
    override fun inflateLayout(layoutInflater: LayoutInflater, attrs: AttributeSet?) {
        val view = layoutInflater.inflate(R.layout.bklib_layout_loan_overview, this, true)
        title = view.findViewById(R.id.bklib_title)
        subtitle = view.findViewById(R.id.bklib_subtitle)
        loanInfo = view.findViewById(R.id.bklib_loan_card)
        // Switches the card to its long version before any state is bound to it.
        loanInfo.setLongVersion(true)
        interest = view.findViewById(R.id.bklib_loan_overview_interest)
        principal = view.findViewById(R.id.bklib_loan_overview_principal)
        chartGroup = view.findViewById(R.id.bklib_chart_group)
        chart = view.findViewById(R.id.bklib_loan_overview_chart)
        durationGroup = view.findViewById(R.id.bklib_duration_group)
        duration = view.findViewById(R.id.bklib_loan_overview_duration)
        durationIcon = view.findViewById(R.id.bklib_loan_overview_duration_icon)
        principalSchedule = view.findViewById(R.id.bklib_loan_overview_principal_schedule)
        principalIcon = view.findViewById(R.id.bklib_loan_overview_principal_schedule_icon)
        priorLoanBalance = view.findViewById(R.id.bklib_loan_overview_prior_loan_balance)
        priorYearPrepaidInterest = view.findViewById(R.id.bklib_loan_overview_prior_year_prepaid_interest)
        loanEquityChart = view.findViewById(R.id.bklib_loan_home_equity_chart)
        donutChartGroup = view.findViewById(R.id.bklib_donut_chart_duration_group)
        donutPrincipalText = view.findViewById(R.id.bklib_principal_number_text)
        donutInterestText = view.findViewById(R.id.bklib_interest_number_text)
        donutChartExplanationText = view.findViewById(R.id.bklib_text_explanation_donut_chart)
        tabLayout = view.findViewById(R.id.bklib_tab_layout)

        // The tabs are added in this order, so year-to-date is position 0 and last year is
        // position 1, the positions the tab listener relies on.
        val tabYearToDate = tabLayout.newTab()
        tabYearToDate.setText("Year-to-Date")
        tabLayout.addTab(tabYearToDate)
        val tabLastYear = tabLayout.newTab()
        tabLastYear.setText("Last Year")
        tabLayout.addTab(tabLastYear)

        // Both chart groups begin hidden; they appear only once loanOverviewState emits and
        // showDonut decides which one is shown.
        chartGroup.visibility = GONE
        donutChartGroup.visibility = GONE


    }

    override fun onLifecycleOwnerSet(provider: ViewModelProvider, owner: LifecycleOwner) {
        // ViewModelProvider hands back the same instance for the same store, so this view shares
        // state with anything else that requests this class from that provider.
        viewModel = provider.get(LoanOverviewViewModel::class.java)
    }
        /**
         * Forwards the id to the LoanViewModel side; the cast and the lateinit read both require
         * onLifecycleOwnerSet to have run first.
         */
        fun setLoanId(loanId: String?){
            (viewModel as LoanViewModel).setLoanId(loanId)
        }
}
