package com.zalveno.frame.chat.model;

import app.chat.adapter.ChatLeftAdapter;
import app.adapter.model.ListItem;
import app.adapter.model.ViewProvider;

/**
 * Chat list item whose row is built by ChatLeftAdapter; content is the text shown.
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
        return ChatLeftAdapter.class;
    }
}
