/*
 * Turns a Retrofit Rx stream of GatewayResult into two listener callbacks, and manages a progress
 * dialog and messages for the user along the way. onSubscribe checks the network first, then
 * either shows the dialog or disposes at once. onNext sorts results by server code: only 200
 * reaches onSuccess, and everything else goes to onFailure. onError and onComplete dismiss the
 * dialog. The dialog's cancel hook disposes the stored Disposable, so the subscription must arrive
 * before the dialog can appear; an instance serves one subscription, since dismissing drops the
 * dialog handler for good.
 */
package com.cydelix.idelivery.store.webservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.ui.ProgressDialogHandler;
import com.cydelix.idelivery.store.utility.LogUtility;
import com.cydelix.idelivery.store.utility.SystemUtility;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class GatewayObserver<T> implements Observer<GatewayResult<T>>, ProgressDialogHandler.ProgressCancelListener {
    private static final String TAG = "GatewayObserver";

    // 進度顯示
    private ProgressDialogHandler mProgressDialogHandler;
    // 背景執行緒
    private Disposable mDisposable;
    private Context mContext;

    // Listener
    private GatewayResponseListener mGatewayResponseListener;

    // 是否要顯示進度 Dialog
    private boolean mShowProgressDialog = true;

    // 是否要顯示 DebugMsg 100101
    private boolean mShowServerMsg100101 = true;
    // 是否要顯示 DebugMsg 901
    private boolean mShowServerMsg901 = true;
    // 是否要顯示 Network ErrorMsg
    private boolean mShowNetworkErrorMsg = true;
    // 是否要顯示 ErrorMsg
    private boolean mShowErrorMsg = true;

    public GatewayObserver(Context context, GatewayResponseListener gatewayResponseListener) {
        this.mContext = context;

        this.mGatewayResponseListener = gatewayResponseListener;

        mProgressDialogHandler = new ProgressDialogHandler(mContext, this, true);
    }

    /**
     * All five flags are set here, and the single showServerMsg100101 flag governs the toasts for
     * both code 100 and code 101. The other constructors leave every flag they do not take at
     * true.
     */
    public GatewayObserver(Context context, GatewayResponseListener gatewayResponseListener, boolean showProgressDialog, boolean showServerMsg100101, boolean showServerMsg901, boolean showNetworkErrorMsg, boolean showErrorMsg) {
        this.mContext = context;

        this.mGatewayResponseListener = gatewayResponseListener;

        this.mShowProgressDialog = showProgressDialog;
        this.mShowServerMsg100101 = showServerMsg100101;
        this.mShowServerMsg901 = showServerMsg901;
        this.mShowNetworkErrorMsg = showNetworkErrorMsg;
        this.mShowErrorMsg = showErrorMsg;

        mProgressDialogHandler = new ProgressDialogHandler(mContext, this, true);
    }

    public GatewayObserver(Context context, boolean showProgressDialog, GatewayResponseListener gatewayResponseListener) {
        this.mContext = context;

        this.mGatewayResponseListener = gatewayResponseListener;

        this.mShowProgressDialog = showProgressDialog;

        mProgressDialogHandler = new ProgressDialogHandler(mContext, this, true);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.mDisposable = d;

        // If the check fails, the subscription is disposed, which for a Retrofit call cancels the
        // request, and no dialog is shown. The network flag is passed on to the check itself.
        if (SystemUtility.checkNetworkEnable(mContext, mShowNetworkErrorMsg)) {
            if (mShowProgressDialog) {
                showProgressDialog();
            }
        } else {
            mDisposable.dispose();
        }
    }

    @Override
    public void onNext(@NonNull GatewayResult<T> gatewayResult) {
        // Only code 200 returns early after onSuccess. Codes 100, 101, 901 and 400000 to 410000,
        // any other value, and a null result all fall through to onFailure below, so one result
        // never produces both callbacks.
        if (gatewayResult != null) {
            if (gatewayResult.code == 100) {
                // 接口參數錯誤
                if (mShowServerMsg100101) {
                    if (!TextUtils.isEmpty(gatewayResult.message)) {
                        UiUtility.showToast(mContext, gatewayResult.message);
                    }
                }
            } else if (gatewayResult.code == 101) {
                // Token Error
                if (mShowServerMsg100101) {
                    if (!TextUtils.isEmpty(gatewayResult.message)) {
                        UiUtility.showToast(mContext, gatewayResult.message);
                    }
                }
            } else if (gatewayResult.code == 200) {
                // 成功
                mGatewayResponseListener.onSuccess(gatewayResult);
                return;
            } else if (gatewayResult.code >= 400000 && gatewayResult.code <= 410000) {
                // 自身定義的 error 範圍，不另外處理
            } else if (gatewayResult.code == 901) {
                // 已在另一台裝置登入
                if (mShowServerMsg901) {
                    if (!TextUtils.isEmpty(gatewayResult.message)) {
                        UiUtility.showToast(mContext, gatewayResult.message);
                    }
                }

                // The stored member data is cleared, then LoginActivity starts with NEW_TASK,
                // which lets the start succeed from a non-Activity context, and CLEAR_TOP, which
                // closes activities above an existing login instance. A failed start is only
                // logged, so onFailure still runs.
                SharedPreference.clearMemberData();
                Intent intentLogin = new Intent(mContext, LoginActivity.class);
                intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                intentLogin.putExtras(bundle);

                try {
                    mContext.startActivity(intentLogin);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        // 失敗
        mGatewayResponseListener.onFailure(gatewayResult);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtility.d(e.getMessage());
        ThrowableExtension.printStackTrace(e);

        boolean isHttpException = e instanceof HttpException;
        if (isHttpException) {
            // The body read is wrapped in a try with an empty catch: string() consumes the body,
            // and a null error body throws inside the try. Either failure is swallowed, so logging
            // never stops the error path.
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                String mResponse = responseBody.string();
                LogUtility.d(mResponse);
            } catch (Exception ee) {
            }
        }

        // This path dismisses the dialog itself, because onError ends the stream and onComplete
        // will not follow.
        if( mShowProgressDialog ){
            dismissProgressDialog();
        }

        // The error dialog appears for any throwable except an HttpException with status 304. For
        // example, a 500 response or an IOException shows it, while a 304 stays silent;
        // mShowErrorMsg false suppresses all of them.
        if((!isHttpException || (isHttpException && ((HttpException) e).code() != 304)) && mShowErrorMsg) {
            UiUtility.showDialogOneButton(mContext, mContext.getString(R.string.dialog_title_error), e.getMessage(), mContext.getString(R.string.close), null, null, null, false);
        }

        // onFailure gets null for transport errors, which sets them apart from a server result
        // delivered through onNext.
        mGatewayResponseListener.onFailure(null);
    }

    @Override
    public void onComplete() {
        if( mShowProgressDialog ){
            dismissProgressDialog();
        }
    }

    /**
     * 取消 ProgressDialog 的時候，取消對 Observable 的訂閱，同時也取消了 HTTP 請求
     */
    @Override
    public void onCancelProgress() {
        // mDisposable is always set by this point, because showProgressDialog is called only from
        // onSubscribe, after the assignment.
        mDisposable.dispose();
    }

    /**
     * 顯示 ProgressDialog
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 隱藏 ProgressDialog
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Nulling the handler makes any further show or dismiss on this instance a no-op, so
            // message 2 is sent at most once.
            mProgressDialogHandler = null;
        }
    }

    public interface GatewayResponseListener<T> {
        void onSuccess(@NonNull GatewayResult<T> gatewayResult);

        void onFailure(@NonNull GatewayResult<T> gatewayResult);
    }
}
