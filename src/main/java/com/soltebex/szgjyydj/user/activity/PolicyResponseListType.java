/*
 * The same List<Policy> token as PolicyCacheListType, also holding its PolicyActivity.
 */
package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.Policy;

import java.util.List;

class PolicyResponseListType extends TypeToken<List<Policy>> {

    final PolicyActivity activity;

    PolicyResponseListType(PolicyActivity activity) {this.activity = activity;}
}
