package com.ixrivio.cash.bl.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;

import app.loan.data.LoanFormConfig;

import java.util.List;

/**
 * Shows loan term options as a list of selectable chips.
 */
public class TermAdapter extends BaseQuickAdapter<LoanFormConfig.TermOption, BaseViewHolder> {
    public TermAdapter(List<LoanFormConfig.TermOption> data) {
        super(R.layout.item_term_view, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LoanFormConfig.TermOption item) {
        SuperTextView stv = helper.getView(R.id.stv);
        stv.setText(item.value);
        // Both branches set the text and solid colours, so a recycled chip never keeps the look of
        // the chip it showed before.
        if (item.checked){
            stv.setTextColor(Color.parseColor("#FFFFFF"));
            stv.setSolid(Color.parseColor("#FC700B"));
        }else {
            stv.setTextColor(Color.parseColor("#333333"));
            stv.setSolid(Color.parseColor("#F2F2F2"));
        }
    }
}
