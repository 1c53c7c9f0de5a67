/*
 * Writes one value as UTF-8 JSON into an in-memory okio Buffer and wraps the bytes as an OkHttp
 * RequestBody labelled application/json. The media type and charset are static and shared by every
 * instance. Gson supplies the writer settings, and the adapter given at construction does the
 * actual writing.
 */
package app.network.json;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okio.Buffer;

import com.google.gson.stream.JsonWriter;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType mediaType;
    public static final Charset utf8Charset;
    public final Gson gson;
    public final TypeAdapter adapter;

    static {
        mediaType = MediaType.get("application/json; charset=UTF-8");
        utf8Charset = Charset.forName("UTF-8");
    }

    public JsonRequestBodyConverter(final Gson json, final TypeAdapter adapter) {
        this.gson = json;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(final Object value) throws java.io.IOException {
        // Serialize the value as JSON into an in-memory buffer
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        // newJsonWriter carries Gson's settings, such as HTML escaping, null serialization and
        // pretty printing, into the writer.
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the characters the OutputStreamWriter still holds into the buffer;
        // without it, the bytes read next could lack the end of the JSON.
        jsonWriter.close();
        // Reading buffer.size() bytes drains the whole buffer into an immutable byte string, so
        // the body does not depend on the buffer afterwards.
        return RequestBody.create(mediaType, buffer.readByteString(buffer.size()));
    }
}
