/*
 * Holds typed references to the views of the portrait live-message layout under a RelativeLayout
 * root: a ViewPager, a RadioGroup, three radio buttons, two RelativeLayout sections and a text
 * view. Both inflate overloads build the tree without attaching it, add it to the parent only on
 * request and hand it to bind. bind can also be called on a tree inflated elsewhere. It looks up
 * all eight children in a fixed order and builds the object only when every one is found, so a
 * returned binding never has a null view field.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.R;

public final class LivePortraitMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RadioButton infoChatRadio;

  @NonNull
  public final RadioButton infoCourseRadio;

  @NonNull
  public final RadioButton infoIntroRadio;

  @NonNull
  public final RadioGroup infoTagGroup;

  @NonNull
  public final RelativeLayout hotLayout;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView answerText;

  private LivePortraitMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager viewPager, @NonNull RadioButton infoChatRadio,
      @NonNull RadioButton infoCourseRadio, @NonNull RadioButton infoIntroRadio,
      @NonNull RadioGroup infoTagGroup, @NonNull RelativeLayout hotLayout,
      @NonNull RelativeLayout tabLayout, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.infoChatRadio = infoChatRadio;
    this.infoCourseRadio = infoCourseRadio;
    this.infoIntroRadio = infoIntroRadio;
    this.infoTagGroup = infoTagGroup;
    this.hotLayout = hotLayout;
    this.tabLayout = tabLayout;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout root itself. Attaching
    // happens in the next step, which calls addView on parent, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_pc_portrait_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitMsgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id keeps the last id tried. If both the ViewPager and a
      // radio button are missing, only the ViewPager id is reported.
      id = R.id.live_portrait_container_viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_chat;
      RadioButton infoChatRadio = rootView.findViewById(id);
      if (infoChatRadio == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_course;
      RadioButton infoCourseRadio = rootView.findViewById(id);
      if (infoCourseRadio == null) {
        break missingId;
      }

      id = R.id.live_portrait_info_intro;
      RadioButton infoIntroRadio = rootView.findViewById(id);
      if (infoIntroRadio == null) {
        break missingId;
      }

      id = R.id.rg_infos_tag;
      RadioGroup infoTagGroup = rootView.findViewById(id);
      if (infoTagGroup == null) {
        break missingId;
      }

      id = R.id.rl_hot;
      RelativeLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.rl_tab_layout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_ans;
      TextView answerText = rootView.findViewById(id);
      if (answerText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree whose root is another view type fails here
      // with ClassCastException even when all eight children exist.
      return new LivePortraitMsgBinding((RelativeLayout) rootView, viewPager, infoChatRadio,
          infoCourseRadio, infoIntroRadio, infoTagGroup, hotLayout, tabLayout, answerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
