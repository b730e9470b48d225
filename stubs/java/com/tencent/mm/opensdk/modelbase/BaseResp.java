// Stand-in for the WeChat SDK's response base class, written from the app's calls: what WeChat
// answers to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String openId;
    public String transaction;

    public abstract int getType();
}
