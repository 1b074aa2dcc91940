package com.edu.eduapp.xmpp.audio_x;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The voice message quoted in the reply dialog; plays like a chat row's.
 */
public class ReplayVoiceAnimView extends VoiceAnimView {
    public ReplayVoiceAnimView(Context context) {
        super(context);
    }

    /**
     * Both constructors go through VoiceAnimView, so the quoted voice shows, plays and stops the
     * same way as a chat row's.
     */
    public ReplayVoiceAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
