/*
 * Serializable bean for one emoji: an icon name, a text value and an int icon, with a check on
 * whether the icon name refers to a GIF.
 */
package com.tortavo.classcommonlib.chatmodule.emoj.module;

import java.io.Serializable;

public class EmojModle implements Serializable {
    private String emojIconName;
    private String emojiText;
    private int icon;

    public String getEmojIconName() {
        return emojIconName;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns true only when emojIconName is non-null and ends with the lowercase suffix ".gif";
     * endsWith is case-sensitive, so a null name or one ending in ".GIF" gives false.
     */
    public boolean isGif(){
        if(emojIconName!=null&&emojIconName.endsWith(".gif")){
            return true;
        }else {
            return false;
        }
    }

    public void setEmojIconName(String emojIconName) {
        this.emojIconName = emojIconName;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
