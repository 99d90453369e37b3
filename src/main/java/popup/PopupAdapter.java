/*
 * Binds a list of MenuItem rows into the RecyclerView of PopupMenu, taking each row's icon and
 * text from the item at its position. A tap closes the menu first and then passes the row's
 * adapter position to the listener. The list, the clickable flag and the listener can each be
 * changed after construction. Changing the list or the flag triggers a full rebind.
 */
package popup;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;

import java.util.List;

/**
 * Rows of PopupMenu: icon and text; a tap dismisses the menu and reports the row's position.
 */
public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.PopupHolder> {
    private Activity activity;
    private PopupMenu popupMenu;
    private List<MenuItem> items;
    /**
     * Applied to every row on bind; setItemClickable changes it and rebinds all rows.
     */
    private boolean clickable;
    private PopupMenu.OnMenuItemClickListener onMenuItemClickListener;

    public PopupAdapter(Activity activity, PopupMenu popupMenu, List<MenuItem> items, boolean clickable) {
        this.activity = activity;
        this.popupMenu = popupMenu;
        this.items = items;
        this.clickable = clickable;
    }

    /**
     * Keeps the given list reference as is; null shows no rows.
     */
    public void setData(List<MenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickable(boolean clickable) {
        this.clickable = clickable;
        notifyDataSetChanged();
    }

    public void setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public PopupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopupHolder(LayoutInflater.from(activity).inflate(R.layout.trm_item_popup_menu_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final PopupHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.text.setText(item.getText());
        holder.itemView.setClickable(clickable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it still
                // matches the row if rows have moved since binding.
                int position = holder.getAdapterPosition();
                // The menu is dismissed before the listener runs, so anything the listener opens
                // appears after this popup is gone.
                popupMenu.dismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    static class PopupHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView text;

        PopupHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.trm_menu_item_icon);
            text = (TextView) itemView.findViewById(R.id.trm_menu_item_text);
        }
    }
}
