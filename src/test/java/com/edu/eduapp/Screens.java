package com.edu.eduapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Follows the app from screen to screen under Robolectric, as a user sees it. */
public final class Screens {
    private Screens() {
    }

    /** Starts an activity as Android does, then follows every activity it starts until the app settles. */
    public static Activity launch(Intent intent) {
        return follow(start(intent));
    }

    /** As launch(intent), waiting (within follow's 20 s) until the screen shown is of the given class. */
    public static Activity launch(Intent intent, Class<? extends Activity> screen) {
        return follow(start(intent), screen);
    }

    /** Runs the main looper while the app's background calls come back; starts each activity it opens. */
    public static Activity follow(Activity current) {
        return follow(current, null);
    }

    /** As follow(current); with a screen class given, the app is followed until it shows that screen and then settles. */
    public static Activity follow(Activity current, Class<? extends Activity> screen) {
        // quiet holds the time of the last activity start. The loop ends once 1.5 s pass with no
        // new start (and the wanted screen is current), or after 20 s overall; a timeout returns
        // the current screen without failing.
        long quiet = System.currentTimeMillis();
        long end = quiet + 20000;
        while (System.currentTimeMillis() < end) {
            // idle runs only main-thread work already due; it does not move the clock, so delayed
            // posts stay queued.
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes the intent off the queue, so every start is followed once. Intents
            // with no component, such as implicit ones, are taken off the queue and never started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                quiet = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quiet > 1500 && (screen == null || screen.isInstance(current))) {
                break;
            }
            try {
                // The real sleep gives background threads time to post their replies back to the
                // main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the services started so far until one of the given class; null when there is none. */
    public static Intent startedService(Class<? extends Service> type) {
        Intent started;
        // Services taken before the match are dropped from the queue, so a later call does not see
        // them.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (type.getName().equals(started.getComponent().getClassName())) return started;
        }
        return null;
    }

    /** The shown dialogs, newest last. */
    public static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dismissed dialogs; only those still showing are kept, in
            // the order shown.
            if (d.isShowing()) shown.add(d);
        }
        return shown;
    }

    /** The newest shown dialog's window. */
    public static View lastDialog() {
        List<Dialog> shown = dialogs();
        // Throws IndexOutOfBoundsException when no dialog is showing.
        return shown.get(shown.size() - 1).getWindow().getDecorView();
    }

    /** The first view of the given type in the tree under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: a view is checked before its children, and an earlier sibling's whole
        // subtree before a later sibling.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a user sees: the activity's, then each shown dialog's. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog d : dialogs()) collect(d.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree. Texts are trimmed and blank ones skipped, so " OK
        // " is collected as "OK".
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Clicks the first shown view whose text starts with the given text; fails when there is none. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on the screen");
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        // Prefix match: "同意" also matches a button reading "同意并继续"; the first match in depth-first
        // order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Saves a PNG of the screen: the activity, with each shown dialog over it. */
    public static void png(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor can be 0×0, and createBitmap rejects a zero size, so each side
        // is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog d : dialogs()) {
            View view = d.getWindow().getDecorView();
            // Each dialog first dims everything under it with translucent black, then is drawn
            // centred. save/restore keeps one dialog's translation from shifting the next.
            canvas.drawColor(0x88000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        // getParentFile is null for a bare file name, so the file must be given with a directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The first shown view (an input field aside) whose text is exactly the given text, or null. */
    public static View withText(View view, String text) {
        if (!view.isShown()) return null;
        // Input fields are skipped so that text typed into a field is not matched in place of its
        // label.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or button that shows exactly the given text; returns the screen shown then. */
    public static Activity open(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(screen));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return follow(screen);
    }

    /** Waits up to 40 s, running the main looper as time passes, until condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the shadow clock 50 ms and sleeps 50 ms, so delayed posts fire at about
        // the pace real time passes.
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The list row (a RecyclerView's child) that shows exactly the given text; fails when there is none. */
    public static View row(View root, String text) {
        View found = withText(root, text);
        if (found == null) throw new AssertionError("no row \"" + text + "\"");
        while (!(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) found = (View) found.getParent();
        return found;
    }
}
