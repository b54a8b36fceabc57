package com.valdatro.lsd.bklibrary.settings.myloans;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class ZzExploreTest {
    @Test
    public void explore() throws Exception {
        Activity home = Harness.signIn();
        TabLayout tabs = home.findViewById(BklibResourceIds.bklib_tabs);
        try { Screens.waitUntil(() -> tabs.getTabCount() == 3, 20000); } catch (AssertionError e) { System.out.println("TABS " + tabs.getTabCount()); }
        tabs.getTabAt(2).select();
        Screens.waitUntil(() -> false ? true : true, 1000);
        try { Screens.waitUntil(() -> false, 8000); } catch (AssertionError e) { }
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f);
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                System.out.println("  CHILD " + c);
                for (androidx.fragment.app.Fragment d : c.getChildFragmentManager().getFragments()) {
                    System.out.println("    GCHILD " + d);
                    if (d instanceof com.valdatro.lsd.bklibrary.settings.SettingsFragment) {
                        Object vm = ((com.valdatro.lsd.bklibrary.settings.SettingsFragment) d).viewModelForTest();
                        for (java.lang.reflect.Field fl : vm.getClass().getDeclaredFields()) {
                            fl.setAccessible(true);
                            Object v = fl.get(vm);
                            if (v instanceof androidx.lifecycle.LiveData) System.out.println("      " + fl.getName() + " = " + ((androidx.lifecycle.LiveData) v).getValue());
                        }
                    }
                }
            }
        }
        Screens.waitUntil(() -> { RecyclerView r = home.findViewById(BklibResourceIds.bklib_settings_list); return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0; }, 20000);
        RecyclerView list = home.findViewById(BklibResourceIds.bklib_settings_list);
        Screens.waitUntil(() -> true, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            dump(list.getChildAt(i));
        }
        Screens.capture(home, "settings-explore");
    }

    static void dump(View v) {
        if (v instanceof TextView) System.out.println("TEXT: " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
    }
}
