/*
 * Replacement for the JieCao video player library (not served): remembers which video view is
 * playing and its address.
 */
package fm.jiecao.jcvideoplayer_lib;

import java.lang.ref.WeakReference;

public class JCMediaManager {

    public static String CURRENT_PLAYING_URL;
    private static WeakReference<JCVideoViewbyXuan> sCurrent;

    static void setCurrent(JCVideoViewbyXuan view) {
        sCurrent = new WeakReference<>(view);
    }

    static JCVideoViewbyXuan current() {
        return sCurrent == null ? null : sCurrent.get();
    }

    static void clear(JCVideoViewbyXuan view) {
        if (current() == view) {
            sCurrent = null;
            CURRENT_PLAYING_URL = null;
        }
    }
}
