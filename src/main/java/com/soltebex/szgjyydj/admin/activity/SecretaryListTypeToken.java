/*
 * Gson type token for ArrayList<Secretary>, the element type SecretaryListCallback reads the
 * secretary list with.
 */
package com.soltebex.szgjyydj.admin.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.admin.model.Secretary;

import java.util.ArrayList;

class SecretaryListTypeToken extends TypeToken<ArrayList<Secretary>> {
    final SecretaryListCallback owner;

    SecretaryListTypeToken(SecretaryListCallback owner) {
        this.owner = owner;
    }
}
