/*
 * Checks that each of the main screen's five radio buttons shows its label and, once clicked, puts
 * the expected fragment into the main content container. A final check confirms that the last tab
 * clicked shows its top picture.
 */
package com.edu.eduapp.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.edu.eduapp.R;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.alumni.tab.FragmentAlumni;
import com.edu.eduapp.function.home.vinfo.FragmentInfo;
import com.edu.eduapp.function.home.vmsg.FragmentMsg;
import com.edu.eduapp.function.home.vmy.FragmentUser;
import com.edu.eduapp.function.home.vservice.main.FragmentMainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's tabs, and a tapped notification routed through it (MainImPushJobTest: IM, XMPP, push). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class MainJobsTest {

    @Test
    public void eachTabOpensWhatItNames() {
        StandInApp.server().startXmpp();
        Activity screen = StandInApp.launchSignedIn("tabs", "学生四", "STUDENT");
        assertTrue(screen instanceof MainActivity);
        // Each row is one tab: the button id, the label it must show, and the fragment class that
        // must appear after the click.
        Object[][] tabs = {{R.id.rb_message, "资讯", FragmentInfo.class}, {R.id.rb_mail_list, "消息", FragmentMsg.class},
                {R.id.rb_alumni, "校友圈", FragmentAlumni.class}, {R.id.rb_my, "我的", FragmentUser.class},
                {R.id.rb_service, "服务", FragmentMainService.class}};
        for (Object[] tab : tabs) {
            RadioButton button = screen.findViewById((Integer) tab[0]);
            assertEquals(tab[1], button.getText().toString());
            button.performClick();
            // Idling the main looper lets the fragment change queued by the click take effect
            // before the container is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            // Tabs may keep several fragments added to the same container, so the first answer is
            // overridden by whichever fragment there is visible.
            Fragment shown = ((MainActivity) screen).getSupportFragmentManager().findFragmentById(R.id.main_content);
            for (Fragment f : ((MainActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.main_content) shown = f;
            }
            // The message names the tab and the fragment found, so a failure shows which click
            // went wrong.
            assertTrue(tab[1] + " opens " + shown, ((Class<?>) tab[2]).isInstance(shown));
        }
        // The service tab is the last one clicked in the loop, so it is the one still chosen.
        RadioButton service = screen.findViewById(R.id.rb_service);
        // Index 1 of getCompoundDrawables is the top drawable, which must be set for the chosen
        // tab.
        assertNotNull("the chosen service tab shows its picture", service.getCompoundDrawables()[1]);
    }
}
