/*
 * Gson type token for List<Policy> that keeps a reference to the PolicyActivity that created it.
 */
package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.Policy;

import java.util.List;

class PolicyCacheListType extends TypeToken<List<Policy>> {

    final PolicyActivity activity;

    PolicyCacheListType(PolicyActivity activity) { this.activity = activity; }
}
