/*
 * Eagerly created singleton whose getSpelling hands the text straight to PinyinUtil.getFullPy and
 * returns that result unchanged.
 */
package com.soltebex.szgjyydj.module.util;

import lib.frame.core.util.PinyinUtil;

/**
 * 汉字转拼音，非汉字原样保留
 */
public class CharacterParser {
    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * 取一个词的拼音，如 "张三" 得到 "zhangsan"
     */
    public String getSpelling(String text) {
        return PinyinUtil.getFullPy(text);
    }
}
