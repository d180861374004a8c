/*
 * Gives prompt dialogs a title-less theme from getThemeId, a window stretched to fill the screen,
 * and cancellation on back or outside touch.
 */
package com.cydelix.idelivery.store.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;

public abstract class BasePromptDialog extends DialogFragment {

    protected int getThemeId() {
        return R.style.PromptDialogStyle;
    }

    protected void getExtras() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created in onCreateDialog to take effect, which
        // is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, getThemeId());
        getExtras();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is shown, so its size is set in onStart.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
