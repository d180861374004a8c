package com.cydelix.idelivery.store.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's own dialog type (BaseActivity keeps one for the app-upgrade prompt).
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }
}
