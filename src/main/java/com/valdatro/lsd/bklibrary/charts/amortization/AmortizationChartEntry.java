/*
 * Holds one row of an amortization schedule as plain values: a payment number, a BklibDate and six
 * amounts, all set once in the constructor and read back through getters. The two date getters
 * turn the BklibDate into month-and-year text through its toPattern method, one with a line break
 * and one on a single line.
 */
package com.valdatro.lsd.bklibrary.charts.amortization;

import com.valdatro.lsd.bklibrary.util.BklibDate;

/**
 * Holds the details of a single amortization table entry.
 */
public class AmortizationChartEntry {
    /**
     * Only the constructor assigns these fields and the class has no setters, so an entry keeps
     * the values it was built with.
     */
    private int paymentNumber;
    private BklibDate date;
    private double startingBalance;
    private double balanceAfter;
    private double payment;
    private double principal;
    private double interest;
    private double endingBalance;

    /**
     * Values are stored as given, and no check ties them together. For example, starting balance
     * minus principal need not equal ending balance.
     */
    public AmortizationChartEntry(int paymentNumber, BklibDate date, double startingBalance, double balanceAfter, double payment, double principal, double interest, double endingBalance) {
        this.paymentNumber = paymentNumber;
        this.date = date;
        this.startingBalance = startingBalance;
        this.balanceAfter = balanceAfter;
        this.payment = payment;
        this.principal = principal;
        this.interest = interest;
        this.endingBalance = endingBalance;
    }

    /**
     * Gets expected ending balance
     *
     * @return The expected ending balance
     */
    public double getEndingBalance() {
        return endingBalance;
    }

    public double getPayment() {
        return payment;
    }

    public double getInterest() {
        return interest;
    }

    /**
     * Both date getters dereference date, so an entry built with a null date throws here, while
     * toString still works because string concatenation prints null.
     */
    public String getDateLabel() {
        // The newline puts the year on its own line under the month in the chart's X labels.
        return date.toPattern("MMM\nyyyy");
    }

    public String getFormattedDate() {
        // Single-line form of the same date.
        return date.toPattern("MMM yyyy");
    }

    public int getPaymentNumber() {
        return paymentNumber;
    }

    /**
     * Kept separately from ending balance; the chart reads only ending balance.
     */
    public double getBalanceAfter() {
        return balanceAfter;
    }

    public double getPrincipal() {
        return principal;
    }

    public double getStartingBalance() {
        return startingBalance;
    }

    /**
     * Doubles print in Java's default form with no rounding or grouping, so 1234.5 shows as 1234.5
     * rather than 1,234.50.
     */
    @Override
    public String toString() {
        // Lists only some fields; payment and balance after are left out.
        return
                "Payment Number: " + paymentNumber + '\n' +
                "Payment Date: " + date + '\n' +
                "Principal: " + principal + '\n' +
                "Interest: " + interest + '\n' +
                "Starting Balance: " + startingBalance + '\n' +
                "Ending Balance: " + endingBalance;
    }
}
