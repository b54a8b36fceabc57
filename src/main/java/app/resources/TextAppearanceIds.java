/*
 * Groups three named int constants; as static final literals, they are inlined wherever they are
 * referenced.
 */
package app.resources;

public final class TextAppearanceIds {

    public static final int amu_Bubble_TextAppearance_Dark = 2131952344;
    public static final int amu_Bubble_TextAppearance_Light = 2131952345;
    public static final int amu_ClusterIcon_TextAppearance = 2131952346;
}
