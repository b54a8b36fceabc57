/*
 * A required check has one failure case, Blank, for input that was left empty.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation

enum class RequiredCheckError {
    Blank
}
