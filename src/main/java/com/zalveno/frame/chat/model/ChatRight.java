package com.zalveno.frame.chat.model;

import app.chat.adapter.ChatRightAdapter;
import app.adapter.model.ListItem;
import app.adapter.model.ViewProvider;

/**
 * Chat list item whose row is built by ChatRightAdapter; content is the text shown.
 */
public class ChatRight implements ListItem {
    private String content;

    public ChatRight(String content) {
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Class<? extends ViewProvider> getProviderClass() {
        return ChatRightAdapter.class;
    }
}
