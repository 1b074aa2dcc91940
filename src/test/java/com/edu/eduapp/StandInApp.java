package com.edu.eduapp;

import com.edu.eduapp.base.MyApplication;

import stubs.server.StandInServer;

/**
 * The app as it starts on a device whose debug settings (COMB_URL, COMB_IM_URL) already point at the
 * stand-in servers on 127.0.0.1: the settings are written, then MyApplication starts as it is.
 */
public class StandInApp extends MyApplication {
    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        DebugUtil.putString(this, "COMB_URL", server().baseUrl());
        DebugUtil.putString(this, "COMB_IM_URL", server().baseUrl());
        super.onCreate();
    }
}
