/*
 * Checks that a Gson built with the ArrayTypeAdapter, DateTypeAdapter, collection and @JsonAdapter
 * factories turns a Holder into JSON and back without losing values, and handles JSON nulls, empty
 * arrays and date text. All three tests share the one gson field. The collection factory and the
 * annotation factory take the same ConstructorConstructor.
 */
package com.bravavik.android.jc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TypeAdaptersTest {

    static class Holder {
        long[] ids;
        List<Object> items;
        Date when;
        Code code;
    }

    @JsonAdapter(CodeAdapter.class)
    static class Code {
        int value;
    }

    /**
     * Writes a Code as "#" followed by its value, so 42 becomes "#42". Reads by dropping the first
     * character of the string and parsing the rest, so "#42" gives back 42.
     */
    static class CodeAdapter extends TypeAdapter<Code> {
        @Override
        public void write(JsonWriter out, Code code) throws IOException {
            out.value("#" + code.value);
        }

        @Override
        public Code read(JsonReader in) throws IOException {
            Code code = new Code();
            code.value = Integer.parseInt(in.nextString().substring(1));
            return code;
        }
    }

    /**
     * Built with no instance creators and no reflection filters, so the factories use their
     * default ways of creating objects.
     */
    private final ConstructorConstructor constructors = new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList());
    /**
     * serializeNulls keeps null fields in the output as explicit nulls instead of leaving them
     * out.
     */
    private final Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapterFactory(ArrayTypeAdapter.FACTORY)
            .registerTypeAdapterFactory(DateTypeAdapter.FACTORY)
            .registerTypeAdapterFactory(new CollectionTypeAdapterFactory(constructors))
            .registerTypeAdapterFactory(new JsonAdapterAnnotationFactory(constructors))
            .create();

    @Test
    public void writesAndReadsArraysCollectionsDatesAndAnnotatedTypes() {
        Holder holder = new Holder();
        holder.ids = new long[] {7, 9};
        holder.items = Arrays.asList("a", 2, null);
        holder.when = new Date(0);
        holder.code = new Code();
        holder.code.value = 42;

        String json = gson.toJson(holder);

        // The text written for the date is not pinned down, so only the parts before and after it
        // are checked; fields come out in the order they are declared.
        assertTrue(json, json.startsWith("{\"ids\":[7,9],\"items\":[\"a\",2,null],\"when\":\""));
        assertTrue(json, json.endsWith("\"code\":\"#42\"}"));
        Holder back = gson.fromJson(json, Holder.class);
        assertArrayEquals(new long[] {7, 9}, back.ids);
        // Inside a List<Object> a JSON number comes back as a Double, so the 2 written out is read
        // as 2.0.
        assertEquals(Arrays.asList("a", 2.0, null), back.items);
        assertEquals(0, back.when.getTime());
        assertEquals(42, back.code.value);
    }

    @Test
    public void jsonNullsReadAsNullAndEmptyArraysStayEmpty() {
        Holder back = gson.fromJson("{\"ids\":null,\"items\":null,\"when\":null,\"code\":null}", Holder.class);
        assertNull(back.ids);
        assertNull(back.items);
        assertNull(back.when);
        assertNull(back.code);
        // An empty JSON array must read as a zero-length array, not as null.
        assertEquals(0, gson.fromJson("{\"ids\":[]}", Holder.class).ids.length);
        assertEquals("null", gson.toJson(null, Date.class));
    }

    @Test
    public void datesFallBackToIso8601AndRejectOtherText() {
        // ISO 8601 text one second past the epoch must give 1000 milliseconds.
        assertEquals(1000, gson.fromJson("\"1970-01-01T00:00:01Z\"", Date.class).getTime());
        try {
            gson.fromJson("\"yesterday\"", Date.class);
            throw new AssertionError("parsed a date from 'yesterday'");
        } catch (JsonSyntaxException e) {
            // The parse error must name the text that could not be read.
            assertTrue(e.getMessage(), e.getMessage().contains("yesterday"));
        }
    }
}
