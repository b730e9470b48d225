/*
 * Collects menu entries with addItem and shows them in a dialog pinned to the bottom of the
 * screen. show adds one row per entry in the order they were added, then a cancel row set a little
 * lower. Tapping a row passes that entry's tag, or the cancel, to the listener and then dismisses
 * the dialog. Each call to show builds a new dialog from the current list.
 */
package com.tortavo.classcommonlib.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomPopSelectHandler {
    private Dialog dialog;
    private Context context;
    /**
     * Kept in insertion order, and duplicate tags or names are allowed.
     */
    private List<MenuItem> menuList = new ArrayList<>();
    private OnBottomPopSelectHandler onBottomPopSelectHandler;
    private View inflate;

    public static BottomPopSelectHandler create() {
        return new BottomPopSelectHandler();
    }

    public class MenuItem {
        private String tag;
        private String name;

        public MenuItem(String tag, String name) {
            this.tag = tag;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }
    }


    /**
     * Appends a white row, 45dp high and as wide as its parent, to llRootView. marginTop is in dp,
     * so 1 gives item rows a thin gap while 8 sets the cancel row further apart.
     */
    private AppCompatTextView createTextView(LinearLayout llRootView, String text, int marginTop) {

        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setText(text);
        textView.setBackgroundColor(0xffffffff);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.menu_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45));
        layoutParams.setMargins(0, DensityUtil.dp2px(context, marginTop), 0, 0);
        llRootView.addView(textView, layoutParams);

        return textView;
    }

    public BottomPopSelectHandler addItem(String tag, String name) {
        menuList.add(new MenuItem(tag, name));
        return this;
    }

    public BottomPopSelectHandler setOnBottomPopSelectHandler(OnBottomPopSelectHandler onBottomPopSelectHandler) {
        this.onBottomPopSelectHandler = onBottomPopSelectHandler;
        return this;
    }

    public interface OnBottomPopSelectHandler {
        void itemClick(String tag);
        void cancel();
    }


    public void show(Context context) {
        // createTextView reads this field, so it has to be assigned before the rows are built.
        this.context = context;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.dialo_bottompop_select, null);
        LinearLayout llRootView = inflate.findViewById(R.id.root_ll);
        //初始化控件
        for (MenuItem item : menuList) {
            AppCompatTextView view = createTextView(llRootView, item.name, 1);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The dismiss sits inside the null check, so a tap with no listener set leaves
                    // the dialog open.
                    if (onBottomPopSelectHandler != null) {
                        onBottomPopSelectHandler.itemClick(item.tag);
                        dialog.dismiss();
                    }
                }
            });
        }

        AppCompatTextView view = createTextView(llRootView, "取消", 8);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onBottomPopSelectHandler != null) {
                    onBottomPopSelectHandler.cancel();
                    dialog.dismiss();
                }
            }
        });

        // 将布局设置给Dialog
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y is an offset in pixels up from the bottom edge.
        lp.y = 20;
        // Widens the window to the full screen width.
        lp.width = DimenUtil.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


}
