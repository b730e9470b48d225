/*
 * Holds typed references to the fourteen views of the activity_common_video layout and provides
 * the static entry points that inflate or bind that layout through the data-binding runtime. Each
 * inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.activity_common_video
 * and casts the returned binding to this abstract type. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, so
 * only two calls actually reach the runtime for inflation.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.view.FloatText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCommonVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView innerClock;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatText mFloatText;

  @NonNull
  public final ImageView sideClock;

  @NonNull
  public final MagicIndicator nav;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rlAnnouncement;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView ans;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Constructor parameters arrive in a different order from the field declarations, so subclasses
   * must pass views by this parameter order, not by the field list. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityCommonVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ans, ConstraintLayout container, FrameLayout frame, ImageView innerClock,
      ImageView rightIcon, LinearLayout bottomBar, FloatText mFloatText, MagicIndicator nav,
      LinearLayout tabBar, RelativeLayout rlAnnouncement, RelativeLayout topBar, ImageView sideClock,
      TextView subtitle, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerClock = innerClock;
    this.bottomBar = bottomBar;
    this.container = container;
    this.frame = frame;
    this.mFloatText = mFloatText;
    this.sideClock = sideClock;
    this.nav = nav;
    this.vp = vp;
    this.rightIcon = rightIcon;
    this.rlAnnouncement = rlAnnouncement;
    this.subtitle = subtitle;
    this.tabBar = tabBar;
    this.ans = ans;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityCommonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload, which
    // does the real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed to inflation unchanged. The cast holds only if the layout
    // id maps to a subclass of this type.
    return (ActivityCommonVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCommonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the chosen overload uses no parent and passes attachToRoot as false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Identical to the four-argument form with a null root and attachToRoot false, so the caller
    // must add the returned root to a parent itself.
    return (ActivityCommonVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_video, null, false, bindingComponent);
  }

  public static ActivityCommonVideoBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new tree, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited static ViewDataBinding.bind is looked up by layout id. The cast assumes the
    // view came from activity_common_video.
    return (ActivityCommonVideoBinding)bind(bindingComponent, view, com.zenlazo.yixiaoerguo.R.layout.activity_common_video);
  }
}
