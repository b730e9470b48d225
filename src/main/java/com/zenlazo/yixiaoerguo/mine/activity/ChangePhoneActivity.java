package com.zenlazo.yixiaoerguo.mine.activity;

/**
 * Change of phone number: sends an "UPDATE_MOBILE" code to the new number, then VerifyActivity
 * (type 3) takes the code and makes the change.
 */
public class ChangePhoneActivity extends BindPhoneNumberActivity {

    @Override
    protected String titleText() {
        return "更换手机号";
    }

    @Override
    protected String codeType() {
        return "UPDATE_MOBILE";
    }

    @Override
    protected int verifyType() {
        return 3;
    }
}
