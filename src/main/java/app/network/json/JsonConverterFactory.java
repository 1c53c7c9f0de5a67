/*
 * Connects Gson to Retrofit for both directions of a call, using the one Gson instance given at
 * construction. Request bodies are written by JsonRequestBodyConverter, which gets the Gson
 * adapter for the parameter's type. Response bodies are handed to a GsonConverterFactory built on
 * that same Gson, so both directions share its settings.
 */
package app.network.json;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(final Type type, final Annotation[] parameterAnnotations, final Annotation[] methodAnnotations, final Retrofit retrofit) {
        final TypeToken<?> typeToken = TypeToken.get(type);
        // getAdapter resolves the full generic type, so a List<Foo> parameter is written through
        // Foo's adapter rather than as a raw list.
        final TypeAdapter adapter = this.gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter(this.gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(
            final Type type,
            final Annotation[] annotations,
            final Retrofit retrofit) {
        final TypeToken<?> typeToken = TypeToken.get(type);
        final TypeAdapter adapter = this.gson.getAdapter(typeToken);
        // A new GsonConverterFactory is created on every call; response parsing follows that
        // library's converter, with this factory's Gson settings.
        return GsonConverterFactory.create(this.gson).responseBodyConverter(type, annotations, retrofit);
    }
}
