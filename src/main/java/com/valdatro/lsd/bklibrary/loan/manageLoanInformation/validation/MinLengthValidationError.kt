/*
 * Lists the outcomes of a minimum-length check: blank, or shorter than the minimum.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation

enum class MinLengthValidationError {
    Blank, MinLength
}
