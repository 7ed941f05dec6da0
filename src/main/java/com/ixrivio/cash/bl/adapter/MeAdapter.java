/*
 * Binds a profile screen list of UserItem rows: the constructor maps view-type numbers to layouts,
 * and convert fills each recycled row by switching on that number. Type 0 has no case, so its
 * toolbar layout shows as inflated. The header reads user details from the nested userInfo object,
 * while button and service rows read the item's own fields and load icons with Glide.
 */
package com.ixrivio.cash.bl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivio.cash.bl.R;

import app.common.AppHelper;
import app.loan.data.UserItem;

import java.util.List;

public class MeAdapter extends BaseMultiItemQuickAdapter<UserItem, BaseViewHolder> {

    public MeAdapter(List<UserItem> loanCardItems) {
        super(loanCardItems);
        addItemType(0, R.layout.item_home_list_toolbar);
        addItemType(1, R.layout.item_me_header);
        addItemType(2, R.layout.item_me_button);
        addItemType(4, R.layout.item_me_slide);
    }

    @Override
    public void convert(BaseViewHolder helper, UserItem data) {
        if (data == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 1: {
                ImageView iconView = helper.getView(R.id.avatar);
                TextView nameView = helper.getView(R.id.userName);
                TextView descView = helper.getView(R.id.desc);
                // The header needs data.userInfo to be non-null, since every field here is read
                // through it; an empty name shows the fixed fallback.
                if (!TextUtils.isEmpty(data.userInfo.userName)) {
                    nameView.setText(data.userInfo.userName);
                } else {
                    nameView.setText("Tom");
                }
                // With no avatar url, the image view is cleared.
                if (!TextUtils.isEmpty(data.userInfo.icon)) {
                    Glide.with(mContext).load(data.userInfo.icon).into(iconView);
                } else {
                    Glide.with(mContext).clear(iconView);
                }
                // An empty phone blanks the description so a recycled header shows no stale
                // number.
                if (!TextUtils.isEmpty(data.userInfo.phone)) {
                    descView.setText(data.userInfo.phone);
                } else {
                    descView.setText("");
                }
                break;
            }
            case 2: {
                TextView titleView = helper.getView(R.id.title);
                // An empty name leaves the title text as it was.
                if (!TextUtils.isEmpty(data.name)) {
                    titleView.setText(data.name);
                }
                TextView descView = helper.getView(R.id.rightDesc);
                // The right-hand description is hidden with GONE rather than blanked, so it takes
                // no space when absent.
                if (!TextUtils.isEmpty(data.rightDesc)) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(data.rightDesc);
                } else {
                    descView.setVisibility(View.GONE);
                }
                ImageView logoView = helper.getView(R.id.bannerView);
                if (!TextUtils.isEmpty(data.icon)) {
                    Glide.with(mContext).load(data.icon).into(logoView);
                } else {
                    Glide.with(mContext).clear(logoView);
                }
                break;
            }
            case 4: {
                ImageView logoView = helper.getView(R.id.serviceIcon);
                TextView textSwitcher = helper.getView(R.id.textSwitcher);
                if (!TextUtils.isEmpty(data.icon)) {
                    Glide.with(mContext).load(data.icon).into(logoView);
                } else {
                    Glide.with(mContext).clear(logoView);
                }
                // Empty text falls back to the fixed word service.
                if (!TextUtils.isEmpty(data.text)) {
                    textSwitcher.setText(data.text);
                } else {
                    textSwitcher.setText("service");
                }
                // The tap handler passes data.url straight to AppHelper.openLink with the
                // adapter's context.
                helper.itemView.setOnClickListener(v -> AppHelper.openLink(mContext, data.url));
                break;
            }
        }
    }
}
