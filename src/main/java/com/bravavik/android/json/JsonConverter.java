/*
 * Adapts Gson to the AndroidAsync parser interface: parse collects the whole body into a
 * ByteBufferList and then reads it as JSON into the type taken from the TypeToken, while write
 * turns a value into JSON bytes and sends them to a sink.
 */
package com.bravavik.android.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.ThenCallback;
import com.koushikdutta.async.parser.AsyncParser;
import com.koushikdutta.async.parser.ByteBufferListParser;
import com.bravavik.android.stream.BufferListInputStream;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 使用 Gson 将数据解析为指定类型
 */
public class JsonConverter<T> implements AsyncParser<T> {

    public Gson gson;
    public Type type;

    /**
     * Keeping the TypeToken's Type lets Gson build a generic T, such as a List of some class,
     * whose element type erasure would otherwise lose.
     */
    public JsonConverter(Gson gson, TypeToken<T> typeToken) {
        this.gson = gson;
        this.type = typeToken.getType();
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public Future<T> parse(DataEmitter requestBody) {
        return new ByteBufferListParser()
                .parse(requestBody)
                .thenConvert((ThenCallback<T, ByteBufferList>) body -> {
                    InputStream stream = new BufferListInputStream(body);
                    // No charset is given, so the platform default is used, which on Android is
                    // UTF-8; getBytes in write uses the same default.
                    Reader reader = new InputStreamReader(stream);
                    JsonReader jsonReader = new JsonReader(reader);
                    return gson.fromJson(jsonReader, type);
                });
    }

    @Override
    public void write(DataSink sink, T value, CompletedCallback completed) {
        Util.writeAll(sink, gson.toJson(value, type).getBytes(), completed);
    }

    @Override
    public String getMime() {
        return "application/json";
    }
}
