/*
 * Wraps a plain Dialog that shows a loading layout with a message, sized to a 100dp square and
 * with no background dim. The setters return this, so they can be chained before show. dismiss and
 * isShowing pass straight through to the wrapped dialog.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;

public class LoadingDialog2 {
	private Context context;
	private LinearLayout rootLayout;
	private TextView messageView;

	private Dialog dialog;

	public LoadingDialog2(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.loading_progressBar_style);
		View view = View.inflate(context, R.layout.dialog_loading, null);

		rootLayout = (LinearLayout) view.findViewById(R.id.loadingRoot);
		messageView = (TextView) view.findViewById(R.id.loadingMsg);

		// This second Dialog replaces the one created above, so the LoadDialog style is the one in
		// use. By default the back key cancels it but touches outside do not.
		dialog = new Dialog(context, R.style.LoadDialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.getWindow().setDimAmount(0.0f);
		dialog.setContentView(view);

		// The root gets FrameLayout params of 100dp by 100dp after setContentView, which fixes the
		// size of the loading box.
		rootLayout.setLayoutParams(
				new FrameLayout.LayoutParams(dp2px(100), dp2px(100)));
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public int dp2px(int dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel. Example: 3dp at density 1.5
		// gives 4.5+0.5=5.
		return (int)(dpValue * scale + 0.5f);
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * 设置是否可以按返回键取消
	 */
	public LoadingDialog2 setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	/**
	 * 设置点击弹窗外部是否取消
	 */
	public LoadingDialog2 setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		return this;
	}

	/**
	 * 设置提示信息
	 */
	public LoadingDialog2 setMessage(String msg) {
		// A null or empty message falls back to a default loading text.
		if (TextUtils.isEmpty(msg)) {
			msg = "正在加载";
		}
		messageView.setText(msg);
		return this;
	}

	public LoadingDialog2 setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		dialog.setOnCancelListener(onCancelListener);
		return this;
	}

	public void show() {
		dialog.show();
		VdsAgent.showDialog(dialog);
	}
}
