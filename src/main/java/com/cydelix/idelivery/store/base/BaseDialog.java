/*
 * Wraps a layout or view in a dialog that uses the customDialog style, fills the whole window, and
 * dismisses itself when its root view is tapped while cancelable.
 */
package com.cydelix.idelivery.store.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;

import io.reactivex.annotations.NonNull;

public class BaseDialog extends Dialog {
    View mRoot;
    boolean mCustomCancelable = true;

    public BaseDialog(@NonNull Context context, int aLayoutId) {
        super(context, R.style.customDialog);
        mRoot = LayoutInflater.from(getContext()).inflate(aLayoutId, null, false);
        init();
    }

    public BaseDialog(@NonNull Context context, View aView) {
        super(context, R.style.customDialog);
        mRoot = aView;
        init();
    }

    private void init() {
        setContentView(mRoot);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Because the root fills the window, a tap on any part of it not handled by a
                // child acts like an outside tap.
                if (mCustomCancelable) {
                    BaseDialog.this.dismiss();
                }
            }
        });
    }

    public View getRoot() {
        return mRoot;
    }

    @Override public void setCancelable(boolean aCancel) {
        super.setCancelable(aCancel);
        // Keeps root-tap dismissal in step with the back key, so setCancelable(false) blocks both.
        mCustomCancelable = aCancel;
    }
}
