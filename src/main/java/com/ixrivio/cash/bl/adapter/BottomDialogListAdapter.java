/*
 * Binds CheckableItem rows for BaseQuickAdapter, which inflates item_bottom_dialog_list for each
 * row and calls convert with its item. convert writes the item's content and styles it from its
 * checked flag. The adapter keeps no selection of its own, so changing the marked row means
 * changing the items' checked fields and redrawing.
 */
package com.ixrivio.cash.bl.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivio.cash.bl.R;

import app.loan.data.CheckableItem;

import java.util.List;

/**
 * Option rows of the bottom dialog; the checked option is shown bold in the accent colour.
 */
public class BottomDialogListAdapter extends BaseQuickAdapter<CheckableItem, BaseViewHolder> {
    public BottomDialogListAdapter(List<CheckableItem> data) {
        // Every row uses the same layout, and the given list becomes the adapter's data.
        super(R.layout.item_bottom_dialog_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CheckableItem item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.content);
        // Both branches set colour and weight, so a recycled row never keeps the old look.
        tv_content.setTextColor(Color.parseColor(item.checked ? "#FC700B" : "#333333"));
        tv_content.setTypeface(null, item.checked ? Typeface.BOLD : Typeface.NORMAL);
    }
}
