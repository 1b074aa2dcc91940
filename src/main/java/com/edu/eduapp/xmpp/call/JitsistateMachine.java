package com.edu.eduapp.xmpp.call;

/**
 * Whether the user is in an audio/video call or meeting now; incoming calls are only shown when not.
 */
public class JitsistateMachine {
    /**
     * Plain static fields: one state for the whole process, cleared only by reset().
     */
    public static boolean isInCalling = false;
    public static String callingOpposite = "";

    /** The call ended. */
    public static void reset() {
        isInCalling = false;
        callingOpposite = "";
    }
}
