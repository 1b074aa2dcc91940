package com.edu.eduapp.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * JSON bodies through Gson, which maps JSON keys to the beans' field names. Gson is lenient about
 * malformed replies, and null fields are left out of request bodies.
 */
public class JsonConverterFactory extends Converter.Factory {

    /**
     * Every conversion is handed to this Gson factory unchanged.
     */
    private final Converter.Factory gson;

    private JsonConverterFactory(Gson gson) {
        this.gson = GsonConverterFactory.create(gson);
    }

    public static Converter.Factory create() {
        // The lenient setting is passed to the Gson factory, so responses are read leniently.
        return new JsonConverterFactory(new GsonBuilder().setLenient().create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson accepts every type. Any factory meant to handle a type first must be added before
        // this one.
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Nulls are not serialised, so unset object fields are omitted, while primitive fields are
        // always written.
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
