/*
 * Gson type token for List<CodeBean>, so the QR list response can be parsed with its generic type.
 */
package com.soltebex.szgjyydj.fee;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.fee.model.CodeBean;

import java.util.List;

class CodeListType extends TypeToken<List<CodeBean>> {
    final QrListCallback owner;

    CodeListType(QrListCallback owner) {
        this.owner = owner;
    }
}
