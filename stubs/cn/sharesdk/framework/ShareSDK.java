/** Stand-in for ShareSDK's ShareSDK: nothing to set up, so initSDK does nothing. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
