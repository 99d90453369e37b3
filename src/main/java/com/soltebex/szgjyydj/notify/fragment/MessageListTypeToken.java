/*
 * Captures the generic type List<Message> so getList can build typed elements.
 */
package com.soltebex.szgjyydj.notify.fragment;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.notify.model.Message;

import java.util.List;

class MessageListTypeToken extends TypeToken<List<Message>> {
}
