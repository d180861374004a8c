/*
 * Stand-in for com.rilixtech.materialfancybutton.MaterialFancyButton (not served by a registry):
 * the layouts and bindings use it only as a button (text, click, enabled, visibility, alpha), so
 * it is a plain AppCompat button.
 */
package com.rilixtech.materialfancybutton;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class MaterialFancyButton extends AppCompatButton {
    public MaterialFancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
