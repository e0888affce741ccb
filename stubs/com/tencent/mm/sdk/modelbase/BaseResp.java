/** Stand-in for the WeChat SDK's BaseResp: base of WeChat's answers (errCode 0 ok, -1 failed, -2 cancelled). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String openId;

    public abstract int getType();
}
