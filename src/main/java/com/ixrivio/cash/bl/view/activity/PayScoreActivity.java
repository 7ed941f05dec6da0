/*
 * Lists score items and takes a Razorpay Checkout payment for the row whose button is tapped. The
 * tap stores payType and amount and requests score detail; a detail carrying a Razorpay order id
 * opens Checkout, and its orderId is saved to preferences. A successful payment logs a Facebook
 * purchase event and submits the payment id, order id, signature and stored payType. The submit
 * event then reloads score info, which may show a paid dialog. A cancelled payment is reported
 * through verify.
 */
package com.ixrivio.cash.bl.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.PayScoreAdapter;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.custom.UniversalDialog;
import com.ixrivio.cash.bl.viewmodel.PayScoreViewModel;

import app.binding.constant.PayKeys;
import app.common.AppHelper;
import app.loan.data.LoanDetailItem;
import app.loan.data.OrderPayInfo;
import app.loan.data.PayStatus;
import app.ui.binding.PayScoreBaseBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayScoreActivity extends BaseActivity<PayScoreBaseBinding,
    PayScoreViewModel> implements PaymentResultWithDataListener {
    public PayScoreAdapter adapter;
    public List<LoanDetailItem> items = new ArrayList<>();
    public String orderId;
    /**
     * Set from the tapped item and put into the Checkout options as "amount". A detail result
     * arriving before any tap would send null.
     */
    public String amount;
    /**
     * Pay type of the module whose payment is under way; its confirmation carries it.
     */
    public String payType;

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_score;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hands the status to viewModel.verify; it is called only from onPaymentError.
     */
    public final void reportPaymentError(String status) {
        viewModel.verify(status);
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("fb_mobile_purchase");
        // Takes the ids from paymentData rather than the paymentId argument. payType must still
        // hold the value set when the item was tapped.
        viewModel.submitScore(paymentData.getPaymentId(),
                paymentData.getOrderId(),
                paymentData.getSignature(), payType);
    }

    @Override
    public void onPaymentError(int errorCode, String s, PaymentData paymentData) {
        // Only error code 0 is reported, as PayKeys.statusCancelled; any other code does nothing
        // here.
        if (errorCode == 0) {
            reportPaymentError(PayKeys.statusCancelled);
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadScoreItems();
        setupAdapter();
    }

    public final void setupAdapter() {
        adapter = new PayScoreAdapter(items);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(adapter);
        // scoreButton starts the payment flow for its row and amountLayout opens the row's
        // explainUrl. Other child ids fall through the switch untouched.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LoanDetailItem item = (LoanDetailItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.scoreButton:
                        payType = item.payType;
                        amount = item.amount;
                        viewModel.loadScoreDetail(item.amount, item.payType);
                        break;
                    case R.id.amountLayout:
                        AppHelper.openLink(PayScoreActivity.this, item.explainUrl);
                        break;
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.scoreItems.observe(this, new Observer<List<LoanDetailItem>>() {
            @Override
            public void onChanged(List<LoanDetailItem> scoreItems) {
                adapter.setNewData(scoreItems);
            }
        });

        viewModel.scoreDetail.observe(this, new Observer<OrderPayInfo>() {
            @Override
            public void onChanged(OrderPayInfo orderPayInfo) {
                // Checkout opens only when a Razorpay order id is present. A failure while
                // building the options or opening Checkout is only printed.
                if (!TextUtils.isEmpty(orderPayInfo.razorpayOrderId)) {
                    Checkout checkout = new Checkout();
                    checkout.setKeyID(orderPayInfo.keyId);
                    checkout.setImage(R.mipmap.checkout_logo);
                    try {
                        JSONObject options = new JSONObject();
                        options.put("name", "Razorpay Corp");
                        options.put("description", "Demoing Charges");
                        options.put("currency", "");
                        options.put("amount", amount);
                        options.put("order_id", orderPayInfo.razorpayOrderId);
                        checkout.open(PayScoreActivity.this, options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // order_id in "_preferences" is replaced on each detail result and cleared when
                // none is given.
                if (!TextUtils.isEmpty(orderPayInfo.orderId)) {
                    SPUtils.getInstance("_preferences").put("order_id", orderPayInfo.orderId);
                } else {
                    SPUtils.getInstance("_preferences").put("order_id", "");
                }
            }
        });

        viewModel.submitEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any submit result, true or false, triggers a fresh status load.
                viewModel.loadScoreInfo();
            }
        });

        viewModel.scoreInfo.observe(this, new Observer<PayStatus>() {
            @Override
            public void onChanged(PayStatus payStatus) {
                // The paid dialog appears only when status and paid are both true. Both of its
                // buttons open MainActivity and dismiss it.
                if (payStatus.status && payStatus.paid) {
                    UniversalDialog.Builder builder = UniversalDialog.Builder.create(R.layout.dialog_paid);
                    builder.setGravity(Gravity.CENTER);
                    builder.setMargin(7);
                    builder.setDimAmount(0.3f);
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

                // Runs after every status result, paid or not, closing any open
                // PayOptionalActivity.
                ActivityUtils.finishActivity(PayOptionalActivity.class);
            }
        });

        binding.imageView.setOnClickListener(view -> finish());
    }
}
