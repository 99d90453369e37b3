/*
 * Binds a ChatLeft row. The holder keeps the row's text view, and each bind clears it before
 * TextStyler fills it from the chat content using the adapter's context.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import app.adapter.BaseItemAdapter;
import app.adapter.model.ListItem;
import app.util.TextStyler;

import com.zalveno.frame.chat.model.ChatHolder;
import com.zalveno.frame.chat.model.ChatLeft;

/**
 * Binds ChatLeft items to the chat_l_item layout, holding the chat_l text view in a ChatHolder.
 */
public class ChatLeftAdapter extends BaseItemAdapter<ChatHolder> {


    @Override
    public void initViewHolder(ChatHolder viewHolder, View view) {

        viewHolder.textView = (TextView) view.findViewById(R.id.chat_l);

    }

    @Override
    public void showView(ChatHolder viewHolder, ListItem item) {

        // The cast requires the list to hand this binder only ChatLeft items; any other ListItem
        // throws ClassCastException.
        ChatLeft chat = (ChatLeft) item;

        // The text is reset before styling because the holder and view may come from a recycled
        // row that showed another message.
        viewHolder.textView.setText(null);
        TextStyler.setStyledText(context, viewHolder.textView, chat.getContent());

    }


    @Override
    public int getLayoutId() {
        return R.layout.chat_l_item;
    }

    @Override
    public ChatHolder getViewHolder() {
        return new ChatHolder();
    }
}
