/*
 * Displays a credit score page as a list with a header. initCreditList builds the adapter,
 * inflates the header that holds the score and level texts, and attaches it. The scoreResult
 * observer then writes the score and level into those header views and replaces the list rows with
 * result.item. Because the observer writes through creditScoreText and creditLevelText, it depends
 * on initCreditList having set them.
 */
package com.ixrivio.cash.bl.view.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrivio.cash.bl.adapter.CreditScoreAdapter;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.ScoreViewModel;

import app.ui.binding.CreditScoreBindingBase;
import app.loan.data.ScoreInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrivio.cash.bl.R;

import java.util.ArrayList;
import java.util.List;

public class CreditScoreActivity extends BaseActivity<CreditScoreBindingBase, ScoreViewModel> {

    /**
     * Starts empty and backs the adapter until the first result replaces its data.
     */
    public List<ScoreInfo.ScoreItem> creditItems = new ArrayList<>();
    public CreditScoreAdapter creditAdapter;

    public View headerView;
    public TextView creditLevelText, creditScoreText;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_score;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadScore();
        initCreditList();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void initParam() {
        super.initParam();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.imageView.setOnClickListener(v -> finish());
        binding.superTextView.setOnClickListener(v -> {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        });

        viewModel.scoreResult.observe(this, result -> {
            if (!TextUtils.isEmpty(result.score)) {
                creditScoreText.setText(result.score);
            }
            if (!TextUtils.isEmpty(result.level)) {
                // A level of "A", for example, shows as "Your credit is A", and an empty score or
                // level leaves the header text unchanged.
                creditLevelText.setText(String.format("Your credit is %s", result.level));
            }
            creditAdapter.setNewData(result.item);
        });
    }

    public final void initCreditList() {
        creditAdapter = new CreditScoreAdapter(creditItems);
        binding.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent because addHeaderView places it in the list
        // rather than attaching it here.
        headerView = LayoutInflater.from(CreditScoreActivity.this).inflate(R.layout.credit_score_header, null);
        creditLevelText = headerView.findViewById(R.id.creditLevel);
        creditScoreText = headerView.findViewById(R.id.creditScore);
        creditAdapter.addHeaderView(headerView);
        binding.setAdapter(creditAdapter);

        // The header's home button behaves like superTextView: it opens MainActivity and closes
        // this screen.
        headerView.findViewById(R.id.creditHomeButton).setOnClickListener(v -> {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        });
    }
}
