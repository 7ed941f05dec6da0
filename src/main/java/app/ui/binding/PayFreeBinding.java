/*
 * Binds a screen with two RecyclerViews, a money list and a term list, each with its own adapter
 * and LinearLayoutManager. Each of the four setters stores its value in a PayFreeBaseBinding
 * field, ORs in a distinct dirty bit and requests a rebind. executeBindings() copies and clears
 * the bits under the lock, then tests four masks, each joining one value's bit with the
 * full-rebind bit, so a pass applies only what changed. The view model is accepted and ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.MoneyAdapter;
import com.ixrivio.cash.bl.adapter.TermAdapter;
import com.ixrivio.cash.bl.viewmodel.PayFreeViewModel;

public class PayFreeBinding extends PayFreeBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids in this table fill indexes 3 to 23; indexes 0, 1 and 2 hold the root,
        // moneyRecycler and termRecycler.
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.manualPage, 5);
        sViewsWithIds.put(R.id.cardLayout, 6);
        sViewsWithIds.put(R.id.buyAmountLeftLabelText, 7);
        sViewsWithIds.put(R.id.buyAmountCenterLabelText, 8);
        sViewsWithIds.put(R.id.buyAmountRightLabelText, 9);
        sViewsWithIds.put(R.id.manualText, 10);
        sViewsWithIds.put(R.id.buyAmountTopLeftText, 11);
        sViewsWithIds.put(R.id.buyAmountRateLabel, 12);
        sViewsWithIds.put(R.id.buyAmountRateText, 13);
        sViewsWithIds.put(R.id.buyAmountDueLabel, 14);
        sViewsWithIds.put(R.id.buyAmountDueText, 15);
        sViewsWithIds.put(R.id.view1, 16);
        sViewsWithIds.put(R.id.buyAmountSupportPayPlanLabel, 17);
        sViewsWithIds.put(R.id.buyAmountSupportPayPlanText, 18);
        sViewsWithIds.put(R.id.icon, 19);
        sViewsWithIds.put(R.id.buyAmountTitleText, 20);
        sViewsWithIds.put(R.id.termRecycler, 21);
        sViewsWithIds.put(R.id.sample, 22);
        sViewsWithIds.put(R.id.manualImage, 23);
    }
    // dirty bits: 0x1 term adapter, 0x2 money layout manager, 0x4 money adapter,
    // 0x10 term layout manager, 0x20 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout linearLayout;

    public PayFreeBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // 24 is one above the highest index in the table, 23, so adding an id means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public PayFreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every view is picked by array index and passed by position, so each index must match its
        // parameter's place and type. A mismatch throws ClassCastException while the binding is
        // built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (CountdownView) bindings[22]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        // Clears the tags on the two RecyclerViews that executeBindings() writes to, after they
        // have been mapped.
        this.moneyRecycler.setTag(null);
        this.termRecycler.setTag(null);
        setRootTag(root);
        // Runs last, after all view fields are assigned, so the first pass finds both recyclers
        // set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 to 4 select the four setters and match the ids those setters pass to
        // notifyPropertyChanged. A wrongly typed value throws at the cast, while null passes and
        // clears the stored value.
        if (1 == variableId) {
            setMoneyAdapter((MoneyAdapter) variable);
        }
        else if (2 == variableId) {
            setTermAdapter((TermAdapter) variable);
        }
        else if (3 == variableId) {
            setMoneyLayoutManager((LinearLayoutManager) variable);
        }
        else if (4 == variableId) {
            setTermLayoutManager((LinearLayoutManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((PayFreeViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayFreeViewModel ViewModel) {
        // nothing in this layout is bound to the view model
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings(). The first pass therefore sets all
            // four values, using null wherever a setter was not called.
            mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setMoneyAdapter(@Nullable MoneyAdapter MoneyAdapter) {
        // The field is written outside the lock, so a pass applies whatever value is stored when
        // it runs.
        this.mMoneyAdapter = MoneyAdapter;
        synchronized(this) {
            // 0x4 is the money adapter's bit, and only mask 0x24 in executeBindings() tests it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTermAdapter(@Nullable TermAdapter TermAdapter) {
        this.mTermAdapter = TermAdapter;
        synchronized(this) {
            // The term adapter uses 0x1, which only mask 0x21 tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMoneyLayoutManager(@Nullable LinearLayoutManager MoneyLayoutManager) {
        this.mMoneyLayoutManager = MoneyLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTermLayoutManager(@Nullable LinearLayoutManager TermLayoutManager) {
        this.mTermLayoutManager = TermLayoutManager;
        synchronized(this) {
            // The term layout manager uses 0x10, which only mask 0x30 tests.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a setter that runs mid-pass
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value fields.
        TermAdapter termAdapter = this.mTermAdapter;
        LinearLayoutManager moneyLayoutManager = this.mMoneyLayoutManager;
        MoneyAdapter moneyAdapter = this.mMoneyAdapter;
        LinearLayoutManager termLayoutManager = this.mTermLayoutManager;

        // executeInBindings.
        if ((dirtyFlags & 0x24L) != 0) {
            this.moneyRecycler.setAdapter((moneyAdapter));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.moneyRecycler.setLayoutManager((moneyLayoutManager));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.termRecycler.setAdapter((termAdapter));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.termRecycler.setLayoutManager((termLayoutManager));
        }
    }
}
