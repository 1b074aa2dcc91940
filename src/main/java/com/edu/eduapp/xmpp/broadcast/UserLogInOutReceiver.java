package com.edu.eduapp.xmpp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.xmpp.xmpp.helper.LoginHelper;

/**
 * The main screen's receiver of the IM login state (LoginHelper): the session is valid (log in),
 * the user logged out, the session was given up.
 */
public class UserLogInOutReceiver extends BroadcastReceiver {
    private final MainActivity main;

    public UserLogInOutReceiver(MainActivity main) {
        this.main = main;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constants are on the left of equals, so a null action matches none of them.
        String action = intent.getAction();
        if (LoginHelper.ACTION_LOGIN.equals(action)) {
            // The pending user check is cancelled before login runs.
            main.cancelUserCheckIfExist();
            main.login();
        } else if (LoginHelper.ACTION_LOGOUT.equals(action)) {
            main.loginOut();
        } else if (LoginHelper.ACTION_LOGIN_GIVE_UP.equals(action)) {
            main.login_give_up();
        }
    }
}
