/*
 * Holds the two view references for the subclass, which finds them in the view tree and passes
 * them in along with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

/**
 * Holds the back button and the button of the audit wait screen, with no bindable variables.
 */
public abstract class WaitBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SuperTextView superTextView;

    /**
     * The count is forwarded to ViewDataBinding; the subclass uses 0 since it tracks no observable
     * fields.
     */
    public WaitBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, SuperTextView superTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.superTextView = superTextView;
    }

}
