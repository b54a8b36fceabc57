/*
 * Lists the text length failures: blank, or longer than the maximum length.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation

enum class TextLengthValidationError {
    Blank, MaxLength
}
