/*
 * Binds a product list of ProductCardItem rows, switching on each row's view type: section
 * headings, filter rows with an apply button, a message row with a rotating text carousel, full
 * product cards, and link rows that open a url. Type 0 has no case, so its toolbar layout shows as
 * inflated. The public carousel field is shared state: each bind of a message row replaces it with
 * a controller built on that row's view, so it refers to the most recently bound message row.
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
import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;

import app.common.AppHelper;
import app.loan.data.ProductCardItem;
import app.binding.widget.TextSwitcherController;

import java.util.List;

public class ProductAdapter extends BaseMultiItemQuickAdapter<ProductCardItem, BaseViewHolder> {

    /**
     * Controller for the most recently bound message row; null until such a row is bound.
     */
    public TextSwitcherController carousel;

    public ProductAdapter(List<ProductCardItem> productCardItems) {
        super(productCardItems);
        // The numbers registered here are the ones convert switches on; 2 is not registered.
        addItemType(0, R.layout.item_home_list_toolbar);

        addItemType(1, R.layout.item_and_section);
        addItemType(3, R.layout.item_and_filter);
        addItemType(4, R.layout.item_and_message);
        addItemType(5, R.layout.item_and_list);
        addItemType(6, R.layout.item_and_link);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductCardItem item) {
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 1: {
                TextView titleView = helper.getView(R.id.title);
                TextView subView = helper.getView(R.id.sectionSubtitle);
                // An empty title or subtitle leaves the existing text.
                if (!TextUtils.isEmpty(item.title)) {
                    titleView.setText(item.title);
                }
                if (!TextUtils.isEmpty(item.subtitle)) {
                    subView.setText(item.subtitle);
                }
                break;
            }
            case 5: {
                ImageView bannerView = helper.getView(R.id.bannerView);
                TextView titleView = helper.getView(R.id.name);
                TextView labelView = helper.getView(R.id.label);
                TextView amountView = helper.getView(R.id.amount);
                TextView loanAmountView = helper.getView(R.id.loanAmountLabel);
                TextView interestDescView = helper.getView(R.id.interestDesc);
                TextView interestLabelView = helper.getView(R.id.interestLabel);
                TextView timeLimitView = helper.getView(R.id.timeLimit);
                TextView timeLabelView = helper.getView(R.id.timeLabel);
                TextView starView = helper.getView(R.id.star);
                ImageView starIcon = helper.getView(R.id.starIcon);

                // Cards clear the icon when there is no url so a recycled card drops the previous
                // image.
                if (!TextUtils.isEmpty(item.icon)) {
                    Glide.with(mContext).load(item.icon).into(bannerView);
                } else {
                    Glide.with(mContext).clear(bannerView);
                }
                // Each label and value pair is blanked when missing so recycled cards hold no
                // stale text.
                if (!TextUtils.isEmpty(item.name)) {
                    titleView.setText(item.name);
                } else {
                    titleView.setText("");
                }
                if (!TextUtils.isEmpty(item.label)) {
                    labelView.setText(item.label);
                } else {
                    labelView.setText("");
                }
                // maxAmount is displayed as the text String.valueOf gives for it.
                if (!TextUtils.isEmpty(String.valueOf(item.maxAmount))) {
                    amountView.setText(String.valueOf(item.maxAmount));
                } else {
                    amountView.setText("");
                }
                if (!TextUtils.isEmpty(item.loanAmountLabel)) {
                    loanAmountView.setText(item.loanAmountLabel);
                } else {
                    loanAmountView.setText("");
                }
                if (!TextUtils.isEmpty(item.interestDesc)) {
                    interestDescView.setText(item.interestDesc);
                } else {
                    interestDescView.setText("");
                }
                if (!TextUtils.isEmpty(item.interestLabel)) {
                    interestLabelView.setText(item.interestLabel);
                } else {
                    interestLabelView.setText("");
                }
                if (!TextUtils.isEmpty(item.terms)) {
                    timeLimitView.setText(item.terms);
                } else {
                    timeLimitView.setText("");
                }
                if (!TextUtils.isEmpty(item.termLabel)) {
                    timeLabelView.setText(item.termLabel);
                } else {
                    timeLabelView.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(item.star))) {
                    starView.setText(String.valueOf(item.star));
                    // Only star values 5, 4 and 3 pick a density icon and color: 5 gold, 4 green,
                    // 3 blue; any other value updates the number but keeps the icon and color the
                    // view already has.
                    if (item.star == 5) {
                        starIcon.setImageResource(R.drawable.ic_density_5);
                        starView.setTextColor(Color.parseColor("#FFAD03"));
                    } else if (item.star == 4) {
                        starIcon.setImageResource(R.drawable.ic_density_4);
                        starView.setTextColor(Color.parseColor("#2DAE6B"));
                    } else if (item.star == 3) {
                        starIcon.setImageResource(R.drawable.ic_density_3);
                        starView.setTextColor(Color.parseColor("#70A2C7"));
                    }
                } else {
                    starView.setText("");
                    starIcon.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                ImageView imageView = helper.getView(R.id.messageIcon);
                if (!TextUtils.isEmpty(item.icon)) {
                    Glide.with(mContext).load(item.icon).into(imageView);
                } else {
                    Glide.with(mContext).clear(imageView);
                }
                // A new TextSwitcherController wraps this row's view on every bind and is stored
                // in carousel; items are handed over only when the list is non-null and non-empty.
                carousel = new TextSwitcherController(helper.itemView);
                if (item.texts != null && item.texts.size() > 0) {
                    carousel.setItems(item.texts);
                }
                break;
            }
            case 3: {
                TextView titleView = helper.getView(R.id.productName);
                TextView subtitleView = helper.getView(R.id.middleText);
                TextView textView = helper.getView(R.id.amount);
                SuperTextView buttonView = helper.getView(R.id.applyButton);
                // Name, middle text and amount blank out when missing, while the button falls back
                // to Get it now.
                if (!TextUtils.isEmpty(item.name)) {
                    titleView.setText(item.name);
                } else {
                    titleView.setText("");
                }
                if (!TextUtils.isEmpty(item.middleText)) {
                    subtitleView.setText(item.middleText);
                } else {
                    subtitleView.setText("");
                }
                if (!TextUtils.isEmpty(item.amount)) {
                    textView.setText(item.amount);
                } else {
                    textView.setText("");
                }
                if (!TextUtils.isEmpty(item.btnText)) {
                    buttonView.setText(item.btnText);
                } else {
                    buttonView.setText("Get it now");
                }
                break;
            }
            case 6: {
                TextView textView = helper.getView(R.id.linkText);
                if (!TextUtils.isEmpty(item.text)) {
                    // The link text gets >> appended, so Learn more shows as Learn more>>; empty
                    // text leaves the label unchanged.
                    textView.setText(item.text + ">>");
                }
                // The tap opens the url only when it is non-empty.
                helper.itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.url)) {
                        AppHelper.openLink(mContext, item.url);
                    }
                });
                break;
            }
        }
    }
}
