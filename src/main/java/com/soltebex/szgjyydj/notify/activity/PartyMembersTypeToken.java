/*
 * Carries the generic type ArrayList of PartyMembers so that the response's list parser keeps the
 * element type that erasure would drop; the callback is only stored.
 */
package com.soltebex.szgjyydj.notify.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.notify.model.ChooseReceiver;

import java.util.ArrayList;

class PartyMembersTypeToken extends TypeToken<ArrayList<ChooseReceiver.PartyMembers>> {
    final ReceiverLoadCallback outer;

    PartyMembersTypeToken(ReceiverLoadCallback receiverLoadCallback) {
        this.outer = receiverLoadCallback;
    }
}
