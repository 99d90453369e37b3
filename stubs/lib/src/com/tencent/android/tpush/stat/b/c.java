// Stand-in for the XG push SDK (not served): only the member that
// com.tencent.android.tpush.stat.b.d calls.
package com.tencent.android.tpush.stat.b;

public class c {

    /** Whether a device id (mid) was ever given: not empty and not the placeholder "0". */
    public static boolean a(String mid) {
        return mid != null && mid.length() > 0 && !"0".equals(mid);
    }
}
