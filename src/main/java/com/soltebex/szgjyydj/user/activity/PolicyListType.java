package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.Policy;

import java.util.List;

class PolicyListType extends TypeToken<List<Policy>> {

    final PolicyActivity activity;

    PolicyListType(PolicyActivity activity) { this.activity = activity; }
}
