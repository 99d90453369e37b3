/*
 * Gson type token for ArrayList<RecordData>, used by TransferFragment to parse the list array into
 * transfer records.
 */
package com.soltebex.szgjyydj.user.fragment;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.RecordData;

import java.util.ArrayList;

class TransferRecordListType extends TypeToken<ArrayList<RecordData>> {
    final TransferFragment fragment;

    TransferRecordListType(TransferFragment fragment) {
        this.fragment = fragment;
    }
}
