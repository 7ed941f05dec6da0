// Stand-in for shaohui's BottomDialog: a bottom dialog set up by chained calls and shown on the
// fragment manager given to create().
package me.shaohui.bottomdialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Unlike the library's BottomDialog, which saves the layout, height, dim and cancel-outside
 * settings in onSaveInstanceState and restores them in onCreate, this stub keeps them only in
 * fields, so a dialog recreated by the system loses them.
 */
public class BottomDialog extends BaseBottomDialog {
    private FragmentManager fragmentManager;
    private ViewListener viewListener;
    private int layoutRes;
    private int height = -1;
    private float dimAmount = 0.2f;
    private boolean cancelOutside = true;
    private String tag;

    public interface ViewListener {
        void bindView(View v);
    }

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        viewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public BottomDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public void show() {
        show(fragmentManager, tag);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void bindView(View v) {
        if (viewListener != null) {
            viewListener.bindView(v);
        }
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    public boolean getCancelOutside() {
        return cancelOutside;
    }
}
