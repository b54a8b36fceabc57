/*
 * Lets callers identify and cache loans through a loan identifier, a portfolio identifier and a
 * derived cache key.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

public interface ValidLoan {

    String getCacheKey();

    String getLoanId();

    String getPortfolioId();

}
