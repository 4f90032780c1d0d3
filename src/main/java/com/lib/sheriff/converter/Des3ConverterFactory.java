package com.lib.sheriff.converter;

import retrofit2.Converter;

/**
 * Converter factory for 3DES bodies. ApiClient adds it after Gson's factory, which answers every
 * type, so it is never asked and converts nothing.
 */
public class Des3ConverterFactory extends Converter.Factory {
    /**
     * Each call returns a new factory.
     */
    public static Des3ConverterFactory create() {
        return new Des3ConverterFactory();
    }
}
