/*
 * Holds the PaymentDate cells of one grid row in order. Only classes in this package can add days,
 * and an empty cell is a PaymentDate whose day, month and year are all 0.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate.dates;

import java.util.ArrayList;
import java.util.List;

public final class Week {

    private final List<PaymentDate> days = new ArrayList<>();

    void addEmptyDay() {
        days.add(new PaymentDate(0, 0, 0, false));
    }

    void addDay(int day, int month, int year, boolean isToday) {
        days.add(new PaymentDate(day, month, year, isToday));
    }

    public List<PaymentDate> getDays() {
        return days;
    }
}
