/*
 * Base binding for a layout with two SuperTextView buttons and a title text view, each final and
 * set once by the subclass constructor in left, right, title order. No variables are declared, so
 * callers work with the views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

public abstract class TwoSuperTextBinding extends ViewDataBinding {
    @NonNull
    public final SuperTextView leftButton;
    @NonNull
    public final SuperTextView rightButton;
    @NonNull
    public final TextView titleText;

    public TwoSuperTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperTextView leftButton, SuperTextView rightButton, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
    }

}
