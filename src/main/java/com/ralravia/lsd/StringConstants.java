/*
 * Declares three public string constants, each holding null.
 */
package com.ralravia.lsd;

public final class StringConstants {
    public static final String argKeyFirst = null;
    public static final String argKeySecond = null;
    public static final String argKeyThird = null;
}
