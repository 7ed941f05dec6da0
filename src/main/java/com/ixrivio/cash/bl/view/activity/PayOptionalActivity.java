/*
 * Runs a payment-option screen. The view model's free info fills the labels, a countdown and two
 * horizontal lists, one of pay options and one of terms. A choice in either list recomputes the
 * interest and fee texts from the fields selectedAmount, interestRate, principal and days, which
 * the free-info observer and both click handlers share. Tapping the header requests pay details: a
 * payUrl opens in PayWebActivity and the orderId is saved to preferences. Every onStart reloads
 * limit info, and a paid result shows a blocking dialog that leads to MainActivity.
 */
package com.ixrivio.cash.bl.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.MoneyAdapter;
import com.ixrivio.cash.bl.adapter.TermAdapter;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.custom.UniversalDialog;
import com.ixrivio.cash.bl.viewmodel.PayFreeViewModel;

import app.common.AppHelper;
import app.common.DecimalUtils;
import app.loan.data.LoanFormConfig;
import app.loan.data.OrderPayInfo;
import app.loan.data.PayStatus;
import app.ui.binding.PayFreeBaseBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayOptionalActivity extends BaseActivity<PayFreeBaseBinding, PayFreeViewModel> {
    public MoneyAdapter moneyAdapter;
    public TermAdapter termAdapter;

    public List<LoanFormConfig.PayOption> moneyItems = new ArrayList<>();
    public List<LoanFormConfig.TermOption> termItems = new ArrayList<>();
    public String contractUrl;
    /**
     * Defaults to "epay" until free info supplies its own pay type, and is sent with
     * selectedPlanId when the header is tapped.
     */
    public String payType = "epay";
    /**
     * Copied from the chosen pay option's amount field and passed as the first argument of
     * loadPayDetail.
     */
    public String selectedPlanId;
    /**
     * Selection state shared by the free-info observer and both click handlers. selectedAmount and
     * interestRate come from the pay option's showAmount and loanAmount, while principal and days
     * come from the term's interest and value. Each is overwritten only by a non-empty value, so
     * an empty field keeps the previous selection's value.
     */
    public String selectedAmount;
    public String interestRate;
    public String days;
    public String principal;

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_free;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including after PayWebActivity closes, so the
        // limitInfo observer sees the latest paid status.
        viewModel.loadLimitInfo();
    }

    @Override
    public void initData() {
        super.initData();
        // The freeInfo observer fills moneyAdapter and termAdapter, so setupAdapters must have run
        // before that result is delivered.
        viewModel.loadFreeInfo();
        setupAdapters();
    }

    public final void setupAdapters() {
        moneyAdapter  = new MoneyAdapter(moneyItems);
        binding.setMoneyAdapter(moneyAdapter);
        binding.setMoneyLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        termAdapter = new TermAdapter(termItems);
        binding.setTermAdapter(termAdapter);
        binding.setTermLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Makes the money list single-choice: every option is unchecked, then the tapped one is
        // read into the shared fields and checked. The interest texts are recomputed only once a
        // term has set days; while days is still empty, only the amount texts change.
        moneyAdapter.setOnItemClickListener((adapter,  view,  position) -> {
            // Stays "0" unless the term exceeds 30 days, so shorter terms add nothing to the fee
            // computed below.
            String extraInterest = "0";
            if(moneyAdapter.getData().size() > 0){
                for (LoanFormConfig.PayOption payOption : moneyAdapter.getData()) {
                    if(null != payOption) {
                        payOption.checked = false;
                    }
                }
                LoanFormConfig.PayOption payOption = moneyAdapter.getData().get(position);
                if(null != payOption) {
                    if(!TextUtils.isEmpty(payOption.showAmount)){
                        selectedAmount = payOption.showAmount;
                        binding.balanceText.setText(selectedAmount);
                        binding.amountText.setText(payOption.showAmount);
                    }
                    if(!TextUtils.isEmpty(payOption.loanAmount)){
                        binding.dateText.setText(payOption.loanAmount);
                        interestRate = payOption.loanAmount;
                    }
                    if(!TextUtils.isEmpty(payOption.amount)){
                        selectedPlanId =  payOption.amount;
                    }

                    if(!TextUtils.isEmpty(days)){
                        // multiply is principal times days and multiply2 is that product times
                        // interestRate. For example, principal 100, days 45 and interestRate 0.01
                        // give 4500 and then 45.
                        BigDecimal multiply = DecimalUtils.multiply2(principal, days);
                        if (!TextUtils.isEmpty(multiply.toString())){
                            BigDecimal multiply2 = DecimalUtils.multiply2(multiply.toString(), interestRate);

                            try {
                                // Integer.parseInt throws for a non-integer days. The empty catch
                                // then leaves extraInterest at "0" and these texts untouched,
                                // while feeText below is still set.
                                if (Integer.parseInt(days) > 30) {
                                    binding.stageText.setVisibility(View.GONE);

                                    // extraInterest is the interest on the days past 30: the
                                    // full-term figure minus principal × 30 × interestRate. With
                                    // the numbers above that is 45 − 30 = 15, shown in rateText at
                                    // scale 0.
                                    extraInterest = DecimalUtils.subtract2(
                                            multiply2.toString(),
                                            DecimalUtils.multiply2(DecimalUtils
                                                    .multiply2(principal, "30").toString(), interestRate).toString()).toString();

                                    binding.rateText.setText(DecimalUtils.formatScale(extraInterest, 0));

                                    binding.interestText.setText(Html.fromHtml(String.format("", DecimalUtils.formatScale(multiply2.toString(), 0))));
                                } else {
                                    // For terms of up to 30 days there is no extra interest, so
                                    // rateText reads 0 and stageText is shown again in case a
                                    // longer term had hidden it.
                                    String monthMultiply = DecimalUtils.formatScale(multiply2.toString(), 0);
                                    binding.interestText.setText(Html.fromHtml(String.format("", monthMultiply)));
                                    binding.stageText.setVisibility(View.VISIBLE);

                                    binding.rateText.setText("0");
                                }
                            }catch (Exception e){}

                            // feeText is interestRate + extraInterest − selectedAmount, formatted
                            // at scale 0. For example, interestRate 0.01, extraInterest 15 and
                            // selectedAmount 10 give 5.01 before formatting.
                            BigDecimal subtract2 = DecimalUtils.subtract2(DecimalUtils.add2(interestRate, extraInterest).toString(), selectedAmount);
                            if(!TextUtils.isEmpty(subtract2.toString())){
                                binding.feeText.setText(DecimalUtils.formatScale(subtract2.toString(), 0));
                            }
                        }
                    }
                }
                // The tapped option is checked only after the loop cleared all others.
                // notifyDataSetChanged then redraws every row, so the previous selection's mark
                // disappears.
                moneyAdapter.getData().get(position).checked = true;
                moneyAdapter.notifyDataSetChanged();
            }
        });

        // Mirrors the money handler for terms. It sets days and principal, then runs the same
        // calculation with the interestRate and selectedAmount left by the last pay selection.
        termAdapter.setOnItemClickListener((adapter,  view,  position) -> {
            String extraInterest = "0";
            if(termAdapter.getData().size() > 0){
                for (LoanFormConfig.TermOption termOption : termAdapter.getData()) {
                    if(null != termOption) {
                        termOption.checked = false;
                    }
                }

                LoanFormConfig.TermOption termOption = termAdapter.getData().get(position);
                if(null != termOption) {
                    if(!TextUtils.isEmpty(termOption.value)){
                        days = termOption.value;
                    }
                    if(!TextUtils.isEmpty(termOption.interest)){
                        principal = termOption.interest;
                    }

                    // Only days gates the recalculation, so a term without an interest value
                    // reuses the previous term's principal.
                    if(!TextUtils.isEmpty(days)){
                        BigDecimal multiply = DecimalUtils.multiply2(principal, days);
                        if (!TextUtils.isEmpty(multiply.toString())){
                            BigDecimal multiply2 = DecimalUtils.multiply2(multiply.toString(), interestRate);

                            try {
                                if (Integer.parseInt(days) > 30) {
                                    binding.stageText.setVisibility(View.GONE);

                                    extraInterest = DecimalUtils.subtract2(
                                            multiply2.toString(),
                                            DecimalUtils.multiply2(DecimalUtils
                                                    .multiply2(principal, "30").toString(), interestRate).toString()).toString();

                                    binding.rateText.setText(DecimalUtils.formatScale(extraInterest, 0));

                                    binding.interestText.setText(Html.fromHtml(String.format("", DecimalUtils.formatScale(multiply2.toString(), 0))));
                                } else {

                                    String monthMultiply = DecimalUtils.formatScale(multiply2.toString(), 0);
                                    binding.interestText.setText(Html.fromHtml(String.format("", monthMultiply)));
                                    binding.stageText.setVisibility(View.VISIBLE);

                                    binding.rateText.setText("0");
                                }
                            }catch (Exception e){}

                            BigDecimal subtract2 = DecimalUtils.subtract2(DecimalUtils.add2(interestRate, extraInterest).toString(), selectedAmount);
                            if(!TextUtils.isEmpty(subtract2.toString())){
                                binding.feeText.setText(DecimalUtils.formatScale(subtract2.toString(), 0));
                            }
                        }
                    }
                }
                // As in the money handler, the tapped term is marked after all others were
                // cleared.
                termAdapter.getData().get(position).checked = true;
                termAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.iconImage.setOnClickListener(view -> finish());

        // contractUrl stays null until free info has arrived.
        binding.arrowImage.setOnClickListener(view -> AppHelper.openLink(this, contractUrl));

        // Fills the screen from free info and repeats the click handlers' calculation for the
        // options the response marks as checked. This way the texts match the initial selection
        // without a tap.
        viewModel.freeInfo.observe(this, freeInfo -> {
            String extraInterest = "0";
            contractUrl = freeInfo.explainUrl;
            binding.actionText.setText(freeInfo.title);
            binding.statusText.setText(freeInfo.quotaText);
            binding.dueText.setText(freeInfo.termText + "—" + " Interest-free for 30 days");
            binding.titleText.setText(freeInfo.disbursalLabel);
            binding.priceText.setText(freeInfo.interestLabel);
            binding.termText.setText(freeInfo.repaymentLabel);
            binding.totalText.setText(freeInfo.securityLabel);
            binding.hintText.setText(freeInfo.desc);
            this.payType = freeInfo.payType;
            binding.noteText.setText(freeInfo.buttonText);

            // countDown must be an integer string, since this parse is unguarded. It is multiplied
            // by 1000, so 600 becomes 600000 for countdownView.start.
            binding.countdownView.start(Integer.parseInt(freeInfo.countDown) * 1000);

            // Because the adapters' data is replaced here, the click handlers read
            // moneyAdapter.getData() and termAdapter.getData() rather than moneyItems and
            // termItems.
            moneyAdapter.setNewData(freeInfo.payList);
            termAdapter.setNewData(freeInfo.termList);

            if(freeInfo.payList.size() > 0) {
                // The loop does not stop at a match, so if several pay options are checked, the
                // last one's values win. Unlike the click handler, an empty loanAmount blanks
                // dateText but leaves interestRate as it was.
                for (LoanFormConfig.PayOption payOption : freeInfo.payList) {
                    if(payOption.checked) {
                        if(!TextUtils.isEmpty(payOption.showAmount)){
                            selectedAmount = payOption.showAmount;
                            binding.balanceText.setText(selectedAmount);
                            binding.amountText.setText(payOption.showAmount);
                        }
                        if(!TextUtils.isEmpty(payOption.loanAmount)){
                            binding.dateText.setText(payOption.loanAmount);
                            interestRate = payOption.loanAmount;
                        }else{
                            binding.dateText.setText("");
                        }
                        if(!TextUtils.isEmpty(payOption.amount)){
                            selectedPlanId = payOption.amount;
                        }
                    }
                }
            }
            if(freeInfo.termList.size() > 0) {
                // Only the first checked term is used
                for (LoanFormConfig.TermOption termOption : freeInfo.termList) {
                    if(termOption.checked) {
                        if(!TextUtils.isEmpty(termOption.interest)){
                            principal = termOption.interest;
                        }
                        if(!TextUtils.isEmpty(termOption.value)){
                            days = termOption.value;

                            // Uses interestRate and selectedAmount, so the pay list has to be
                            // processed first, as it is above.
                            BigDecimal multiply = DecimalUtils.multiply2(principal, days);
                            if (!TextUtils.isEmpty(multiply.toString())){
                                BigDecimal multiply2 = DecimalUtils.multiply2(multiply.toString(), interestRate);

                                try {
                                    // Terms longer than 30 days pay interest on the days beyond the free 30
                                    if (Integer.parseInt(days) > 30) {
                                        binding.stageText.setVisibility(View.GONE);

                                        extraInterest = DecimalUtils.subtract2(
                                                multiply2.toString(),
                                                DecimalUtils.multiply2(DecimalUtils
                                                        .multiply2(principal, "30").toString(), interestRate).toString()).toString();

                                        binding.rateText.setText(DecimalUtils.formatScale(extraInterest, 0));

                                        binding.interestText.setText(Html.fromHtml(String.format("", DecimalUtils.formatScale(multiply2.toString(), 0))));
                                    } else {
                                        String monthMultiply = DecimalUtils.formatScale(multiply2.toString(), 0);
                                        binding.interestText.setText(Html.fromHtml(String.format("", monthMultiply)));
                                        binding.stageText.setVisibility(View.VISIBLE);

                                        binding.rateText.setText("0");
                                    }
                                }catch (Exception e){}

                                BigDecimal subtract2 = DecimalUtils.subtract2(DecimalUtils.add2(interestRate, extraInterest).toString(), selectedAmount);
                                if(!TextUtils.isEmpty(subtract2.toString())){
                                    binding.feeText.setText(DecimalUtils.formatScale(subtract2.toString(), 0));
                                }
                            }
                        }
                        // Leaves the observer after the first checked term; nothing else in the
                        // lambda follows the loops.
                        return;
                     }
                }
            }
        });

        binding.headerLayout.setOnClickListener(view -> {
            // selectedPlanId is still null here if no pay option has been checked by the server or
            // tapped.
            viewModel.loadPayDetail(selectedPlanId, payType);
        });

        viewModel.payDetail.observe(this, new Observer<OrderPayInfo>() {
            @Override
            public void onChanged(OrderPayInfo orderPayInfo) {
                // A non-empty payUrl opens PayWebActivity under the "uri" extra, which is the key
                // that activity reads.
                if(!TextUtils.isEmpty(orderPayInfo.payUrl)){
                    try {
                        Intent intent = new Intent(PayOptionalActivity.this, PayWebActivity.class);
                        intent.putExtra("uri", orderPayInfo.payUrl);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // order_id is rewritten on every pay-detail result and cleared when the response
                // has none, so no id from an earlier order is left behind.
                if (!TextUtils.isEmpty(orderPayInfo.orderId)) {
                    SPUtils.getInstance("_preferences").put("order_id", orderPayInfo.orderId);
                } else {
                    SPUtils.getInstance("_preferences").put("order_id", "");
                }
            }
        });

        viewModel.submitEvent.observe(this, bus -> {});

        viewModel.limitInfo.observe(this, new Observer<PayStatus>() {
            @Override
            public void onChanged(PayStatus payStatus) {
                // Only a result with both status and paid true shows the dialog; any other result
                // leaves the screen as it is.
                if (payStatus.status && payStatus.paid) {
                    UniversalDialog.Builder builder = UniversalDialog.Builder.create(R.layout.dialog_paid);
                    builder.setGravity(Gravity.CENTER);
                    builder.setMargin(7);
                    builder.setDimAmount(0.3f);
                    // The dialog cannot be cancelled, so the user leaves through one of its two
                    // buttons. Both open MainActivity and then dismiss the dialog.
                    builder.setCancelable(false);
                    builder.setConvertListener((dialog, holder) -> {
                        ((ImageView) holder.getView(R.id.close_btn)).setImageResource(R.mipmap.dialog_close);
                        holder.setOnClickListener(R.id.submit_btn, v -> {
                            ActivityUtils.startActivity(MainActivity.class);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.close_btn, v -> {
                            ActivityUtils.startActivity(MainActivity.class);
                            dialog.dismiss();
                        });
                    });
                    UniversalDialog dialog = builder.build();
                    dialog.show(getSupportFragmentManager(), "TAG");
                }
            }
        });
    }
}
