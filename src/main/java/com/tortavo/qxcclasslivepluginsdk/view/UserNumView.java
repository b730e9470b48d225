/*
 * Displays a user count in a single text view, shortening large values to the ten-thousands unit
 * 万. A count of -1 means no count has been set yet. TopBarView uses hasUserNum to decide whether
 * to apply its visibility setting.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class UserNumView extends BaseLayout {

    private AppCompatTextView userNumTv;

    public UserNumView(Context context) {
        super(context);
    }

    public UserNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_usernum;
    }

    @Override
    protected void initView() {
        userNumTv = findViewById(R.id.user_num_tv);
    }

    @Override
    protected void initData() {

    }

    /**
     * -1 marks "no count yet", so hasUserNum returns false until setUserNum is given a value of 0
     * or more.
     */
    private int userNum = -1;

    public boolean hasUserNum() {
        return userNum >= 0;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
        updateUserNum();
    }

    private void updateUserNum() {
        // Values below 10000 are shown as they are, e.g. 9999 shows "9999". Otherwise 12345 /
        // 10000 = 1.2345, formatted with two decimals, shows "1.23万".
        if (userNum < 10000) {
            userNumTv.setText("" + userNum);
        } else {
            String show = String.format("%.2f", (userNum * 1.0 / 10000.0) * 1.0).toString();
            userNumTv.setText(show + "万");
        }
    }

}
