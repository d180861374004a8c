/*
 * Hosts a web page inside a drawer-capable activity. The URL, title, drawer flag and an optional
 * JSON-encoded bottom button come from intent extras, and onCreate swaps a library WebviewFragment
 * into the container to load the URL. The activity receives that fragment's page events to drive
 * the progress bar, the toolbar title and the swipe-refresh spinner. It also reaches back into the
 * fragment's WebView for back navigation and reloads. Subclasses can replace the loading path,
 * turn off pull-to-refresh or change the refresh action through the protected hooks.
 */
package com.cydelix.idelivery.store.webview;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.damai.lib.webview.WebviewFragment;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseDrawerActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityWebviewBinding;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class WebViewActivity extends BaseDrawerActivity implements WebviewFragment.OnWebEventListener {

  private ActivityWebviewBinding mBinding;

  protected String mUrl;
  protected String mTitle;
  protected ConfigData.FunctionData mFunctionData;
  private boolean mNeedDrawer;
  /**
   * The first onPageStarted sets this to false, so the touch listener is attached only once even
   * though every page load fires that callback again.
   */
  private boolean mSetTouchListener = true;

  @Override
  protected void getExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      mUrl = extras.getString("KEY_URL");
      mTitle = extras.getString("KEY_TITLE");
      mNeedDrawer = extras.getBoolean("KEY_NEED_DRAWER");
      String bottomBtnStr = extras.getString("KEY_BOTTOM_BTN");
      if (!TextUtils.isEmpty(bottomBtnStr)) {
        // The field is reset before parsing, so any parse failure leaves it null instead of
        // holding an older value; an absent or empty string skips parsing altogether.
        mFunctionData = null;
        try {
          Gson gson = new Gson();
          mFunctionData = gson.fromJson(bottomBtnStr, ConfigData.FunctionData.class);
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

    setToolbar(mBinding.appbar.toolbar.toolbar);
    // Uses the mNeedDrawer value read from the extras; the same flag later picks the closing
    // animation in finishPage.
    setDrawer(mBinding.drawerLayout, mBinding.nevigation.navView, mNeedDrawer);

    showBtnBack();
    setViews();

    updateToolBarTitleText(mTitle);

    // A missing or empty URL shows a toast and leaves the container empty, so getWebViewFragment
    // returns null and back simply closes the page.
    if (!TextUtils.isEmpty(mUrl)) {
      loadPage(mUrl);
    } else {
      UiUtility.showToast(thisActivity(), R.string.toast_url_empty);
    }
  }

  @Override
  public void onBackPressed() {
    // Back first steps through the WebView's history; the activity closes only when there is no
    // earlier page or no WebView exists.
    if (getWebViewFragment() != null && getWebViewFragment().getWebView() != null) {
      if (getWebViewFragment().getWebView().canGoBack()) {
        getWebViewFragment().getWebView().goBack();
      } else {
        finishPage();
      }
    } else {
      finishPage();
    }
  }

  private void finishPage() {
    finish();
    // Drawer pages leave with a fade and all others with a slide-left animation, applied right
    // after finish().
    if (mNeedDrawer) {
      goPrePageAnimFadeOut();
    } else {
      goPrePageAnimSlideLeft();
    }
  }

  @Override
  protected void trackPage() {
  }

  @Override
  protected Activity thisActivity() {
    return this;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    mBinding.progressBar.setVisibility(View.VISIBLE);
    // A caller-supplied title takes priority; without one, a loading placeholder shows until
    // onPageFinished can use the document's own title.
    if (!TextUtils.isEmpty(mTitle)) {
      updateToolBarTitleText(mTitle);
    } else {
      updateToolBarTitleText(R.string.webview_loading);
    }
    if (mSetTouchListener && view != null) {
      mSetTouchListener = false;
      // Pull-to-refresh is only enabled while the page is scrolled to the top
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // Only move events toggle the refresh layout, so the enabled state is rechecked
          // throughout a drag. For example, a page scrolled to y=240 disables it, and scrolling
          // back to y=0 enables it again.
          if (event.getAction() == MotionEvent.ACTION_MOVE
              && mBinding.swipeRefreshLayout != null) {
            if (setUseSwipeRefresh()) {
              if (view.getScrollY() == 0) {
                mBinding.swipeRefreshLayout.setEnabled(true);
              } else {
                mBinding.swipeRefreshLayout.setEnabled(false);
              }
            } else {
              mBinding.swipeRefreshLayout.setEnabled(false);
            }
          }
          // Returning false leaves the event unconsumed, so the WebView still scrolls and handles
          // taps.
          return false;
        }
      });
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    mBinding.progressBar.setVisibility(View.GONE);
    // Stops the spinner that a pull-to-refresh started; onReceivedError does the same, so a failed
    // load also ends it.
    mBinding.swipeRefreshLayout.setRefreshing(false);
    if (!TextUtils.isEmpty(mTitle)) {
      updateToolBarTitleText(mTitle);
    } else {
      updateToolBarTitleText(view.getTitle());
    }

  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    updateToolBarTitleText(R.string.webview_error);
    mBinding.progressBar.setVisibility(View.GONE);
    mBinding.swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returns false for every URL, so no link is intercepted here.
    return false;
  }

  @Override
  public void onShowCustomView(@Nullable View view, @Nullable WebChromeClient.CustomViewCallback callback) {
  }

  @Override
  public void onHideCustomView() {
  }

  /**
   * Looks the fragment up by container id on each call instead of caching it. It therefore
   * reflects the latest replace, and it returns null when the container is empty or holds another
   * type.
   */
  protected WebviewFragment getWebViewFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    if (fragment instanceof WebviewFragment) {
      return (WebviewFragment) fragment;
    }
    return null;
  }


  private void setViews() {
    try {
      mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh1,
          R.color.swiperefresh2, R.color.swiperefresh3,
          R.color.swiperefresh2);
      mBinding.swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      swipeRefreshEvent();
    }
  };

  protected void loadPage(String url) {
    if (useDefaultWebviewFragment()) {
      // replace() drops any fragment already in the container, so repeated calls swap in a new
      // WebviewFragment instead of navigating the old one.
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, WebviewFragment.newInstance(url, true)).commit();
    } else {
      loadPageCustom(url);
    }
  }

  /**
   * Empty here. It is reached only when a subclass makes useDefaultWebviewFragment return false,
   * and then no fragment is added unless the subclass adds one.
   */
  protected void loadPageCustom(String url) {

  }

  /**
   * Checked on every move event; returning false keeps the refresh layout disabled whatever the
   * scroll position.
   */
  protected boolean setUseSwipeRefresh() {
    return true;
  }

  protected boolean useDefaultWebviewFragment() {
    return true;
  }

  /**
   * Does nothing when no WebviewFragment or WebView is present.
   */
  protected void swipeRefreshEvent() {
    if (getWebViewFragment() != null && getWebViewFragment().getWebView() != null) {
      getWebViewFragment().getWebView().reload();
    }
  }

  @Nullable
  @Override
  protected BaseViewModel createViewModel(@Nullable BaseViewModel.State state, BaseActivity baseActivity) {
    // No view model is used by this screen.
    return null;
  }
}
