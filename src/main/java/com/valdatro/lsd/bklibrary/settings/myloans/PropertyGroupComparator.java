/*
 * Singleton comparator for property groups that defers to ManageMyLoansViewModel.compareGroups,
 * which puts a group holding a favorite loan first and otherwise orders groups by address line.
 */
package com.valdatro.lsd.bklibrary.settings.myloans;

import java.util.Comparator;

public final class PropertyGroupComparator implements Comparator<ManageMyLoansViewModel.PropertyLoanGroup> {
    public static final PropertyGroupComparator INSTANCE = new PropertyGroupComparator();

    private PropertyGroupComparator() {}

    @Override
    public int compare(ManageMyLoansViewModel.PropertyLoanGroup o1, ManageMyLoansViewModel.PropertyLoanGroup o2) {
        return ManageMyLoansViewModel.compareGroups(o1, o2);
    }
}
