/*
 * Shows a web page whose URL and title come from the launching intent's "web_url" and "title"
 * extras, with JavaScript enabled and a single-column layout. A missing intent or an empty URL
 * shows a toast and closes the screen.
 */
package cn.dranebex.tuitui.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.MyWebView;

public class WebActivity extends BaseActivity {

    @InjectView(R.id.webView)
    MyWebView webView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        // Returning false from shouldOverrideUrlLoading lets this WebView load tapped links itself
        // rather than handing them to another app. On a certificate error, cancel stops that page
        // from loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        Intent intent = getIntent();
        if (intent == null) {
            Toast.makeText(this, "打开失败！", Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            String webUrl = intent.getStringExtra("web_url");
            String title = intent.getStringExtra("title");
            // The title is set before the URL is checked, so it is applied even when the screen
            // then closes; a missing title extra leaves the title empty.
            tvTitle.setText(title);
            if (TextUtils.isEmpty(webUrl)) {
                Toast.makeText(this, "打开失败！", Toast.LENGTH_LONG).show();
                finish();
            } else {
                webView.loadUrl(webUrl);
            }

        }
    }

    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }


}
