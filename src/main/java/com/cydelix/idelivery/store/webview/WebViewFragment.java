/*
 * Embeds a web page as a fragment. The URL and a pull-to-refresh flag come from the arguments
 * built by newInstance. Once the host activity exists, a library WebviewFragment is placed in this
 * fragment's own child container to load the URL. Page events from that child drive the progress
 * bar and the refresh spinner, while both refresh and pull-to-refresh reload the child's WebView.
 * It touches no toolbar title and handles no back navigation.
 */
package com.cydelix.idelivery.store.webview;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.damai.lib.webview.WebviewFragment;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseFragment;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.databinding.FragmentWebviewBinding;
import com.cydelix.idelivery.store.utility.UiUtility;

public class WebViewFragment extends BaseFragment implements WebviewFragment.OnWebEventListener {

  private FragmentWebviewBinding mBinding;

  protected String mUrl;
  protected boolean mCanSwipeRefresh;
  /**
   * Starts as true, but getExtras overwrites it with mCanSwipeRefresh. The scroll-tracking touch
   * listener is therefore installed only when refresh was requested, and at most once.
   */
  private boolean mSetTouchListener = true;

  @Override
  protected void getExtras() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      mUrl = bundle.getString("KEY_URL");
      mCanSwipeRefresh = bundle.getBoolean("KEY_CAN_SWIPE_REFRESH");
      // With the one-argument newInstance the flag key is absent, so getBoolean yields false and
      // no touch listener is ever attached.
      mSetTouchListener = mCanSwipeRefresh;
    }
  }

  /**
   * Omits KEY_CAN_SWIPE_REFRESH, which getExtras then reads as false.
   */
  public static WebViewFragment newInstance(String url) {
    WebViewFragment fragment = new WebViewFragment();
    Bundle args = new Bundle();
    args.putString("KEY_URL", url);
    fragment.setArguments(args);
    return fragment;
  }

  public static WebViewFragment newInstance(String url, boolean swipeRefresh) {
    WebViewFragment fragment = new WebViewFragment();
    Bundle args = new Bundle();
    args.putString("KEY_URL", url);
    args.putBoolean("KEY_CAN_SWIPE_REFRESH", swipeRefresh);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToRoot false because the fragment manager adds the returned root view
    // itself.
    mBinding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_webview, container, false);
    // Wired for every instance; mCanSwipeRefresh only controls the scroll-based enable toggling
    // set up in onPageStarted.
    mBinding.swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    return mBinding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Loading waits until the view and its container exist. An empty URL only shows a toast and
    // leaves the container empty.
    if (!TextUtils.isEmpty(mUrl)) {
      loadPage(mUrl);
    } else {
      UiUtility.showToast(getActivity(), R.string.toast_url_empty);
    }
  }

  @Override
  protected void trackPage() {
  }

  @Override
  public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    mBinding.progressBar.setVisibility(View.VISIBLE);
    if (mSetTouchListener && webView != null) {
      mSetTouchListener = false;
      // Pull-to-refresh is only enabled while the page is scrolled to the top
      webView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_MOVE
              && mBinding.swipeRefreshLayout != null) {
            // Here the toggle depends on scroll position alone, with no overridable hook to force
            // it off.
            if (webView.getScrollY() == 0) {
              mBinding.swipeRefreshLayout.setEnabled(true);
            } else {
              mBinding.swipeRefreshLayout.setEnabled(false);
            }
          }
          // Returning false lets the WebView keep receiving the gesture.
          return false;
        }
      });
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String s) {
    return false;
  }

  @Override
  public void onPageFinished(WebView webView, String s) {
    mBinding.progressBar.setVisibility(View.GONE);
    mBinding.swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onReceivedError(WebView webView, int i, String s, String url) {
    mBinding.progressBar.setVisibility(View.GONE);
    mBinding.swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onShowCustomView(@Nullable View view, @Nullable WebChromeClient.CustomViewCallback callback) {
  }

  @Override
  public void onHideCustomView() {
  }

  protected WebviewFragment getWebViewFragment() {
    // Uses the child fragment manager because loadPage adds the inner fragment there and not to
    // the activity.
    Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
    if (fragment instanceof WebviewFragment) {
      return (WebviewFragment) fragment;
    }
    return null;
  }

  protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      swipeRefreshEvent();
    }
  };

  public void loadPage(String url) {
    // Passes false for the library fragment's second option, where the activity passes true.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.container, WebviewFragment.newInstance(url, false)).commit();
  }

  protected void swipeRefreshEvent() {
    // Does nothing before the loadPage transaction has run or when the URL was empty.
    if (getWebViewFragment() != null && getWebViewFragment().getWebView() != null) {
      getWebViewFragment().getWebView().reload();
    }
  }

  /**
   * Public entry point that lets a host reload the page the same way a pull gesture does.
   */
  public void refresh() {
    swipeRefreshEvent();
  }

  @Nullable
  @Override
  protected <T extends BaseFragment> BaseFragmentViewModel createViewModel(@Nullable BaseFragmentViewModel.State state, T baseFragment) {
    // No view model is used by this fragment.
    return null;
  }
}
