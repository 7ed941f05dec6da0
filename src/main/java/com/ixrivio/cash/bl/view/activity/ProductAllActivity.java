/*
 * Loads the product list through AllProductViewModel and shows it in a RecyclerView whose adapter
 * is built once around the products list. Each time productsLiveData changes, the whole list is
 * handed to the adapter with setNewData. Item types come from the view model's mapping of each
 * item's key, so the click handler's type check depends on that mapping.
 */
package com.ixrivio.cash.bl.view.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.ProductAllAdapter;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.AllProductViewModel;

import app.loan.data.LoanProductItem;
import app.ui.binding.ProductAllBinding;
import app.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all loan products. Tapping a product item (type 2) opens its url, and paid items are also
 * reported back.
 */
public class ProductAllActivity extends BaseActivity<ProductAllBinding, AllProductViewModel> {
    /**
     * Assigned only in setupRecyclerView. The productsLiveData observer dereferences it, so it
     * must exist before the first product list arrives.
     */
    public ProductAllAdapter adapter;
    public List<LoanProductItem> products = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Only starts the request. The result reaches the adapter through the productsLiveData
        // observer, not through a return value.
        viewModel.loadProducts();
        setupRecyclerView();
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
        binding.backButton.setOnClickListener(view -> finish());
        viewModel.productsLiveData.observe(this, loanProductItemList -> adapter.setNewData(loanProductItemList));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_product;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    public final void setupRecyclerView() {
        adapter = new ProductAllAdapter(products);
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener((adp, view, position) -> {
            // Ignores clicks reported by any other adapter instance.
            if (adp.equals(adapter)) {
                // only product items (type 2) open the product link
                if (adapter.getData().get(position).getItemType() == 2) {
                    AppHelper.openLink(ProductAllActivity.this, adapter.getData().get(position).url);
                    if (adapter.getData().get(position).isPay) {
                        // The second argument is the item's own position field, not the adapter
                        // index used to look the item up. For example, a tap on row 3 sends
                        // whatever position that item carries.
                        viewModel.submitProduct(adapter.getData().get(position).id, adapter.getData().get(position).position);
                    }
                }
            }
        });
    }
}
