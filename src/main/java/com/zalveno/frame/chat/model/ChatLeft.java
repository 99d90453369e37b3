package com.zalveno.frame.chat.model;

import lib.frame.core.chat.adapter.ChatLeftProvider;
import app.adapter.model.ListItem;
import app.adapter.model.ViewProvider;

/**
 * Chat list item whose row is built by ChatLeftProvider; content is the text shown.
 */
public class ChatLeft implements ListItem {
    private String content;

    public ChatLeft(String content) {
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Class<? extends ViewProvider> getProviderClass() {
        return ChatLeftProvider.class;
    }
}
