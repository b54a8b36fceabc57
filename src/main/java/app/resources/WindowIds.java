/*
 * Holds three named int constants that the compiler inlines where they are used.
 */
package app.resources;

public final class WindowIds {

    public static final int amu_info_window = 2131492893;
    public static final int amu_text_bubble = 2131492894;
    public static final int amu_webview = 2131492895;
}
