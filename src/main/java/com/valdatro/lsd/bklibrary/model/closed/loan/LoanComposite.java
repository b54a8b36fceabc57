/*
 * Groups a Loan with its LoanCharacteristics and LoanOpportunities in one mutable holder that
 * carries no Gson annotations. The characteristics are a separate reference, and nothing checks
 * that they are the same object as loan.getLoanCharacteristics(). Every argument, including null,
 * is stored as given.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

public class LoanComposite {
    private Loan loan;
    private LoanCharacteristics loanCharacteristics;
    private LoanOpportunities loanOpportunities;

    public LoanComposite(Loan loan, LoanCharacteristics loanCharacteristics, LoanOpportunities loanOpportunities) {
        this.loan = loan;
        this.loanCharacteristics = loanCharacteristics;
        this.loanOpportunities = loanOpportunities;
    }

    public Loan getLoan() {
        return loan;
    }

    public LoanCharacteristics getLoanCharacteristics() {
        return loanCharacteristics;
    }

    public LoanOpportunities getLoanOpportunities() {
        return loanOpportunities;
    }

    public void setLoan(Loan loan) {
        this.loan = loan;
    }

    public void setLoanCharacteristics(LoanCharacteristics loanCharacteristics) {
        this.loanCharacteristics = loanCharacteristics;
    }

    public void setLoanOpportunities(LoanOpportunities loanOpportunities) {
        this.loanOpportunities = loanOpportunities;
    }
}
