/*
 * Turns a navigation argument Bundle into a holder for one boolean, startOnHeloc, and gives it
 * value equality. fromBundle is the only way to get an instance, and it always stores the key, so
 * isStartOnHeloc can unbox the value without a null check.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity;

import android.os.Bundle;

import java.util.HashMap;

public class HomeEquityFragmentArgs {
    private final HashMap arguments;

    private HomeEquityFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static HomeEquityFragmentArgs fromBundle(Bundle bundle) {
        HomeEquityFragmentArgs __result = new HomeEquityFragmentArgs();
        // The class loader is set before any read, so any unparcelling of the Bundle uses this
        // library's class loader.
        bundle.setClassLoader(HomeEquityFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("startOnHeloc")) {
            boolean startOnHeloc;
            startOnHeloc = bundle.getBoolean("startOnHeloc");
            __result.arguments.put("startOnHeloc", startOnHeloc);
        } else {
            // A missing key defaults to false, so a Bundle without the key gives the same args as
            // one that holds false.
            __result.arguments.put("startOnHeloc", false);
        }
        return __result;
    }

    public boolean isStartOnHeloc() {
        return (boolean) arguments.get("startOnHeloc");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeEquityFragmentArgs that = (HomeEquityFragmentArgs) object;
        if (arguments.containsKey("startOnHeloc") != that.arguments.containsKey("startOnHeloc")) {
            return false;
        }
        return isStartOnHeloc() == that.isStartOnHeloc();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 for false and 32 for true.
        result = 31 * result + (isStartOnHeloc() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HomeEquityFragmentArgs{" +
                "startOnHeloc=" + isStartOnHeloc() +
                "}";
    }
}
