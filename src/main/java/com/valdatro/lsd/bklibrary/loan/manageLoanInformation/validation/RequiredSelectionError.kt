/*
 * A required selection has one failure case, Blank, meaning nothing was chosen.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation

enum class RequiredSelectionError {
    Blank
}
