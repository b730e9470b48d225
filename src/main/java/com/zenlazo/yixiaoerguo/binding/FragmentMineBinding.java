/*
 * Gives typed access to the views of the frag_mine layout: the header, account info, system
 * helper, navigation and refresh areas. inflate builds the tree without attaching it, adds it to
 * the parent if asked, and passes the root to bind. bind looks up each required view by ID in a
 * fixed order and builds the holder through the private constructor. The invitation area is an
 * included layout, so bind wraps it in its own InvitationRewardBinding instead of exposing a raw
 * view. A single missing ID makes bind throw, so a binding is either complete or not created.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

/**
 * {@link ViewBinding} 生成于 frag_mine.xml。
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountInfoContainer;

  /**
   * Nested binding built from the view found at R.id.invitationContainer. The included layout's
   * views are reached through this object, not through fields of this class.
   */
  @NonNull
  public final InvitationRewardBinding invitationContainer;

  @NonNull
  public final ImageView ivMsgCenter;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoVip;

  @NonNull
  public final ImageView ivPrivilegeTag;

  @NonNull
  public final ImageView ivVipGo;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RecyclerView rvAccountInfo;

  @NonNull
  public final RecyclerView rvSystemHelper;

  @NonNull
  public final RecyclerView rvTopNavigateMine;

  @NonNull
  public final SmartRefreshLayout srlMineFrag;

  @NonNull
  public final RelativeLayout systemHelperContainer;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitleAccount;

  @NonNull
  public final TextView tvTitleSystemHelper;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null. Parameters follow the alphabetical order of the fields. Adding a view means updating
   * the parameter list, the assignments and the constructor call in bind together.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountInfoContainer,
      @NonNull InvitationRewardBinding invitationContainer, @NonNull ImageView ivMsgCenter,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoVip, @NonNull ImageView ivPrivilegeTag,
      @NonNull ImageView ivVipGo, @NonNull RelativeLayout rlHeaderContainer,
      @NonNull RelativeLayout rlPhoto, @NonNull RecyclerView rvAccountInfo,
      @NonNull RecyclerView rvSystemHelper, @NonNull RecyclerView rvTopNavigateMine,
      @NonNull SmartRefreshLayout srlMineFrag, @NonNull RelativeLayout systemHelperContainer,
      @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvSetting,
      @NonNull TextView tvTitleAccount, @NonNull TextView tvTitleSystemHelper) {
    this.rootView = rootView;
    this.accountInfoContainer = accountInfoContainer;
    this.invitationContainer = invitationContainer;
    this.ivMsgCenter = ivMsgCenter;
    this.ivPhoto = ivPhoto;
    this.ivPhotoVip = ivPhotoVip;
    this.ivPrivilegeTag = ivPrivilegeTag;
    this.ivVipGo = ivVipGo;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlPhoto = rlPhoto;
    this.rvAccountInfo = rvAccountInfo;
    this.rvSystemHelper = rvSystemHelper;
    this.rvTopNavigateMine = rvTopNavigateMine;
    this.srlMineFrag = srlMineFrag;
    this.systemHelperContainer = systemHelperContainer;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvSetting = tvSetting;
    this.tvTitleAccount = tvTitleAccount;
    this.tvTitleSystemHelper = tvTitleSystemHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; attaching happens
    // by hand below, and bind always receives that root.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // 依次查找各视图，缺失时报告第一个缺失视图的 ID。
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. Reaching the return means all nineteen views were found.
    missingId: {
      id = R.id.accountInfoContainer;
      RelativeLayout accountInfoContainer = rootView.findViewById(id);
      if (accountInfoContainer == null) {
        break missingId;
      }

      id = R.id.invitationContainer;
      // The include is fetched as a plain View, and the null check runs before
      // InvitationRewardBinding.bind. A missing include therefore reports this ID.
      View invitationContainer = rootView.findViewById(id);
      if (invitationContainer == null) {
        break missingId;
      }
      // Binding the include here resolves its inner views relative to the include's root, not to
      // rootView.
      InvitationRewardBinding binding_invitationContainer = InvitationRewardBinding.bind(invitationContainer);

      id = R.id.ivMsgCenter;
      ImageView ivMsgCenter = rootView.findViewById(id);
      if (ivMsgCenter == null) {
        break missingId;
      }

      // The layout IDs mix snake_case (iv_photo, iv_photo_vip, rl_photo) with camelCase, while all
      // field names are camelCase. Search the layout for the ID form when editing it.
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_vip;
      ImageView ivPhotoVip = rootView.findViewById(id);
      if (ivPhotoVip == null) {
        break missingId;
      }

      id = R.id.ivPrivilegeTag;
      ImageView ivPrivilegeTag = rootView.findViewById(id);
      if (ivPrivilegeTag == null) {
        break missingId;
      }

      id = R.id.ivVipGo;
      ImageView ivVipGo = rootView.findViewById(id);
      if (ivVipGo == null) {
        break missingId;
      }

      id = R.id.rlHeaderContainer;
      RelativeLayout rlHeaderContainer = rootView.findViewById(id);
      if (rlHeaderContainer == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rvAccountInfo;
      RecyclerView rvAccountInfo = rootView.findViewById(id);
      if (rvAccountInfo == null) {
        break missingId;
      }

      id = R.id.rvSystemHelper;
      RecyclerView rvSystemHelper = rootView.findViewById(id);
      if (rvSystemHelper == null) {
        break missingId;
      }

      id = R.id.rvTopNavigateMine;
      RecyclerView rvTopNavigateMine = rootView.findViewById(id);
      if (rvTopNavigateMine == null) {
        break missingId;
      }

      id = R.id.srlMineFrag;
      SmartRefreshLayout srlMineFrag = rootView.findViewById(id);
      if (srlMineFrag == null) {
        break missingId;
      }

      id = R.id.systemHelperContainer;
      RelativeLayout systemHelperContainer = rootView.findViewById(id);
      if (systemHelperContainer == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitleAccount;
      TextView tvTitleAccount = rootView.findViewById(id);
      if (tvTitleAccount == null) {
        break missingId;
      }

      id = R.id.tvTitleSystemHelper;
      TextView tvTitleSystemHelper = rootView.findViewById(id);
      if (tvTitleSystemHelper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, accountInfoContainer,
          binding_invitationContainer, ivMsgCenter, ivPhoto, ivPhotoVip, ivPrivilegeTag, ivVipGo,
          rlHeaderContainer, rlPhoto, rvAccountInfo, rvSystemHelper, rvTopNavigateMine,
          srlMineFrag, systemHelperContainer, tvNickname, tvPhone, tvSetting, tvTitleAccount,
          tvTitleSystemHelper);
    }
    // The exception names the first ID that failed, as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
