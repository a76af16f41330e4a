package com.bravavik.android.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.bravavik.android.future.ResultFuture;
import com.bravavik.android.future.Transform;
import com.bravavik.android.io.BufferList;
import com.bravavik.android.io.DataSource;
import com.bravavik.android.parser.BufferListParser;
import com.bravavik.android.parser.ResponseConverter;
import com.bravavik.android.stream.BufferListInputStream;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 使用 Gson 将数据解析为指定类型
 */
public class JsonConverter<T> implements ResponseConverter<T> {

    public Gson gson;
    public Type type;

    /**
     * Captures the full generic type from the TypeToken, so element types such as List<Foo>
     * survive erasure when Gson parses.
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
    public ResultFuture<T> convert(DataSource requestBody) {
        // The whole body is gathered into a BufferList before Gson reads it; parsing starts only
        // after the body is complete.
        return new BufferListParser()
                .parse(requestBody)
                .thenConvert((Transform<T, BufferList>) body -> {
                    InputStream stream = new BufferListInputStream(body);
                    // No charset is given, so the platform default is used, which is UTF-8 on
                    // Android.
                    Reader reader = new InputStreamReader(stream);
                    JsonReader jsonReader = new JsonReader(reader);
                    return gson.fromJson(jsonReader, type);
                });
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
