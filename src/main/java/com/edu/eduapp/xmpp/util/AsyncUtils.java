package com.edu.eduapp.xmpp.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs work off the main thread for an owner (an activity, the application) and comes back to the
 * main thread while the owner is still there.
 */
public class AsyncUtils {
    private static final String TAG = "AsyncUtils";
    /**
     * Cached pool: an idle thread is reused, and a new one is made when all are busy, so tasks
     * never queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Function<T> {
        void apply(T t) throws Exception;
    }

    public static class AsyncContext<T> {
        /**
         * Weak, so a pending callback does not keep a finished activity alive. If the owner is
         * gone, the callback is dropped instead.
         */
        private final WeakReference<T> ref;

        AsyncContext(T owner) {
            ref = new WeakReference<>(owner);
        }

        /** Runs f with the owner on the main thread, if the owner is still there. */
        public void uiThread(Function<T> f) {
            // A delay of 0 still posts, so f runs on a later turn of the main loop, even when
            // called on the main thread.
            postDelayed(f, 0);
        }

        public void postDelayed(Function<T> f, long delayMillis) {
            MAIN.postDelayed(() -> {
                T owner = ref.get();
                if (owner != null) {
                    call(f, owner);
                }
            }, delayMillis);
        }
    }

    public static <T> void doAsync(T owner, Function<AsyncContext<T>> task) {
        // Failures of the task are only logged.
        doAsync(owner, e -> Log.e(TAG, "async task failed", e), task);
    }

    public static <T> void doAsync(T owner, Function<Throwable> onError, Function<AsyncContext<T>> task) {
        AsyncContext<T> context = new AsyncContext<>(owner);
        EXECUTOR.execute(() -> {
            try {
                task.apply(context);
            } catch (Throwable e) {
                // Errors thrown by onError itself are caught and logged by call, so nothing
                // escapes the pool thread.
                call(onError, e);
            }
        });
    }

    public static <T> void runOnUiThread(T owner, Function<T> f) {
        new AsyncContext<>(owner).uiThread(f);
    }

    /** For Kotlin functions: the task gets the owner itself, off the main thread. */
    public static <T> void doAsync(T owner, Function1<Throwable, Unit> onError, Function1<T, Unit> task) {
        // Unlike the Java overloads, this one holds the owner strongly until the task ends.
        EXECUTOR.execute(() -> {
            try {
                task.invoke(owner);
            } catch (Throwable e) {
                call(onError::invoke, e);
            }
        });
    }

    public static <T> void runOnUiThread(T owner, Function1<T, Unit> f) {
        runOnUiThread(owner, (Function<T>) f::invoke);
    }

    /**
     * Callback exceptions are logged and never rethrown; one thrown on the main thread would end
     * the app.
     */
    private static <T> void call(Function<T> f, T arg) {
        try {
            f.apply(arg);
        } catch (Exception e) {
            Log.e(TAG, "callback failed", e);
        }
    }
}
