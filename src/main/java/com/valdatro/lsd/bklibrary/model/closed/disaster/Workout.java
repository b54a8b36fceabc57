/*
 * Gson-mapped workout combining a category string with PaymentPlanTerms, which in turn holds the
 * PaymentPlanSchedule list. Reaching an installment means calling getPaymentPlanTerms and then
 * getScheduleList, and either step can return null when the JSON leaves that part out.
 */
package com.valdatro.lsd.bklibrary.model.closed.disaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Workout {
    @Expose
    @SerializedName("WorkoutCategory")
    String workoutCategory;

    @Expose
    @SerializedName("PaymentPlanTerms")
    PaymentPlanTerms paymentPlanTerms;

    public PaymentPlanTerms getPaymentPlanTerms() {
        return paymentPlanTerms;
    }

    public String getWorkoutCategory() {
        return workoutCategory;
    }

    public void setPaymentPlanTerms(PaymentPlanTerms paymentPlanTerms) {
        this.paymentPlanTerms = paymentPlanTerms;
    }

    public void setWorkoutCategory(String workoutCategory) {
        this.workoutCategory = workoutCategory;
    }

    @Override
    public String toString() {
        return "Workout{" +
                "workoutCategory='" + workoutCategory + '\'' +
                ", paymentPlanTerms=" + paymentPlanTerms +
                '}';
    }
}
