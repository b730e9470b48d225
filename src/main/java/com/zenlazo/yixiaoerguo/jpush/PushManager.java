package com.zenlazo.yixiaoerguo.jpush;

import android.content.Context;

import com.zenlazo.yixiaoerguo.utils.UserPrefs;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Keeps the push service's alias and tags for this device in step with the signed-in user. The
 * sequence names the operation (2 set alias, 3 delete alias, 4 clear tags) in the push service's
 * reply; a successful reply is remembered in UserPrefs, so the main screen stops asking.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * For the alias (aliasAction true): the user id as alias, or no alias to remove it. For the
     * tags: clears them.
     */
    public void updatePush(Context context, boolean aliasAction, java.util.Set<String> tags, String alias, int sequence) {
        if (aliasAction) {
            if (alias != null) {
                JPushInterface.setAlias(context, sequence, alias);
            } else {
                JPushInterface.deleteAlias(context, sequence);
            }
        } else {
            JPushInterface.cleanTags(context, sequence);
        }
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        if (message.getErrorCode() != 0) {
            return;
        }
        if (message.getSequence() == 2) {
            UserPrefs.setAliasSet(true);
        } else if (message.getSequence() == 3) {
            UserPrefs.setAliasDeleted(true);
        }
    }

    /** The reply to a tag operation: the tags cleared (sequence 4). */
    public void handleTagResult(Context context, JPushMessage message) {
        if (message.getErrorCode() == 0 && message.getSequence() == 4) {
            UserPrefs.setTagsCleaned(true);
        }
    }

    /** The app only clears tags and never asks whether one is bound, so there is nothing to keep. */
    public void handleCheckTagResult(Context context, JPushMessage message) {
    }

    /** The app binds no phone number to push, so there is nothing to remember. */
    public void handleMobileNumberResult(Context context, JPushMessage message) {
    }
}
