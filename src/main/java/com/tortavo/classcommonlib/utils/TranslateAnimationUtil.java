/*
 * Collects start and end points and a duration through chained setters, then plays a view
 * animation when build is called.
 */
package com.tortavo.classcommonlib.utils;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Moves a view from one place to another (in pixels, relative to where it is laid out).
 */
public class TranslateAnimationUtil {
    public static class AnimationBuilder {
        private int startX;
        private int startY;
        private int endX;
        private int endY;
        private int durationMillis;
        private View view;

        public AnimationBuilder startX(int startX) {
            this.startX = startX;
            return this;
        }

        public AnimationBuilder startY(int startY) {
            this.startY = startY;
            return this;
        }

        public AnimationBuilder endX(int endX) {
            this.endX = endX;
            return this;
        }

        public AnimationBuilder endY(int endY) {
            this.endY = endY;
            return this;
        }

        public AnimationBuilder durationMillis(int durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public AnimationBuilder view(View view) {
            this.view = view;
            return this;
        }

        /**
         * view must be set before build. Numbers left unset stay 0, so with no duration the
         * animation finishes at once.
         */
        public void build() {
            // The animation starts offset by start minus end and finishes at offset 0, the
            // laid-out position. For example, startX 0 and endX 100 begin 100 px left of the
            // view's place and slide right into it.
            TranslateAnimation animation = new TranslateAnimation(startX - endX, 0, startY - endY, 0);
            animation.setDuration(durationMillis);
            view.startAnimation(animation);
        }
    }
}
