/*
 * Gson type token for List<Score>, chosen by AuditingFragment when status is 1 to read the uncheck
 * array.
 */
package com.soltebex.szgjyydj.user.fragment;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.Score;

import java.util.List;

class AuditingUncheckedListType extends TypeToken<List<Score>> {
    final AuditingFragment fragment;

    AuditingUncheckedListType(AuditingFragment fragment) {
        this.fragment = fragment;
    }
}
