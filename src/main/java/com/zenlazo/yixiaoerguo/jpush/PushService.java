/*
 * Empty subclass of JPush's JCommonService; all of its behavior is inherited.
 */
package com.zenlazo.yixiaoerguo.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
