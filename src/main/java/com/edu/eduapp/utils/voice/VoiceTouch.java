/*
 * Drives hold-to-talk speech input from a touch listener: a press starts the platform
 * SpeechRecognizer with language tag zh-CN and puts the optional YuYinView into its recording
 * look, and a release or cancel stops listening and restores the view. The same object is the
 * recognizer's listener, so the top result arrives in onResults and is posted on the default
 * EventBus as a VoiceEvent, while errors only restore the view. One recognizer is created on first
 * use and reused for later presses.
 */
package com.edu.eduapp.utils.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.edu.eduapp.event.VoiceEvent;
import com.edu.eduapp.function.home.vservice.search.YuYinView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 按住说话：按下开始识别，松开结束；识别出的文字以VoiceEvent发出
 */
public class VoiceTouch implements View.OnTouchListener, RecognitionListener {

    private final Context context;
    private YuYinView yuYinView;
    private SpeechRecognizer recognizer;

    public VoiceTouch(Context context) {
        this.context = context;
    }

    public void setYuYinView(YuYinView yuYinView) {
        this.yuYinView = yuYinView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every action returns true so the view keeps receiving the rest of the gesture, including
        // the UP that stops listening.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (yuYinView != null) yuYinView.soundRecord();
                startListening();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (yuYinView != null) yuYinView.init();
                // stopListening ends capture and lets the recognizer deliver its results; the
                // recognizer object is kept for the next press.
                if (recognizer != null) recognizer.stopListening();
                return true;
            default:
                return true;
        }
    }

    private void startListening() {
        // Without a recognition service the press only changes the view; nothing is listened to.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) return;
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        recognizer.startListening(intent);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Only the top-ranked candidate is posted, and only if it is non-empty; empty results send
        // no event.
        if (texts != null && !texts.isEmpty() && !TextUtils.isEmpty(texts.get(0))) {
            EventBus.getDefault().post(new VoiceEvent(texts.get(0)));
        }
    }

    @Override
    public void onError(int error) {
        if (yuYinView != null) yuYinView.init();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
