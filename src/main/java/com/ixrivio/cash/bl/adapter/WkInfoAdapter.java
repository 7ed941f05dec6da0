package com.ixrivio.cash.bl.adapter;

import android.app.Dialog;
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

import a.l.a.g_2;

import d.c.a.b.a_2;
import d.c.a.f.b_2;
import d.d.a.a.h;

import app.loan.data.CheckableItem;
import app.loan.data.FormGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows form fields as rows. Tapping a row opens a date picker or an option list, and the choice
 * is written back into item.value.
 */
public class WkInfoAdapter extends BaseQuickAdapter<FormGroup.FormField, BaseViewHolder> {
    public b_2 picker;
    public g_2 fragmentManager;

    public WkInfoAdapter(g_2 fm, List<FormGroup.FormField> data) {
        super(R.layout.item_wk_info, data);
        this.fragmentManager = fm;
    }

    @Override
    public void convert(BaseViewHolder helper, FormGroup.FormField item) {
        TextView et_name = helper.getView(R.id.et_name);
        TextView et_value = helper.getView(R.id.et_value);
        if (item != null) {
            if (!TextUtils.isEmpty(item.title)) {
                et_name.setText(item.title);
            }
            if (!TextUtils.isEmpty(item.value)) {
                et_value.setText(item.value);

                // item.value holds an option key. The row shows that option's display value, marks
                // the option selected, and leaves the key in item.value.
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
        // The listener is set again on every bind, so a recycled row acts on its current item and
        // TextView.
        helper.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.type)) {
                switch (item.type) {
                    case "select_date":
                        //选择时间
                        showDatePicker(et_value, item);
                        break;
                    case "dropdown"://下拉
                    case "select_pop":// 选择弹窗
                        // With no options, tapping a dropdown row does nothing.
                        if (item.list != null && item.list.size() > 0) {
                            showOptionDialog(item, et_value);
                        }
                        break;
                }

            }
        });
    }


    /**
     * Builds a new formatter on each call. Output is a four-digit year, then two-digit month and
     * day, joined by hyphens.
     */
    public final String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    public final void showDatePicker(TextView tvDatePick, FormGroup.FormField item) {

        a_2 builder = new a_2(mContext, (date, v) -> {
            // The model stores the same formatted string that the row displays.
            item.value = formatDate(date);
            tvDatePick.setText(formatDate(date));
        });
        builder.f("Cancel");
        builder.m("Sure");
        builder.l(0xFF0000FF);
        builder.e(0xFF0000FF);
        builder.k(false);
        builder.n(new boolean[]{true, true, true, false, false, false});
        builder.i("", "", "", "", "", "");
        builder.d(true);
        builder.g(WheelView.DividerType.WRAP);
        builder.a(v -> { });
        builder.h(3);
        builder.j(2.0f);
        builder.c(true);


        picker = builder.b();

        Dialog mDialog = picker.j();
        // If the picker has no dialog, the layout and window changes are skipped, but the picker
        // is still shown.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.k().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        picker.v();

    }

    public final void showOptionDialog(FormGroup.FormField item, TextView tvValue) {
        // The list is rebuilt unchecked on every open. It is built index by index, so a position
        // in it matches the same position in item.list.
        List<CheckableItem> mLists = new ArrayList<>();
        int n = 0;
        for (int i = 0; i < item.list.size(); i++) {
            CheckableItem jsonBean = new CheckableItem();
            jsonBean.checked = false;
            jsonBean.content = item.list.get(i).value;
            mLists.add(jsonBean);
        }
        // 选项较少时弹窗高度较小
        if (item.list.size() <= 2) {
            n = 6;
        } else if (item.list.size() > 2) {
            n = 4;
        }
        int finalN = n;
        d.i.a.a.a.a_2 dialog = d.i.a.a.a.a_2.k(fragmentManager);
        dialog.r(dialogView -> {

            RecyclerView mRecyclerView = dialogView.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            BottomDialogListAdapter mAdapter = new BottomDialogListAdapter(mLists);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only one option can stay checked: the tapped one is checked and all others are
                // cleared.
                for (int i = 0; i < mLists.size(); i++) {
                    if (i == position) {
                        mLists.get(i).checked = true;
                    } else {
                        mLists.get(i).checked = false;
                    }
                }
                adapter.notifyDataSetChanged();
                tvValue.setText(mAdapter.getData().get(position).content);
                // The row shows the option's display value, while the model keeps its key.
                item.value = item.list.get(position).key;
                d.i.a.a.a.b_2.k();
            });
        });
        dialog.p(R.layout.dialog_bottom_list);
        dialog.m(0.5f);
        dialog.q("BottomDialog");
        dialog.l(true);
        dialog.o(h.a() / finalN);
        dialog.s();
    }
}
