/*
 * Shares an invitation to WeChat Moments. initData creates the WeChat API handle. Tapping share
 * decodes the QR code image, builds a webpage message with a title and a thumbnail, sends it to
 * the timeline scene and then closes the screen.
 */
package cn.dranebex.tuitui.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.util.WXUtil;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LpInviteFriendActivity extends BaseActivity{

	private IWXAPI api;
	/**
	 * Side length in pixels of the square thumbnail attached to the shared message.
	 */
	private static final int THUMB_SIZE = 150;
	
	@Override
	protected int getContentView() {
		return  R.layout.activity_invite_friend;
	}

	@Override
	protected void initView() {
		TextView tvTitie = (TextView) findViewById(R.id.tv_title);
		tvTitie.setText("邀请好友");
	}

	@Override
	protected void initData() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
	}
	
	@OnClick(R.id.btn_share)
	public void onClick() {
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.erweima);
		
        WXImageObject imgObj = new WXImageObject(bmp);
        
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.example-app.example";
        WXMediaMessage msg = new WXMediaMessage(webpage); 
        msg.title = "我正在用腿腿爱递帮同学的忙，你也来参加吧，扫描二维码或在各大应用商店搜索“腿腿”下载！";

        // The thumbnail is scaled from the full image before recycle runs, because recycle frees
        // the source bitmap's pixels.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);  

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneTimeline posts to Moments rather than to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
        // The screen closes right after the request is handed to the API, without waiting for a
        // result.
        finish();
	}
	
	private String buildTransaction(final String type) {
        // The transaction id is the type followed by the current time in milliseconds; a null type
        // gives just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
}
	@OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }
}
