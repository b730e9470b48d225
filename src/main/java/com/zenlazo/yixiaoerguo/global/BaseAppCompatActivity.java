/*
 * Gives each subclass a shared toolbar above its own layout. onCreate replaces the window content
 * with a vertical container and inflates the toolbar layout into it. It looks up the toolbar
 * views, routes their clicks through onClick, then calls onToolbarReady, inflates getLayoutId()
 * below the toolbar, binds ButterKnife and runs onViewsBound, initView and initData in that order.
 * setContentView is overridden to append into that container, and the style, title and subtitle
 * helpers change the looked-up views afterwards.
 */
package com.zenlazo.yixiaoerguo.global;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.StatusBarUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

public abstract class BaseAppCompatActivity extends BaseLoadingActivity implements View.OnClickListener {

	private Toolbar toolbar;
	private ImageView backIcon;
	private ImageView closeIcon;
	private TextView titleText;
	private TextView subtitleText;
	private ImageView subtitleImage;
	private ImageView subtitleImage2;
	private LinearLayout contentContainer;
	private PopupWindow popupWindow;
	public View inflatedView;

	/**
	 * Anything already in the content frame is removed. contentContainer must exist before
	 * setContentView runs, because that override inflates into it.
	 */
	private void inflateContent(@LayoutRes int id) {
		ViewGroup decor = findViewById(android.R.id.content);
		decor.removeAllViews();
		contentContainer = new LinearLayout(this);
		contentContainer.setOrientation(LinearLayout.VERTICAL);
		decor.addView(contentContainer);
		LayoutInflater.from(this).inflate(id, contentContainer, true);
	}

	protected Toolbar getToolbar() {
		return toolbar;
	}

	protected ImageView getCloseIcon() {
		return closeIcon;
	}

	protected ImageView getBackIcon() {
		return backIcon;
	}

	protected ImageView getSubtitleImage() {
		return subtitleImage;
	}

	protected ImageView getSubtitleImage2() {
		return subtitleImage2;
	}

	protected TextView getSubtitleText() {
		return subtitleText;
	}

	protected TextView getTitleText() {
		return titleText;
	}

	/**
	 * color goes through Color.parseColor, for example "#1A1A1A", and a string it cannot parse
	 * throws IllegalArgumentException. Light mode is turned off for the status bar, and the title
	 * is set to white with icon_back2.
	 */
	protected void applyDarkStyle(String color) {
		ViewUtils.setStatusBarLightMode(this, false);
		StatusBarUtils.setStatusBarColor2(this, Color.parseColor(color));
		if (toolbar != null) {
			toolbar.setBackgroundColor(Color.parseColor(color));
			titleText.setTextColor(getResources().getColor(R.color.white));
			backIcon.setImageResource(R.mipmap.icon_back2);
		}
	}

