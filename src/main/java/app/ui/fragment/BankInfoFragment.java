/*
 * Shows a list of bank form rows from the view model and submits them as one name-to-value map.
 * loadData requests the rows and builds the adapter, and bankInfoListLiveData later replaces the
 * adapter's rows. observeData wires the view model's streams and the submit button, and the bank
 * id arrives on its own stream and waits in bankId until submit. After a successful save the
 * fragment fetches the bank config, and that answer decides whether it opens the main screen, a
 * pay link or the pay options screen.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.BakInfoAdapter;
import com.ixrivio.cash.bl.view.activity.MainActivity;
import com.ixrivio.cash.bl.view.activity.PayOptionalActivity;
import com.ixrivio.cash.bl.view.activity.PhoneAndCodeActivity;
import com.ixrivio.cash.bl.viewmodel.BankInfoViewModel;

import app.binding.base.BaseBindingFragment;
import app.common.AppHelper;
import app.loan.data.ProductList;
import app.ui.binding.BankInfoBinding;

import core.loan.base.common.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankInfoFragment extends BaseBindingFragment<BankInfoBinding, BankInfoViewModel> {
    /**
     * Starts empty and becomes the adapter's initial data in initRecycler; rows shown later arrive
     * through setNewData.
     */
    public List<ProductList.ProductListItem> items = new ArrayList<>();
    public BakInfoAdapter adapter;
    /**
     * Stays null until bankIdLiveData delivers, and is read only when the submit button is tapped.
     */
    public String bankId;

    public static BankInfoFragment newInstance() {
        return new BankInfoFragment();
    }



    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The rows come back through bankInfoListLiveData in observeData, not as a return value of
        // this call.
        viewModel.loadBankInfo();
        this.initRecycler();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void lockPortrait() {
        super.lockPortrait();
        // Pins the host activity to portrait, on top of whatever the base class does.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void observeData() {
        super.observeData();
        viewModel.saveSuccessLiveData.observe(this, isSuccess -> {
            ToastUtils.show("SUCCESS");
            // Each save is followed by a config fetch, whose result lands in bankConfigLiveData
            // and drives navigation.
            viewModel.loadBankConfig();
        });
        viewModel.bankInfoListLiveData.observe(this, bankItems -> {
            adapter.setNewData(bankItems);
        });
        // This id is what later goes out as the "id" field of the save.
        viewModel.bankIdLiveData.observe(this, id -> {
            bankId = id;
        });
        viewModel.bankTitleLiveData.observe(this, bankTitle -> {
            // An empty or null title leaves the footer as the layout set it; this observer only
            // ever shows it and never hides it.
            if (!TextUtils.isEmpty(bankTitle)) {
                binding.footerText.setVisibility(View.VISIBLE);
                binding.footerText.setText(bankTitle);
            }
        });

        viewModel.bankConfigLiveData.observe(this, payStatus -> {
            // Navigation happens only when status is true. Paid goes to MainActivity, and unpaid
            // opens payAppSchema when present, else PayOptionalActivity. For example, status true,
            // paid false and an empty payAppSchema opens PayOptionalActivity.
            if (payStatus == null) return;
            if (!payStatus.status) return;
            if (payStatus.paid) {
                ActivityUtils.startActivity(MainActivity.class);
            } else {
                if (!TextUtils.isEmpty(payStatus.payAppSchema)) {
                    AppHelper.openLink(getActivity(),payStatus.payAppSchema);
                } else {
                    startActivity(new Intent(getActivity(), PayOptionalActivity.class));
                }
            }
        });

        binding.submitButton.setOnClickListener(v -> {
            // With no stored token the tap goes to the phone-and-code screen instead of saving.
            String token = SPUtils.getInstance("_preferences").getString("token");
            if (TextUtils.isEmpty(token)) {
                ActivityUtils.startActivity(PhoneAndCodeActivity.class);
                return;
            }
            BaseQuickAdapter adapter = this.adapter;
            if (adapter == null) return;
            // Each row's value read here is what gets checked and sent.
            List<ProductList.ProductListItem> items = adapter.getData();
            Map<String, String> fields = new HashMap<>();
            fields.put("id", bankId);
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    ProductList.ProductListItem item = items.get(i);
                    // The first row with an empty value stops the whole submit with a toast, so
                    // nothing is saved until every row is filled.
                    if (TextUtils.isEmpty(item.getValue())) {
                        ToastUtils.show("Please fill in the bank information");
                        return;
                    }
                    // Rows without a name are left out, and a later row with the same name
                    // overwrites an earlier one in the map.
                    if (!TextUtils.isEmpty(item.getName())) {
                        if (!TextUtils.isEmpty(item.getValue())) {
                            fields.put(item.getName(), item.getValue());
                        } else {
                            fields.put(item.getName(), "");
                        }
                    }
                }
            }
            // The map always holds the "id" entry, so any submit that gets through the loop calls
            // saveBankInfo.
            if (fields.size() > 0) {
                viewModel.saveBankInfo(fields);
            }

        });
    }

    public final void initRecycler() {
        adapter = new BakInfoAdapter(items);
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bank_info;
    }
}
