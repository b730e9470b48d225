package com.zenlazo.yixiaoerguo.new_utils.intent.weblauncher;

/**
 * The web page opener of new_utils.intent.web.WebLauncher under the name some callers use.
 */
public class WebPageOpener extends com.zenlazo.yixiaoerguo.new_utils.intent.web.WebLauncher {
}
