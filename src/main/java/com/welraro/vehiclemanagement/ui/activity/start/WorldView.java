/*
 * Shows one of three bundled HTML documents from the app's assets in a WebView, with a matching
 * title. Call initWebView before loadPage so the settings and in-view link handling apply to the
 * first page. The title bar's back button finishes the top activity on ActivityStack.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;

public class WorldView extends BaseView {


    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_world;
    }

    public void initWebView() {
        WebSettings settings = webView.getSettings();
        // Wide viewport plus overview mode fit the page width to the screen, and JavaScript is
        // enabled for the loaded pages.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps followed links inside this WebView
            // instead of handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回原链接 让WebView 加载该地址
                view.loadUrl(url);
                return true;
            }
        });

    }

    public void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * 1 is terms of service, 2 is privacy policy and 3 is the end-user licence agreement. Any
     * other value leaves both the title and the page unchanged.
     */
    public void loadPage(int webType) {
        switch (webType) {
            case 1:
                titleBar.setTitle("服务条款");
                webView.loadUrl("file:///android_asset/service.html");
                break;
            case 2:
                titleBar.setTitle("隐私政策");
                webView.loadUrl("file:///android_asset/privacy.html");
                break;
            case 3:
                titleBar.setTitle("软件最终用户许可协议");
                webView.loadUrl("file:///android_asset/use.html");
                break;
            default:
                break;
        }
    }
}
