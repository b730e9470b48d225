package com.zenlazo.yixiaoerguo;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own framework code under Robolectric (robolectric.properties
 * names both): the default shadows keep tabs in a list and never put their indicators in the
 * TabWidget, which MainActivity reads back to colour and update the tabs.
 */
@Implements(TabHost.class)
public class FrameworkTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpecShadow {
    }
}
