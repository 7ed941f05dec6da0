/*
 * Binds each recommended product entry to one card from a single layout, filling icon, name,
 * interest, amount and button text, and opens the entry's url on tap.
 */
package com.ixrivio.cash.bl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivio.cash.bl.R;

import app.common.AppHelper;
import app.loan.data.SectionItem;

import java.util.List;

public class PayFailRecommendAdapter extends BaseQuickAdapter<SectionItem.SectionEntry, BaseViewHolder> {

    public PayFailRecommendAdapter(List<SectionItem.SectionEntry> entryList) {
        super(R.layout.item_ad_list, entryList);
    }

    @Override
    public void convert(BaseViewHolder helper, SectionItem.SectionEntry data) {
        ImageView bannerView = helper.getView(R.id.bannerView);
        TextView titleView = helper.getView(R.id.name);
        TextView interestValueView = helper.getView(R.id.interestValue);
        TextView loanAmountView = helper.getView(R.id.loanAmount);
        TextView buttonView = helper.getView(R.id.actionText);

        // The icon is loaded when a url exists; otherwise a recycled row's previous image is
        // cleared.
        if (!TextUtils.isEmpty(data.icon)) {
            Glide.with(mContext).load(data.icon).into(bannerView);
        } else {
            Glide.with(mContext).clear(bannerView);
        }
        // Each text field is set to empty when missing so a recycled card never keeps another
        // entry's values.
        if (!TextUtils.isEmpty(data.name)) {
            titleView.setText(data.name);
        } else {
            titleView.setText("");
        }
        if (!TextUtils.isEmpty(data.interestValue)) {
            interestValueView.setText(data.interestValue);
        } else {
            interestValueView.setText("");
        }
        if (!TextUtils.isEmpty(data.amountStr)) {
            loanAmountView.setText(data.amountStr);
        } else {
            loanAmountView.setText("");
        }
        if (!TextUtils.isEmpty(data.viewText)) {
            buttonView.setText(data.viewText);
        } else {
            buttonView.setText("");
        }
        // The whole card is the tap target; an empty url makes the tap do nothing.
        helper.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(data.url)) {
                AppHelper.openLink(mContext, data.url);
            }
        });
    }
}
