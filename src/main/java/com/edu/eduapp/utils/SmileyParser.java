package com.edu.eduapp.utils;

import java.util.Arrays;

/**
 * 表情：消息中以文字代码（如"[微笑]"）保存，显示时换成对应的Unicode表情。
 */
public class SmileyParser {

    public static class Smilies {

        private static final String[] TEXTS = {
                "[微笑]", "[大笑]", "[笑哭]", "[眨眼]", "[害羞]", "[色]", "[亲亲]", "[得意]",
                "[思考]", "[无语]", "[白眼]", "[尴尬]", "[流汗]", "[难过]", "[大哭]", "[生气]",
                "[惊讶]", "[害怕]", "[睡觉]", "[生病]", "[酷]", "[再见]", "[强]", "[弱]",
                "[OK]", "[鼓掌]", "[握手]", "[抱拳]", "[爱心]", "[心碎]", "[玫瑰]", "[蛋糕]",
                "[礼物]", "[庆祝]", "[火]", "[赞]"};

        private static final int[] IDS = {
                0x1F642, 0x1F604, 0x1F602, 0x1F609, 0x1F60A, 0x1F60D, 0x1F618, 0x1F60F,
                0x1F914, 0x1F611, 0x1F644, 0x1F605, 0x1F613, 0x1F61E, 0x1F62D, 0x1F620,
                0x1F632, 0x1F628, 0x1F634, 0x1F637, 0x1F60E, 0x1F44B, 0x1F4AA, 0x1F44E,
                0x1F44C, 0x1F44F, 0x1F91D, 0x1F64F, 0x2764, 0x1F494, 0x1F339, 0x1F382,
                0x1F381, 0x1F389, 0x1F525, 0x1F44D};

        /** 每页的表情数 */
        private static final int PAGE_SIZE = 21;

        /**
         * 每个表情的Unicode码点，与getAllTexts一一对应
         */
        public static int[] getAllIds() {
            return IDS;
        }

        /**
         * 每个表情的文字代码，与getAllIds一一对应
         */
        public static String[] getAllTexts() {
            return TEXTS;
        }

        /**
         * 按页分好的码点：第i页为getIds()[i]，与getTexts()同形
         */
        public static int[][] getIds() {
            int[][] pages = new int[(IDS.length + PAGE_SIZE - 1) / PAGE_SIZE][];
            for (int i = 0; i < pages.length; i++) {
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
