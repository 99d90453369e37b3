/*
 * Gson type token for List<Score>, used by ApplyFragment to parse the data array of the response.
 */
package com.soltebex.szgjyydj.user.fragment;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.Score;

import java.util.List;

class ScoreListType extends TypeToken<List<Score>> {
    final ApplyFragment fragment;

    ScoreListType(ApplyFragment fragment) {
        this.fragment = fragment;
    }
}
