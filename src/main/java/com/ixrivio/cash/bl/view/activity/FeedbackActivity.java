/*
 * Collects free-text feedback: the submit button trims the input and shows a toast when nothing
 * remains, otherwise it passes the trimmed text to the view model. Any emission of submitResult
 * closes the screen.
 */
package com.ixrivio.cash.bl.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.OpinionViewModel;

import app.ui.binding.OpinionBaseBinding;
import core.loan.base.common.util.ToastUtils;

public class FeedbackActivity extends BaseActivity<OpinionBaseBinding, OpinionViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_opinion;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.imageView.setOnClickListener(v -> finish());
        binding.superTextView.setOnClickListener(v -> {
            // Trimming first means input made only of spaces, such as "   ", counts as empty and
            // is never submitted.
            if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                ToastUtils.show("Hello, please describe your question");
            } else {
                viewModel.submitOpinion(binding.editText.getText().toString().trim());
            }
        });

        viewModel.submitResult.observe(this, opinionResult ->
                finish());
    }
}
