/*
 * Hosts a two-page download screen: page 0 holds a DownloadingFragment and page 1 a
 * DownloadedFragment, and the user switches pages by tapping the two tab labels or by swiping the
 * ViewPager. Both paths go through selectTab, which restyles the tabs and shows or hides the
 * shared edit button from per-page flags. setEditable sets whether each page's edit button may
 * appear. The edit button toggles a per-page edit state, passes it to the matching fragment, and
 * keeps it so the label can be restored when the user returns to that tab. Each visibility change
 * is also reported to the GrowingIO VdsAgent.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.video.adapter.FragmentListPagerAdapter;
import com.zenlazo.yixiaoerguo.video.fragment.DownloadedFragment;
import com.zenlazo.yixiaoerguo.video.fragment.DownloadingFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class DownloadActivity extends BaseActivity implements View.OnClickListener, CancelAdapt {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_downloading)
    TextView tvDownloading;
    @BindView(R.id.tv_downloaded)
    TextView tvDownloaded;
    @BindView(R.id.vp_download)
    ViewPager vpDownload;

    /**
     * Index of the shown page, 0 for downloading and 1 for downloaded; it matches the order the
     * fragments are added in initData and the positions setEditable accepts.
     */
    private int currentTab = 0;
    private int downloadingEditState = 0; // 0: 普通模式, 1: 编辑模式
    private int downloadedEditState = 0; // 0: 普通模式, 1: 编辑模式
    /**
     * These flags are kept apart from the edit states, so hiding a page's button does not reset
     * that page's edit state.
     */
    private boolean downloadingEditable = false; // 是否可编辑
    private boolean downloadedEditable = false; // 是否可编辑

    /**
     * The order of this list sets the ViewPager positions, so index 0 must stay the downloading
     * fragment and index 1 the downloaded one.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DownloadingFragment downloadingFragment;
    private DownloadedFragment downloadedFragment;
    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Does nothing when position is already current. This also ends the loop in which
     * setCurrentItem below fires onPageSelected, which calls back here with the now-current
     * position. Because currentTab starts at 0, the first page's tab styling is not applied by
     * this method at start.
     */
    private void selectTab(int position) {
        if (currentTab != position) {
            currentTab = position;

            if (currentTab == 0) {
                // 正在下载标签
                if (downloadingEditable) {
                    // Visibility follows the flag last set through setEditable for this page, and
                    // each change is also passed to VdsAgent.
                    tvEdit.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvEdit, View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvEdit, View.GONE);
                }

                // 根据当前编辑状态设置按钮文字
                if (downloadingEditState == 0) {
                    // Restores the label for this page's stored edit state: the first text for
                    // state 0 and the second for state 1, the same texts the tv_edit click branch
                    // sets.
                    tvEdit.setText("\u7f16\u8f91");
                } else if (downloadingEditState == 1) {
                    tvEdit.setText("\u5b8c\u6210");
                }

                // The selected tab gets white text on its _sel background and the other tab gets
                // orange text on its _no background; the tab-1 branch mirrors this.
                tvDownloading.setTextColor(getResources().getColor(R.color.white));
                tvDownloading.setBackgroundResource(R.drawable.bg_downloading_sel);
                tvDownloaded.setTextColor(getResources().getColor(R.color.orange_text));
                tvDownloaded.setBackgroundResource(R.drawable.bg_downloaded_no);
            } else if (currentTab == 1) {
                // 已完成标签
                if (downloadedEditable) {
                    tvEdit.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvEdit, View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvEdit, View.GONE);
                }

                // 根据当前编辑状态设置按钮文字
                if (downloadedEditState == 0) {
                    tvEdit.setText("\u7f16\u8f91");
                } else if (downloadedEditState == 1) {
                    tvEdit.setText("\u5b8c\u6210");
                }

                tvDownloading.setTextColor(getResources().getColor(R.color.orange_text));
                tvDownloading.setBackgroundResource(R.drawable.bg_downloading_no);
                tvDownloaded.setTextColor(getResources().getColor(R.color.white));
                tvDownloaded.setBackgroundResource(R.drawable.bg_downloaded_sel);
            }

            // The pager is moved only after the tab state is updated, so a tab click and a swipe
            // end in the same state.
            vpDownload.setCurrentItem(position);
        }
    }

    /**
     * 获取已下载Fragment的编辑状态
     */
    public int getDownloadedEditState() {
        return downloadedEditState;
    }

    /**
     * 获取正在下载Fragment的编辑状态
     */
    public int getDownloadingEditState() {
        return downloadingEditState;
    }

    /**
     * 设置编辑按钮是否可编辑
     * @param position 0表示正在下载标签，1表示已完成标签
     * @param editable 是否可编辑
     */
    public void setEditable(int position, boolean editable) {
        // Positions other than 0 and 1 change no flag, and they never equal currentTab, so the
        // block below is skipped as well.
        if (position == 0) {
            downloadingEditable = editable;
        } else if (position == 1) {
            downloadedEditable = editable;
        }

        // 如果当前标签位置与要设置编辑按钮状态的标签位置相同，则立即更新编辑按钮的可见性
        if (currentTab == position) {
            // For the tab that is not shown, nothing changes on screen now; selectTab applies the
            // stored flag when that tab is next chosen.
            if (currentTab == 0) {
                if (downloadingEditable) {
                    tvEdit.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvEdit, View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvEdit, View.GONE);
                }
            } else if (currentTab == 1) {
                if (downloadedEditable) {
                    tvEdit.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvEdit, View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvEdit, View.GONE);
                }
            }
        }
    }

    @Override
    protected void onViewsBound() {
        // Hides the toolbar supplied by BaseActivity, because this layout binds its own back
        // button and tab labels.
        ViewGroup toolbar = getToolbar();
        toolbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(toolbar, View.GONE);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // 请求忽略电池优化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The system request opens only while the app is not yet exempt from battery
            // optimization, so it stops appearing once the exemption is granted.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                // Any exception from starting the settings screen, such as no activity handling
                // the intent, is ignored, and the screen still opens.
                try {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected void initData() {
        // 创建Fragment
        downloadingFragment = new DownloadingFragment();
        downloadedFragment = new DownloadedFragment();

        // 添加到列表
        fragments.add(downloadingFragment);
        fragments.add(downloadedFragment);

        // 设置适配器
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpDownload.setAdapter(pagerAdapter);

        // 监听页面变化
        vpDownload.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes also go through selectTab, which keeps the tab styling and the edit
                // button in step with the visible page.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields; the listeners below need these views to be non-null, so this
        // call must come first.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        tvDownloading.setOnClickListener(this);
        tvDownloaded.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_downloading:
                selectTab(0);
                break;
            case R.id.tv_downloaded:
                selectTab(1);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // Toggles only the current page's edit state between 0 and 1; if the fragment is null,
            // the state and label stay unchanged. The downloading page is told through setEditMode
            // and the downloaded page through onEditModeChanged, each with the new state as its
            // argument.
            case R.id.tv_edit:
                // 根据当前选中的标签应用于对应的Fragment
                if (currentTab == 0) {
                    // 正在下载标签
                    if (downloadingEditState == 0 && downloadingFragment != null) {
                        // 切换到编辑模式
                        downloadingFragment.setEditMode(1);
                        tvEdit.setText("\u5b8c\u6210");
                        // selectTab reads this stored state to restore the label after the user
                        // switches tabs and comes back.
                        downloadingEditState = 1;
                    } else if (downloadingEditState == 1 && downloadingFragment != null) {
                        // 切换到普通模式
                        downloadingFragment.setEditMode(0);
                        tvEdit.setText("\u7f16\u8f91");
                        downloadingEditState = 0;
                    }
                } else if (currentTab == 1) {
                    // 已完成标签
                    if (downloadedEditState == 0 && downloadedFragment != null) {
                        // 切换到编辑模式
                        downloadedFragment.onEditModeChanged(1);
                        tvEdit.setText("\u5b8c\u6210");
                        downloadedEditState = 1;
                    } else if (downloadedEditState == 1 && downloadedFragment != null) {
                        // 切换到普通模式
                        downloadedFragment.onEditModeChanged(0);
                        tvEdit.setText("\u7f16\u8f91");
                        downloadedEditState = 0;
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected void onPause() {
        // DownloadManager is notified of the pause before the superclass's onPause runs.
        DownloadManager.notifyPause(300);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
