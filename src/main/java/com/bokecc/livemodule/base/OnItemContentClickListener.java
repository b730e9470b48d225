package com.bokecc.livemodule.base;

/**
 * describe：列表内容item点击事件回调
 **/

public interface OnItemContentClickListener {
    /**
     * item click
     *
     * @param content
     */
    void onItemClick(String content);
}
