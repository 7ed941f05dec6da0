/*
 * Binds the rows of a multi-type home list: the constructor maps each view-type number to a
 * layout, and convert fills a recycled row by switching on that number. Type 0 has no case in
 * convert, so its toolbar layout shows as inflated. Text rows fall back to fixed or empty text.
 * The banner row sizes itself from the screen width and loads its image with Glide. Banner and
 * link rows open the item's url on tap.
 */
package com.ixrivio.cash.bl.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;

import app.common.AppHelper;
import app.loan.data.LoanCardItem;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<LoanCardItem, BaseViewHolder> {

    /**
     * The numbers registered here are the ones convert switches on; 3 is not registered.
     */
    public HomeAdapter(List<LoanCardItem> loanCardItems) {
        super(loanCardItems);
        addItemType(0, R.layout.item_home_list_toolbar);
        addItemType(1, R.layout.item_home_list_message);
        addItemType(5, R.layout.item_home_list_text);
        addItemType(6, R.layout.item_home_list_link);
        addItemType(2, R.layout.item_home_list_banner);
        addItemType(4, R.layout.item_home_list_normal);
    }

    @Override
    public void convert(BaseViewHolder helper, LoanCardItem item) {
        // A null entry leaves the row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 1: {
                TextView textView = helper.getView(R.id.title);
                // Message text is parsed as HTML so its markup is rendered; empty or null text
                // shows the fixed fallback.
                if (!TextUtils.isEmpty(item.text)) {
                    textView.setText(Html.fromHtml(item.text));
                } else {
                    textView.setText("V Cash");
                }
                break;
            }
            case 5: {
                TextView titleView = helper.getView(R.id.textTitle);
                TextView subtitleView = helper.getView(R.id.subtitle);
                // An empty field leaves the text the row already shows, which on a recycled row
                // can be an earlier item's text.
                if (!TextUtils.isEmpty(item.title)) {
                    titleView.setText(item.title);
                }
                if (!TextUtils.isEmpty(item.subTitle)) {
                    subtitleView.setText(item.subTitle);
                }
                break;
            }
            case 2: {
                ImageView bannerView = helper.getView(R.id.imageView);
                // The banner is the screen width less 80dp, and the 294/294 ratio makes it square:
                // on a 1080px-wide screen at density 3, 80dp is 240px, giving an 840 by 840 view.
                int imageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80);
                int imageHeight = (int) (imageWidth * 294f / 294f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                layoutParams.gravity = Gravity.CENTER;
                // The banner is centered, with 20dp margins on the left, top and right and 30dp at
                // the bottom.
                layoutParams.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(30));
                bannerView.setLayoutParams(layoutParams);
                if (!TextUtils.isEmpty(item.image)) {
                    // The logo drawable shows while loading, when the model resolves to null, and
                    // when loading fails.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.ic_logo_loan)
                            .fallback(R.drawable.ic_logo_loan)
                            .error(R.drawable.ic_logo_loan);
                    Glide.with(mContext).load(item.image).apply(requestOptions).into(bannerView);
                } else {
                    // Clearing cancels any pending load so a recycled banner does not keep an
                    // earlier item's image.
                    Glide.with(mContext).clear(bannerView);
                }
                // Tapping anywhere on the row opens the url; an empty url makes the tap do
                // nothing.
                helper.itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.url)) {
                        AppHelper.openLink(v.getContext(), item.url);
                    }
                });
                break;
            }
            case 4: {
                TextView titleView = helper.getView(R.id.title);
                TextView loanTermView = helper.getView(R.id.loanTerm);
                TextView textView = helper.getView(R.id.amount);
                SuperTextView applyButton = helper.getView(R.id.applyButton);
                // Each text field is blanked when missing so recycled rows drop stale values,
                // while the button falls back to APPLY.
                if (!TextUtils.isEmpty(item.name)) {
                    titleView.setText(item.name);
                } else {
                    titleView.setText("");
                }
                if (!TextUtils.isEmpty(item.amount)) {
                    textView.setText(item.amount);
                } else {
                    textView.setText("");
                }
                if (!TextUtils.isEmpty(item.buttonText)) {
                    applyButton.setText(item.buttonText);
                } else {
                    applyButton.setText("APPLY");
                }
                if (!TextUtils.isEmpty(item.loanTerm)) {
                    loanTermView.setText(item.loanTerm);
                } else {
                    loanTermView.setText("");
                }
                break;
            }
            case 6: {
                // Link rows set no content here; they only attach a tap handler that opens the url
                // when one is present.
                helper.itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.url)) {
                        AppHelper.openLink(v.getContext(), item.url);
                    }
                });
                break;
            }
        }
    }
}
