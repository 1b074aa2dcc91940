/*
 * Short-lived activity that turns a notification tap into an in-app EDU_PUSH_ONCLICK broadcast and
 * then closes. On OPPO devices it forwards the launching intent's extras unchanged; elsewhere it
 * parses the "pushdata" JSON extra and forwards only its "myJson" value.
 */
package com.edu.pushlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class HmsOppoActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hms_oppo);

        Intent intent = getIntent();
        if (intent == null)
        {
            finish();
            return;
        }
        // The brand is trimmed and upper-cased first, so a value such as " oppo" still takes the
        // direct-forwarding branch.
        if("OPPO".equals(Build.BRAND.trim().toUpperCase()))
        {
            EduContants.sendBroadcast(this, getIntent(), EduContants.EDU_PUSH_ONCLICK);

        }
        else {
            Bundle bundle=JSONUtil.jsonToData( getIntent().getStringExtra("pushdata"));
            EduContants.sendBroadcast(this, bundle, EduContants.EDU_PUSH_ONCLICK);
        }
        // Reached on both branches, so the activity never stays open after relaying the tap.
        finish();
    }
}
