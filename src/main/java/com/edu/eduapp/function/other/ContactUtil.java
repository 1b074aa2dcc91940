/*
 * Chooses the contact-category icons by the user identity stored in shared preferences. The three
 * student identities get two icons, and any other value (teacher, system, empty or missing) gets
 * the three-icon set.
 */
package com.edu.eduapp.function.other;

import android.content.Context;

import com.edu.eduapp.R;
import com.edu.eduapp.utils.share_data.UserSPUtil;

public class ContactUtil {
    private static final int[] student;
    private static final int[] teacher;

    static {
        student = new int[]{R.drawable.edu_contact_teacher,
                R.drawable.edu_contact_classmate};

        teacher = new int[]{R.drawable.edu_contact_all,
                R.drawable.edu_contact_colleague,
                R.drawable.edu_contact_class};
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes it for every
     * later caller.
     */
    public static int[] getContactIcon(Context context) {
        int[] con;
        String identity = UserSPUtil.getString(context, "identity");
        if ("STUDENT".equals(identity) || "NEW_STUDENT".equals(identity) ||
                "GRADUATE_STUDENT".equals(identity)) {
            con = student;
        } else if ("TEACHER".equals(identity) || "SYSTEM".equals(identity)) {
            con = teacher;
        } else {
            con = teacher;
        }
        return con;
    }

}
