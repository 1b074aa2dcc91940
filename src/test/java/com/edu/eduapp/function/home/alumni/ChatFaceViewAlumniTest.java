/*
 * Checks the alumni face panel end to end: a tap on the first cell of the panel's grid must reach
 * the click listener as the text "[微笑]" with an ImageSpan whose drawable is set.
 */
package com.edu.eduapp.function.home.alumni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.GridView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** The alumni comment face panel: a tapped face is handed on as its text code with the face's picture over it. */
@RunWith(RobolectricTestRunner.class)
public class ChatFaceViewAlumniTest {

    @Test
    public void tappedFaceComesAsItsCodeWithItsPicture() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the panel is built, so the panel's views resolve the app's theme
        // attributes.
        screen.setTheme(R.style.AppTheme);
        ChatFaceViewAlumni panel = new ChatFaceViewAlumni(screen);
        SpannableString[] tapped = new SpannableString[1];
        panel.setEmotionClickListener(face -> tapped[0] = face);
        screen.setContentView(panel);
        // Runs pending main-looper work so the panel is laid out before its grid is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView page = Screens.find(panel, GridView.class);
        // Fires the grid's item-click listener for position 0, as a tap on the first face would.
        page.performItemClick(page, 0, 0);
        assertEquals("[微笑]", tapped[0].toString());
        // A drawable on the span shows the face's picture was loaded, not only its text set.
        assertNotNull(tapped[0].getSpans(0, tapped[0].length(), ImageSpan.class)[0].getDrawable());
    }
}
