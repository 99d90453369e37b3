/*
 * Gson type token for List<String>, used by MultiUploadRequestCallback to parse the uploaded file
 * list; the outer reference is only stored.
 */
package com.soltebex.szgjyydj.common.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final MultiUploadRequestCallback outer;

    StringListTypeToken(MultiUploadRequestCallback outer) {
        this.outer = outer;
    }
}
