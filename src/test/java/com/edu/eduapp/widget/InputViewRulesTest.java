package com.edu.eduapp.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.edu.eduapp.widget.sidebar.SideBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Two rules jobs rest on: the contact index reports the letter under the finger (the list scrolls
 * to it), and the SMS code box reports completion only with all six digits (login starts then).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputViewRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sideBarReportsTouchedLetterOnce() {
        SideBarLayout sideBar = new SideBarLayout(context, null);
        List<String> words = new ArrayList<>();
        sideBar.setSideBarLayout(words::add);
        sideBar.setLitter(new String[]{"A", "B", "C"});
        sideBar.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        sideBar.layout(0, 0, 60, 600);
        // Three rows of 18dp centred in 600px: the middle of the bar is the middle row, "B".
        touch(sideBar, MotionEvent.ACTION_DOWN, 300);
        // Still on "B", so no second report: a letter is reported only when it changes.
        touch(sideBar, MotionEvent.ACTION_MOVE, 301);
        // y = 5 lies above the letters (at density 1 the three 18 px rows span about 273 to 327),
        // so nothing is reported.
        touch(sideBar, MotionEvent.ACTION_MOVE, 5);
        touch(sideBar, MotionEvent.ACTION_UP, 300);
        assertEquals(List.of("B"), words);
    }

    @Test
    public void codeIsCompleteAtSixDigits() {
        VerificationView code = new VerificationView(context, null);
        List<String> reports = new ArrayList<>();
        code.setListener((text, isComplete) -> reports.add(text + ":" + isComplete));
        code.setText("12345");
        code.setText("123456");
        code.setText("1234567");
        // A seventh digit is dropped: "1234567" reports as "123456" and is complete.
        assertEquals(List.of("12345:false", "123456:true", "123456:true"), reports);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x = 30 is the middle of the 60 px wide bar.
        MotionEvent event = MotionEvent.obtain(now, now, action, 30, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
