package com.tortavo.classcommonlib.chatmodule;

import com.tortavo.classcommonlib.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The animated faces of the chat: the text a face is sent as ("[aixin]") and its picture.
 */
public class ChatGifUtils {
    private static final Map<String, Integer> GIFS = new HashMap<>();

    static {
        GIFS.put("[aixin]", R.drawable.chat_gif_aixin);
        GIFS.put("[lihua]", R.drawable.chat_gif_lihua);
        GIFS.put("[miao]", R.drawable.chat_gif_miao);
        GIFS.put("[qingzhu]", R.drawable.chat_gif_qingzhu);
    }

    /** The face's picture, or 0 for text that names no animated face. */
    public static int getGifResId(String text) {
        Integer resId = GIFS.get(text);
        return resId == null ? 0 : resId;
    }
}
