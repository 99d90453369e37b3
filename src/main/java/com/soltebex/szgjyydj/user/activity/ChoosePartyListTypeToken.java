/*
 * Gson TypeToken that captures the generic type List<ChooseParty>, which a plain Class object
 * cannot express, so the party list response can be parsed.
 */
package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.ChooseParty;

import java.util.List;

class ChoosePartyListTypeToken extends TypeToken<List<ChooseParty>> {

    final ChoosePartyLoadCallback outer;

    ChoosePartyListTypeToken(ChoosePartyLoadCallback outer) {
        this.outer = outer;
    }
}