	/**
	 * Mirror of applyDarkStyle: light status bar mode on, black title and icon_back.
	 */
	protected void applyLightStyle(String color) {
		ViewUtils.setStatusBarLightMode(this, true);
		StatusBarUtils.setStatusBarColor2(this, Color.parseColor(color));
		if (toolbar != null) {
			toolbar.setBackgroundColor(Color.parseColor(color));
			titleText.setTextColor(getResources().getColor(R.color.black));
			backIcon.setImageResource(R.mipmap.icon_back);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When a subclass returns true, nothing below runs: no toolbar, no layout, no binding and
		// no init hooks, and every getter here returns null.
		if (isLayoutSkipped()) return;
		inflateContent(R.layout.activity_base);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		backIcon = (ImageView) findViewById(R.id.toolbarBack);
		closeIcon = (ImageView) findViewById(R.id.toolbarClose);
		titleText = (TextView) findViewById(R.id.toolbar_title);
		subtitleText = (TextView) findViewById(R.id.toolbar_subtitle_text);
		subtitleImage = (ImageView) findViewById(R.id.toolbar_subtitle_image);
		subtitleImage2 = (ImageView) findViewById(R.id.toolbar_subtitle_image2);

		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}

		// Hides the action bar's built-in title so only titleText shows it.
		if (titleText != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		// All five views route to onClick, which dispatches on the view id.
		backIcon.setOnClickListener(this);
		closeIcon.setOnClickListener(this);
		subtitleText.setOnClickListener(this);
		subtitleImage.setOnClickListener(this);
		subtitleImage2.setOnClickListener(this);

		// Runs before the subclass layout is inflated, so only the toolbar views exist at this
		// point.
		onToolbarReady();

		// A layout id of 0 or less inflates no content and leaves only the toolbar.
		if (getLayoutId() > 0) {
			setContentView(getLayoutId());
		}

		ViewUtils.setStatusBarLightMode(this, true);

		//窗口背景颜色
		Drawable d = getResources().getDrawable(R.color.white);
		getWindow().setBackgroundDrawable(d);

		// Binding after both inflations lets ButterKnife find views in the toolbar layout and the
		// subclass layout alike.
		ButterKnife.bind(this);
		onViewsBound();
		initView();
		initData();
	}

	protected abstract void onViewsBound();

	protected abstract int getLayoutId();

	protected abstract void initView();

	protected abstract void initData();

	@Override
	public void setContentView(@LayoutRes int id) {
		inflatedView = LayoutInflater.from(this).inflate(id, contentContainer, true);
	}

	protected void setTitleText(CharSequence title) {
		if (titleText != null) {
			titleText.setText(title);
        }
	}

	protected void setCloseIcon(@DrawableRes final int drawableId) {
		if (closeIcon != null) {
			closeIcon.setVisibility(View.VISIBLE);
			Drawable drawable = AppCompatResources.getDrawable(this, drawableId);
			closeIcon.setImageDrawable(drawable);
		}
	}

	protected void setSubtitleImage(@DrawableRes final int drawableId) {
		if (subtitleImage != null) {
			subtitleImage.setVisibility(View.VISIBLE);
			Drawable drawable = AppCompatResources.getDrawable(this, drawableId);
			subtitleImage.setImageDrawable(drawable);
		}
	}

	protected void setSubtitleImageTinted(@DrawableRes final int drawableId, int colorRes) {
		if (subtitleImage != null) {
			subtitleImage.setVisibility(View.VISIBLE);
			subtitleImage.setColorFilter(getResources().getColor(colorRes));
			Drawable drawable = AppCompatResources.getDrawable(this, drawableId);
			subtitleImage.setImageDrawable(drawable);
		}
	}

	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}

	protected void setSubtitleImage2(@DrawableRes int drawableId) {
		if (subtitleImage2 != null) {
			subtitleImage2.setVisibility(View.VISIBLE);
			Drawable drawable = AppCompatResources.getDrawable(this, drawableId);
			subtitleImage2.setImageDrawable(drawable);
		}
	}

	/**
	 * Empty hook; override it to adjust the toolbar before the content layout exists.
	 */
	public void onToolbarReady() {

	}

	protected boolean isLayoutSkipped() {
		return false;
	}

	protected void setSubtitleText(CharSequence text, @ColorInt int textColor) {
		if (subtitleText != null) {
			subtitleText.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(subtitleText, View.VISIBLE);
			subtitleText.setText(text);
			subtitleText.setTextColor(textColor);
			// Posted so the width is read after layout. The title gets a left padding equal to the
			// subtitle width minus 16dp; for example, an 80dp-wide subtitle gives 64dp.
			subtitleText.post(new Runnable() {
				@Override
				public void run() {
					titleText.setPadding(subtitleText.getWidth() - ViewUtils.dp2px(16.0F), 0, 0, 0);
				}
			});
		}
	}

	protected void setSubtitleTextWithIcon(int resId, CharSequence text, @ColorInt int textColor) {
		if (subtitleText != null) {
			subtitleText.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(subtitleText, View.VISIBLE);
			subtitleText.setText(text);
			subtitleText.setTextColor(textColor);
			Drawable resIcon = getResources().getDrawable(resId);
			// setCompoundDrawables uses the drawable's bounds as they are, so they are set here to
			// its minimum width and height.
			resIcon.setBounds(0, 0, resIcon.getMinimumWidth(), resIcon.getMinimumHeight());
			subtitleText.setCompoundDrawables(resIcon, null, null, null);
			subtitleText.setCompoundDrawablePadding(ViewUtils.dp2px(2.0F));
			subtitleText.post(new Runnable() {
				@Override
				public void run() {
					titleText.setPadding(subtitleText.getWidth() - ViewUtils.dp2px(16.0F), 0, 0, 0);
				}
			});
		}
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Back and close both call onBackPressed, and the subtitle text and first subtitle image
		// share onSubtitleClick. Any other id is ignored.
		switch (view.getId()) {
			case R.id.toolbarBack:
			case R.id.toolbarClose:
				onBackPressed();
				break;
			case R.id.toolbar_subtitle_text:
			case R.id.toolbar_subtitle_image:
				onSubtitleClick();
				break;
			case R.id.toolbar_subtitle_image2:
                onSubtitleImage2Click();
                break;
        }
	}

	protected void onSubtitleImage2Click() {

	}

	protected void onSubtitleClick() {

	}
}
