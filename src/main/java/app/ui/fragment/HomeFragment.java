/*
 * Shows the home screen as a multi-type list and handles taps on product cards. The itemsLiveData
 * observer turns each item's key into an adapter view type before handing the list over, and the
 * click listener in initRecycler acts only on type 4 items. A tap stores the item's url, then
 * opens it directly or through a dialog depending on isVerify and two stored preference values.
 * For items marked isPay the tap also asks the view model to submit the id and position, and a
 * successful submit opens the stored url through AppHelper.openLink.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.HomeAdapter;
import com.ixrivio.cash.bl.viewmodel.HomeViewModel;

import app.binding.base.BaseBindingFragment;
import app.binding.constant.PayKeys;
import app.common.AppHelper;
import app.loan.data.LoanCardItem;
import app.ui.binding.HomeBinding;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseBindingFragment<HomeBinding, HomeViewModel> {
    public List<LoanCardItem> items = new ArrayList<>();
    public HomeAdapter adapter;
    /**
     * Set on each product tap and read by the submitSuccessLiveData observer, so it holds the url
     * of the most recently tapped product.
     */
    public String url;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void loadData() {
        super.loadData();
        viewModel.loadHomeItems();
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
        viewModel.itemsLiveData.observe(this, loanCardItems -> {
            // Null or empty lists skip the key mapping but are still passed to setNewData.
            if (loanCardItems != null && loanCardItems.size() > 0) {
                for (int i = 0; i < loanCardItems.size(); i++) {
                    LoanCardItem item = loanCardItems.get(i);
                    // Items that are null or have no key keep whatever item type they already had.
                    if (item != null && !TextUtils.isEmpty(item.key)) {
                        // map the section key to the adapter's view type
                        switch (item.key) {
                            case "title_new":
                                item.setItemType(5);
                                break;
                            case "title":
                                item.setItemType(1);
                                break;
                            case "main":
                                item.setItemType(2);
                                break;
                            case "product":
                                item.setItemType(4);
                                break;
                            case "button":
                                item.setItemType(6);
                                break;
                            // Unknown keys fall to type 0. For example, the key "banner" becomes
                            // type 0, while "product" becomes type 4, the only type taps act on.
                            default:
                                item.setItemType(0);
                                break;
                        }
                    }
                }
            }
            adapter.setNewData(loanCardItems);
        });
        this.viewModel.submitSuccessLiveData.observe(this, isSuccess -> {
            // Opens the url field rather than the item that triggered the submit, so it uses
            // whatever product was tapped last.
            AppHelper.openLink(getActivity(),url);
        });

    }

    public final void initRecycler() {
        adapter = new HomeAdapter(items);
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores clicks from any adapter other than the one built here.
            if (adapter.equals(this.adapter)) {
                // only product items (type 4) react to clicks
                if (this.adapter != null && this.adapter.getData().get(position).getItemType() == 4) {
                    // Stored before any branch runs, so the submit observer has the url even when
                    // a dialog is shown instead of a link.
                    url = this.adapter.getData().get(position).url;
                    if (this.adapter.getData().get(position).isVerify) {
                        // A non-empty dialog_is_first_show value opens the link directly;
                        // otherwise keyStatus chooses between the dialog and a direct open.
                        String value = SPUtils.getInstance("_preferences").getString("dialog_is_first_show", "");
                        if (!TextUtils.isEmpty(value)) {
                            if (!TextUtils.isEmpty(this.adapter.getData().get(position).url)) {
                                AppHelper.openLink(getActivity(), this.adapter.getData().get(position).url);
                            }
                        } else {
                            boolean status = SPUtils.getInstance("_preferences")
                                    .getBoolean(PayKeys.keyStatus, false);
                            if (status) {
                                String urlValue = "";
                                if (!TextUtils.isEmpty(this.adapter.getData().get(position).url)) {
                                    urlValue = this.adapter.getData().get(position).url;
                                }
                                // When the item has no url the dialog gets an empty string, not
                                // null.
                                AppHelper.showDialog(getActivity(), urlValue);
                            } else {
                                if (!TextUtils.isEmpty(this.adapter.getData().get(position).url)) {
                                    AppHelper.openLink(getActivity(), this.adapter.getData().get(position).url);
                                }
                            }
                        }
                    } else {
                        // Items without isVerify open their url directly and skip both preference
                        // checks.
                        if (!TextUtils.isEmpty(this.adapter.getData().get(position).url)) {
                            AppHelper.openLink(getActivity(), this.adapter.getData().get(position).url);
                        }
                    }

                    // The submit runs after the link or dialog step, whichever branch ran, and a
                    // missing id or position is sent as an empty string. For example, id "7" with
                    // a null position sends ("7", "").
                    if (this.adapter.getData().get(position).isPay) {
                        String id = "";
                        String positionValue = "";
                        if (!TextUtils.isEmpty(this.adapter.getData().get(position).id)) {
                            id = this.adapter.getData().get(position).id;
                        }
                        if (!TextUtils.isEmpty(this.adapter.getData().get(position).position)) {
                            positionValue = this.adapter.getData().get(position).position;
                        }
                        viewModel.submitCode(id, positionValue);
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }
}
