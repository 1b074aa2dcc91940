/*
 * Replacement for the JieCao video player library (not served): the static release of the
 * playing video.
 */
package fm.jiecao.jcvideoplayer_lib;

public class JCVideoPlayer {

    /**
     * Stops and resets the video that is playing, if any.
     */
    public static void releaseAllVideos() {
        JCVideoViewbyXuan current = JCMediaManager.current();
        if (current != null) {
            current.reset();
        }
        JCMediaManager.CURRENT_PLAYING_URL = null;
    }
}
