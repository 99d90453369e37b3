/*
 * Subclassing Gson's TypeToken keeps the generic ArrayList<PartyMember> type, so getList can parse
 * the members array into PartyMember objects.
 */
package com.soltebex.szgjyydj.admin.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.ArrayList;

class PartyMemberListToken extends TypeToken<ArrayList<PartyMember>> {
    final PartyMemberListCallback outer;

    PartyMemberListToken(PartyMemberListCallback outer) {
        this.outer = outer;
    }
}
