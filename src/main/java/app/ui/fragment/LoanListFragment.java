/*
 * Shows the loan product list and opens a product's link when an item of type 3 or 5 is tapped.
 * loadData requests the list and builds the adapter, and loanList replaces the adapter's rows.
 * Tapped items marked isPay also call applyLoan with the item's id and position.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.ProductAdapter;
import com.ixrivio.cash.bl.viewmodel.LoanListViewModel;

import app.binding.base.BaseBindingFragment;
import app.common.AppHelper;
import app.loan.data.ProductCardItem;
import app.ui.binding.ProductBinding;

import java.util.ArrayList;
import java.util.List;

public class LoanListFragment extends BaseBindingFragment<ProductBinding, LoanListViewModel> {
    public List<ProductCardItem> items = new ArrayList<>();
    public ProductAdapter adapter;

    public static LoanListFragment newInstance() {
        return new LoanListFragment();
    }


    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void loadData() {
        super.loadData();
        viewModel.loadLoanList();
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
        viewModel.loanList.observe(this, productCardItems -> adapter.setNewData(productCardItems));
        // The observer body is empty, so a successful apply changes nothing on screen.
        viewModel.success.observe(this, isSuccess -> {

        });
    }

    public final void initRecycler() {
        adapter = new ProductAdapter(items);
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores clicks from any adapter other than the one built here.
            if (adapter.equals(this.adapter)) {
                // only item types 3 and 5 open a link
                if (this.adapter.getData().get(position).getItemType() == 3
                || this.adapter.getData().get(position).getItemType() == 5) {
                    // The link opens first, and applyLoan follows only for isPay items, with id
                    // and position passed exactly as stored.
                    AppHelper.openLink(getActivity(), this.adapter.getData().get(position).url);
                    if (this.adapter.getData().get(position).isPay) {
                        viewModel.applyLoan(this.adapter.getData().get(position).id,
                                this.adapter.getData().get(position).position);
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_loan;
    }
}
