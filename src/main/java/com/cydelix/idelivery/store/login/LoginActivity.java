/*
 * Login screen that binds its layout to a LoginViewModel. Login results come in through the public
 * handle…UIEvent methods. On success it either finishes, when started with KEY_LOGIN_FINISH, or
 * opens the main page. A first login needing a new password opens InitPasswordActivity for a
 * result and clears the password field on return. A company list opens a two-level company and
 * store picker, whose confirmed store id goes back to the view model. At creation it may also
 * request overlay permission.
 */
package com.cydelix.idelivery.store.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jeesoft.widget.pickerview.CharacterPickerView;
import cn.jeesoft.widget.pickerview.OnOptionChangedListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityLoginBinding;
import com.cydelix.idelivery.store.login.initpassword.InitPasswordActivity;
import com.cydelix.idelivery.store.login.model.CompanyData;
import com.cydelix.idelivery.store.login.viewmodel.LoginViewModel;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.utility.DeviceUtility;
import com.cydelix.idelivery.store.utility.SystemUtility;
import com.cydelix.idelivery.store.utility.UiUtility;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    /**
     * Request code for InitPasswordActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_INIT_PASSWORD = 0;
    private ActivityLoginBinding mBinding;
    private LoginViewModel mLoginViewModel;
    private ArrayList<CompanyData> mArrayCompany = new ArrayList<>();
    /**
     * Read from the KEY_LOGIN_FINISH extra. When true, a successful login only closes this screen
     * instead of opening the main page.
     */
    private boolean mIsLoginFinish;
    /**
     * Picker indices: the company within mArrayCompany and the store within that company's
     * getStore() list. Only the picker listener sets them, and the positive button reads them.
     */
    private int mCurrentCompanyPosition;
    private int mCurrentStorePosition;


    @Override
    protected void getExtras() {
        // With no extras, mIsLoginFinish keeps its default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsLoginFinish = bundle.getBoolean("KEY_LOGIN_FINISH");
        }
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State savedViewModelState, BaseActivity activity) {
        // Kept in a field because onCreate binds it right after super.onCreate returns, so it must
        // be set by then.
        mLoginViewModel = new LoginViewModel(savedViewModelState, this);
        return mLoginViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before initData and setupView, which use it and the view model.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mBinding.setViewModel(mLoginViewModel);
        initData();
        setupView();
        debugData();
        requestDrawOverLays();
    }

    @Override
    protected void onStart() {
        super.onStart();
        UiUtility.hideKeyboard(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtility.toggleHideyBar(this);
    }


    @Override
    public void onBackPressed() {
        // Hides the logo, finishes with any shared-element transition, and then closes the whole
        // app through SystemUtility.
        mBinding.ivLogo.setVisibility(View.GONE);
        ActivityCompat.finishAfterTransition(this);
        super.onBackPressed();
        SystemUtility.finishApp(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the init-password result is handled. The password field is cleared and focused
        // whatever the result code.
        switch (requestCode) {
            case REQUEST_CODE_INIT_PASSWORD:
                mBinding.etPassword.setText("");
                mBinding.etPassword.requestFocus();
                break;
        }
    }

    public void clickForgotPasswordEvent() {
        UiUtility.hideKeyboard(this);
    }

    public void clickBtnUIEvent() {
        UiUtility.hideKeyboard(this);

    }

    private void initData() {
        mLoginViewModel.initLocatiton();
    }

    private void setupView() {
        // The focus flag b is not read, so gaining or losing focus on either field recolors both
        // lines. The last listener to run sets the final colors.
        mBinding.etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                changeFocus(Input.account);
            }
        });

        mBinding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                changeFocus(Input.password);
            }
        });
    }

    /**
     * Gives the accent color to the chosen field's underline and the plain color to the other.
     */
    private void changeFocus(Input input) {
        if (input == Input.account) {
            mBinding.lineAccount.setBackgroundResource(R.color.color_edittext_underline_accent);
            mBinding.linePassword.setBackgroundResource(R.color.color_edittext_underline);
        } else if (input == Input.password) {
            mBinding.lineAccount.setBackgroundResource(R.color.color_edittext_underline);
            mBinding.linePassword.setBackgroundResource(R.color.color_edittext_underline_accent);
        }
    }

    /**
     * Checks the two fields with validationEditText first, then the password length, and stops at
     * the first failing check.
     */
    public boolean checkInputValid() {
        if (!UiUtility.validationEditText(this, new EditText[]{mBinding.etAccount, mBinding.etPassword})) {
            return false;
        }
        if (!UiUtility.checkPasswordLengthValid(this, new EditText[]{mBinding.etPassword})) {
            return false;
        }
        return true;
    }

    /**
     * Shows the message as a toast, then either finishes or goes to the main page, depending on
     * mIsLoginFinish.
     */
    public void handleLoginSuccessUIEvent(String message) {
        UiUtility.showToast(this, message);
        if (mIsLoginFinish) {
            finish();
        } else {
            AppUtility.goToMainPage(this);
        }
    }

    /**
     * Passes the account and id to InitPasswordActivity. Its result returns to onActivityResult
     * under REQUEST_CODE_INIT_PASSWORD.
     */
    public void handleLoginSuccessInitPasswordUIEvent(String memberAccount, int id) {
        Intent intent = new Intent(this, InitPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MEMBER_ACCOUNT", memberAccount);
        bundle.putInt("KEY_ID", id);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_INIT_PASSWORD);
        goNextPageAnimSlideRight();
    }

    public void handleLoginNeedCaptchaUIEvent(String error, String message) {
    }

    public void handleSelectedCompnayUIEvent(ArrayList<CompanyData> arrayCompany) {
        showCompanyPickerDialog(arrayCompany);
    }

    private void showCompanyPickerDialog(final ArrayList<CompanyData> arrayCompany) {
        // Stored before the empty check so the positive callback reads the same list the picker
        // shows. A new picker starts at the first company and store, and so do the positions.
        mArrayCompany = arrayCompany;
        mCurrentCompanyPosition = 0;
        mCurrentStorePosition = 0;
        if (arrayCompany == null || arrayCompany.size() <= 0) {
            UiUtility.showToastLoadingFail(this);
            return;
        }

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.dialog_login_choose_company_title)
                .customView(R.layout.layout_login_company_picker, false)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The positions change only through the listener. An out-of-range choice,
                        // such as a company without stores, does nothing.
                        if (mArrayCompany == null || mArrayCompany.size() <= 0) return;
                        if (mCurrentCompanyPosition >= mArrayCompany.size() ||
                                mCurrentStorePosition >= mArrayCompany.get(mCurrentCompanyPosition).getStore().size()) {
                            return;
                        }

                        int storeId = mArrayCompany.get(mCurrentCompanyPosition).getStore().get(mCurrentStorePosition).getId();
                        mLoginViewModel.selectCompany(storeId);
                    }
                })
                .negativeText(R.string.cancel)
                .build();

        // The picker is added to ll_container from the dialog's custom view, which exists only
        // once build() has run.
        final LinearLayout viewContainer = (LinearLayout) dialog.findViewById(R.id.ll_container);
        final CharacterPickerView characterPickerView = new CharacterPickerView(this);
        final List<String> options1Items = new ArrayList<>();
        final List<List<String>> options2Items = new ArrayList<>();

        // Index i in options1Items and options2Items is company i of arrayCompany, and index j in
        // an inner list is its store j. The picker's positions therefore index the model lists
        // directly. Companies A with two stores and B with none give [[a1, a2], []].
        for (int i = 0; i < arrayCompany.size(); i++) {
            options1Items.add(arrayCompany.get(i).getCompanyName());

            List<String> itemList = new ArrayList<>();
            for (int j = 0; j < arrayCompany.get(i).getStore().size(); j++) {
                itemList.add(arrayCompany.get(i).getStore().get(j).getName());
            }
            options2Items.add(itemList);
        }
        characterPickerView.setPicker(options1Items, options2Items);
        characterPickerView.setOnOptionChangedListener(new OnOptionChangedListener() {
            @Override
            public void onOptionChanged(int options1, int option2, int options3) {
                // The third option is ignored because only two levels are set.
                mCurrentCompanyPosition = options1;
                mCurrentStorePosition = option2;
            }
        });
        viewContainer.addView(characterPickerView);
        dialog.show();
    }

    @TargetApi(23)
    public void requestDrawOverLays() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Asked only on Sunmi devices that lack overlay permission. Result code OVERLAY_PERMISSION_REQ_CODE falls
            // outside the switch in onActivityResult.
            if (!Settings.canDrawOverlays(this) && DeviceUtility.isSunmi()) {
                Uri uri = Uri.EMPTY;
                // The package URI opens the overlay settings for this app.
                uri = Uri.parse("package:" + getPackageName());
                Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
                startActivityForResult(settings, Constants.OVERLAY_PERMISSION_REQ_CODE);

            }
        }
    }

    private void debugData() {
    }
    @Override
    protected Activity thisActivity() {
        return this;
    }

    @Override
    protected void trackPage() {
    }

    /**
     * Marks which input's underline changeFocus should accent.
     */
    private enum Input {
        account,
        password
    }
}
