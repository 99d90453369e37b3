package app.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import app.adapter.BaseItemAdapter;
import app.adapter.model.ListItem;
import app.util.TextStyler;

import com.zalveno.frame.chat.model.ChatItem;
import com.zalveno.frame.chat.model.ChatRight;

/**
 * Binds ChatRight items to the chat_r_item layout, holding the chat_r text view in a ChatItem.
 */
public class ChatRightAdapter extends BaseItemAdapter<ChatItem> {


    @Override
    public void initViewHolder(ChatItem viewHolder, View view) {

        viewHolder.textView = (TextView) view.findViewById(R.id.chat_r);

    }

    @Override
    public void showView(ChatItem viewHolder, ListItem item) {

        // The cast holds only when this adapter is given ChatRight items; any other ListItem
        // throws ClassCastException.
        ChatRight temp = (ChatRight) item;

        // Resets text a recycled row may still show before styling the new content.
        viewHolder.textView.setText(null);
        TextStyler.setStyledText(context, viewHolder.textView, temp.getContent());
    }


    @Override
    public int getLayoutId() {
        return R.layout.chat_r_item;
    }

    @Override
    public ChatItem getViewHolder() {
        return new ChatItem();
    }
}
