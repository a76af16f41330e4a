package com.bravavik.android.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/**
 * Writes down every call that a listener of the small ad stacks hears, as "name [args]", keeps
 * its arguments and tells onCall of it as it comes (the example prints it there).
 */
public class Heard {
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<Object> arguments = new CopyOnWriteArrayList<>();
    public BiConsumer<String, Object[]> onCall = (name, args) -> { };

    @SuppressWarnings("unchecked")
    public <T> T listener(Class<?>... types) {
        return (T) Proxy.newProxyInstance(Heard.class.getClassLoader(), types, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "heard";
            }
            calls.add(method.getName() + " " + (args == null ? "[]" : Arrays.toString(args)));
            arguments.addAll(args == null ? List.of() : Arrays.asList(args));
            onCall.accept(method.getName(), args);
            return null;
        });
    }

    public boolean has(String call) {
        return calls.stream().anyMatch(c -> c.startsWith(call + " "));
    }

    /** The first argument of this type that a call brought. */
    public <T> T argument(Class<T> type) {
        return type.cast(arguments.stream().filter(type::isInstance).findFirst().orElse(null));
    }

    /** Runs the main looper until done holds (up to 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
