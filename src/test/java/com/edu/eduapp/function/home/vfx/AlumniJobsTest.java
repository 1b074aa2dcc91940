package com.edu.eduapp.function.home.vfx;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.bean.SaveAlumniBody;
import com.edu.eduapp.utils.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlumniJobsTest {
    static void show(Activity screen, String name) throws Exception {
        System.out.println("SCREEN " + name + " " + screen.getClass().getName());
        for (String t : Screens.texts(screen)) System.out.println("  " + t);
        Screens.png(screen, new File("target/alumni/" + name + ".png"));
    }

    static void profile(String userId, String nick) {
        SaveAlumniBody body = new SaveAlumniBody();
        body.setUserId(userId);
        body.setNickname(nick);
        body.setSign("sign of " + nick);
        HttpHelper.getInstance().saveAlumniUser(LanguageUtil.getLanguage(RuntimeEnvironment.getApplication()), body).blockingFirst();
    }

    /** The list row (the child of a RecyclerView) that shows the given text. */
    static android.view.View item(android.view.View root, String text) {
        android.view.View v = find(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        return v;
    }

    static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        String a = StandInApp.server().addUser("alice", "a123", "Alice", "STUDENT", "13800000011");
        String b = StandInApp.server().addUser("bob", "b123", "Bob", "STUDENT", "13800000012");
        StandInApp.server().addAlumniLabel("校园");
        StandInApp.signIn("alice", "a123");
        profile(a, "AliceNick");
        Activity screen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AlumniMainActivity.class));
        show(screen, "2");
        screen.findViewById(R.id.releaseInfo).performClick();
        Activity rel = Screens.follow(screen);
        show(rel, "3");
        ((EditText) rel.findViewById(R.id.content)).setText("Hello from Alice");
        rel.findViewById(R.id.right_btn).performClick();
        Activity after = Screens.follow(rel);
        show(after, "4");
        System.out.println("POSTS " + StandInApp.server().posts());
        StandInApp.signIn("bob", "b123");
        profile(b, "BobNick");
        screen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AlumniMainActivity.class));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen = Screens.follow(screen);
        show(screen, "5");
        System.out.println("REL finishing " + rel.isFinishing());
        android.view.View row = item(screen.getWindow().getDecorView(), "Hello from Alice");
        row.performClick();
        Activity detail = Screens.follow(screen);
        show(detail, "6");
        detail.findViewById(R.id.detailsComment).performClick();
        Screens.follow(detail);
        android.view.View pop = Screens.lastDialog();
        ((EditText) pop.findViewById(R.id.chat_edit)).setText("Nice post, Alice");
        pop.findViewById(R.id.send_btn).performClick();
        Screens.follow(detail);
        detail.findViewById(R.id.detailsPraise).performClick();
        Screens.follow(detail);
        show(detail, "7");
        System.out.println("POSTS " + StandInApp.server().posts());
    }
}
