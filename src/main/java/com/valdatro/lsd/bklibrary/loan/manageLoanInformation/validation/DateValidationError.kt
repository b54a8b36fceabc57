/*
 * Lists the date validation failures: blank, an invalid date combination, or a date in the past.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation

enum class DateValidationError {
    Blank, InvalidDateCombo, DateInPast
}
