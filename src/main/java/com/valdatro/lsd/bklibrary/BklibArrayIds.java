/*
 * Exposes one R.array id under the same name as a public constant.
 */
package com.valdatro.lsd.bklibrary;

/** Array resource ids of the library. */
public final class BklibArrayIds {
    public static final int bklib_homeequity_tab_labels = R.array.bklib_homeequity_tab_labels;
}
