// Stand-in for the WeChat SDK's request base class, written from the app's calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
