/*
 * Through BaseActivity's hooks it supplies the layout, sets the title and shows the version;
 * initData has nothing to load.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;

/**
 * About the app: its version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("关于我们");
    }

    @Override
    protected void initView() {
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            // The installed package's version name with a V in front, so a version name x shows as
            // Vx; a failed lookup leaves the text empty.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
    }

    @Override
    protected void initData() {
    }
}
