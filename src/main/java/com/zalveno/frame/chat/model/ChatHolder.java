/*
 * Holder for the single text view of a chat row.
 */
package com.zalveno.frame.chat.model;

import android.widget.TextView;

public class ChatHolder{
    public TextView textView;//显示文字
}
