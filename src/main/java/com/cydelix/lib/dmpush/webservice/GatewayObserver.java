package com.cydelix.lib.dmpush.webservice;

import android.content.Context;

import com.cydelix.lib.dmpush.utility.LogUtility;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a push server reply to its listener: code 200 to onSuccess, any other code to onFailure,
 * and a transport or parse error to onFailure(null). The push calls run in the background, so
 * nothing is shown to the user.
 */
public class GatewayObserver<T> implements Observer<GatewayResult<T>> {
    private GatewayResponseListener<T> mGatewayResponseListener;

    public GatewayObserver(Context context, GatewayResponseListener<T> gatewayResponseListener) {
        mGatewayResponseListener = gatewayResponseListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(GatewayResult<T> gatewayResult) {
        if (gatewayResult != null && gatewayResult.isSuccessful()) {
            mGatewayResponseListener.onSuccess(gatewayResult);
        } else {
            LogUtility.w("push server refused: " + (gatewayResult == null ? null : gatewayResult.code + " " + gatewayResult.message));
            mGatewayResponseListener.onFailure(gatewayResult);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtility.e("push server error: " + e);
        mGatewayResponseListener.onFailure(null);
    }

    @Override
    public void onComplete() {
    }

    public interface GatewayResponseListener<T> {
        void onSuccess(GatewayResult<T> result);

        void onFailure(GatewayResult<T> result);
    }
}
