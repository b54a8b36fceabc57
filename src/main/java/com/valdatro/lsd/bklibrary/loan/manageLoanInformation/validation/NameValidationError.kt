/*
 * Lists the name validation failures: blank, or longer than the allowed maximum.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation

enum class NameValidationError {
    Blank, MaxLength
}
