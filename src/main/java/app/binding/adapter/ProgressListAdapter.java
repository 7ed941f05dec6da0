/*
 * Shows each ScoreRecord of a loan detail as one row with a title and a ProgressView filled from
 * the record's score. getView inflates item_progress_list only when no recycled row is offered,
 * stores a ProgressViewHolder as the row's tag, and on later passes reads the holder back from
 * that tag, so findViewById runs once per row view. The holder then writes the record at that
 * position into the row.
 */
package app.binding.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.loan.data.LoanDetailItem;
import app.common.DecimalUtils;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.custom.ProgressView;

public class ProgressListAdapter extends BaseListAdapter<LoanDetailItem.ScoreRecord> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgressViewHolder holder;
        if (convertView == null) {
            // The parent is passed with attachToRoot false, so the row gets layout params from the
            // list without being added to it here; the list adds the returned view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_list, parent, false);
            holder = new ProgressViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProgressViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position), position, getCount());
        return convertView;
    }

    public class ProgressViewHolder {
        public View root;
        public ProgressView progressBar;
        public TextView titleView;

        public ProgressViewHolder(View itemView) {
            root = itemView;
            progressBar = itemView.findViewById(R.id.progressView);
            titleView = itemView.findViewById(R.id.progressTitle);
        }

        /**
         * An empty text or score clears that field, so a recycled row keeps no values from an
         * earlier item. The score arrives as a string and DecimalUtils.parseFloatSafe turns it
         * into a float.
         */
        public void bind(LoanDetailItem.ScoreRecord item, final int position, int count) {
            // A null item, which getItem returns for a position past the end, leaves the row
            // showing its earlier values.
            if (item != null) {
                if (!TextUtils.isEmpty(item.text)) {
                    titleView.setText(item.text);
                } else {
                    titleView.setText("");
                }
                if (!TextUtils.isEmpty(item.score)) {
                    progressBar.setCurrentValues(DecimalUtils.parseFloatSafe(item.score));
                } else {
                    progressBar.setCurrentValues(0);
                }
            }
        }
    }
}
