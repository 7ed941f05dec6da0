/*
 * Renders form fields with one layout per field type and keeps every edit in the field objects
 * themselves. Text rows reuse BakInfoAdapter.bindInput, date and option rows open pickers through
 * WkInfoAdapter, and radio rows rebuild their buttons from item.list on each bind. fragmentManager
 * is kept only to host the option dialog.
 */
package com.ixrivio.cash.bl.adapter;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivio.cash.bl.R;

import app.loan.data.CheckableItem;
import app.loan.data.ItemsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic info form rows, one row type per field type: 0 text input, 1 date picker, 2 option dialog,
 * 3 radio choice. Every row writes its value back into item.value; option and radio rows write
 * the option's key and show its text.
 */
public class BicInfoAdapter extends BaseMultiItemQuickAdapter<ItemsHolder.FieldItem, BaseViewHolder> {
    public FragmentManager fragmentManager;

    public BicInfoAdapter(FragmentManager fm, List<ItemsHolder.FieldItem> data) {
        super(data);
        this.fragmentManager = fm;
        addItemType(0, R.layout.item_bic_info_text);
        // Types 1 and 2 share one layout; convert tells them apart only when the row is tapped.
        addItemType(1, R.layout.item_bic_info_select);
        addItemType(2, R.layout.item_bic_info_select);
        addItemType(3, R.layout.item_bic_info_radio);
    }

    @Override
    public void convert(BaseViewHolder helper, ItemsHolder.FieldItem item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.title);
        // A type outside 0 to 3 gets only its title set.
        switch (item.getItemType()) {
            case 0:
                BakInfoAdapter.bindInput(helper.getView(R.id.et_value), item.value, value -> item.value = value);
                break;
            case 1:
            case 2:
                TextView tv_value = helper.getView(R.id.tv_value);
                // Shows the matching option's text rather than the stored key; for a date row, the
                // stored value is shown as it is.
                tv_value.setText(optionText(item, item.value));
                helper.itemView.setOnClickListener(v -> {
                    if (item.getItemType() == 1) {
                        WkInfoAdapter.showDatePicker(mContext, tv_value, value -> item.value = value);
                    } else if (item.list != null && item.list.size() > 0) {
                        // Reached only for option rows whose list is non-null and non-empty;
                        // otherwise a tap does nothing.
                        showOptionDialog(item, tv_value);
                    }
                });
                break;
            case 3:
                RadioGroup rg_options = helper.getView(R.id.rg_options);
                // clearCheck first, so the group forgets the checked button of the previous bind.
                rg_options.clearCheck();
                // Buttons are rebuilt on each bind because a recycled row may have held another
                // field's options.
                rg_options.removeAllViews();
                if (item.list != null) {
                    for (ItemsHolder.FieldItem.FieldOption option : item.list) {
                        RadioButton rb = new RadioButton(mContext);
                        rb.setText(option.value);
                        rb.setTextSize(15);
                        // Stores the option's key, not its text: with options {1 "Yes", 2 "No"},
                        // tapping No sets item.value to "2".
                        rb.setOnClickListener(v -> item.value = String.valueOf(option.key));
                        // RadioGroup assigns a generated id to a child added without one, and
                        // check needs that id.
                        rg_options.addView(rb);
                        // Checked through the group once added, so a later tap unchecks it.
                        if (TextUtils.equals(item.value, String.valueOf(option.key))) {
                            rg_options.check(rb.getId());
                        }
                    }
                }
                break;
        }
    }

    /** The text of the option whose key is value, or value itself when no option has that key. */
    private String optionText(ItemsHolder.FieldItem item, String value) {
        if (item.list != null) {
            for (ItemsHolder.FieldItem.FieldOption option : item.list) {
                // Keys are compared as strings, so key 2 matches value "2" but not "02"; a null
                // value matches nothing and is returned as null.
                if (TextUtils.equals(value, String.valueOf(option.key))) {
                    return option.value;
                }
            }
        }
        return value;
    }

    public final void showOptionDialog(ItemsHolder.FieldItem item, TextView tvValue) {
        // Built index by index, so a position here is the same position in item.list.
        List<CheckableItem> mLists = new ArrayList<>();
        for (ItemsHolder.FieldItem.FieldOption option : item.list) {
            CheckableItem bean = new CheckableItem();
            bean.content = option.value;
            bean.checked = TextUtils.equals(item.value, String.valueOf(option.key));
            mLists.add(bean);
        }
        // The callback turns the picked position back into the key at the same index of item.list;
        // picking index 1 of {1 "Yes", 2 "No"} stores "2".
        WkInfoAdapter.showOptionDialog(fragmentManager, mContext, mLists, tvValue,
                position -> item.value = String.valueOf(item.list.get(position).key));
    }
}
