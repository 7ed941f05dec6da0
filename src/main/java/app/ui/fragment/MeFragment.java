/*
 * Shows the profile menu and handles two kinds of taps: item type 1 starts logout and type 2 opens
 * the item's link. Logout needs a stored token; without one, the tap goes to the phone-and-code
 * screen. The confirm dialog is built once, kept in the dialog field and reused on later taps.
 * Confirming removes the token, clears Razorpay Checkout user data and opens the phone-and-code
 * screen.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.razorpay.Checkout;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.MeAdapter;
import com.ixrivio.cash.bl.view.activity.PhoneAndCodeActivity;
import com.ixrivio.cash.bl.viewmodel.MeViewModel;

import app.binding.base.BaseBindingFragment;
import app.common.AppHelper;
import app.loan.data.UserItem;
import app.ui.binding.MeBaseBinding;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseBindingFragment<MeBaseBinding, MeViewModel> {
    public List<UserItem> items = new ArrayList<>();
    public MeAdapter adapter;
    /**
     * Created lazily by showLogoutDialog and then reused, so the builder runs only on the first
     * logout tap.
     */
    public AlertDialog dialog;

    public static MeFragment newInstance() {
        return new MeFragment();
    }


    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void loadData() {
        super.loadData();
        viewModel.loadMenu();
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
        // Each emission replaces the adapter's rows.
        viewModel.menuItems.observe(this, userItems -> adapter.setNewData(userItems));
    }

    public final void initRecycler() {
        adapter = new MeAdapter(items);
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.equals(MeFragment.this.adapter)) {
                    // The type comes from the adapter's stored item at the tapped position.
                    int type = ((UserItem) adapter.getData().get(position)).getItemType();
                    switch (type) {
                        // type 1: logout entry
                        case 1:
                            // The empty default makes a missing token read the same as an empty
                            // one.
                            String token = SPUtils.getInstance("_preferences").getString("token", "");
                            if (TextUtils.isEmpty(token)) {
                                // Without a token no logout dialog is shown.
                                startActivity(new Intent(getActivity(), PhoneAndCodeActivity.class));
                                return;
                            }
                            showLogoutDialog();
                            break;
                        // type 2: entry that opens its link
                        case 2:
                            // Type 2 items with an empty url do nothing on tap.
                            if (!TextUtils.isEmpty(MeFragment.this.adapter.getData().get(position).url)) {
                                AppHelper.openLink(getActivity(), MeFragment.this.adapter.getData().get(position).url);
                            }
                            break;
                        // Taps on any other type are ignored.
                        default:
                            break;
                    }

                }
            }
        });
    }

    public final void showLogoutDialog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Are you sure to logout?");
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                // Dismisses through the field, because the lambda's own dialog parameter hides the
                // field's name.
                if (this.dialog != null) this.dialog.dismiss();
            });
            builder.setPositiveButton("Ok", (dialog, which) -> {
                if (this.dialog != null) this.dialog.dismiss();
                // With the token gone, the token checks in these fragments send the user to
                // PhoneAndCodeActivity.
                SPUtils.getInstance("_preferences").remove("token");
                Checkout.clearUserData(getActivity());
                startActivity(new Intent(getActivity(), PhoneAndCodeActivity.class));
            });
            dialog = builder.create();
        }
        // Button colors are set after show because AlertDialog creates its buttons only then;
        // before that, getButton returns null.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FC700B"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }
}
