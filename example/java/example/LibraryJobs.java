/*
 * Runs five demo jobs, each put into the shared job map under a name, that drive library classes
 * and print what they produce through the host activity. Work that needs AsyncServer runs inside
 * server.post. Its results are posted back through MAIN to the main looper before printing,
 * stopping the server and calling host.done(). Each job has a single host.done() call, placed in
 * the callback that ends its work rather than after the calls that start it. read and readAll turn
 * I/O errors into printable text, so a failed read still yields output.
 */
package example;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bravavik.android.bitmap.BitmapFilter;
import com.bravavik.android.body.FormBody;
import com.bravavik.android.body.StringBody;
import com.bravavik.android.dispatcher.CoroutineDispatcherBase;
import com.bravavik.android.hash.HashCodeHasher;
import com.bravavik.android.hash.Md5Hasher;
import com.bravavik.android.j8.DataSourceDefaults;
import com.bravavik.android.j8.HttpDataSourceFactoryDefaults;
import com.bravavik.android.jb.DiskCache;
import com.bravavik.android.jc.ArrayTypeAdapter;
import com.bravavik.android.jc.CollectionTypeAdapterFactory;
import com.bravavik.android.jc.DateTypeAdapter;
import com.bravavik.android.jc.JsonAdapterAnnotationFactory;
import com.bravavik.android.json.JsonConverter;
import com.bravavik.android.player.PlayerListenerDefaults;
import com.bravavik.android.player.RendererDefaults;
import com.bravavik.android.stream.BufferListInputStream;
import com.bravavik.android.stream.FileSink;
import com.bravavik.android.stream.InputStreamEmitter;
import com.bravavik.android.stream.StreamSink;
import com.bravavik.android.task.Task;
import com.bravavik.android.task.TaskCompletionSource;
import com.bravavik.android.task.TaskExecutors;
import com.bravavik.android.task.Tasks;
import com.bravavik.android.taskcore.TaskImpl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.http.Multimap;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** lib-*: the library copies (bodies and streams, the JSON converter, Gson adapters, tasks, cache keys and companions). */
class LibraryJobs {

