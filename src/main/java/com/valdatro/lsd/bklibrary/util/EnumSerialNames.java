/*
 * Reads by reflection the Gson @SerializedName value on an enum constant, giving the name Gson
 * uses for that constant.
 */
package com.valdatro.lsd.bklibrary.util;

import com.google.gson.annotations.SerializedName;

public class EnumSerialNames {

    public static <E extends Enum<E>> String getSerializedName(E enumVal) {
        String serializedName = null;

        try {
            // Each enum constant is a public static field with the constant's name, so getField
            // finds it; a constant without the annotation gives null.
            SerializedName annotation = enumVal.getClass().getField(enumVal.name()).getAnnotation(SerializedName.class);
            if (annotation != null) serializedName = annotation.value();
        } catch (NoSuchFieldException ignored) {}

        return serializedName;
    }

}
