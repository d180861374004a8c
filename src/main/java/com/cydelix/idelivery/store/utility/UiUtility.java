/*
 * Static UI helpers for Android screens: input checks that shake a view, focus the field and toast
 * an error; one shared Toast reused by most toast methods; MaterialDialog builders that fill in
 * default button texts and listeners; system-UI, tint and resource-lookup helpers; and an on-site
 * checkout flow. The validators report through showToast, so their messages replace whatever the
 * shared toast was showing. The shared toast and the static default callbacks are class-wide
 * state. Every dialog helper but showTrackWarning swallows exceptions from show(), so a failure
 * leaves no dialog and nothing for the caller to see.
 */
package com.cydelix.idelivery.store.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.device.cashdrawer.CashDrawerHelper;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.OnSiteOrderCheckoutDialog;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

public class UiUtility {

    public static boolean validationEditText(Context context, EditText... ets) {
        // Defaults to shaking the field's parent rather than the field itself.
        return validationEditText(context, true, ets);
    }

    public static boolean validationEditText(Context context, boolean parentAnim, EditText... ets) {
        // Checks fields in argument order and stops at the first empty one, so only that field is
        // shaken, focused and reported; with no fields passed the loop is skipped and the result
        // is true.
        for (EditText et : ets) {
            // TextUtils.isEmpty only tests for zero length, so a field holding just spaces counts
            // as filled.
            if (TextUtils.isEmpty(et.getText().toString())) {
                Animation animShake = AnimationUtils.loadAnimation(context, R.anim.anim_icon_et_error);
                // The parent is cast to View, so this branch expects the field to sit inside a
                // View-based container such as a layout wrapper.
                if (parentAnim) {
                    ((View) et.getParent()).startAnimation(animShake);
                }
                else {
                    et.startAnimation(animShake);
                }
                // Focus moves to the failing field so the user lands on it after the shake and
                // toast.
                et.requestFocus();
                // Reports through the shared toast, replacing any message it currently shows.
                showToast(context, R.string.edittext_error_empty);
                return false;
            }
        }
        return true;
    }

    public static boolean checkMobileValid(Context context, EditText et) {
        return checkMobileValid(context, true, et);
    }

    public static boolean checkMobileValid(Context context, boolean parentAnim, EditText et) {
        // 無條件通過
        return true;
    }

    public static boolean checkPasswordLengthValid(Context context, EditText... ets) {
        // Same default as validationEditText: the parent view is shaken.
        return checkPasswordLengthValid(context, true, ets);
    }

    public static boolean checkPasswordLengthValid(Context context, boolean parentAnim, EditText... ets) {
        for (EditText et : ets) {
            String pwd = et.getText().toString();
            // Length is counted in UTF-16 chars of the raw text, spaces included; for example
            // "abc12" has length 5 and fails, "abc123" has length 6 and passes.
            int pwdLength = pwd.length();
            // The first field under six characters ends the check with false; later fields are not
            // examined.
            if (pwdLength < 6) {
                Animation animShake = AnimationUtils.loadAnimation(context, R.anim.anim_icon_et_error);
                if (parentAnim) {
                    ((View) et.getParent()).startAnimation(animShake);
                }
                else {
                    et.startAnimation(animShake);
                }
                et.requestFocus();
                showToast(context, R.string.edittext_password_length_error);
                return false;
            }
        }
        return true;
    }

