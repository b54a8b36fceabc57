/*
 * Parses the banner detail screen's two required string arguments, title and section, from a
 * navigation Bundle into a private map. The getters return them, and equals, hashCode and toString
 * are built from both values.
 */
package com.valdatro.lsd.bklibrary.loan.dashboardbanner;

import android.os.Bundle;

import java.util.HashMap;

public class DashboardBannerDetailFragmentArgs {

    /**
     * Raw map keyed by argument name. Values are only ever Strings, put there by fromBundle.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances only come from fromBundle.
     */
    private DashboardBannerDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static DashboardBannerDetailFragmentArgs fromBundle(Bundle bundle) {
        DashboardBannerDetailFragmentArgs __result = new DashboardBannerDetailFragmentArgs();
        // Points the Bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(DashboardBannerDetailFragmentArgs.class.getClassLoader());
        // A missing key throws IllegalArgumentException. A key that is present with a null value
        // is accepted and stored as null.
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("section")) {
            String section;
            section = bundle.getString("section");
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


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DashboardBannerDetailFragmentArgs that = (DashboardBannerDetailFragmentArgs) object;
        // Presence of each key is compared first, then the values are compared null-safely, so two
        // nulls count as equal.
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
        int result = 1;
        // Standard 31-multiplier hash over title then section. With both null: 31*1+0 = 31, then
        // 31*31+0 = 961.
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DashboardBannerDetailFragmentArgs{" +
                "title=" + getTitle() +
                ", section=" + getSection() +
                "}";
    }
}
