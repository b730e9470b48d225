package com.zenlazo.yixiaoerguo.new_utils.web.launch;

/**
 * The web page launcher of new_utils.intent.web.WebLauncher under the name some callers use.
 */
public class WebLauncher extends com.zenlazo.yixiaoerguo.new_utils.intent.web.WebLauncher {
}
