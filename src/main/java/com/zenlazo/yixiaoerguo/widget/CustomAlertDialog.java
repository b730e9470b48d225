/*
 * Builds an alert dialog with an optional title, an optional message and up to two buttons,
 * centered and lifted above the screen middle. The Builder only stores values through chained
 * setters. create does all view work: it inflates the default layout unless a custom view was
 * given, then hides the title, message and each button whose value is absent. A button is shown
 * only when both its text and its listener are set, and clicking it dismisses the dialog before
 * calling the listener. build simply calls create.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

public class CustomAlertDialog extends Dialog {
	public CustomAlertDialog(Context context) {
		super(context);
	}

	public CustomAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;

		private View customView;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}


		public Builder setCustomView(View customView) {
			this.customView = customView;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = positiveText;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = negativeText;
			this.negativeListener = listener;
			return this;
		}

		public CustomAlertDialog create() {
			LayoutInflater inflater = LayoutInflater.from(context);
			final CustomAlertDialog dialog = new CustomAlertDialog(context, R.style.DialogStyle);
			// A custom view must contain views with the same ids as the default layout (title,
			// message, positiveButton, negativeButton), since each is looked up and cast below.
			View layout = customView;
			if (layout == null){
				layout = inflater.inflate(R.layout.layout_alert_dialog, null);
			}
			
			// The title is found through an id from the com.necer R class, not the app's own R.
			TextView tvTitle = (TextView) layout.findViewById(com.necer.R.id.title);
			if (title == null){
				tvTitle.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
			}else {
				tvTitle.setText(title);
			}
			
			TextView tvMessage = (TextView) layout.findViewById(R.id.message);
			if (message == null){
				tvMessage.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(tvMessage, View.GONE);
			}else {
				tvMessage.setText(message);
			}
			
			Button btnPositive = (Button) layout.findViewById(R.id.positiveButton);
			if (positiveText != null && positiveListener != null) {
				btnPositive.setText(positiveText);
				btnPositive.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						// Dismissing first means the listener runs with the dialog already closed.
						// It receives the dialog and BUTTON_POSITIVE as the button code.
						dialog.dismiss();
						positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				});
			}else {
				btnPositive.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(btnPositive, View.GONE);
			}
			Button btnNegative = (Button) layout.findViewById(R.id.negativeButton);
			if (negativeText != null && negativeListener != null) {
				btnNegative.setText(negativeText);
				btnNegative.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						dialog.dismiss();
						negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}else {
				btnNegative.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(btnNegative, View.GONE);
			}

			// A lone positive button gets the single-button background. If it has text but no
			// listener, the block above hid it; here it is shown again with a click that only
			// dismisses.
			if (positiveText != null && negativeText == null){
				btnPositive.setBackgroundResource(R.drawable.selector_single_btn);
				if (positiveListener == null){
					btnPositive.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(btnPositive, View.VISIBLE);
					btnPositive.setText(positiveText);
					btnPositive.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							dialog.dismiss();
						}
					});
				}
			}

			// WRAP_CONTENT in both directions makes the dialog take the size of its content.
			dialog.setContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// y>0 向下偏移，y<0 向上偏移
			lp.y = -ViewUtils.dp2px(60.0F);
			window.setAttributes(lp);
			window.setGravity(Gravity.CENTER);

			return dialog;
		}

		public CustomAlertDialog build() {
			return create();
		}
	}
}
