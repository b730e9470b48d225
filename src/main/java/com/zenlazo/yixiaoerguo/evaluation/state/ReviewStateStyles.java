/*
 * Maps evaluation state codes to button styles. A style holds an enabled flag, title and subtitle
 * text, and three hex colour strings. getStyleWithReview checks the evaluation's mode first and
 * falls through to getStyle's per-state styles only for the continue mode.
 */
package com.zenlazo.yixiaoerguo.evaluation.state;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc   : 评测状态颜色统一处理类
 * </pre>
 */
public class ReviewStateStyles {
    // 评测状态
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {
    }

    // 开始测评
    static final int STATE_START = 1;
    // 继续测评
    public static final int STATE_CONTINUE = 2;
    // 重新测评
    static final int STATE_RETEST = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MODE_START, MODE_CONTINUE, MODE_RETEST})
    @interface StateFlag {
    }

    static final int MODE_START = 1;
    static final int MODE_CONTINUE = 2;
    static final int MODE_RETEST = 3;

    /**
     * Plain holder with public mutable fields, so callers can read or change any value after
     * construction.
     */
    static public class StateStyle {
        public boolean enabled;
        public String title;
        public String subtitle;
        public String backgroundColor;
        public String textColor;
        public String strokeColor;

        StateStyle(boolean enabled, String title, String subtitle, String backgroundColor, String strokeColor, String textColor) {
            this.enabled = enabled;
            this.title = title;
            this.subtitle = subtitle;
            this.backgroundColor = backgroundColor;
            this.textColor = strokeColor;
            this.strokeColor = textColor;
        }
    }

    /**
     * Any code other than 1, 2 or 3 gets the disabled grey style titled 无状态.
     */
    public static StateStyle getStyle(@StateDef int testState) {
        switch (testState) {
            case STATE_START:
                return new StateStyle(true, "开始测评", "", "#FF7F46", "#FF7F46", "#FFFFFF");
            case STATE_CONTINUE:
                return new StateStyle(true, "继续测评", "", "#FF7F46", "#FFFFFF", "#FF7F46");
            case STATE_RETEST:
                return new StateStyle(true, "重新测评", "", "#FF7F46", "#FFFFFF", "#FF7F46");
            default:
                return new StateStyle(false, "无状态", "无状态", "#B7B9BC", "#FFFFFF", "#B7B9BC");
        }
    }

    //动态确定按钮状态样式
    public static StateStyle getStyleWithReview(int status, int ret) {
        // status is compared with the MODE constants and ret with the STATE constants, and both
        // sets use the values 1 to 3. For example, status 2 with ret 1 becomes getStyle(1), an
        // enabled 开始测评 style, while status 1 gives a disabled 未开始 style whatever ret is.
        switch (status) {
            case MODE_START:
                return new StateStyle(false, "未开始", "此测评还未开始", "#B7B9BC", "#FFFFFF", "#B7B9BC");
            case MODE_RETEST:
                return new StateStyle(false, "已关闭", "此测评已关闭", "#B7B9BC", "#FFFFFF", "#B7B9BC");
            case MODE_CONTINUE:
                return getStyle(ret);
            default:
                return new StateStyle(false, "无状态", "无状态", "#B7B9BC", "#FFFFFF", "#B7B9BC");
        }
    }

}
