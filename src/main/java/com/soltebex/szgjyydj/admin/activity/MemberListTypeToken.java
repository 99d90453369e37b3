/*
 * Gson type token for ArrayList<PartyMember>, used by MemberListCallback to read the "members"
 * array with its element type.
 */
package com.soltebex.szgjyydj.admin.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.ArrayList;

class MemberListTypeToken extends TypeToken<ArrayList<PartyMember>> {
    final MemberListCallback owner;

    MemberListTypeToken(MemberListCallback owner) {
        this.owner = owner;
    }
}
