// Stand-in for shaohui's BottomDialog base: a DialogFragment shown full-width at the bottom of the
// screen with its own layout; dismissShowing() closes the one now showing.
package me.shaohui.bottomdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public abstract class BaseBottomDialog extends DialogFragment {
    private static WeakReference<BaseBottomDialog> showing = new WeakReference<>(null);

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public float getDimAmount() {
        return 0.2f;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public static void dismissShowing() {
        BaseBottomDialog dialog = showing.get();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 gives the dialog no slide-in animation style, unlike the library, which passes
        // its own bottom-dialog style here.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = getDimAmount();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        showing = new WeakReference<>(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (showing.get() == this) {
            showing = new WeakReference<>(null);
        }
        super.onDismiss(dialog);
    }
}
