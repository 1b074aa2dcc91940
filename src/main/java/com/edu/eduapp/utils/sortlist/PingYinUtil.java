/*
 * Turns a string into an uppercase sort key one character at a time. Characters in the CJK range
 * become their first toneless pinyin reading, other letters are upper-cased, and everything else
 * becomes "#". The shared output format is set once in a static block and used by every call.
 */
package com.edu.eduapp.utils.sortlist;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PingYinUtil {

        /**
         * Set up once below: uppercase, no tone marks, and ü written as the letter v.
         */
        private final static HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

        static {
                format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                format.setVCharType(HanyuPinyinVCharType.WITH_V);
            }

        /**
         * 将字符串中的中文字符转为拼音
         *
         * @param src 要转拼音的字符串
         * @return 拼好的大写字符串, 例如: ZHONGWENZIFU, 无法识别的字符以#代替
         */
        public static String getPingYin(String src) {
                // Null or empty input yields "#" rather than an empty string.
                if (TextUtils.isEmpty(src)) return "#";

                char[] t = src.toCharArray();//转换为char数组

                StringBuilder builder = new StringBuilder();
                try {
                        for (char word : t) {
                                if (isChineseCharacter(word)) {
                                        // A character with several readings returns several
                                        // strings, and only the first is kept; for example "张3"
                                        // becomes "ZHANG#".
                                        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(word, format);
                                        if (pinyin == null || pinyin.length == 0) {
                                                builder.append("#");
                                            } else {
                                                builder.append(pinyin[0]);
                                            }
                                    } else if (Character.isAlphabetic(word)) {
                                        builder.append(Character.toUpperCase(word));
                                    } else {
                                        builder.append("#");
                                    }
                            }
                    } catch (Exception e) {
                        // If the pinyin call throws, the characters converted so far are returned,
                        // which can be an empty string.
                        return builder.toString();
                    }
                return builder.toString();
            }

        /**
         * 是否是中文字符
         *
         * @param c 字符
         * @return 如果是中文字符就返回true
         */
        private static boolean isChineseCharacter(char c) {
                // Both bounds are exclusive, so U+4E00 and U+9FA5 themselves are not treated as
                // Chinese here.
                return ('\u4E00' < c && c < '\u9FA5');
            }
    }
