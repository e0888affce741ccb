/*
 * Invitation screen whose button opens a one-tap share panel. onClick initializes ShareSDK, builds
 * an OnekeyShare with a fixed title, message, image and link, and shows it. The title's left icon
 * leaves the screen.
 */
package cn.dranebex.tuitui.ui.activity;

import android.widget.TextView;

import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class Share extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.tv_title)).setText("邀请好友");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_share_new)
    public void onClick(){
        // The SDK is initialized on every click, just before the panel is built.
        ShareSDK.initSDK(getBaseContext());
        OnekeyShare oks = new OnekeyShare();
// 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("腿腿爱递");
        String share_message = "我正在用腿腿爱递帮同学的忙，你也来参加吧，扫描二维码或在各大应用商店搜索“腿腿”下载！";
        oks.setText(share_message);

        oks.setImageUrl("http://www.share-app.example/images/TT_QRCode.jpg");

        // The same link serves both as the share's target URL and as the title's link.
        oks.setUrl("http://mp.weixin.qq.com/s?__biz=MzI3NjAwNzI1NA==&mid=207004419&idx=1&sn=401fe498961339943211a2397c87076e#rd");
        oks.setTitleUrl("http://mp.weixin.qq.com/s?__biz=MzI3NjAwNzI1NA==&mid=207004419&idx=1&sn=401fe498961339943211a2397c87076e#rd");
// 启动分享
        oks.show(getBaseContext());
    }

    @OnClick(R.id.iv_title_left)
    public void back(){
        onBackPressed();
    }

}
