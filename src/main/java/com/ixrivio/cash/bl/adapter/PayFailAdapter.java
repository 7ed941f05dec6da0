/*
 * Binds the sections of a payment-failure screen from SectionItem rows, switching on each row's
 * view type. Type 0 shows an icon and text. Type 1 shows a title plus either a nested list of
 * recommendations built with PayFailRecommendAdapter or an empty view. Type 2 is a button whose
 * tap is handed to the adapter's child-click listener. Type 3 is a button that reads a stored pay
 * channel, opens the matching payment screen and finishes the host; it relies on the public
 * activity field.
 */
package com.ixrivio.cash.bl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.view.activity.PayOptionalActivity;
import com.ixrivio.cash.bl.view.activity.PayScoreActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import app.loan.data.SectionItem;

public class PayFailAdapter extends BaseMultiItemQuickAdapter<SectionItem, BaseViewHolder> {

    protected PayFailAdapter() {
        super(null);
    }

    /**
     * Host screen used by the type-3 button; it must be assigned before that button is tapped,
     * because the handler builds intents from it and then finishes it.
     */
    public Activity activity;

    @Override
    public void convert(BaseViewHolder helper, SectionItem item) {
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 0: {
                ImageView logoView = helper.getView(R.id.logoView);
                TextView textView = helper.getView(R.id.textView);
                if (!TextUtils.isEmpty(item.icon)) {
                    Glide.with(mContext).load(item.icon).into(logoView);
                } else {
                    Glide.with(mContext).clear(logoView);
                }
                if (!TextUtils.isEmpty(item.text)) {
                    // Empty text leaves the label as it was.
                    textView.setText(item.text);
                }
                break;
            }
            case 1: {
                TextView titleView = helper.getView(R.id.productTitle);
                TextView subView = helper.getView(R.id.productSubtitle);
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                RelativeLayout emptyContainer = helper.getView(R.id.emptyView);
                if (!TextUtils.isEmpty(item.title)) {
                    titleView.setText(item.title);
                }
                if (!TextUtils.isEmpty(item.bottomText)) {
                    subView.setText(item.bottomText);
                } else {
                    // The same fallback line is used here and in the nested list's footer.
                    subView.setText("We only make safe and reliable loans");
                }

                // items must be non-null here, because size() is called on it directly; an empty
                // list shows the empty view instead of the nested list.
                if (item.items.size() > 0) {
                    emptyContainer.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    // A fresh layout manager and adapter are created on every bind, so the nested
                    // list always reflects the current item's entries.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    BaseQuickAdapter<SectionItem.SectionEntry, BaseViewHolder> quickAdapter = new PayFailRecommendAdapter(item.items);
                    // Keep the parent from intercepting touches while the nested list is being dragged
                    recyclerView.setOnTouchListener((v, event) -> {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_MOVE:
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        // Returning false lets the nested list still handle each event itself; the
                        // listener only changes whether the parent may intercept.
                        return false;
                    });
                    // The footer repeats the bottom text under the last entry, with the same
                    // fallback as the subtitle.
                    View footerView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_fail_footer, null);
                    TextView footerTextView = footerView.findViewById(R.id.footerText);
                    if (!TextUtils.isEmpty(item.bottomText)) {
                        footerTextView.setText(item.bottomText);
                    } else {
                        footerTextView.setText("We only make safe and reliable loans");
                    }
                    quickAdapter.addFooterView(footerView);
                    recyclerView.setAdapter(quickAdapter);
                } else {
                    emptyContainer.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                SuperTextView buttonView = helper.getView(R.id.buttonView);
                // Text and colors are applied only when text is present; empty text leaves the
                // button's label and look unchanged.
                if (!TextUtils.isEmpty(item.text)) {
                    buttonView.setText(item.text);
                    buttonView.setSolid(Color.parseColor("#FC700B"));
                    buttonView.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // The tap is routed to the adapter's item-child click listener, so the host
                // decides what this button does.
                helper.addOnClickListener(R.id.buttonView);
                break;
            }
            case 3: {
                SuperTextView buttonView = helper.getView(R.id.buttonView);
                if (!TextUtils.isEmpty(item.text)) {
                    buttonView.setText(item.text);
                    buttonView.setSolid(Color.parseColor("#EEE3C8"));
                    buttonView.setTextColor(Color.parseColor("#FC700B"));
                }
                buttonView.setOnClickListener(v -> {
                    // The channel comes from the _preferences store and defaults to PayC when
                    // nothing is saved: PayC opens PayOptionalActivity, PayD opens
                    // PayScoreActivity, and any other value opens nothing.
                    String channel = SPUtils.getInstance("_preferences").getString("pay_channel", "PayC");
                    if (TextUtils.equals("PayC", channel)) {
                        ActivityUtils.startActivity(new Intent(activity, PayOptionalActivity.class));
                    }
                    if (TextUtils.equals("PayD", channel)) {
                        ActivityUtils.startActivity(new Intent(activity, PayScoreActivity.class));
                    }
                    // The host is finished after every tap, whether or not a screen was started.
                    activity.finish();
                });
                break;
            }
        }
    }
}
