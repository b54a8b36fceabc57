/*
 * Callback that receives the PaymentDate of the day cell that was tapped.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate.items;

import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.PaymentDate;

public interface DayClickListener {
    void onDayClick(PaymentDate paymentDate);
}