    public static void hideKeyboard(Activity activity) {
        // A null activity or a window with no focused view makes this a no-op.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusedView = activity.getCurrentFocus();
            if (focusedView != null) {
                // HIDE_NOT_ALWAYS lets the system keep the keyboard open if the user opened it
                // explicitly.
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * One toast shared by showToast and showToastLong in both overloads, so a new message replaces
     * the visible one instead of stacking. Its duration is set only when it is first created;
     * later calls just change the text, so a long call after a short one still shows for the short
     * duration.
     */
    private static Toast mToast;

    public static void showToast(Context context, String content) {
        // Null or empty text shows nothing and leaves the shared toast untouched.
        if (!TextUtils.isEmpty(content)) {
            if (mToast == null) {
                mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            }
            else {
                mToast.setText(content);
            }
            // Any exception from show() is printed and ignored, so a toast failure never reaches
            // the caller.
            try {
                mToast.show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same shared toast as showToast; LENGTH_LONG applies only if this is the first call to create
     * it.
     */
    public static void showToastLong(Context context, String content) {
        if (!TextUtils.isEmpty(content)) {
            if (mToast == null) {
                mToast = Toast.makeText(context, content, Toast.LENGTH_LONG);
            }
            else {
                mToast.setText(content);
            }
            try {
                mToast.show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The activity must be non-null, since runOnUiThread is called on it whenever the text is
     * non-empty; it is also the context used if the toast is created here.
     */
    public static void showToastUIThread(final Activity activity, final String content) {
        if (!TextUtils.isEmpty(content)) {
            // The shared toast is created or updated, and then shown, on the UI thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    showToast(activity, content);
                }
            });
        }
    }

    public static void showToast(Context context, int content) {
        // Resource id 0 is treated as no message, matching the empty-string check of the String
        // overload.
        if (content != 0) {
            if (mToast == null) {
                mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            }
            else {
                // setText with a resource id resolves the string through the toast's own context.
                mToast.setText(content);
            }
            try {
                mToast.show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showToastLong(Context context, int content) {
        // As with the String form, the long duration takes effect only when this call creates the
        // shared toast.
        if (content != 0) {
            if (mToast == null) {
                mToast = Toast.makeText(context, content, Toast.LENGTH_LONG);
            }
            else {
                mToast.setText(content);
            }
            try {
                mToast.show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showToastUIThread(final Activity activity, final int content) {
        if (content != 0) {
            // Posts to the UI thread so callers on worker threads can toast; the shared toast is
            // created or updated there.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    showToast(activity, content);
                }
            });
        }
    }

    /**
     * 如果需要獨立toast不受showToast影響，可以用此方法（但會有多個toast同時存在的情況）
     */
    public static void showToastIndividual(Context context, String content) {
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastIndividual(Context context, int content) {
        // Each call builds a fresh toast, so several can queue up; the shared mToast is not
        // touched.
        if (content != 0) {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastLoadingFail(Context context) {
        // Goes through the shared toast, so it replaces any message currently shown.
        showToast(context, R.string.toast_loading_fail);
    }

    /**
     * Default positive/negative/neutral handler that dialogs fall back to when the caller passes
     * no callback; it only closes the dialog.
     */
    public static MaterialDialog.SingleButtonCallback mCloseBtnCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            dialog.dismiss();
        }
    };

    /**
     * Default cancel listener used when a caller passes null; it calls cancel() on the dialog it
     * was given.
     */
    public static DialogInterface.OnCancelListener mCancelDialogListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.cancel();
        }
    };

    /**
     * Default dismiss listener used when a caller passes null; it calls dismiss() on the dialog it
     * was given.
     */
    public static DialogInterface.OnDismissListener mDismissDialogListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            dialog.dismiss();
        }
    };

    public static void showDialogOneButton(Context mContext, String title, String message, String textButton1,
                                           MaterialDialog.SingleButtonCallback onClickListener1, DialogInterface.OnDismissListener mDismissDialogListener1, DialogInterface.OnCancelListener mCancelDialogListener1, boolean isCancelable) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.theme(Theme.LIGHT);
        // An empty or null title is left unset, so the dialog shows no title area.
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(message);
        // A null or empty button label falls back to the app's "ok" string.
        builder.positiveText(TextUtils.isEmpty(textButton1) ? mContext.getResources().getString(R.string.ok) : textButton1);
        builder.onPositive(onClickListener1 == null ? mCloseBtnCallback : onClickListener1);
        builder.dismissListener(mDismissDialogListener1 == null ? UiUtility.mDismissDialogListener : mDismissDialogListener1);
        builder.cancelListener(mCancelDialogListener1 == null ? UiUtility.mCancelDialogListener : mCancelDialogListener1);
        // isCancelable drives both back-key cancel and cancel on outside touch, so the two always
        // match.
        builder.cancelable(isCancelable);
        builder.canceledOnTouchOutside(isCancelable);
        // Any exception from show() is swallowed silently, so the caller cannot tell whether the
        // dialog appeared.
        try {
            builder.show();
        }
        catch (Exception e) {
        }
    }

    public static void showDialogTwoButton(Context mContext, String title, String message, String textButton1, MaterialDialog.SingleButtonCallback onClickListener1, String textButton2, MaterialDialog.SingleButtonCallback onClickListener2,
                                           DialogInterface.OnDismissListener mDismissDialogListener1, DialogInterface.OnCancelListener mCancelDialogListener1) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.theme(Theme.LIGHT);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(message);
        // first
        builder.positiveText(TextUtils.isEmpty(textButton1) ? mContext.getResources().getString(R.string.ok) : textButton1);
        builder.onPositive(onClickListener1 == null ? mCloseBtnCallback : onClickListener1);
        // second
        builder.negativeText(TextUtils.isEmpty(textButton2) ? mContext.getResources().getString(R.string.cancel) : textButton2);
        // Both buttons default to closing the dialog when no callback is given.
        builder.onNegative(onClickListener2 == null ? mCloseBtnCallback : onClickListener2);
        // listener
        builder.dismissListener(mDismissDialogListener1 == null ? UiUtility.mDismissDialogListener : mDismissDialogListener1);
        builder.cancelListener(mCancelDialogListener1 == null ? UiUtility.mCancelDialogListener : mCancelDialogListener1);
        // Unlike the one-button form, cancelable is not set here, so the library's default
        // applies.
        try {
            builder.show();
        }
        catch (Exception e) {
        }
    }

    public static void showDialogThreeButton(Context mContext, String title, String message, String textButton1, MaterialDialog.SingleButtonCallback onClickListener1, String textButton2, MaterialDialog.SingleButtonCallback onClickListener2,
                                             String textButton3, MaterialDialog.SingleButtonCallback onClickListener3,
                                             DialogInterface.OnDismissListener mDismissDialogListener1, DialogInterface.OnCancelListener mCancelDialogListener1) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.theme(Theme.LIGHT);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(message);
        // first
        builder.positiveText(TextUtils.isEmpty(textButton1) ? mContext.getResources().getString(R.string.ok) : textButton1);
        builder.onPositive(onClickListener1 == null ? mCloseBtnCallback : onClickListener1);
        // second
        builder.negativeText(TextUtils.isEmpty(textButton2) ? mContext.getResources().getString(R.string.cancel) : textButton2);
        builder.onNegative(onClickListener2 == null ? mCloseBtnCallback : onClickListener2);
        // third
        if (!TextUtils.isEmpty(textButton3)) {
            builder.neutralText(textButton3);
            builder.onNeutral(onClickListener3 == null ? mCloseBtnCallback : onClickListener3);
        }
        // listener
        builder.dismissListener(mDismissDialogListener1 == null ? UiUtility.mDismissDialogListener : mDismissDialogListener1);
        builder.cancelListener(mCancelDialogListener1 == null ? UiUtility.mCancelDialogListener : mCancelDialogListener1);
        try {
            builder.show();
        }
        catch (Exception e) {
        }
    }

    public static void showDialogList(Context mContext, String title, String[] values, MaterialDialog.ListCallback onContentClickListener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener) {
        // Delegates with autoDismiss true, so the list closes after an item is picked.
        showDialogList(mContext, title, values, onContentClickListener, onDismissListener, onCancelListener, true);
    }

    public static void showDialogList(Context mContext, String title, String[] values, MaterialDialog.ListCallback onContentClickListener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener, boolean autoDismiss) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.theme(Theme.LIGHT);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        // A null array is replaced with a one-element String array whose element is null, so the
        // builder always gets an array.
        builder.items(values == null ? new String[1] : values);
        // listener
        if (onContentClickListener != null) {
            builder.itemsCallback(onContentClickListener);
        }
        builder.dismissListener(onDismissListener == null ? UiUtility.mDismissDialogListener : onDismissListener);
        builder.cancelListener(onCancelListener == null ? UiUtility.mCancelDialogListener : onCancelListener);
        // With autoDismiss false the dialog stays open after a selection, and the caller must
        // close it.
        builder.autoDismiss(autoDismiss);
        try {
            builder.show();
        }
        catch (Exception e) {
        }
    }

    public static void showDialogEdit(Context mContext, String title, String message, String textButton1, MaterialDialog.InputCallback onInputClickListener1, String textButton2, MaterialDialog.SingleButtonCallback onClickListener2,
                                      DialogInterface.OnDismissListener mDismissDialogListener1, DialogInterface.OnCancelListener mCancelDialogListener1,
                                      String hint, String prefill) {
        // No Theme.LIGHT here, unlike the other dialog helpers, so the builder uses its default
        // theme.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.content(message);
        }
        // first
        builder.positiveText(TextUtils.isEmpty(textButton1) ? mContext.getResources().getString(R.string.ok) : textButton1);
        // second
        builder.negativeText(TextUtils.isEmpty(textButton2) ? mContext.getResources().getString(R.string.cancel) : textButton2);
        // The negative button closes the dialog when no callback is given.
        builder.onNegative(onClickListener2 == null ? mCloseBtnCallback : onClickListener2);
        // listener
        builder.dismissListener(mDismissDialogListener1 == null ? UiUtility.mDismissDialogListener : mDismissDialogListener1);
        builder.cancelListener(mCancelDialogListener1 == null ? UiUtility.mCancelDialogListener : mCancelDialogListener1);
        // input
        builder.input(TextUtils.isEmpty(hint) ? "" : hint,
                TextUtils.isEmpty(prefill) ? "" : prefill,
                onInputClickListener1 == null ? new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                } : onInputClickListener1);
        try {
            builder.show();
        }
        catch (Exception e) {
        }
    }

    public static void toggleHideyBar(Activity activity) {
        // Reads the current flags from the decor view so the toggle starts from the window's
        // actual state.
        int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        // Navigation bar hiding:  Backwards compatible to ICS.
        if (Build.VERSION.SDK_INT >= 14) {
            // XOR flips each flag, so calling the method twice restores the original state:
            // starting from 0 on API 19, one call sets HIDE_NAVIGATION, FULLSCREEN and
            // IMMERSIVE_STICKY, and the next clears all three.
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        // Status bar hiding: Backwards compatible to Jellybean
        if (Build.VERSION.SDK_INT >= 16) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        // Sticky immersive mode: this flag only augments the behavior
        // of HIDE_NAVIGATION and FLAG_FULLSCREEN; all three flags are toggled together.
        if (Build.VERSION.SDK_INT >= 18) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        // Writes all toggled flags in one call on the same decor view they were read from.
        activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    /*
     * setImageTintList的相容處理
     */
    public static void setImageTintList(@NonNull Context context, @NonNull ImageView imageView, @NonNull Drawable drawable, @ColorRes int res) {
        // From Lollipop the ImageView tints the drawable itself; below that, the tint is applied
        // to a wrapped copy of the drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageDrawable(drawable);
            imageView.setImageTintList(ContextCompat.getColorStateList(context, res));
        }
        else {
            // DrawableCompat.wrap returns a drawable that supports tinting on older platforms; the
            // result, not the original, must be set on the view.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(context, res));
            // mutate() gives this drawable its own state so it does not share state with other
            // drawables loaded from the same resource.
            drawable.mutate();
            imageView.setImageDrawable(drawable);
        }
    }

    /*
     * TextView變成底線
     */
    public static void setTextUnderline(TextView textView) {
        // OR keeps the existing paint flags, such as anti-aliasing, and only adds underline.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void showOrderCheckoutDialog(Context context, OrderData orderData) {
        // Passes a null onComplete, so finishing the dialog only dismisses it.
        showOrderCheckoutDialog(context, orderData, null);
    }

    public static void showOrderCheckoutDialog(Context context, OrderData orderData, final Runnable onComplete) {
        // The dialog is built from the order's total price and shown before its listener is
        // attached.
        final OnSiteOrderCheckoutDialog dialog = new OnSiteOrderCheckoutDialog(context, orderData.getTotalPrice());
        dialog.show();

        dialog.setOnSiteOrderCheckoutDoneListner(new OnSiteOrderCheckoutDialog.OnSiteOrderCheckoutDoneListner() {
            @Override
            public void onOpenCashdrawer() {
                // Opens the cash drawer through its helper whenever the dialog reports the
                // open-drawer action.
                CashDrawerHelper.ins().open(context);
            }

            @Override
            public void onCheckout(String invoiceID, final int updatedTrackCount) {
                // When no invoice is generated, printing is skipped but the warning check and
                // the paid step still run.
                InvoiceData invoice = InvoiceManager.ins().generateInvoice(orderData, invoiceID);
                if (invoice != null) {
                    PrinterManager.ins().startPrintInvoice(context, invoice);
                }
                // Warns when the remaining track count is at or below the threshold: with a
                // warning count of 10, an updated count of 10 warns and 11 does not.
                boolean isTrackCountLow = updatedTrackCount <= InvoiceManager.ins().getWarningCount();
                if (isTrackCountLow) {
                    showTrackWarning(context);
                }
                // Moves the dialog to its checkout-done step whether or not an invoice was
                // generated or printed.
                dialog.setDisplayStepCheckoutDone();
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed before onComplete runs, so the callback sees it already
                // closed.
                dialog.dismiss();

                if (onComplete != null) {
                    onComplete.run();
                }
            }

        });
    }

    public static void showTrackWarning(Context context) {
        // Returns silently when the invoice manager reports it is not enabled, so no warning
        // appears.
        if (!InvoiceManager.ins().isEnable()) {
            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .backgroundColor(context.getResources().getColor(R.color.color_accent_white))
                .title(R.string.invoice_base_header_warning)
                .content(R.string.invoice_base_trackleft_warning_dialog_message)
                .positiveText(R.string.ok);
        // Not wrapped in try/catch, unlike the other dialog helpers, so an exception from show()
        // reaches the caller.
        builder.show();
    }


    public static String getChineseFromNumber(Context context, int num) {
        String result = "";
        try {
            // Looks up the string at index num in the chinese_number array; an index outside the
            // array throws, is caught, and leaves the result "".
            String[] numbers = context.getResources().getStringArray(R.array.chinese_number);
            result = numbers[num];
        } catch (Exception e) {

        }
        return result;
    }

    public static Drawable getDrawableFromResName(Context context, String drawableName) {
        // Id 0 means the name was empty or no drawable of that name exists, and null is returned
        // without touching Resources.
        int id = getDrawableIDFromResName(context, drawableName);
        if (id == 0) {
            return null;
        }

        Drawable drawable = null;
        try {
            // A lookup failure is printed and the method returns null.
            drawable = context.getResources().getDrawable(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    @DrawableRes
    public static int getDrawableIDFromResName(Context context, String drawableName) {
        if (!TextUtils.isEmpty(drawableName)) {
            // getIdentifier searches the app's own package and returns 0 when no drawable has that
            // name.
            return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        }
        return 0;
    }

    public static Bitmap getBitmapFromResName(Context context, String drawableName) {
        Bitmap result = null;
        try {
            int resID = getDrawableIDFromResName(context, drawableName);
            // Only positive ids are loaded, so an empty or unknown name yields null.
            if (resID > 0) {
                // The cast assumes a bitmap drawable; a vector or shape drawable throws
                // ClassCastException, which the catch turns into a null result.
                result = ((BitmapDrawable)context.getResources().getDrawable(resID)).getBitmap();
            }
        } catch (Exception e) {

        }
        return result;
    }
}
