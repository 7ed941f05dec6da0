/*
 * Shows the work-info form rows and submits them, together with a stored id, as one name-to-value
 * map. loadData requests the rows and builds the adapter. workList replaces the rows, and
 * workStatus supplies the value kept in userId. A submit needs a stored token and a non-empty
 * value in every row. A successful submit posts step 2 on the shared "steps" LiveEventBus channel,
 * the same channel BasicInfoFragment posts step 1 to.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.WkInfoAdapter;
import com.ixrivio.cash.bl.view.activity.PhoneAndCodeActivity;
import com.ixrivio.cash.bl.viewmodel.WorkInfoViewModel;

import app.binding.base.BaseBindingFragment;
import app.loan.data.FormGroup;
import app.ui.binding.WorkInfoBaseBinding;

import core.loan.base.common.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkInfoFragment extends BaseBindingFragment<WorkInfoBaseBinding, WorkInfoViewModel> {
    public List<FormGroup.FormField> items = new ArrayList<>();
    public WkInfoAdapter adapter;
    /**
     * Filled from the workStatus stream and sent as the "id" field on submit.
     */
    public String userId;

    public static WorkInfoFragment newInstance() {
        return new WorkInfoFragment();
    }


    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void loadData() {
        super.loadData();
        viewModel.loadWorkInfo();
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

        viewModel.submitted.observe(this, isSuccess -> {
            ToastUtils.show("SUCCESS");
            // This fragment only posts step 2 and does not listen on the channel itself.
            LiveEventBus.get("steps").post(2);


        });
        viewModel.workList.observe(this, formFields -> {
            adapter.setNewData(formFields);

        });
        viewModel.workStatus.observe(this, isWorkStatus -> {
            // Keeps the latest workStatus value for the next submit.
            userId = isWorkStatus;
        });
        binding.superTextView.setOnClickListener(v->{
            // With no stored token the tap goes to the phone-and-code screen instead of
            // submitting.
            String token = SPUtils.getInstance("_preferences").getString("token");
            if (TextUtils.isEmpty(token)) {
                ActivityUtils.startActivity(PhoneAndCodeActivity.class);
                return;
            }
            BaseQuickAdapter adapter = this.adapter;
            if (adapter == null) return;
            List<FormGroup.FormField> items = adapter.getData();
            Map<String, String> fields = new HashMap<>();
            // String.valueOf turns a null userId into the text "null", so the id entry is never a
            // null value.
            fields.put("id", String.valueOf(userId));
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    FormGroup.FormField item = items.get(i);
                    // The first empty value stops the submit with a toast, so every row must be
                    // filled.
                    if (TextUtils.isEmpty(item.value)) {
                        ToastUtils.show("Please fill in the work information");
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
            // The id entry is always present, so any submit that gets through the loop calls
            // submitWorkInfo.
            if (fields.size() > 0) {
                viewModel.submitWorkInfo(fields);
            }

        });
    }

    public final void initRecycler() {
        // Like the basic form, this adapter is also given the fragment manager along with the
        // rows.
        adapter = new WkInfoAdapter(getFragmentManager(), items);
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_work_info;
    }
}
