/*
 * Enumerates downloadable file kinds, each paired with a fixed integer code from 0 to 6;
 * valueOf(int) maps a code back to its constant and value() returns a constant's code.
 */
package com.soltebex.szgjyydj.news.download;

public enum FileType {

    UNKNOWN(0),  //未知
    WORD(1),//DOC
    XLS(2),//EXCEL表格
    PPT(3),//PPT文件
    PDF(4),//PDF文件
    JPG(5),//图片
    ZIP(6);//ZIP


    private final int value;

    // Constructor
    FileType(int value) {
        this.value = value;
    }

    // Value
    public static FileType valueOf(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return WORD;
            case 2:
                return XLS;
            case 3:
                return PPT;
            case 4:
                return PDF;
            case 5:
                return JPG;
            case 6:
                return ZIP;
            default:
                // Any code outside 0 to 6, such as -1 or 7, falls back to UNKNOWN instead of
                // failing.
                return UNKNOWN;
        }
    }

    public int value() {
        return this.value;
    }
}
