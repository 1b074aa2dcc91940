/*
 * Relays push-click data inside the app: each sendBroadcast overload wraps the given extras in a
 * new intent with the requested action and this app's package name, so only components of this
 * package receive it.
 */
package com.edu.pushlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EduContants {
    public static final String  EDU_PUSH_ONCLICK= "com.edu.app.push.onclick";

    public static void sendBroadcast(Context context, Intent intent, String action) {
        Intent intents = new Intent();
        intents.setAction(action);
        intents.setPackage(context.getPackageName());
        // Only the extras of the incoming intent are copied; its own action, data and flags are
        // replaced by the new action.
        intents.putExtras(intent);
        context.sendBroadcast(intents);
    }

    public static void sendBroadcast(Context context, Bundle bundle, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
