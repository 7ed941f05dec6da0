/*
 * Abstract base holding an EditText, an ImageView, a SuperTextView and a TextView as final fields,
 * set once from the subclass constructor. It declares no variables or setters, so all binding work
 * lives in the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

public abstract class OpinionBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SuperTextView superTextView;
    @NonNull
    public final TextView textView;

     public OpinionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , EditText editText
        , ImageView imageView
        , SuperTextView superTextView
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.superTextView = superTextView;
        this.textView = textView;
    }
}
