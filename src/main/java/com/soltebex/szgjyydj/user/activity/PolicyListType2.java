package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.Policy;

import java.util.List;

class PolicyListType2 extends TypeToken<List<Policy>> {

    final PolicyActivity activity;

    PolicyListType2(PolicyActivity activity) {this.activity = activity;}
}
