/*
 * Names the flow the verification screens serve, registration or login. @Keep stops code shrinking
 * from removing or renaming the constants, since the value travels as a navigation argument.
 */
package com.ralravia.lsd.register.verify;

import androidx.annotation.Keep;

@Keep
public enum VerifyType {
    REGISTRATION,
    LOGIN
}
