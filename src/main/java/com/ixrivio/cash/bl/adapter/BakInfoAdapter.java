/*
 * Binds bank form items to rows and exposes bindInput so that other adapters share its handling of
 * recycled rows. Each EditText keeps its current watcher in its tag, and the next bind removes
 * that watcher before showing new text. Typed text goes straight into the bound item.
 */
package com.ixrivio.cash.bl.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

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
        bindInput(et_value, item.getValue(), item::setValue);
    }

    /**
     * Shows value in the input and hands each typed text to onTyped. A recycled row still holds
     * the watcher of its previous item: it is dropped before the text is set, so that item is not
     * overwritten.
     */
    public static void bindInput(EditText input, String value, Consumer<String> onTyped) {
        // The tag is reserved for this watcher; anything else stored there is overwritten below.
        if (input.getTag() instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) input.getTag());
        }
        // The text is set before the new watcher is added, so showing "123" does not call onTyped,
        // and the item stays untouched until the user types.
        input.setText(value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change passes the whole text: deleting the last digit of "12" stores "1".
                onTyped.accept(s.toString());
            }
        };
        input.addTextChangedListener(watcher);
        input.setTag(watcher);
    }
}
