/*
 * Holds a fixed table of emoji text codes and their drawable resources, paired only by array
 * index, and splits both into pages of 21 for a paged picker. getIds and getTexts apply the same
 * page math to arrays of equal length, so page i, slot j of one always pairs with the same slot of
 * the other.
 */
package com.edu.eduapp.utils;

import com.edu.eduapp.R;

import java.util.Arrays;

/**
 * 表情：消息中以文字代码（如"[微笑]"）保存，显示时换成对应的表情图片。
 */
public class SmileyParser {

    public static class Smilies {

        /**
         * TEXTS and IDS must stay the same length and in the same order, since position is the
         * only link between a code and its picture.
         */
        private static final String[] TEXTS = {
                "[微笑]", "[大笑]", "[笑哭]", "[眨眼]", "[害羞]", "[色]", "[亲亲]", "[得意]",
                "[思考]", "[无语]", "[白眼]", "[尴尬]", "[流汗]", "[难过]", "[大哭]", "[生气]",
                "[惊讶]", "[害怕]", "[睡觉]", "[生病]", "[酷]", "[再见]", "[强]", "[弱]",
                "[OK]", "[鼓掌]", "[握手]", "[抱拳]", "[爱心]", "[心碎]", "[玫瑰]", "[蛋糕]",
                "[礼物]", "[庆祝]", "[火]", "[赞]"};

        private static final int[] IDS = {
                R.drawable.face_01, R.drawable.face_02, R.drawable.face_03, R.drawable.face_04, R.drawable.face_05, R.drawable.face_06,
                R.drawable.face_07, R.drawable.face_08, R.drawable.face_09, R.drawable.face_10, R.drawable.face_11, R.drawable.face_12,
                R.drawable.face_13, R.drawable.face_14, R.drawable.face_15, R.drawable.face_16, R.drawable.face_17, R.drawable.face_18,
                R.drawable.face_19, R.drawable.face_20, R.drawable.face_21, R.drawable.face_22, R.drawable.face_23, R.drawable.face_24,
                R.drawable.face_25, R.drawable.face_26, R.drawable.face_27, R.drawable.face_28, R.drawable.face_29, R.drawable.face_30,
                R.drawable.face_31, R.drawable.face_32, R.drawable.face_33, R.drawable.face_34, R.drawable.face_35, R.drawable.face_36};

        /** 每页的表情数 */
        private static final int PAGE_SIZE = 21;

        /**
         * 每个表情的图片资源，与getAllTexts一一对应
         */
        public static int[] getAllIds() {
            // The internal array itself is returned, so a caller writing into it changes the table
            // for every other user.
            return IDS;
        }

        /**
         * 每个表情的文字代码，与getAllIds一一对应
         */
        public static String[] getAllTexts() {
            return TEXTS;
        }

        /**
         * 按页分好的图片资源：第i页为getIds()[i]，与getTexts()同形
         */
        public static int[][] getIds() {
            // Ceiling division: 36 entries over pages of 21 gives 2 pages, the first holding
            // indices 0 to 20 and the second 21 to 35, that is 15 entries.
            int[][] pages = new int[(IDS.length + PAGE_SIZE - 1) / PAGE_SIZE][];
            for (int i = 0; i < pages.length; i++) {
                // Each page is a fresh copy, and Math.min keeps the last page from running past
                // the end of the array.
                pages[i] = Arrays.copyOfRange(IDS, i * PAGE_SIZE, Math.min(IDS.length, (i + 1) * PAGE_SIZE));
            }
            return pages;
        }

        /**
         * 按页分好的文字代码，与getIds()同形
         */
        public static String[][] getTexts() {
            String[][] pages = new String[(TEXTS.length + PAGE_SIZE - 1) / PAGE_SIZE][];
            for (int i = 0; i < pages.length; i++) {
                pages[i] = Arrays.copyOfRange(TEXTS, i * PAGE_SIZE, Math.min(TEXTS.length, (i + 1) * PAGE_SIZE));
            }
            return pages;
        }
    }
}
