/**
 * Stand-in for the WeChat SDK's WXAPIFactory. The handle it makes keeps the Context for later and
 * does not touch it here (callers create it in field initialisers). No WeChat app is involved:
 * a pay request comes back to the app's WXPayEntryActivity as cancelled, a share does nothing.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {
        /** The first WeChat version that supports pay, so pay may go on. */
        private static final int PAY_SUPPORTED_SDK_INT = 570425345;
        private static final String KEY_TYPE = "_wxapi_command_type";
        private static final String KEY_ERRCODE = "_wxapi_baseresp_errcode";
        private static final int ERR_USER_CANCEL = -2;

        private final Context mContext;

        StandInApi(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return PAY_SUPPORTED_SDK_INT;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof PayReq) {
                // The pay is answered at once as cancelled by the user.
                String pkg = mContext.getPackageName();
                Intent intent = new Intent();
                intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
                intent.putExtra(KEY_TYPE, new PayResp().getType());
                intent.putExtra(KEY_ERRCODE, ERR_USER_CANCEL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            PayResp resp = new PayResp();
            if (intent == null || intent.getIntExtra(KEY_TYPE, 0) != resp.getType()) {
                return false;
            }
            resp.errCode = intent.getIntExtra(KEY_ERRCODE, ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
