package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalveno.frame.model.BundleParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Moves screen parameters between intents, maps and saved state.
 */
public class ParamsUtils {

    /**
     * The extras the activity was started with, as a map (empty when there are none).
     */
    public static HashMap<String, Object> getParams(Activity activity) {
        HashMap<String, Object> params = new HashMap<>();
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                params.put(key, extras.get(key));
            }
        }
        return params;
    }

    /**
     * An intent for cls carrying params as extras; from a context that is not an activity it
     * starts a new task.
     */
    public static Intent newIntent(Context context, Class<?> cls, HashMap<String, Object> params) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
            }
        }
        return intent;
    }

    public static BundleParam toBundleParam(Activity activity) {
        return new BundleParam().convert(getParams(activity));
    }
}