    /**
     * Adds the five lib-* entries to the shared map; a later put under the same name would replace
     * the earlier job.
     */
    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("lib-body-stream", LibraryJobs::bodyStream);
        jobs.put("lib-json", LibraryJobs::json);
        jobs.put("lib-gson-adapters", LibraryJobs::gsonAdapters);
        jobs.put("lib-tasks", LibraryJobs::tasks);
        jobs.put("lib-cache-companions", LibraryJobs::cacheCompanions);
    }

    /**
     * Handler on the main looper, used to hop from the server's thread and other worker threads
     * back to the main thread before printing or finishing a job; the coroutine dispatcher below
     * also dispatches every block through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A form and a string body written to a stream and a file, then a stream pumped into a buffer list. */
    private static void bodyStream(final ExampleActivity host) throws Exception {
        // One AsyncServer carries all three writes; only the emitter's end callback stops it, so
        // it stays running until the pump finishes.
        final AsyncServer server = new AsyncServer();
        Multimap form = new Multimap();
        form.add("a", "1");
        // b has a null value and c holds a space, so the written form shows how FormBody encodes a
        // missing value and a space.
        form.add("b", null);
        form.add("c", "x y");
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeTo is given null as its first argument and a StreamSink over an in-memory stream;
        // the callback prints the stream's text, with the error appended only when e is non-null.
        new FormBody(form).writeTo(null, new StreamSink(server, out),
                e -> host.print("FormBody wrote: " + out + (e == null ? "" : " error " + e)));

        final File file = new File(host.getCacheDir(), "bodies/text.txt");
        final FileSink fileSink = new FileSink(server, file);
        // The callback ends the sink before reading the file back, so the read comes after the
        // sink is done with it; read() reports an IOException as text instead of throwing.
        new StringBody("text", "hello body").write(fileSink, e -> {
            fileSink.end();
            host.print("StringBody wrote to " + file.getName() + ": " + read(file) + (e == null ? "" : " error " + e));
        });

        // Collects every chunk the emitter hands over; it is read only in the end callback, after
        // the last chunk.
        final ByteBufferList received = new ByteBufferList();
        // The emitter is built on the server's thread, in the same runnable that sets both of its
        // callbacks.
        server.post(() -> {
            InputStreamEmitter emitter = new InputStreamEmitter(server, new ByteArrayInputStream("pumped bytes".getBytes()));
            // data.get(received) moves the chunk's buffers into received, so the chunks pile up
            // there in arrival order.
            emitter.setDataCallback((source, data) -> data.get(received));
            // The end work is posted to MAIN so the print, server.stop() and host.done() run on
            // the main thread; this is the only place the job ends.
            emitter.setEndCallback(e -> MAIN.post(() -> {
                host.print("InputStreamEmitter pumped, BufferListInputStream read: "
                        + new String(readAll(new BufferListInputStream(received))) + (e == null ? "" : " error " + e));
                server.stop();
                host.done();
            }));
        });
    }

    /** A JSON body pumped from a stream and parsed to a generic type. */
    private static void json(final ExampleActivity host) {
        // A fresh server per run, stopped from the parse callback whether parsing failed or not.
        final AsyncServer server = new AsyncServer();
        // The anonymous TypeToken subclass keeps the full generic type at run time, so Gson builds
        // lists of Integer rather than its default Double for untyped numbers.
        final JsonConverter<Map<String, List<Integer>>> converter =
                new JsonConverter<>(new Gson(), new TypeToken<Map<String, List<Integer>>>() {});
        // Parsing starts on the server's thread; the callback receives either an exception or the
        // parsed map, and is moved to MAIN before anything is printed.
        server.post(() -> converter.parse(new InputStreamEmitter(server, new ByteArrayInputStream("{\"sizes\":[1,2,3]}".getBytes())))
                .setCallback((e, result) -> MAIN.post(() -> {
                    if (e != null)
                        host.print("JsonConverter failed: " + e);
                    else
                        host.print("JsonConverter (" + converter.getMime() + ") parsed " + result + ", elements are "
                                + result.get("sizes").get(0).getClass().getSimpleName());
                    server.stop();
                    host.done();
                })));
    }

    /**
     * One field per adapter under test: an int array, a list of strings, a Date and an annotated
     * Spot; gsonAdapters fills it and round-trips it.
     */
    static class Sample {
        int[] sizes;
        List<String> tags;
        Date when;
        Spot spot;
    }

    /**
     * The annotation routes Spot through SpotAdapter when JsonAdapterAnnotationFactory is
     * registered, so a Spot is written as one string instead of as an object.
     */
    @JsonAdapter(SpotAdapter.class)
    static class Spot {
        String name;
    }

    /**
     * Writes a Spot as the single string "spot:" plus its name and reads it back by dropping the
     * first five characters: "north" is written as "spot:north" and read back as "north".
     */
    static class SpotAdapter extends TypeAdapter<Spot> {
        @Override
        public void write(JsonWriter out, Spot spot) throws java.io.IOException {
            out.value("spot:" + spot.name);
        }

        @Override
        public Spot read(JsonReader in) throws java.io.IOException {
            Spot spot = new Spot();
            // substring(5) assumes the five-character "spot:" prefix that write adds; a string
            // shorter than five characters throws StringIndexOutOfBoundsException.
            spot.name = in.nextString().substring(5);
            return spot;
        }
    }

    /** A Gson with the four adapters registered writes an object with an array, a list, a date and an annotated class, and reads it back. */
    private static void gsonAdapters(ExampleActivity host) {
        // Constructor lookup shared by the collection and annotation factories, built with no
        // instance creators and an empty filter list.
        ConstructorConstructor constructors = new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList());
        // serializeNulls makes null fields appear in the output as null instead of being left out.
        Gson gson = new GsonBuilder().serializeNulls()
                .registerTypeAdapterFactory(ArrayTypeAdapter.FACTORY)
                .registerTypeAdapterFactory(DateTypeAdapter.FACTORY)
                .registerTypeAdapterFactory(new CollectionTypeAdapterFactory(constructors))
                .registerTypeAdapterFactory(new JsonAdapterAnnotationFactory(constructors))
                .create();
        Sample sample = new Sample();
        sample.sizes = new int[] {4, 8};
        // The list holds a null element, so the output and the read-back show how the collection
        // adapter treats nulls inside a list.
        sample.tags = Arrays.asList("a", null);
        // Date(0) is the epoch, so a lossless round trip prints when 0.
        sample.when = new Date(0);
        sample.spot = new Spot();
        sample.spot.name = "north";
        String json = gson.toJson(sample);
        host.print("Gson adapters wrote: " + json);
        // Reading back through the same Gson uses the same four factories, so each field comes
        // back through the adapter that wrote it.
        Sample back = gson.fromJson(json, Sample.class);
        host.print("read back: sizes " + Arrays.toString(back.sizes) + ", tags " + back.tags + ", when "
                + back.when.getTime() + ", spot " + back.spot.name);
        // One second past the epoch in ISO 8601 form; parsed as such, getTime() prints 1000.
        host.print("ISO date read: " + gson.fromJson("\"1970-01-01T00:00:01Z\"", Date.class).getTime());
        host.done();
    }

    /** A task run inline, one completed by hand, and one run in the background. */
    @SuppressWarnings("unchecked")
    private static void tasks(final ExampleActivity host) {
        // The result field is read right after call returns, with no wait, so this relies on call
        // running the callable before it returns; the thread name printed is then the caller's.
        Task<String> inline = TaskExecutors.call(() -> "ran on " + Thread.currentThread().getName());
        host.print("TaskExecutors.call: " + ((TaskImpl<String>) inline).result);
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        // The exception goes onto the source's task; reading task.exception straight after shows
        // it was stored at once.
        source.setException(new IllegalStateException("refused"));
        host.print("TaskCompletionSource.setException: " + source.task.exception);
        final TaskImpl<String> background =
                (TaskImpl<String>) TaskExecutors.callInBackground(() -> "ran on " + Thread.currentThread().getName());
        // The wait runs on its own thread, so the main thread, where the print happens, is never
        // held by the spin.
        new Thread(() -> {
            // Spins, yielding each turn, until the background task marks itself complete; it never
            // leaves the loop if the task does not complete.
            while (!background.complete)
                Thread.yield();
            // Hands the print and host.done() to the tasks' main executor, so the job finishes
            // there and not on the waiting thread.
            Tasks.INSTANCE.mainExecutor.execute(() -> {
                host.print("TaskExecutors.callInBackground: " + background.result);
                host.done();
            });
        }).start();
    }

    /** Cache keys, a disk cache on Universal-Image-Loader with a filtered bitmap, and the ExoPlayer and coroutine companions. */
    private static void cacheCompanions(final ExampleActivity host) throws Exception {
        String url = "http://127.0.0.1/img/logo.png";
        // Both hashers get the same URL, showing the two key forms a cache can derive from it.
        host.print("Md5Hasher: " + new Md5Hasher().hash(url) + ", HashCodeHasher: " + new HashCodeHasher().hash(url));
        // Files live in the cache dir's images folder and are named by Md5Hasher, passed as the
        // file name generator; no reserve directory is given.
        final UnlimitedDiskCache files = new UnlimitedDiskCache(new File(host.getCacheDir(), "images"), null, new Md5Hasher()::hash);
        // DiskCache adapter that delegates each call to the Universal-Image-Loader cache.
        DiskCache cache = new DiskCache() {
            @Override
            public File get(String key) {
                return files.get(key);
            }

            @Override
            public boolean putStream(String key, InputStream inputStream, IoUtils.CopyListener listener) throws java.io.IOException {
                return files.save(key, inputStream, listener);
            }

            @Override
            public boolean putBitmap(String key, Bitmap bitmap) throws java.io.IOException {
                return files.save(key, bitmap);
            }
        };
        // Saves 2048 zero bytes under the URL; the copy listener returns true on each progress
        // report, which lets the copy continue, so the file should hold 2048 bytes.
        boolean saved = cache.putStream(url, new ByteArrayInputStream(new byte[2048]), (current, total) -> true);
        host.print("DiskCache.putStream: " + saved + ", file " + cache.get(url).getName() + " holds " + cache.get(url).length() + " bytes");
        // Halves each side with integer division: the 8x8 bitmap below becomes 4x4, and an odd
        // side such as 9 would become 4.
        BitmapFilter half = bitmap -> Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        Bitmap filtered = half.filter(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The filtered bitmap is stored under url + "#half", a key different from the stream's, so
        // it goes to its own file.
        host.print("BitmapFilter gave " + filtered.getWidth() + "x" + filtered.getHeight() + ", DiskCache.putBitmap: "
                + cache.putBitmap(url + "#half", filtered));

        // The ExoPlayer companions are called with a default HTTP data source factory, and their
        // results are only printed.
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        host.print("HttpDataSourceFactoryDefaults.createDataSource: " + HttpDataSourceFactoryDefaults.createDataSource(factory).getClass().getSimpleName()
                + ", DataSourceDefaults.getResponseHeaders: " + DataSourceDefaults.getResponseHeaders(factory.createDataSource()));
        // Passes an empty Player.Listener and a null error; the job goes on as long as the call
        // returns.
        PlayerListenerDefaults.onPlayerError(new Player.Listener() {}, null);
        RendererDefaults.setOperatingRate(null, 1f);
        host.print("PlayerListenerDefaults and RendererDefaults: no-ops returned");

        // Dispatches every block by posting it to MAIN; getImmediate returns this same dispatcher,
        // scheduleResumeAfterDelay throws if anything calls it, and delay uses the Delay
        // interface's default.
        CoroutineDispatcherBase dispatcher = new CoroutineDispatcherBase() {
            @Override
            public MainCoroutineDispatcher getImmediate() {
                return this;
            }

            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                MAIN.post(block);
            }

            @Override
            public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Object delay(long time, Continuation<? super Unit> continuation) {
                return Delay.DefaultImpls.delay(this, time, continuation);
            }
        };
        // Start time for the elapsed check below, taken from the monotonic clock.
        final long start = System.nanoTime();
        // Asks for the block after 50 ms, and the block posts to MAIN to print and end the job.
        // Elapsed nanoseconds are cut to whole milliseconds by integer division, so 49,999,999 ns
        // counts as 49 ms and prints less than, while 50,000,000 ns prints at least.
        dispatcher.invokeOnTimeout(50, () -> MAIN.post(() -> {
            host.print("CoroutineDispatcherBase.invokeOnTimeout ran after " + ((System.nanoTime() - start) / 1000000 >= 50 ? "at least" : "less than") + " 50 ms");
            host.done();
        }), EmptyCoroutineContext.INSTANCE);
    }

    /**
     * Reads the whole file in the platform's default charset; an IOException becomes its own text,
     * so the caller can print it either way.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    /**
     * Reads the stream to its end; on an IOException the exception's text is returned as bytes
     * instead, so the caller always has something to print.
     */
    private static byte[] readAll(InputStream in) {
        try {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            return e.toString().getBytes();
        }
    }
}
