/*
 * A DialogFragment set up through its nested Builder before it is shown. create stores the layout
 * id, the setters write straight into the Builder's single dialog, and build hands that instance
 * out. When the view is made, the layout is inflated and passed, wrapped in a ViewHolderHelper, to
 * the ConvertListener; onStart then applies gravity, dim and width to the window. The settings
 * live in instance fields, so a fragment rebuilt by the system starts from their defaults.
 */
package com.ixrivio.cash.bl.custom;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.binding.widget.ViewHolderHelper;

/**
 * A dialog that shows a layout, lets a ConvertListener fill it, and sets its window's gravity,
 * horizontal margin, dim amount and cancelable. Made by Builder.
 */
public class UniversalDialog extends DialogFragment {

    /**
     * Fills the inflated layout through holder.
     */
    public interface ConvertListener {
        /**
         * The dialog is passed as well, so handlers set up here can reach it, for example to
         * dismiss it.
         */
        void convert(UniversalDialog dialog, ViewHolderHelper holder);
    }

    private int layoutId;
    private int gravity = Gravity.CENTER;
    /** Left and right margin in dp. */
    private int margin;
    private float dimAmount = 0.5f;
    private ConvertListener convertListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment puts the returned view into its dialog
        // itself.
        View view = inflater.inflate(layoutId, container, false);
        // With no listener the layout shows exactly as inflated.
        if (convertListener != null) {
            convertListener.convert(this, new ViewHolderHelper(getContext(), view));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings wait for onStart, when the dialog and its window exist.
        Window window = getDialog().getWindow();
        window.setGravity(gravity);
        window.setDimAmount(dimAmount);
        // Width is the screen width less the margin on both sides: at density 3, a 1080 px screen
        // with a 20 dp margin gives 1080 - 2*60 = 960 px. Height wraps the content.
        window.setLayout(ScreenUtils.getScreenWidth() - 2 * SizeUtils.dp2px(margin), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        /**
         * One dialog per Builder: build returns the same instance every time, and setters called
         * after build still change it.
         */
        private final UniversalDialog dialog = new UniversalDialog();

        public static Builder create(int layoutId) {
            Builder builder = new Builder();
            builder.dialog.layoutId = layoutId;
            return builder;
        }

        public void setGravity(int gravity) {
            dialog.gravity = gravity;
        }

        public void setMargin(int marginDp) {
            dialog.margin = marginDp;
        }

        public void setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
        }

        public void setCancelable(boolean cancelable) {
            // Cancelable is kept by DialogFragment itself rather than in a field of this class.
            dialog.setCancelable(cancelable);
        }

        public void setConvertListener(ConvertListener listener) {
            dialog.convertListener = listener;
        }

        public UniversalDialog build() {
            return dialog;
        }
    }
}
