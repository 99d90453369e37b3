// Stand-in for the XG push SDK (not served): only the member that
// com.tencent.android.tpush.stat.b.d calls.
package com.tencent.android.tpush.service.e;

public class m {

    /** True when the text is null or empty, so that it is left out. */
    public static boolean b(String s) {
        return s == null || s.length() == 0;
    }
}
