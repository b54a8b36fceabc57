/*
 * Lists the two ways an amount entry fails validation: left blank or invalid.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation

enum class AmountValidationError {
    Blank, Invalid
}
