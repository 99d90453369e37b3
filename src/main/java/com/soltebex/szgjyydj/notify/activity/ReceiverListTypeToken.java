/*
 * Holds the generic List of User type so that the response parser can build typed users instead of
 * untyped maps.
 */
package com.soltebex.szgjyydj.notify.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.User;

import java.util.List;

class ReceiverListTypeToken extends TypeToken<List<User>> {
    final ReceiverListLoadCallback outer;

    ReceiverListTypeToken(ReceiverListLoadCallback receiverListLoadCallback) {
        this.outer = receiverListLoadCallback;
    }
}
