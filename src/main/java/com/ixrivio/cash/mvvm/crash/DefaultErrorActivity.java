/*
 * Shows the crash screen started by the CustomActivityOnCrash library. It reads the library's
 * CaocConfig from the launching intent and sets up a restart-or-close button, an optional error
 * details dialog and an optional custom image. The details dialog and the clipboard copy both read
 * the error text from the same launching intent, so the screen depends on the intent the library
 * starts it with.
 */
package com.ixrivio.cash.mvvm.crash;

import androidx.core.content.res.ResourcesCompat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrivio.cash.bl.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public final class DefaultErrorActivity extends AppCompatActivity {

    /**
     * Copies the error details to the user's clipboard.
     */
    public static void copyErrorDetails(DefaultErrorActivity activity) {
        // Static entry used by the dialog's copy button; it delegates to the instance method.
        activity.copyErrorToClipboard();
    }

    @SuppressLint("PrivateResource")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppCompatActivity needs an AppCompat theme, and setContentView throws without one. If
        // the current theme lacks the AppCompat windowActionBar attribute, a stock AppCompat theme
        // is applied before the layout is set.
        final TypedArray a = obtainStyledAttributes(R.styleable.AppCompatTheme);
        if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        // The TypedArray must be recycled once read so the framework can reuse it.
        a.recycle();

        setContentView(R.layout.customactivityoncrash_default_error_activity);

        Button restartButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_restart_button);

        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // Restart needs both the flag and a target activity; otherwise the button keeps the
        // layout's own label and closes the app instead.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, config);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, config);
                }
            });
        }

        Button detailsButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        // When details are disabled, the button is removed with GONE, so it takes no space in the
        // layout.
        if (config.isShowErrorDetails()) {
            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog dialog = new AlertDialog.Builder(DefaultErrorActivity.this)
                            .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                            .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent()))
                            .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                            .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    copyErrorDetails(DefaultErrorActivity.this);
                                    Toast.makeText(DefaultErrorActivity.this, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                                }
                            })
                            .show();
                    // The message view exists only after show() builds the dialog, so the text
                    // size is set afterwards. The dimension is read in pixels, hence
                    // COMPLEX_UNIT_PX.
                    TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DefaultErrorActivity.this.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
            });
        } else {
            detailsButton.setVisibility(View.GONE);
        }

        // A null drawable leaves the image that the layout defines.
        Integer errorDrawable = config.getErrorDrawable();
        ImageView errorImageView = (ImageView) findViewById(R.id.customactivityoncrash_error_activity_image);
        if (errorDrawable != null) {
            errorImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), errorDrawable, getTheme()));
        }
    }

    public final void copyErrorToClipboard() {
        // Rebuilds the details from the intent on each call rather than reusing the dialog's text.
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only the clip's description; the pasted content is the error details text.
        ClipData clip = ClipData.newPlainText(getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorInformation);
        clipboard.setPrimaryClip(clip);
    }
}
