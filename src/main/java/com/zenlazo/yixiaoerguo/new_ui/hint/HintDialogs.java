package com.zenlazo.yixiaoerguo.new_ui.hint;

import android.app.Activity;
import android.app.AlertDialog;

import com.zenlazo.yixiaoerguo.session.ActivityRouter;

/**
 * Hint dialogs of the main tabs.
 */
public final class HintDialogs {

    private HintDialogs() {
    }

    /**
     * Asks a signed-out user on a tab to log in, once at a time: a second call while the hint is
     * up shows nothing more.
     */
    public static final class HintDialogManager {
        private static final HintDialogManager INSTANCE = new HintDialogManager();

        private AlertDialog showing;

        public static HintDialogManager getInstance() {
            return INSTANCE;
        }

        public void show(Activity activity, String fromPage) {
            if (showing != null && showing.isShowing()) {
                Activity owner = showing.getOwnerActivity();
                if (owner == null || (!owner.isFinishing() && !owner.isDestroyed())) {
                    return;
                }
            }
            showing = new AlertDialog.Builder(activity)
                    .setMessage("登录后才能查看哦")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去登录", (dialog, which) -> ActivityRouter.getInstance().toLogin(activity, fromPage))
                    .setOnDismissListener(dialog -> {
                        if (showing == dialog) {
                            showing = null;
                        }
                    })
                    .create();
            showing.setOwnerActivity(activity);
            showing.show();
        }
    }
}
