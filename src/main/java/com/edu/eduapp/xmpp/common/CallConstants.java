/*
 * Groups int codes for call and meeting kinds with string constants used as actions or keys.
 */
package com.edu.eduapp.xmpp.common;

public class CallConstants {

    public static final int Audio = 1;
    public static final int Video = 2;

    /**
     * Meeting codes continue the numbering after the one-to-one codes 1 and 2.
     */
    public static final int Audio_Meet = 3;
    public static final int Video_Meet = 4;

    public static final int Talk_Meet = 6;
    public static final String CLOSE_FLOATING = "com.edu.yschuanyinClose_Floating";
    public static final String REFRESH_FLOATING = "com.edu.yschuanyinRefresh_Floating";

    public static final String AUDIO_OR_VIDEO_OR_MEET = "Audio_Or_Video_Or_Meet";
}
