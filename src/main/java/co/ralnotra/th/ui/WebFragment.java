/*
 * initViews finds the toolbar and web view, reads both arguments, sets the title if one was given,
 * and loads the URL last, once JavaScript, the in-view client and the back-key handler are in
 * place. title must be assigned before initViews runs, since it is read only there.
 */
package co.ralnotra.th.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import app.ui.BaseFragment;

/**
 * Shows the page at the "urlLink" argument in a web view, under a toolbar with the title set by
 * the opener. Links open inside the view. When the "isWebViewGoBack" argument is true, the back
 * key first goes back through the pages visited in the view, and leaves the screen only once
 * there is no page left to go back to.
 */
public class WebFragment extends BaseFragment {

    public AppToolbar appToolbar;
    public WebView webView;

    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initViews() {
        appToolbar = rootView.findViewById(R.id.app_toolbar);
        webView = rootView.findViewById(R.id.web_view);
        String urlLink = getArguments().getString("urlLink");
        final boolean isWebViewGoBack = getArguments().getBoolean("isWebViewGoBack");

        if (!TextUtils.isEmpty(title)) {
            appToolbar.setTitle(title);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is taken, so one press goes back one page; returning
                // false passes the key on, so the screen can close.
                if (isWebViewGoBack && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(urlLink);
    }
}
