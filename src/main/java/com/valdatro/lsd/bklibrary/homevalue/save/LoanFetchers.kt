/*
 * Exposes each loan fetch as a one-line wrapper that returns the repository's LiveData unchanged,
 * so callers observe the Resource updates directly. All four functions look up the repository
 * through BkLibrary at call time and keep no state.
 */
package com.valdatro.lsd.bklibrary.homevalue.save

import androidx.lifecycle.LiveData
import com.valdatro.lsd.bklibrary.BkLibrary
import com.valdatro.lsd.bklibrary.model.closed.loan.FlexPayOpportunity
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities
import com.valdatro.lsd.bklibrary.repository.open.Resource

/*
 * Per-loan fetches of the save-money screens, for loans other than the selected one. Each goes
 * through the library's loan repository.
 */

fun fetchFlexPayOpportunity(loan: Loan): LiveData<Resource<FlexPayOpportunity>> =
    BkLibrary.getLoanRepository().getFlexPayOpportunity(loan)

/**
 * Each call asks the repository again; nothing is cached in this file.
 */
fun fetchLoanDetails(loan: Loan): LiveData<Resource<LoanDetails>> =
    BkLibrary.getLoanRepository().getLoanDetails(loan)

/**
 * avmValueAmount is forwarded as is, with no range or sign checked here.
 */
fun fetchLoanOpportunities(loan: Loan, avmValueAmount: Double): LiveData<Resource<LoanOpportunities>> =
    BkLibrary.getLoanRepository().getLoanOpportunities(loan, avmValueAmount)

/**
 * Unlike the others, this fetch is keyed by portfolio id and loan id rather than by a Loan object.
 */
fun fetchHomeEquityLoan(portfolioId: String, loanId: String): LiveData<Resource<HomeEquityLoan>> =
    BkLibrary.getLoanRepository().getHomeEquityLoan(portfolioId, loanId)
