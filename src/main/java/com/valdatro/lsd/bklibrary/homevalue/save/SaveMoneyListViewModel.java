/*
 * Keeps a list of loan rows, null until set, that all observers sharing one owner can see.
 */
package com.valdatro.lsd.bklibrary.homevalue.save;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class SaveMoneyListViewModel extends ViewModel {
    public MutableLiveData<List<LoanRow>> items = new MutableLiveData<>(null);
}
