package fm.jiecao.jcvideoplayer_lib;

/**
 * Jiecao video event call back
 */

public interface OnJcvdListener {

    /**
     * Called on the listener when the video is ready to play.
     */
    void onPrepared();

    void onCompletion();

    void onError();

    void onReset();

    void onSuspend();
}
