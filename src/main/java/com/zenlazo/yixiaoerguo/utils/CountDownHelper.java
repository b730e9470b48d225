package com.zenlazo.yixiaoerguo.utils;

import android.os.CountDownTimer;

/**
 * Countdowns for the verification-code buttons.
 */
public class CountDownHelper {

    /**
     * A CountDownTimer whose callbacks carry the names the screens implement.
     */
    public abstract static class CountDownTick extends CountDownTimer {

        public CountDownTick(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            onCountDownTick(millisUntilFinished);
        }

        @Override
        public final void onFinish() {
            onCountDownFinish();
        }

        public abstract void onCountDownTick(long millisUntilFinished);

        public abstract void onCountDownFinish();
    }
}
