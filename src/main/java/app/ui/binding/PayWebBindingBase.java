/*
 * Fixes the two view references once, at construction; the subclass resolves them from its layout
 * and passes them in with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back button of the pay page screen and the frameLayout that its web view is put into.
 */
public abstract class PayWebBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;

    /**
     * The subclass gives a local field count of 0, as nothing observable is watched.
     */
    public PayWebBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

}
