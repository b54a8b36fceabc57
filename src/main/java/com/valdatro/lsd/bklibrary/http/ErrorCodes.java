/*
 * Reports whether a non-null error code equals one of four fixed values; an empty code gives
 * false.
 */
package com.valdatro.lsd.bklibrary.http;

public class ErrorCodes {
    public static boolean isIgnorableCode(final String code) {
        return !code.isEmpty() && (
                code.equals("20001")
                || code.equals("20003")
                || code.equals("20050")
                || code.equals("20051")
        );
    }
}
