package com.zenlazo.yixiaoerguo.new_utils.intent.web;

/**
 * The web page opener of WebLauncher under the name some callers use.
 */
public class WebPageOpener extends WebLauncher {
}
