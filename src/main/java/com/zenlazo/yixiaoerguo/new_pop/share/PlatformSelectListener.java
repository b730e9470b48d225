/*
 * Callback through which the share popup reports the tapped platform's type code.
 */
package com.zenlazo.yixiaoerguo.new_pop.share;

public interface PlatformSelectListener {

    public void onPlatformSelected(int type);
}
