package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

/**
 * Holds the OTP and mobile number inputs, the sign-in and send-OTP buttons and the title. No
 * variables are declared here, so input is read straight from these fields.
 */
public abstract class SigninBinding extends ViewDataBinding {
    @NonNull
    public final EditText otpInput;
    @NonNull
    public final SuperTextView signinButton;
    @NonNull
    public final TextView signinTitle;
    @NonNull
    public final SuperTextView sendOtpButton;
    @NonNull
    public final EditText mobileInput;

    public SigninBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText otpInput, SuperTextView signinButton, TextView signinTitle, SuperTextView sendOtpButton
        , EditText mobileInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpInput = otpInput;
        this.signinButton = signinButton;
        this.signinTitle = signinTitle;
        this.sendOtpButton = sendOtpButton;
        this.mobileInput = mobileInput;
    }

}
