/*
 * Checks that JsonConverter turns a body streamed by an InputStreamEmitter into the generic type
 * given by its TypeToken. parse() starts the work on the AsyncServer thread and completes a
 * SimpleFuture from what converter.parse returns. Each test waits at most five seconds on that
 * future, and the server is stopped after every test.
 */
package com.bravavik.android.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavik.android.stream.InputStreamEmitter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.future.SimpleFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JsonConverterTest {

    private final AsyncServer server = new AsyncServer();
    /**
     * The TypeToken carries the full generic type, Map<String, List<Integer>>, down to the element
     * type.
     */
    private final JsonConverter<Map<String, List<Integer>>> converter =
            new JsonConverter<>(new Gson(), new TypeToken<Map<String, List<Integer>>>() {});

    @After
    public void tearDown() {
        server.stop();
    }

    private SimpleFuture<Map<String, List<Integer>>> parse(final String body) {
        final SimpleFuture<Map<String, List<Integer>>> parsed = new SimpleFuture<>();
        // The emitter is created inside server.post so that it and the converter run on the server
        // thread. A parse failure reaches get() as an ExecutionException.
        server.post(() -> parsed.setComplete(converter.parse(new InputStreamEmitter(server, new ByteArrayInputStream(body.getBytes())))));
        return parsed;
    }

    @Test
    public void parsesStreamedBodyIntoGenericType() throws Exception {
        Map<String, List<Integer>> result = parse("{\"sizes\":[1,2,3]}").get(5, TimeUnit.SECONDS);

        assertEquals(Arrays.asList(1, 2, 3), result.get("sizes"));
        // Because the element type is known, numbers come back as Integer rather than the Double
        // that Gson gives an untyped number.
        assertEquals(Integer.class, result.get("sizes").get(0).getClass());
    }

    @Test
    public void malformedBodyFailsTheFuture() throws Exception {
        try {
            // The body stops in the middle of the array, so the converter must fail the future and
            // not complete it with a partial map.
            parse("{\"sizes\":[1,").get(5, TimeUnit.SECONDS);
            throw new AssertionError("parsed a malformed body");
        } catch (ExecutionException e) {
            assertTrue(e.getCause().toString(), e.getCause() instanceof JsonSyntaxException);
        }
    }
}
