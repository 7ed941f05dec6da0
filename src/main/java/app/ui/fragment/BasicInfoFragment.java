/*
 * Shows the basic-info form rows from the view model and submits them as a name-to-value map after
 * checking each row. loadData requests the fields and builds the adapter, and formFieldsLiveData
 * later replaces the adapter's rows. On submit every row must be non-empty and must match its
 * pattern when it has one; otherwise the submit stops at that row. A successful save posts step 1
 * on the shared "steps" LiveEventBus channel, the same channel WorkInfoFragment posts step 2 to.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.BicInfoAdapter;
import com.ixrivio.cash.bl.view.activity.PhoneAndCodeActivity;
import com.ixrivio.cash.bl.viewmodel.BasicInfoViewModel;

import app.binding.base.BaseBindingFragment;
import app.loan.data.ItemsHolder;
import app.ui.binding.BasicInfoBinding;

import core.loan.base.common.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicInfoFragment extends BaseBindingFragment<BasicInfoBinding, BasicInfoViewModel> {
    public List<ItemsHolder.FieldItem> items = new ArrayList<>();
    public BicInfoAdapter adapter;

    public static BasicInfoFragment newInstance() {
        return new BasicInfoFragment();
    }


    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void loadData() {
        super.loadData();
        viewModel.loadFormFields();
        this.initRecycler();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void lockPortrait() {
        super.lockPortrait();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void observeData() {
        super.observeData();

        viewModel.saveSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                ToastUtils.show("SUCCESS");
                // This fragment only posts to the channel and does not listen on it itself.
                LiveEventBus.get("steps").post(1);
            }
        });

        viewModel.formFieldsLiveData.observe(this, new Observer<List<ItemsHolder.FieldItem>>() {
            @Override
            public void onChanged(List<ItemsHolder.FieldItem> fieldItems) {
                adapter.setNewData(fieldItems);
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
            List<ItemsHolder.FieldItem> items = adapter.getData();
            Map<String, String> fields = new HashMap<>();
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    ItemsHolder.FieldItem item = items.get(i);
                    // An empty value stops the submit at the first such row, with a generic toast.
                    if (TextUtils.isEmpty(item.value)) {
                        ToastUtils.show("Please fill in the basic information");
                        return;
                    }
                    // the value has to match the field's pattern, if it has one
                    if (!TextUtils.isEmpty(item.pattern) && !RegexUtils.isMatch(item.pattern, item.value)) {
                        // When the row has no message, the submit still stops but shows no toast.
                        // For example, pattern [0-9]+ with value abc fails the match and returns
                        // here.
                        if (!TextUtils.isEmpty(item.message)) {
                            ToastUtils.show(item.message);
                        }
                        return;
                    }
                    // Rows without a name are left out, and a later row with the same name
                    // overwrites an earlier one.
                    if (!TextUtils.isEmpty(item.name)) {
                        if (!TextUtils.isEmpty(item.value)) {
                            fields.put(item.name, item.value);
                        } else {
                            fields.put(item.name, "");
                        }
                    }
                }
            }
            // With no rows, or with only unnamed rows, the map stays empty and no save request is
            // made.
            if (fields.size() > 0) {
                viewModel.saveBasicInfo(fields);
            }

        });
    }

    public final void initRecycler() {
        // Unlike the bank form, this adapter is also given the fragment manager along with the
        // rows.
        adapter = new BicInfoAdapter(getFragmentManager(), items);
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_basic_info;
    }
}
