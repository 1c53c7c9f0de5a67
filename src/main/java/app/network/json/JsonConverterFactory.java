package app.network.json;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kh.a0_2;
import kh.n_2;

import lf.c_2;

import app.coroutines.o_2;
import app.coroutines.p_2;
import app.coroutines.w0_2;

/**
 * Builds converters for both directions from one shared gson instance, so requests and responses
 * use the same configuration.
 */
public final class JsonConverterFactory extends o_2 {
    public final n_2 gson;

    public JsonConverterFactory(final n_2 gson) {
        this.gson = gson;
    }

    @Override
    public final p_2 a(final Type type) {
        final TypeToken<?> typeToken = TypeToken.get(type);
        final a0_2 adapter = this.gson.d(typeToken);
        return new JsonRequestBodyConverter(this.gson, adapter);
    }

    @Override
    public final p_2 b(
            final Type type,
            final Annotation[] annotations,
            final w0_2 retrofit) {
        // Annotations and retrofit are not read; the adapter depends on the type alone.
        final TypeToken<?> typeToken = TypeToken.get(type);
        final a0_2 adapter = this.gson.d(typeToken);
        return new c_2(13, this.gson, adapter);
    }
}
