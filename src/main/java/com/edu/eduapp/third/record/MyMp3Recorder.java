package com.edu.eduapp.third.record;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 录音工具
 * Records the microphone through MediaRecorder (AAC in an MPEG-4 container, under the file name
 * the caller gives) and reports the level every 100 ms while recording. startRecording throws
 * when the microphone can't be opened.
 */
public class MyMp3Recorder {
    private static final String TAG = "MyMp3Recorder";
    private static final long LEVEL_INTERVAL = 100;

    public interface OnRecordListener {
        void onStart();

        void onStop();

        /**
         * @param db     level in decibels (0 to about 90)
         * @param volume the same level, unrounded
         */
        void onRecording(int db, double volume);
    }

    private MediaRecorder mRecorder;
    private boolean mRecording;
    private OnRecordListener mListener;
    /**
     * The handler is bound to the main looper, so onRecording always runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mLevelTask = new Runnable() {
        @Override
        public void run() {
            // A tick already running when stopRecording clears the state ends here without
            // re-posting.
            if (!mRecording || mRecorder == null) return;
            int amplitude = mRecorder.getMaxAmplitude();
            // Amplitude runs 0 to 32767 and is the peak since the last call, so each tick reports
            // the last 100 ms. E.g. 1000 gives 60 dB and 32767 about 90; 0 and 1 map to 0,
            // avoiding log10(0).
            double volume = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (mListener != null) {
                mListener.onRecording((int) volume, volume);
            }
            mHandler.postDelayed(this, LEVEL_INTERVAL);
        }
    };

    public void setOnRecordListener(OnRecordListener listener) {
        mListener = listener;
    }

    public void removeRecordListener() {
        mListener = null;
    }

    public boolean isRecording() {
        return mRecording;
    }

    public void startRecording(String dirPath, String fileName) throws IOException {
        // A second start while recording is ignored, with no exception and no second onStart.
        if (mRecording) return;
        MediaRecorder recorder = new MediaRecorder();
        // MediaRecorder requires this order: source, format, encoder, file, then prepare and
        // start. Any other order throws IllegalStateException.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(new File(dirPath, fileName).getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // The partly set-up recorder is released so the microphone isn't held; the exception
            // still reaches the caller.
            recorder.release();
            Log.e(TAG, "no microphone to record: " + e.getMessage());
            throw e;
        }
        // State is set only after start succeeds, so a failed start leaves isRecording false.
        mRecorder = recorder;
        mRecording = true;
        if (mListener != null) {
            mListener.onStart();
        }
        mHandler.postDelayed(mLevelTask, LEVEL_INTERVAL);
    }

    public void stopRecording() {
        if (!mRecording) return;
        // Cleared before stop so a level tick running meanwhile does nothing.
        mRecording = false;
        mHandler.removeCallbacks(mLevelTask);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured yet; the file is then empty.
            Log.e(TAG, "stop: " + e.getMessage());
        }
        // Release runs even when stop threw, freeing the microphone.
        mRecorder.release();
        mRecorder = null;
        if (mListener != null) {
            mListener.onStop();
        }
    }
}
