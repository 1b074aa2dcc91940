/*
 * Carries recognized text as one final string, unchanged from what the sender passed.
 */
package com.edu.eduapp.event;

/**
 * 语音识别的文字
 */
public class VoiceEvent {

    private final String text;

    public VoiceEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
