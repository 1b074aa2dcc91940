/*
 * Replacement for the JieCao video player library (not served): a small working video view on
 * Android's VideoView / MediaPlayer with the members this app calls. States follow the library's
 * numbers (0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error).
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class JCVideoViewbyXuan extends VideoView {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public boolean loop = false;
    public int mCurrState = CURRENT_STATE_NORMAL;
    private String mPath;
    private final List<OnJcvdListener> mListeners = new ArrayList<>();

    public JCVideoViewbyXuan(Context context) {
        this(context, null);
    }

    public JCVideoViewbyXuan(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> {
            mp.setLooping(loop);
            if (mCurrState == CURRENT_STATE_PREPARING) {
                mCurrState = CURRENT_STATE_PLAYING;
            }
            for (OnJcvdListener l : new ArrayList<>(mListeners)) l.onPrepared();
        });
        setOnCompletionListener(mp -> {
            mCurrState = CURRENT_STATE_AUTO_COMPLETE;
            for (OnJcvdListener l : new ArrayList<>(mListeners)) l.onCompletion();
        });
        setOnErrorListener((mp, what, extra) -> {
            mCurrState = CURRENT_STATE_ERROR;
            for (OnJcvdListener l : new ArrayList<>(mListeners)) l.onError();
            return true;
        });
    }

    public void addOnJcvdListener(OnJcvdListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Plays path (a file path or URL): resumes when it is the paused video, else starts it anew.
     */
    public void play(String path) {
        if (path == null) return;
        if (path.equals(mPath) && (mCurrState == CURRENT_STATE_PAUSE || mCurrState == CURRENT_STATE_AUTO_COMPLETE)) {
            start();
            mCurrState = CURRENT_STATE_PLAYING;
        } else {
            JCVideoPlayer.releaseAllVideos();
            mPath = path;
            mCurrState = CURRENT_STATE_PREPARING;
            setVideoPath(path);
            start();
        }
        JCMediaManager.CURRENT_PLAYING_URL = path;
        JCMediaManager.setCurrent(this);
    }

    @Override
    public void pause() {
        super.pause();
        if (mCurrState == CURRENT_STATE_PLAYING || mCurrState == CURRENT_STATE_PREPARING) {
            mCurrState = CURRENT_STATE_PAUSE;
            for (OnJcvdListener l : new ArrayList<>(mListeners)) l.onSuspend();
        }
    }

    public void stop() {
        stopPlayback();
        mCurrState = CURRENT_STATE_NORMAL;
        JCMediaManager.clear(this);
    }

    /**
     * Releases the player and forgets the video, so the next play starts from the beginning.
     */
    public void reset() {
        stopPlayback();
        mPath = null;
        mCurrState = CURRENT_STATE_NORMAL;
        JCMediaManager.clear(this);
        for (OnJcvdListener l : new ArrayList<>(mListeners)) l.onReset();
    }
}
