/*
 * Stores ParamsUtils.toBundleParam(activity) in a Bundle under one fixed key, and later copies
 * that parcel's map back into a caller's map. restoreParamMap returns quietly when the bundle, the
 * key, the parcel or its map is missing.
 */
package app.ui.state;

import android.app.Activity;
import android.os.Bundle;

import app.util.ParamsUtils;

import com.zalveno.frame.model.BundleParam;

import java.util.HashMap;

public class StateHelper {


    public static void saveActivity(Bundle bundle, Activity activity) {
        bundle.putParcelable("com.zalveno.frame.activity.impl.savedInstanceState", ParamsUtils.toBundleParam(activity));
    }


    public static void restoreParamMap(HashMap<String, Object> hashMap, Bundle bundle) {
        if (bundle == null || !bundle.containsKey("com.zalveno.frame.activity.impl.savedInstanceState")) return;

        if (bundle.getParcelable("com.zalveno.frame.activity.impl.savedInstanceState") == null) return;
        if (((BundleParam) bundle.getParcelable("com.zalveno.frame.activity.impl.savedInstanceState")).getMap() == null)
            return;


        if (hashMap != null) {
            // putAll overwrites any entries already in hashMap whose keys also appear in the saved
            // map.
            hashMap.putAll(((BundleParam) bundle.getParcelable("com.zalveno.frame.activity.impl.savedInstanceState")).getMap());
        }

    }

}
