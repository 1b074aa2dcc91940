/*
 * Supplies QMUI's text rendering with face images for the alumni feed. A single shared instance is
 * built lazily, and its constructor fills a map from face text to drawable id once, from the
 * parallel id and text tables in SmileyParser.Smilies. getQQfaceResource is the only lookup that
 * can return a non-zero id; every other interface method returns false, 0 or null, so only mapped
 * texts become images.
 */
package com.edu.eduapp.function.home.alumni;

import android.graphics.drawable.Drawable;

import com.edu.eduapp.utils.SmileyParser;
import com.qmuiteam.qmui.qqface.IQMUIQQFaceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * QMUI 表情管理器：把校友圈文字里的表情文本（如 "[微笑]"）换成应用自带的表情图片，表情表取自 SmileyParser.Smilies。
 * 不处理系统 emoji 与软银 emoji。
 */
public class QDQQFaceManager implements IQMUIQQFaceManager {

    /**
     * Volatile so the double-checked locking in getInstance cannot publish a partly built instance
     * to another thread.
     */
    private static volatile QDQQFaceManager instance;

    private final Map<String, Integer> faceMap = new HashMap<>();

    private QDQQFaceManager() {
        int[][] ids = SmileyParser.Smilies.getIds();
        String[][] texts = SmileyParser.Smilies.getTexts();
        // Pairs ids and texts by index and stops at the shorter array in both dimensions, so
        // tables of different lengths skip the extras instead of throwing. A text that appears
        // twice keeps the later id.
        for (int i = 0; i < ids.length && i < texts.length; i++) {
            for (int j = 0; j < ids[i].length && j < texts[i].length; j++) {
                faceMap.put(texts[i][j], ids[i][j]);
            }
        }
    }

    public static QDQQFaceManager getInstance() {
        if (instance == null) {
            synchronized (QDQQFaceManager.class) {
                // Checked again inside the lock, so two threads that both saw null build only one
                // instance.
                if (instance == null) {
                    instance = new QDQQFaceManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean maybeSoftBankEmoji(char c) {
        return false;
    }

    @Override
    public int getSoftbankEmojiResource(char c) {
        return 0;
    }

    @Override
    public boolean maybeEmoji(int codePoint) {
        return false;
    }

    @Override
    public int getEmojiResource(int codePoint) {
        return 0;
    }

    @Override
    public int getDoubleUnicodeEmoji(int currentCodePoint, int nextCodePoint) {
        return 0;
    }

    @Override
    public int getQQfaceResource(CharSequence text) {
        Integer id = faceMap.get(text.toString());
        // Unknown text maps to 0, which means no face image.
        return id == null ? 0 : id;
    }

    @Override
    public Drawable getSpecialBoundsDrawable(CharSequence text) {
        return null;
    }

    @Override
    public int getSpecialDrawableMaxHeight() {
        return 0;
    }
}
