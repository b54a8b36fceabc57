/*
 * Declares named int constants in a final class with no instance state. Each one is a static final
 * field set from a literal, so it is a compile-time constant, and code that reads, say,
 * MapIds.satellite gets the number inlined when it is compiled.
 */
package app.resources;

public final class MapIds {

    public static final int adjust_height = 2131296469;
    public static final int adjust_width = 2131296470;
    public static final int amu_text = 2131296480;
    public static final int auto = 2131296485;
    public static final int dark = 2131297731;
    public static final int hybrid = 2131297881;
    public static final int icon_only = 2131297885;
    public static final int light = 2131297912;
    public static final int none = 2131298032;
    public static final int normal = 2131298033;
    public static final int satellite = 2131298160;
    public static final int standard = 2131298220;
    public static final int terrain = 2131298253;
    public static final int webview = 2131298349;
    public static final int wide = 2131298351;
    public static final int window = 2131298352;
}
