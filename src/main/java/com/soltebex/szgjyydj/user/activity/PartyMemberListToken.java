/*
 * Gson TypeToken subclass that keeps the generic type ArrayList<PartyMember>, so the members array
 * parses into typed objects; the stored activity is not read in this class.
 */
package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.ArrayList;

class PartyMemberListToken extends TypeToken<ArrayList<PartyMember>> {
    final PartyMemberActivity activity;

    PartyMemberListToken(PartyMemberActivity activity) {
        this.activity = activity;
    }
}
