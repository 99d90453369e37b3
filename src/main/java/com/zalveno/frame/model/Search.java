/*
 * In-memory lookup that stores each value in three maps: one keyed by PinyinUtil.getFirstPy of the
 * name, one by getFullPy, and one by the raw text. search matches the query as a substring of keys
 * in all three.
 */
package com.zalveno.frame.model;

import lib.frame.core.util.PinyinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Search<T> {

    private Map<String, T> fullPy;

    private Map<String, T> firstPy;

    private Map<String, T> hanzi;

    public Search() {
        fullPy = new HashMap<>();
        firstPy = new HashMap<>();
        hanzi=new HashMap<>();
    }

    public Map<String, T> getFirstPy() {
        return firstPy;
    }

    /**
     * Two names that convert to the same key overwrite each other, so only the last value added
     * under that key is kept.
     */
    public void addFirstPy(String key, T t) {
        getFirstPy().put(PinyinUtil.getFirstPy(key), t);
    }

    public Map<String, T> getFullPy() {
        return fullPy;
    }

    public void addFullPy(String key, T t) {
        getFullPy().put(PinyinUtil.getFullPy(key), t);
    }

    public Map<String, T> getHanzi() {
        return hanzi;
    }

    public void addHanzi(String key, T t) {
        getHanzi().put(key, t);
    }

    /**
     * Results come first-pinyin matches first, then full-pinyin, then raw text; within each map
     * the order follows HashMap iteration order.
     */
    public List<T> search(String key) {
        List<T> list = new ArrayList<>();
        for (Map.Entry<String, T> entry : getFirstPy().entrySet()) {
            // An empty query matches every key, so search("") returns all stored values.
            if (entry.getKey().contains(key)) {
                // Uses equals of T, so a value added to all three maps appears only once in the
                // result.
                if (!list.contains(entry.getValue())) {
                    list.add(entry.getValue());
                }
            }
        }
        for (Map.Entry<String, T> entry : getFullPy().entrySet()) {
            if(entry.getKey().contains(key)){
                if(!list.contains(entry.getValue())){
                    list.add(entry.getValue());
                }
            }
        }
        for (Map.Entry<String, T> entry : getHanzi().entrySet()) {
            if(entry.getKey().contains(key)){
                if(!list.contains(entry.getValue())){
                    list.add(entry.getValue());
                }
            }
        }
        return list;
    }
}
