/*
 * Keeps the scheduled callback in memory so screens sharing this view model can read it.
 */
package com.valdatro.lsd.bklibrary.loan.scheduleCallback

import androidx.lifecycle.ViewModel

import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse

internal class ScheduleCallbackViewModel : ViewModel() {

    var scheduledCallback: ScheduledCallbackResponse? = null

}
