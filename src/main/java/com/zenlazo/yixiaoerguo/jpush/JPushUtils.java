package com.zenlazo.yixiaoerguo.jpush;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;

import cn.jpush.android.api.JPushInterface;

/**
 * Reads the app's jump instructions carried by a push message, and the device's push id.
 */
public class JPushUtils {

    /** An entity that jumps nowhere, for a message without instructions. */
    public static CommenEntity createEmpty() {
        return new CommenEntity();
    }

    /** The "sc" JSON of a message; unreadable or empty text gives an empty entity. */
    public static CommenEntity parseEntity(String json) {
        if (TextUtils.isEmpty(json)) {
            return createEmpty();
        }
        try {
            CommenEntity entity = new Gson().fromJson(json, CommenEntity.class);
            return entity == null ? createEmpty() : entity;
        } catch (JsonSyntaxException e) {
            return createEmpty();
        }
    }

    public static String getDeviceId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
