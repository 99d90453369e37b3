/*
 * Gson type token fixing the element type List<ChooseParty> so ChoosePartyCallback can read the
 * branch list typed.
 */
package com.soltebex.szgjyydj.admin.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.ChooseParty;

import java.util.List;

class ChoosePartyListTypeToken extends TypeToken<List<ChooseParty>> {
    final ChoosePartyCallback owner;

    ChoosePartyListTypeToken(ChoosePartyCallback owner) {
        this.owner = owner;
    }
}
