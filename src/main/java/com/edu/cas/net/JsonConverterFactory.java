/*
 * Turns request objects into UTF-8 JSON bodies and reply bodies into objects with one shared Gson.
 * It returns a converter for every type in both directions, so Retrofit never consults a converter
 * factory added after it.
 */
package com.edu.cas.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the CAS API: bodies go out as UTF-8 JSON and replies are read with Gson.
 * The raw reply is logged under NET_DEBUG.
 */
public class JsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new Gson());
    }

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per declared type, when Retrofit builds the call, not once
        // per reply.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // Reads the whole body into a string so it can be both logged and parsed.
                String json = value.string();
                CasLogUtil.e("JsonConverterFactory", "response = " + json);
                return adapter.fromJson(json);
            } finally {
                // Closing in finally releases the connection even when parsing throws.
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialises with the declared parameter type, so a generic or supertype parameter is
        // written by its declared fields.
        return (Converter<Object, RequestBody>) value ->
                RequestBody.create(MEDIA_TYPE, gson.toJson(value, type).getBytes(StandardCharsets.UTF_8));
    }
}
