/*
 * Reads and holds the two required string arguments, title and section, for the line-of-credit
 * learn screen. fromBundle is the only way to build an instance, and it either stores both values
 * as non-null or throws IllegalArgumentException. The getters, equals, hashCode and toString all
 * read that stored map.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.lineofcredit;

import android.os.Bundle;

import java.util.HashMap;

public class LineOfCreditLearnFragmentArgs {
    private final HashMap arguments = new HashMap();

    private LineOfCreditLearnFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static LineOfCreditLearnFragmentArgs fromBundle(Bundle bundle) {
        LineOfCreditLearnFragmentArgs __result = new LineOfCreditLearnFragmentArgs();
        // The class loader is set before any read so the bundle unmarshals its contents with this
        // class's loader.
        bundle.setClassLoader(LineOfCreditLearnFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null fail with different messages, and both throw
        // before any instance is returned.
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("section")) {
            String section;
            section = bundle.getString("section");
            if (section == null) {
                throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("section", section);
        } else {
            throw new IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSection() {
        return (String) arguments.get("section");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LineOfCreditLearnFragmentArgs that = (LineOfCreditLearnFragmentArgs) object;
        // Equality requires the same keys to be present with equal values; because fromBundle
        // always stores both keys, this ends up comparing title and section.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
            return false;
        }
        if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines title and then section with the multiplier 31, using 0 for null. For title "a"
        // (97) and section "b" (98): 31*1+97 = 128, then 31*128+98 = 4066.
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LineOfCreditLearnFragmentArgs{"
                + "title=" + getTitle()
                + ", section=" + getSection()
                + "}";
    }
}
