/*
 * Renders form fields as label-and-value rows, and a tap edits the value in place with either a
 * date picker or a bottom list of options, according to the field's type. Each picker writes its
 * result to the row's TextView and also back into the field's value, so the data list holds what
 * the user chose. For option lists, the field stores the option's key while the row shows the
 * option's text. The two static helpers take a callback instead of a field, and the instance
 * wrappers plug them into a FormField. The option dialog is shown through the fragment manager
 * given to the constructor.
 */
package com.ixrivio.cash.bl.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.ixrivio.cash.bl.R;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;

import app.loan.data.CheckableItem;
import app.loan.data.FormGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.IntConsumer;

public class WkInfoAdapter extends BaseQuickAdapter<FormGroup.FormField, BaseViewHolder> {
    /**
     * Holds the most recent date picker opened from a row; each new one replaces it.
     */
    public TimePickerView picker;
    public FragmentManager fragmentManager;

    public WkInfoAdapter(FragmentManager fm, List<FormGroup.FormField> data) {
        super(R.layout.item_wk_info, data);
        this.fragmentManager = fm;
    }

    @Override
    public void convert(BaseViewHolder helper, FormGroup.FormField item) {
        TextView et_name = helper.getView(R.id.et_name);
        TextView et_value = helper.getView(R.id.et_value);
        // A recycled row starts blank, so an empty title or value shows nothing of an earlier field.
        et_name.setText("");
        et_value.setText("");
        if (item != null) {
            if (!TextUtils.isEmpty(item.title)) {
                et_name.setText(item.title);
            }
            if (!TextUtils.isEmpty(item.value)) {
                et_value.setText(item.value);

                // When the stored value matches an option key, the row shows that option's text
                // instead of the raw key and marks the option selected. If several keys match, the
                // last one's text stays.
                if (item.list != null && item.list.size() > 0) {
                    for (FormGroup.FormField.FormOption bean : item.list) {
                        if (TextUtils.equals(item.value, bean.key)) {
                            bean.isSelected = true;
                            item.value = bean.key;
                            et_value.setText(bean.value);
                        }
                    }
                }
            }
        }
        // The listener is set on every bind and replaces the one left from the row's earlier
        // field, so a tap acts on the field now shown.
        helper.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.type)) {
                switch (item.type) {
                    // Types other than these three, or an empty type, make the row ignore taps,
                    // and so does a select type with no options.
                    case "select_date":
                        //选择时间
                        showDatePicker(et_value, item);
                        break;
                    case "dropdown"://下拉
                    case "select_pop":// 选择弹窗
                        if (item.list != null && item.list.size() > 0) {
                            showOptionDialog(item, et_value);
                        }
                        break;
                }

            }
        });
    }


    /**
     * A formatter is built on each call, since SimpleDateFormat instances are not thread-safe. The
     * output is a four-digit year, a two-digit month and a two-digit day joined by hyphens.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    public final void showDatePicker(TextView tvDatePick, FormGroup.FormField item) {
        // The picked date is stored in the field as the same formatted string the row shows.
        picker = showDatePicker(mContext, tvDatePick, value -> item.value = value);
    }

    /** Shows the date picker; a picked date, as formatDate writes it, goes to onPicked and tvDatePick. */
    public static TimePickerView showDatePicker(Context context, TextView tvDatePick, Consumer<String> onPicked) {

        TimePickerBuilder builder = new TimePickerBuilder(context, (date, v) -> {
            onPicked.accept(formatDate(date));
            tvDatePick.setText(formatDate(date));
        });
        builder.setCancelText("Cancel");
        builder.setSubmitText("Sure");
        builder.setSubmitColor(Color.BLUE);
        builder.setCancelColor(Color.BLUE);
        builder.setOutSideCancelable(false);
        // Only the first three wheels, year, month and day, are shown, and all six unit labels are
        // blank.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("", "", "", "", "", "");
        builder.isDialog(true);
        builder.setDividerType(WheelView.DividerType.WRAP);
        builder.addOnCancelClickListener(v -> { });
        builder.setItemVisibleCount(3);
        builder.setLineSpacingMultiplier(2.0f);
        builder.isCenterLabel(true);


        TimePickerView picker = builder.build();

        Dialog mDialog = picker.getDialog();
        // Restyling applies only when the picker has a dialog, which isDialog(true) above asks
        // for. The content is stretched full width at the bottom, and the window slides in over a
        // light dim.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        picker.show();
        return picker;
    }

    /**
     * Options are copied into CheckableItem rows in list order, all unchecked, so a position from
     * the dialog indexes item.list directly and the field stores that option's key.
     */
    public final void showOptionDialog(FormGroup.FormField item, TextView tvValue) {
        List<CheckableItem> mLists = new ArrayList<>();
        for (int i = 0; i < item.list.size(); i++) {
            CheckableItem jsonBean = new CheckableItem();
            jsonBean.checked = false;
            jsonBean.content = item.list.get(i).value;
            mLists.add(jsonBean);
        }
        showOptionDialog(fragmentManager, mContext, mLists, tvValue,
                position -> item.value = item.list.get(position).key);
    }

    /**
     * Shows options in a bottom dialog; a tap checks that option alone, shows its text in tvValue and
     * hands its position to onPicked.
     */
    public static void showOptionDialog(FragmentManager fragmentManager, Context context,
            List<CheckableItem> mLists, TextView tvValue, IntConsumer onPicked) {
        // The dialog height is a fraction of the screen: a sixth for two options or fewer, a
        // quarter for more. On a 1920 px screen, 2 options give 1920 / 6 = 320 px and 3 options
        // give 1920 / 4 = 480 px. The two branches cover every size, so n is never zero at the
        // division.
        int n = 0;
        // 选项较少时弹窗高度较小
        if (mLists.size() <= 2) {
            n = 6;
        } else if (mLists.size() > 2) {
            n = 4;
        }
        BottomDialog dialog = BottomDialog.create(fragmentManager);
        dialog.setViewListener(dialogView -> {

            RecyclerView mRecyclerView = dialogView.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            BottomDialogListAdapter mAdapter = new BottomDialogListAdapter(mLists);
            mRecyclerView.setAdapter(mAdapter);
            // A tap unchecks every other row and checks this one, then shows its text, reports the
            // position and closes the showing bottom dialog. The checked flags live in mLists,
            // which the caller passed in.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                for (int i = 0; i < mLists.size(); i++) {
                    if (i == position) {
                        mLists.get(i).checked = true;
                    } else {
                        mLists.get(i).checked = false;
                    }
                }
                adapter.notifyDataSetChanged();
                tvValue.setText(mAdapter.getData().get(position).content);
                onPicked.accept(position);
                BaseBottomDialog.dismissShowing();
            });
        });
        dialog.setLayoutRes(R.layout.dialog_bottom_list);
        dialog.setDimAmount(0.5f);
        dialog.setTag("BottomDialog");
        dialog.setCancelOutside(true);
        dialog.setHeight(ScreenUtils.getScreenHeight() / n);
        dialog.show();
    }
}
