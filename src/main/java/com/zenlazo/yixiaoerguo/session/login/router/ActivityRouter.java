package com.zenlazo.yixiaoerguo.session.login.router;

/**
 * The login router of session.ActivityRouter under the name some callers use.
 */
public class ActivityRouter extends com.zenlazo.yixiaoerguo.session.ActivityRouter {
}
