/*
 * Shows each pay option as one amount button from a single layout, styled by the option's checked
 * flag.
 */
package com.ixrivio.cash.bl.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;

import app.loan.data.LoanFormConfig;

import java.util.List;

public class MoneyAdapter extends BaseQuickAdapter<LoanFormConfig.PayOption, BaseViewHolder> {

    public MoneyAdapter(List<LoanFormConfig.PayOption> payOptions) {
        super(R.layout.item_loan_money, payOptions);
    }

    @Override
    public void convert(BaseViewHolder helper, LoanFormConfig.PayOption item) {
        SuperTextView superTextView = helper.getView(R.id.moneyButton);
        superTextView.setText(item.loanAmount);
        // Checked options get an orange fill with white text and the rest a light grey fill with
        // dark text; a change to checked shows only after the row is bound again.
        if (item.checked) {
            superTextView.setTextColor(Color.parseColor("#FFFFFF"));
            superTextView.setSolid(Color.parseColor("#FC700B"));
        } else {
            superTextView.setTextColor(Color.parseColor("#333333"));
            superTextView.setSolid(Color.parseColor("#F2F2F2"));
        }
    }
}
