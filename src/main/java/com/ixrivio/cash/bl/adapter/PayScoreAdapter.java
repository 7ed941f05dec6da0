/*
 * Binds a pay-score detail list of LoanDetailItem rows, switching on each row's view type: a score
 * card with a dashboard gauge, a section heading, a contract list and a progress grid. The list
 * and grid rows each build a fresh inner adapter on every bind and fill it from the item. Taps on
 * the score button and amount area go to the adapter's item-child click listener rather than being
 * handled here.
 */
package com.ixrivio.cash.bl.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.custom.DashboardView;

import app.binding.adapter.ProgressListAdapter;
import app.binding.adapter.StringListAdapter;
import app.loan.data.LoanDetailItem;

import java.util.List;

public class PayScoreAdapter extends BaseMultiItemQuickAdapter<LoanDetailItem, BaseViewHolder> {

    public PayScoreAdapter(List<LoanDetailItem> loanCardItems) {
        super(loanCardItems);
        addItemType(0, R.layout.item_home_list_toolbar);
        addItemType(1, R.layout.item_card_pay_score);
        addItemType(2, R.layout.item_pay_score_section);
        addItemType(3, R.layout.item_pay_score_contract);
        addItemType(4, R.layout.item_pay_score_listview);
    }

    @Override
    public void convert(BaseViewHolder helper, LoanDetailItem item) {
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 1: {
                DashboardView dashboardView = helper.getView(R.id.dashboard);
                TextView title = helper.getView(R.id.name);
                TextView desc = helper.getView(R.id.interestValue);
                TextView loanAmount = helper.getView(R.id.loanAmount);
                LinearLayout amountLayout = helper.getView(R.id.amountLayout);
                TextView payInfoView = helper.getView(R.id.payInfo);
                TextView showAmountView = helper.getView(R.id.amount);
                SuperTextView buttonView = helper.getView(R.id.scoreButton);

                //分数显示
                if (!TextUtils.isEmpty(item.score)) {
                    // score must be decimal integer text, because Integer.parseInt throws
                    // NumberFormatException otherwise; 720 works but 72.5 does not.
                    dashboardView.setValue(Integer.parseInt(item.score));
                    dashboardView.setArcColor(Color.parseColor("#EFEFEF"));
                    dashboardView.setProgressColor(Color.parseColor("#2CB448"));
                    dashboardView.setValueTextStyle(50, Color.parseColor("#333333"));
                }

                //参数配置
                if (!TextUtils.isEmpty(item.title)) {
                    // Each label is set only when present; an empty value leaves the layout's text
                    // or a previous item's text.
                    title.setText(item.title);
                }
                if (!TextUtils.isEmpty(item.desc)) {
                    desc.setText(item.desc);
                }
                if (!TextUtils.isEmpty(item.loanAmount)) {
                    loanAmount.setText(item.loanAmount);
                }
                if (!TextUtils.isEmpty(item.buttonText)) {
                    buttonView.setText(item.buttonText);
                }
                if (!TextUtils.isEmpty(item.showAmount)) {
                    showAmountView.setText(item.showAmount);
                }
                if (!TextUtils.isEmpty(item.payText)) {
                    payInfoView.setText(item.payText);
                }
                // Both ids are registered for child clicks, so the host handles the score button
                // and the amount area.
                helper.addOnClickListener(R.id.scoreButton);
                helper.addOnClickListener(R.id.amountLayout);
                break;
            }
            case 2: {
                TextView titleView = helper.getView(R.id.title);
                if (!TextUtils.isEmpty(item.text)) {
                    titleView.setText(item.text);
                }
                break;
            }
            case 3: {
                // The view must be the app's custom ListView, as the cast requires; a new
                // StringListAdapter is attached before filling, so a null or empty items list
                // shows no rows instead of the previous ones.
                ListView listView = (com.ixrivio.cash.bl.custom.ListView) helper.getView(R.id.listView);
                StringListAdapter stringListAdapter = new StringListAdapter();
                listView.setAdapter(stringListAdapter);
                if (item.items != null && item.items.size() > 0) {
                    stringListAdapter.replaceItems(item.items);
                }
                break;
            }
            case 4: {
                // The grid follows the same pattern: the cast needs the custom GridView, and a
                // null or empty list leaves the fresh ProgressListAdapter empty.
                GridView gridView = (com.ixrivio.cash.bl.custom.GridView) helper.getView(R.id.gridView);
                ProgressListAdapter progressListAdapter = new ProgressListAdapter();
                gridView.setAdapter(progressListAdapter);
                if (item.list != null && item.list.size() > 0) {
                    progressListAdapter.replaceItems(item.list);
                }
                break;
            }
        }
    }
}
