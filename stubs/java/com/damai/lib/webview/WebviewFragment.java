/*
 * Stand-in for the maker's web-view library fragment com.damai.lib.webview.WebviewFragment (no
 * public artifact): a support-library Fragment holding a WebView that loads the given URL and
 * reports the page's start, finish and errors to an OnWebEventListener. The listener is the host
 * activity when the fragment is made with eventsToActivity = true, else the parent fragment
 * (WebViewActivity passes true, the app's WebViewFragment, which nests this one, passes false).
 * Both listeners let the WebView load every URL itself and do nothing with custom views, so those
 * two events are not passed on.
 */
package com.damai.lib.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebviewFragment extends Fragment {
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_EVENTS_TO_ACTIVITY = "KEY_EVENTS_TO_ACTIVITY";

    private WebView mWebView;
    private OnWebEventListener mListener;

    public static WebviewFragment newInstance(String url, boolean eventsToActivity) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_EVENTS_TO_ACTIVITY, eventsToActivity);
        fragment.setArguments(args);
        return fragment;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnWebEventListener) (getArguments().getBoolean(KEY_EVENTS_TO_ACTIVITY)
                ? context : getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mListener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mListener.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebView.loadUrl(getArguments().getString(KEY_URL));
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mWebView.destroy();
        mWebView = null;
    }

    public interface OnWebEventListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();
    }
}
