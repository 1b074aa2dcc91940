/*
 * Plays notice sounds, either as a raw resource played as a ringtone or as speech through one
 * TextToSpeech engine. getInstance creates the shared instance on its first call, and the
 * constructor starts the engine against the application context; onInit only logs the status.
 * start(int) and stop() share the ringtone field, so a new sound stops the one still playing.
 */
package com.edu.eduapp.function.other.face;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.edu.eduapp.base.MyApplication;

import java.util.Locale;

public class NoticeVoicePlayer implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    private static NoticeVoicePlayer instance;
    private Ringtone ringtone;

    public static NoticeVoicePlayer getInstance() {
        if (instance == null) {
            instance = new NoticeVoicePlayer();
        }
        return instance;
    }

    public NoticeVoicePlayer() {
        tts = new TextToSpeech(MyApplication.getContext(), this);
    }

    @Override
    public void onInit(int status) {
        Log.e("cc", "onInit: " + status);
    }

    public void start(int resId) {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        Uri uri = Uri.parse("android.resource://" + MyApplication.getContext().getPackageName() + "/" + resId);
        ringtone = RingtoneManager.getRingtone(MyApplication.getContext(), uri);
        ringtone.play();
    }

    public void start(String msg) {
        tts.setPitch(1.0f);
        tts.setSpeechRate(1.0f);
        tts.setLanguage(Locale.US);
        // QUEUE_FLUSH drops any speech still queued, so the newest message replaces older ones.
        // Pitch, rate and the US locale are set again on every call.
        tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void stop() {
        if (ringtone != null) {
            ringtone.stop();
        }
    }
}
