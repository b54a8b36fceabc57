/*
 * Turns institution config into the list of registration fields. When config arrives, the REGFLOW
 * feature's "Reg_Flow_List" property has newlines, tabs and spaces removed, is split on commas,
 * and each token is mapped through FieldKey.fromValue. A null config yields null.
 */
package com.ralravia.lsd.register.borrowerinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.ralravia.lsd.registration.support.FieldKey;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

public class RegistrationFlowViewModel extends BaseConfigViewModel {

    LiveData<List<FieldKey>> registrationFlow;

    public RegistrationFlowViewModel() {
        super(null);
        registrationFlow = Transformations.map(configLiveData, config -> {
           if (config == null) {
                return null;
           } else {
               // requireNonNull throws a NullPointerException inside the mapping when the property
               // is absent, so such a config does not produce an empty list. For example, "a, b\n
               // c" becomes "a,b,c"; consecutive commas leave an empty token that still goes to
               // fromValue.
               String regFlowList = Objects
                       .requireNonNull(config.getFeatureProperty(FeatureId.REGFLOW, "Reg_Flow_List"),
                               "\"Reg_Flow_List\" cannot be numm.")
                           .replaceAll("[\\n\\t ]", "");
               return Arrays.stream(Objects.requireNonNull(regFlowList).split("[,\\s]"))
                       .map(FieldKey::fromValue).collect(Collectors.toList());
           }
       });
    }

    public LiveData<List<FieldKey>> getRegistrationFlow() {
        return registrationFlow;
    }
}
