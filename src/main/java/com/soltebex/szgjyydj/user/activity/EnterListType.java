/*
 * TypeToken subclass that lets Gson read the enter list as List<ApplicationData>; the callback
 * field is only stored.
 */
package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.ApplicationData;

import java.util.List;

class EnterListType extends TypeToken<List<ApplicationData>> {
    final ApplicationLoadCallback callback;

    EnterListType(ApplicationLoadCallback callback) { this.callback = callback; }
}
