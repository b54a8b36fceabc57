package com.valdatro.lsd.bklibrary.http.converter;

import com.valdatro.lsd.bklibrary.util.EnumSerialNames;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that provides custom serialization of enum values to the server specified names.
 */
public class EnumConverterFactory extends Converter.Factory {
    /**
     * Only enum classes get a converter; null is returned for every other type. Each value is sent
     * as its name from EnumSerialNames.
     */
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class && ((Class) type).isEnum()) {
            return o -> EnumSerialNames.getSerializedName((Enum) o);
        }
        return null;
    }
}
