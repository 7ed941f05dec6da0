package com.ixrivio.cash.bl.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivio.cash.bl.R;

import app.loan.data.ProductList;

import java.util.List;

/**
 * Bank form rows: a title and an input whose text is written back into the item as it is typed.
 */
public class BakInfoAdapter extends BaseQuickAdapter<ProductList.ProductListItem, BaseViewHolder> {
    public BakInfoAdapter(List<ProductList.ProductListItem> data) {
        super(R.layout.item_bak_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductList.ProductListItem item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        EditText et_value = helper.getView(R.id.et_value);
        tv_title.setText(item.getTitle());
        // A recycled row still holds the watcher of its previous item: drop it before the text is
        // set, so that item is not overwritten.
        if (et_value.getTag() instanceof TextWatcher) {
            et_value.removeTextChangedListener((TextWatcher) et_value.getTag());
        }
        et_value.setText(item.getValue());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setValue(s.toString());
            }
        };
        et_value.addTextChangedListener(watcher);
        et_value.setTag(watcher);
    }
}
