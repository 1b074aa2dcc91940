package com.edu.eduapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): the stand-in servers, the app started as Android starts it (MyApplication, then
 * the launcher), and the first screen a user sees printed and saved as target/start/*.png; with
 * -Dstart.user=saved a user is saved first, as the app's own login saves one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Without the property no user is saved, and screen 1 is what a new user sees.
        if ("saved".equals(System.getProperty("start.user"))) {
            StandInApp.server().addUser("student", "student123", "学生一", "STUDENT", "13800000001");
            StandInApp.server().startXmpp();
            StandInApp.signIn("student", "student123");
        }
        // Starting from the launcher intent shows whichever activity the manifest marks as
        // launcher, not a named class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Screens.launch(launcher);
        show(screen, "1");
        // No dialog means no consent step, and the run ends after screen 1.
        if (!Screens.dialogs().isEmpty()) {
            // the privacy consent: its agree button counts down first
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            // The last dialog in the list is the one on top.
            Screens.click(Screens.dialogs().get(Screens.dialogs().size() - 1).getWindow().getDecorView(), "同意");
            // Picks up whatever screen the agree button opened, so screen 2 exists only when the
            // consent dialog was shown.
            screen = Screens.follow(screen);
            show(screen, "2");
        }
    }

    static void show(Activity screen, String name) throws Exception {
        System.out.println("SCREEN " + name + ": " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) System.out.println("  " + text);
        File png = new File("target/start/" + name + ".png");
        Screens.png(screen, png);
        System.out.println("  (saved " + png + ")");
    }
}
