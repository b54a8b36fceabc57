/*
 * A raw androidx Function that casts its input to Feature and returns it unchanged; the private
 * constructor makes INSTANCE the only instance.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import androidx.arch.core.util.Function;

import com.valdatro.lsd.bklibrary.model.open.config.Feature;

public final class FeatureMapper implements Function {
    public static final FeatureMapper INSTANCE = new FeatureMapper();

    private FeatureMapper() {
    }

    @Override
    public final Object apply(Object t) {
        Feature feature = (Feature) t;
        return feature;
    }
}
