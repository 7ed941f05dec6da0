package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

/**
 * Holds two EditText inputs, their two SuperTextView labels and a submit TextView. No variables
 * are declared here, so input is read straight from these fields.
 */
public abstract class SigninBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final SuperTextView nameLabel;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final SuperTextView codeLabel;
    @NonNull
    public final EditText codeInput;

    public SigninBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText nameInput, SuperTextView nameLabel, TextView submitText, SuperTextView codeLabel
        , EditText codeInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.submitText = submitText;
        this.codeLabel = codeLabel;
        this.codeInput = codeInput;
    }

}
