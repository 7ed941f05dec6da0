/*
 * Shows ScoreInfo.ScoreItem entries in item_credit_score rows. BaseQuickAdapter inflates each row
 * and calls convert, which copies the item's name and value into two text views unchanged.
 */
package com.ixrivio.cash.bl.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivio.cash.bl.R;

import app.loan.data.ScoreInfo;

import java.util.List;

/**
 * Rows of the credit score list: each item's name and value.
 */
public class CreditScoreAdapter extends BaseQuickAdapter<ScoreInfo.ScoreItem, BaseViewHolder> {
    public CreditScoreAdapter(List<ScoreInfo.ScoreItem> data) {
        super(R.layout.item_credit_score, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScoreInfo.ScoreItem item) {
        // The holder is reused for other items, so both views are rewritten on every call.
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_value = helper.getView(R.id.tv_value);
        tv_name.setText(item.name);
        tv_value.setText(item.value);
    }
}
