/*
 * Binds a ChatRight row the same way as the left-hand binder, with its own layout and text view
 * id. Each bind clears the view and lets TextStyler fill it from the chat content.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import app.adapter.BaseItemAdapter;
import app.adapter.model.ListItem;
import app.util.TextStyler;

import com.zalveno.frame.chat.model.ChatHolder;
import com.zalveno.frame.chat.model.ChatRight;

/**
 * Binds ChatRight items to the chat_r_item layout, holding the chat_r text view in a ChatHolder.
 */
public class ChatRightAdapter extends BaseItemAdapter<ChatHolder> {


    @Override
    public void initViewHolder(ChatHolder viewHolder, View view) {

        viewHolder.textView = (TextView) view.findViewById(R.id.chat_r);

    }

    @Override
    public void showView(ChatHolder viewHolder, ListItem item) {

        // Only ChatRight items may reach this binder; any other ListItem makes this cast throw
        // ClassCastException.
        ChatRight chat = (ChatRight) item;

        // The view is cleared before styling because a recycled row can still hold an earlier
        // message.
        viewHolder.textView.setText(null);
        TextStyler.setStyledText(context, viewHolder.textView, chat.getContent());
    }


    @Override
    public int getLayoutId() {
        return R.layout.chat_r_item;
    }

    @Override
    public ChatHolder getViewHolder() {
        return new ChatHolder();
    }
}
