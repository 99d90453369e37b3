/*
 * Gives Gson the generic type ArrayList of ExamHistoryItem, which this subclass keeps available at
 * runtime, so the history list can be parsed.
 */
package com.soltebex.szgjyydj.exam.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.exam.model.ExamHistoryItem;

import java.util.ArrayList;

class HistoryListTypeToken extends TypeToken<ArrayList<ExamHistoryItem>> {
    final HistoryQueryCallback callback;

    HistoryListTypeToken(HistoryQueryCallback callback) {
        this.callback = callback;
    }
}
