/*
 * Callers send what 1 to show and what 2 to dismiss, and handleMessage runs both on the main
 * looper. mProgressDialog holds the one dialog between the two messages. A dialog closed by
 * cancelling clears that field itself, so a later show message builds a new dialog.
 */
package com.cydelix.idelivery.store.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows (message 1) and dismisses (message 2) a progress dialog on the main thread. Cancelling
 * the dialog, when it is cancelable, tells the listener. Without a live Activity as context no
 * dialog is shown.
 */
public class ProgressDialogHandler extends Handler {
    public interface ProgressCancelListener {
        void onCancelProgress();
    }

    private final Context mContext;
    private final ProgressCancelListener mProgressCancelListener;
    private final boolean mCancelable;
    private ProgressDialog mProgressDialog;

    public ProgressDialogHandler(Context context, ProgressCancelListener progressCancelListener, boolean cancelable) {
        // Binding to the main looper lets any thread send the messages while every dialog call
        // stays on the UI thread.
        super(Looper.getMainLooper());
        mContext = context;
        mProgressCancelListener = progressCancelListener;
        mCancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            showProgressDialog();
        } else if (msg.what == 2) {
            dismissProgressDialog();
        }
    }

    private void showProgressDialog() {
        // A repeated show message while a dialog is up does nothing. A non-Activity context, or an
        // activity that is finishing, has no window for the dialog.
        if (mProgressDialog != null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(mCancelable);
        // Touching outside never cancels, so a cancelable dialog closes only through the back key
        // or a dismiss message.
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (mCancelable) {
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mProgressDialog = null;
                    // The listener is called only here, so it must be non-null whenever cancelable
                    // is true.
                    mProgressCancelListener.onCancelProgress();
                }
            });
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                // The window is already gone with its activity.
                e.printStackTrace();
            }
            // Cleared even when dismiss throws, so the next show message starts a fresh dialog.
            mProgressDialog = null;
        }
    }
}
