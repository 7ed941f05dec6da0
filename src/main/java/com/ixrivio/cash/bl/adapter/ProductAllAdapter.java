/*
 * Binds loan product entries to a list that mixes three row layouts, chosen by the view type each
 * item reports. A type 1 row shows a section title. A type 2 row shows one product's icon, name,
 * tag, amount, rate, term and star rating. A type 0 row only inflates its layout, with nothing
 * bound. On a product row, every text field is written on each bind with either the item's value
 * or an empty string, so a recycled row keeps nothing from the item it showed before.
 */
package com.ixrivio.cash.bl.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivio.cash.bl.R;

import app.loan.data.LoanProductItem;

import java.util.List;

public class ProductAllAdapter extends BaseMultiItemQuickAdapter<LoanProductItem, BaseViewHolder> {
    public ProductAllAdapter(List<LoanProductItem> data) {
        super(data);
        // The keys 0, 1 and 2 here are the same numbers the switch in convert tests, so changing
        // one means changing both.
        addItemType(0, R.layout.item_product_all_top);
        addItemType(1, R.layout.item_product_all_middle);
        addItemType(2, R.layout.item_product_all);
    }

    @Override
    public void convert(BaseViewHolder helper, LoanProductItem item) {
        // A null item is skipped entirely, so the row keeps whatever it last showed.
        if (item!=null){
            // Type 0 has no case, so the top row shows only what its layout declares.
            switch (helper.getItemViewType()){
                case 1:
                    // The header row reuses the product's name field as its section title.
                    TextView txtTitle = helper.getView(R.id.txt_head_title);
                    // An empty name clears the section title.
                    if (!TextUtils.isEmpty(item.name)) {
                        txtTitle.setText(item.name);
                    } else {
                        txtTitle.setText("");
                    }
                    break;
                case 2:

                    ImageView imgAvatar = helper.getView(R.id.img_avatar);
                    TextView txtName = helper.getView(R.id.txt_name);
                    TextView txtTag = helper.getView(R.id.txt_tag);
                    TextView txtMaxAmount = helper.getView(R.id.txt_max_amount);
                    TextView txtLoanAmount = helper.getView(R.id.txt_loan_amount_label);

                    TextView txtInterestRate = helper.getView(R.id.txt_interest_rate);
                    TextView txtInterestRateLabel = helper.getView(R.id.txt_interest_rate_label);

                    TextView txtTerm = helper.getView(R.id.txt_term);
                    TextView txtTermLabel = helper.getView(R.id.txt_term_label);

                    TextView txtStar = helper.getView(R.id.txt_star);

                    ImageView imgLeft = helper.getView(R.id.img_left);

                    // With no icon URL, the avatar (or its load) from an earlier product is cleared.
                    if (!TextUtils.isEmpty(item.icon)){
                        // Glide ties the load to mContext's lifecycle, and loading into a view
                        // that already has a request replaces that request, so a fast scroll does
                        // not leave a stale icon.
                        Glide.with(mContext).load(item.icon).into(imgAvatar);
                    } else {
                        Glide.with(mContext).clear(imgAvatar);
                    }
                    // The remaining text fields follow one pattern: the item's text when it is
                    // non-empty, else an empty string. A null value also gets the empty string,
                    // since TextUtils.isEmpty treats null as empty.
                    if (!TextUtils.isEmpty(item.name)){
                        txtName.setText(item.name);
                    }else {
                        txtName.setText("");
                    }
                    if (!TextUtils.isEmpty(item.label)){
                        txtTag.setText(item.label);
                    }else {
                        txtTag.setText("");
                    }
                    if (!TextUtils.isEmpty(String.valueOf(item.maxAmount))){
                        txtMaxAmount.setText(String.valueOf(item.maxAmount));
                    }else {
                        txtMaxAmount.setText("");
                    }
                    if (!TextUtils.isEmpty(item.loanAmountLabel)){
                        txtLoanAmount.setText(item.loanAmountLabel);
                    }else {
                        txtLoanAmount.setText("");
                    }
                    if (!TextUtils.isEmpty(item.interestDesc)){
                        txtInterestRate.setText(item.interestDesc);
                    }else {
                        txtInterestRate.setText("");
                    }
                    if (!TextUtils.isEmpty(item.interestLabel)){
                        txtInterestRateLabel.setText(item.interestLabel);
                    }else {
                        txtInterestRateLabel.setText("");
                    }
                    if (!TextUtils.isEmpty(item.terms)){
                        txtTerm.setText(item.terms);
                    }else {
                        txtTerm.setText("");
                    }
                    if (!TextUtils.isEmpty(item.termLabel)){
                        txtTermLabel.setText(item.termLabel);
                    }else {
                        txtTermLabel.setText("");
                    }
                    // The star count is shown as text. Only the values 5, 4 and 3 then set the
                    // icon beside it and the text colour, so any other value sets the number alone
                    // and leaves the icon and colour as the row already had them.
                    if (!TextUtils.isEmpty(String.valueOf(item.star))){
                        txtStar.setText(String.valueOf(item.star));
                        if (item.star==5) {
                            imgLeft.setImageResource(R.mipmap.icon_ltx_red );
                            txtStar.setTextColor(Color.parseColor("#FFAD03"));
                        } else if (item.star==4) {
                            imgLeft.setImageResource(R.mipmap.icon_ltx_orange );
                            txtStar.setTextColor(Color.parseColor("#2DAE6B"));
                        } else if (item.star==3) {
                            imgLeft.setImageResource(R.mipmap.icon_ltx_green);
                            txtStar.setTextColor(Color.parseColor("#70A2C7"));
                        }
                    }else {
                        txtStar.setText("");
                        imgLeft.setVisibility(View.GONE);
                    }
                    break;
            }


        }
    }
}
