/*
 * TypeToken subclass that lets Gson read the exit list as List<ApplicationData>; the callback
 * field is only stored.
 */
package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.ApplicationData;

import java.util.List;

class ExitListType extends TypeToken<List<ApplicationData>> {
    final ApplicationLoadCallback callback;

    ExitListType(ApplicationLoadCallback callback) { this.callback = callback; }
}
