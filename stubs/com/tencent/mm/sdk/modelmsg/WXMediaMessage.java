/** Stand-in for the WeChat SDK's WXMediaMessage: the shared message; the stand-in share sends nothing. */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
    }

    public interface IMediaObject {
    }
}
