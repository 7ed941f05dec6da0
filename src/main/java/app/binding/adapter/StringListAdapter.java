/*
 * Fills a list with plain strings, one TextView per row from item_string_list. getView reuses a
 * recycled row and its StringViewHolder from the view tag when one is offered and inflates a new
 * row otherwise; the static bind then passes the item to the holder's bindText.
 */
package app.binding.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivio.cash.bl.R;

public class StringListAdapter extends BaseListAdapter<String> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string_list, null);
            holder = new StringViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StringViewHolder) convertView.getTag();
        }
        // getItem returns null for a position past the end of the list, and bindText turns that
        // null into an empty line.
        StringViewHolder.bind(holder,getItem(position), position);
        return convertView;
    }

    public static class StringViewHolder {
        public TextView titleView;
        public View root;

        public StringViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.titleText);
            root = itemView;
        }
        public static void bind(StringViewHolder holder, String item, int position) {
            holder.bindText(item, position);
        }

        public final void bindText(String item, final int position) {
            // Null or empty items clear the TextView, so a recycled row shows no earlier text.
            if (item != null && !TextUtils.isEmpty(item)) {
                titleView.setText(item);
            } else {
                titleView.setText("");
            }
        }
    }
}
