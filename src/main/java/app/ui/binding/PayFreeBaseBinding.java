/*
 * Holds every view of a two-list screen as a final field and declares four setters, one for each
 * adapter and layout manager, which a subclass must implement. The subclass fills all views
 * through the single constructor, by position, and its setters then decide when each stored value
 * reaches moneyRecycler or termRecycler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.ixrivio.cash.bl.adapter.MoneyAdapter;
import com.ixrivio.cash.bl.adapter.TermAdapter;

/**
 * Base for a layout with two RecyclerViews, each with its own adapter and layout manager. The four
 * adapter and layout-manager fields are public, but assigning them directly sets no dirty bit in
 * PayFreeBinding, so nothing is rebound until a setter or invalidateAll runs.
 */
public abstract class PayFreeBaseBinding extends ViewDataBinding {
    public MoneyAdapter mMoneyAdapter;
    public TermAdapter mTermAdapter;
    /**
     * The two lists need separate manager instances, because RecyclerView throws
     * IllegalArgumentException when a LayoutManager already attached to another RecyclerView is
     * set on it.
     */
    public LinearLayoutManager mMoneyLayoutManager;
    public LinearLayoutManager mTermLayoutManager;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView moneyRecycler;
    @NonNull
    public final RecyclerView termRecycler;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dueText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView stageText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView interestText;
    @NonNull
    public final TextView termText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;

     /**
      * Parameter order differs from field order, since iconImage comes second and headerLayout
      * third, and callers pass arguments by position. Swapping two TextView parameters still
      * compiles but puts views in the wrong fields.
      */
     public PayFreeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView arrowImage
        , ImageView iconImage
        , RelativeLayout headerLayout
        , LinearLayout rootLayout
        , RecyclerView moneyRecycler
        , RecyclerView termRecycler
        , CountdownView countdownView
        , TextView actionText
        , TextView amountText
        , TextView balanceText
        , TextView dateText
        , TextView dueText
        , TextView feeText
        , TextView hintText
        , TextView noteText
        , TextView priceText
        , TextView rateText
        , TextView stageText
        , TextView statusText
        , TextView interestText
        , TextView termText
        , TextView titleText
        , TextView totalText
        ) {
        // localFieldCount goes straight to ViewDataBinding; PayFreeBinding passes 0, so no
        // observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.moneyRecycler = moneyRecycler;
        this.termRecycler = termRecycler;
        this.countdownView = countdownView;
        this.actionText = actionText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.dueText = dueText;
        this.feeText = feeText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.rateText = rateText;
        this.stageText = stageText;
        this.statusText = statusText;
        this.interestText = interestText;
        this.termText = termText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    /**
     * In PayFreeBinding each of these setters stores its value, sets its own dirty bit, notifies
     * the property and requests a rebind.
     */
    public abstract void setMoneyAdapter(@Nullable MoneyAdapter MoneyAdapter);
    public abstract void setTermAdapter(@Nullable TermAdapter TermAdapter);
    public abstract void setMoneyLayoutManager(@Nullable LinearLayoutManager MoneyLayoutManager);
    public abstract void setTermLayoutManager(@Nullable LinearLayoutManager TermLayoutManager);
}
