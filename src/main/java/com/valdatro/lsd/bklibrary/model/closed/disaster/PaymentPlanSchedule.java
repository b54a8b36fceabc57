/*
 * One installment of a payment plan as read by Gson: an amount and a due date kept as an unparsed
 * string.
 */
package com.valdatro.lsd.bklibrary.model.closed.disaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPlanSchedule {
    /**
     * A primitive double, so a missing Amount key leaves 0.0 rather than null, which looks the
     * same as a real zero amount.
     */
    @Expose
    @SerializedName("Amount")
    double amount;

    @Expose
    @SerializedName("DueDate")
    String dueDate;

    public double getAmount() {
        return amount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public String toString() {
        return "PaymentPlanSchedule{" +
                "amount=" + amount +
                ", dueDate='" + dueDate + '\'' +
                '}';
    }
}
