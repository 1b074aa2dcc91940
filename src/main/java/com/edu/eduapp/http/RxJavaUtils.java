package com.edu.eduapp.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs posted work on the Android main thread.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(command -> {
        // post returns false once the main looper is quitting. Throwing keeps the task from being
        // dropped without notice.
        if (!MAIN.post(command)) throw new IllegalStateException("main looper is quitting");
    });

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // observeOn moves only what comes after it, so operators added after this transformer also
        // run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }

    /**
     * Ends the stream when owner is destroyed (or at once if it already is), so no result reaches
     * a destroyed screen. A null owner leaves the stream as it is.
     */
    public static <T> ObservableConverter<T, Observable<T>> autoDispose(LifecycleOwner owner) {
        // takeUntil completes the stream on destroy, so observers see completion, not an error,
        // and the upstream call is disposed.
        return upstream -> owner == null ? upstream : upstream.takeUntil(destroyOf(owner));
    }

    private static Observable<Lifecycle.Event> destroyOf(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            // Only ON_DESTROY is passed on; takeUntil needs just one item.
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event);
            };
            Runnable add = () -> {
                // A newly added observer is never sent ON_DESTROY for a lifecycle already
                // destroyed, so this case is signalled directly.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                } else if (!emitter.isDisposed()) {
                    lifecycle.addObserver(observer);
                }
            };
            // The cancellable is set before the observer is added, so an early dispose is seen by
            // the isDisposed check.
            emitter.setCancellable(() -> onMain(() -> lifecycle.removeObserver(observer)));
            onMain(add);
        });
    }

    private static void onMain(Runnable runnable) {
        // On the main thread the task runs at once, so the observer is registered before subscribe
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
