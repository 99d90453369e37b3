/*
 * Converts text to pinyin one char at a time with pinyin4j, in lower case, without tones, and with
 * ü written as v. The two public methods differ only in whether each syllable is cut to its first
 * letter. Chars that have no pinyin are copied through unchanged, so the result has one piece per
 * input char.
 */
package lib.frame.core.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text (lower case, no tones); other characters are kept as they are.
 */
public class PinyinUtil {

    /**
     * The first letter of each character's pinyin, e.g. "张三" -> "zs".
     */
    public static String getFirstPy(String text) {
        return toPinyin(text, true);
    }

    /**
     * The full pinyin of each character, e.g. "张三" -> "zhangsan".
     */
    public static String getFullPy(String text) {
        return toPinyin(text, false);
    }

    private static String toPinyin(String text, boolean firstOnly) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        // Null text gives an empty string rather than an exception.
        if (text == null) {
            return builder.toString();
        }
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                // A polyphonic character returns several readings; only the first one, pinyins[0],
                // is used below.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // Characters that are not Chinese, such as letters, digits or punctuation, give null
            // and are appended as they are, e.g. "A张" gives "Azhang" in full and "Az" as first
            // letters.
            if (pinyins == null || pinyins.length == 0) {
                builder.append(c);
            } else {
                builder.append(firstOnly ? pinyins[0].substring(0, 1) : pinyins[0]);
            }
        }
        return builder.toString();
    }
}
