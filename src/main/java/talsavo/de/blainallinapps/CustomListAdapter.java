/*
 * Feeds a ListView from a list of CustomLisview entries. The count and items come straight from
 * that list, and an item's id is its position. Each row is a listviewlayout view whose title
 * TextView shows the entry's headline.
 */
package talsavo.de.blainallinapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each CustomLisview headline in the TextView title of layout listviewlayout.
 */
public class CustomListAdapter extends BaseAdapter {

    /**
     * The caller's list itself is kept, so each call reads whatever the list holds at that moment.
     */
    private final ArrayList<CustomLisview> listData;
    private final LayoutInflater layoutInflater;

    public CustomListAdapter(Context context, ArrayList<CustomLisview> listData) {
        this.listData = listData;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout, so only a missing one is inflated. Passing false
        // takes the parent's layout params without adding the row to it, which the ListView does
        // itself.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewlayout, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(listData.get(position).getHeadline());
        return convertView;
    }
}
