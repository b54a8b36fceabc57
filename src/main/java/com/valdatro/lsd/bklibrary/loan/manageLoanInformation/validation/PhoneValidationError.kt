/*
 * Lists the phone validation failures: blank, or not a valid number.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation

enum class PhoneValidationError {
    Blank, Invalid
}
