package app.network.json;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import kh.a0_2;
import kh.n_2;

import lp.f_2;

import qh.c_2;

import app.coroutines.p_2;

import x3.s_2;

import app.headers.f0_2;
import app.headers.r0_2;

public final class JsonRequestBodyConverter implements p_2 {
    public static final f0_2 mediaType;
    public static final Charset utf8Charset;
    public final n_2 gson;
    public final a0_2 adapter;

    static {
        Pattern pattern = f0_2.d;
        // The declared charset here and the writer's charset must both stay UTF-8, or the body
        // bytes would not match the header.
        mediaType = en.a_2.h("application/json; charset=UTF-8");
        utf8Charset = Charset.forName("UTF-8");
    }

    public JsonRequestBodyConverter(final n_2 json, final a0_2 adapter) {
        this.gson = json;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(final Object value) {
        // Serialize the value as JSON into an in-memory buffer
        f_2 buffer = new f_2();
        Writer writer = new OutputStreamWriter(new s_2(buffer, 2), utf8Charset);
        c_2 jsonWriter = this.gson.e(writer);
        adapter.c(jsonWriter, value);
        // Close before reading the buffer; bytes still held in the OutputStreamWriter would
        // otherwise be missing from the body.
        jsonWriter.close();
        return r0_2.create(mediaType, buffer.readByteString(buffer.b));
    }
}
