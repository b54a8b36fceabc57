/*
 * Holds one R.array id under the same name as a public constant.
 */
package com.valdatro.lsd.bklibrary;

/** String array resource ids of the library. */
public final class StringArrayResources {
    public static final int bklib_save_tab_labels = R.array.bklib_save_tab_labels;
}
