package app.adapter.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds (or reuses) the view of one list row.
 */
public interface ViewProvider {

    View getItemView(LayoutInflater inflater, int position, View convertView, ViewGroup parent, ListItem item);

}
