/*
 * Finds each view that NMineFragment needs in the inflated layout, stores it in the fragment's
 * fields, and sends clicks on four of those views to the fragment's single onClick through
 * debouncing listeners. The constructor does all of the binding. unbind reverses it: it nulls the
 * fragment's fields and removes the four listeners. The four clickable views are also held in this
 * object so that unbind can still reach them after it has nulled the fragment's fields. unbind can
 * run only once, because target is nulled on the first call and a second call throws.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binds NMineFragment's views and click handlers.
 */
public class NMineFragment_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind. That null is how a second unbind call is detected.
   */
  private NMineFragment target;
  /**
   * Kept here, and not read back from the fragment, because unbind nulls target.ivMsgCenter before
   * it removes this view's listener.
   */
  private View viewMsgCenter;
  private View viewSetting;
  private View viewHeaderContainer;
  private View viewVipGo;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from source. The quoted
   * text names the field in that error.
   */
  @UiThread
  public NMineFragment_ViewBinding(final NMineFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.bannerMine, "field 'banner'", XBanner.class);
    target.invitationContainer = Utils.findRequiredView(source, R.id.invitationContainer, "field 'invitationContainer'");
    // The view is looked up once and then used three times: cast into the fragment's typed field,
    // kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ivMsgCenter, "field 'ivMsgCenter' and method 'onClick'");
    target.ivMsgCenter = Utils.castView(view, R.id.ivMsgCenter, "field 'ivMsgCenter'", ImageView.class);
    viewMsgCenter = view;
    // The anonymous listener captures target, so each bound view keeps the fragment reachable
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View p0) {
      // All four clickable views call the same onClick. The view passed in is what tells the
      // sources apart.
      target.onClick(p0);
    }
    });
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvUserNickName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhoneNum'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivUserAvatar'", ImageView.class);
    target.ivUserAvatarVip = Utils.findRequiredViewAsType(source, R.id.iv_photo_vip, "field 'ivUserAvatarVip'", ImageView.class);
    target.ivPrivilegeTag = Utils.findRequiredViewAsType(source, R.id.ivPrivilegeTag, "field 'ivPrivilegeTag'", ImageView.class);
    target.srlMineFrag = Utils.findRequiredViewAsType(source, R.id.srlMineFrag, "field 'srlMineFrag'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View p0) {
      target.onClick(p0);
    }
    });
    view = Utils.findRequiredView(source, R.id.rlHeaderContainer, "field 'rlHeaderContainer' and method 'onClick'");
    target.rlHeaderContainer = Utils.castView(view, R.id.rlHeaderContainer, "field 'rlHeaderContainer'", RelativeLayout.class);
    viewHeaderContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View p0) {
      target.onClick(p0);
    }
    });
    target.rvTopNavigateMine = Utils.findRequiredViewAsType(source, R.id.rvTopNavigateMine, "field 'rvTopNavigateMine'", RecyclerView.class);
    target.rvAccountInfo = Utils.findRequiredViewAsType(source, R.id.rvAccountInfo, "field 'rvAccountInfo'", RecyclerView.class);
    target.accountInfoContainer = Utils.findRequiredViewAsType(source, R.id.accountInfoContainer, "field 'accountInfoContainer'", RelativeLayout.class);
    target.systemHelperContainer = Utils.findRequiredViewAsType(source, R.id.systemHelperContainer, "field 'systemHelperContainer'", RelativeLayout.class);
    target.rvSystemHelper = Utils.findRequiredViewAsType(source, R.id.rvSystemHelper, "field 'rvSystemHelper'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivVipGo, "field 'ivVipGo' and method 'onClick'");
    target.ivVipGo = Utils.castView(view, R.id.ivVipGo, "field 'ivVipGo'", ImageView.class);
    viewVipGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() { public void doClick(View p0) {
      target.onClick(p0);
    }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NMineFragment target = this.target;
    // A repeated unbind fails fast here instead of dereferencing listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.invitationContainer = null;
    target.ivMsgCenter = null;
    target.tvUserNickName = null;
    target.tvPhoneNum = null;
    target.ivUserAvatar = null;
    target.ivUserAvatarVip = null;
    target.ivPrivilegeTag = null;
    target.srlMineFrag = null;
    target.tvSetting = null;
    target.rlHeaderContainer = null;
    target.rvTopNavigateMine = null;
    target.rvAccountInfo = null;
    target.accountInfoContainer = null;
    target.systemHelperContainer = null;
    target.rvSystemHelper = null;
    target.ivVipGo = null;

    // Removing the listeners breaks the link from each view back to the fragment, which the
    // listener closures hold.
    viewMsgCenter.setOnClickListener(null);
    viewMsgCenter = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHeaderContainer.setOnClickListener(null);
    viewHeaderContainer = null;
    viewVipGo.setOnClickListener(null);
    viewVipGo = null;
  }
}
