/*
 * Screen where an account sets its first password: it reads the account and store id from the
 * launching intent, passes them to its view model and binds that model to the layout. The view
 * model drives a submit and calls back into clickBtnUIEvent, checkInputValid and
 * handleSetSuccessUIEvent, so the activity owns all view checks and feedback while the model owns
 * the request. onCreate uses mInitPasswordViewModel and the extra fields without setting them
 * itself; only the getExtras and createViewModel overrides fill them. Focus listeners move the
 * accent colour between the two field underlines.
 */
package com.cydelix.idelivery.store.login.initpassword;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityInitPasswordBinding;
import com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel;
import com.cydelix.idelivery.store.utility.UiUtility;

public class InitPasswordActivity extends BaseActivity {

    private ActivityInitPasswordBinding mBinding;
    private InitPasswordViewModel mInitPasswordViewModel;
    private String mAccout;
    private int mStoreId;

    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields keep their defaults, null and 0, and setData forwards those
        // values unchanged.
        if (bundle != null) {
            mAccout = bundle.getString("KEY_MEMBER_ACCOUNT");
            mStoreId = bundle.getInt("KEY_ID");
        }
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State state, BaseActivity baseActivity) {
        mInitPasswordViewModel = new InitPasswordViewModel(state, this);
        return mInitPasswordViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_init_password);

        mBinding.setViewModel(mInitPasswordViewModel);

        setToolbar(mBinding.appbar.toolbar.toolbar);
        showBtnBack();

        setData();
        setupView();
    }

    @Override
    protected void trackPage() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hides the soft keyboard each time the screen becomes visible, including on return from
        // another screen.
        UiUtility.hideKeyboard(thisActivity());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-left transition after the default back handling; handleSetSuccessUIEvent
        // also leaves the screen through this method.
        goPrePageAnimSlideLeft();
    }

    /**
     * Called by the view model at the start of each submit, before checkInputValid.
     */
    public void clickBtnUIEvent() {
        UiUtility.hideKeyboard(thisActivity());
    }

    private void setData() {
        mInitPasswordViewModel.setData(mAccout, mStoreId);
    }

    private void setupView() {

        // Both listeners ignore the gained-or-lost flag and call changeFocus on any focus change,
        // so a field losing focus also claims the accent; when focus moves between the two fields,
        // the event that arrives last decides.
        mBinding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                changeFocus(Input.password);
            }
        });

        mBinding.etPasswordConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                changeFocus(Input.passwordConfirm);
            }
        });

    }

    /**
     * Accents one underline and resets the other, so the accent colour never shows on both at
     * once.
     */
    private void changeFocus(Input input) {
        if (input == Input.password) {
            mBinding.linePassword.setBackgroundResource(R.color.color_edittext_underline_accent);
            mBinding.linePasswordConfirm.setBackgroundResource(R.color.color_edittext_underline);

        } else if (input == Input.passwordConfirm) {
            mBinding.linePassword.setBackgroundResource(R.color.color_edittext_underline);
            mBinding.linePasswordConfirm.setBackgroundResource(R.color.color_edittext_underline_accent);
        }
    }

    /**
     * Runs three checks in order and stops at the first failure: both fields filled, both lengths
     * accepted by UiUtility, then equal text. The two helpers report their own errors; only a
     * mismatch is reported here, by shaking both fields' parent views, focusing the first field
     * and showing a toast. Returns true only when all three pass.
     */
    public boolean checkInputValid() {
        boolean isValid = true;

        // Check password fields empty
        isValid = UiUtility.validationEditText(thisActivity(), new EditText[]{mBinding.etPassword, mBinding.etPasswordConfirm});
        if (!isValid) {
            return false;
        }

        isValid = UiUtility.checkPasswordLengthValid(thisActivity(), new EditText[]{mBinding.etPassword, mBinding.etPasswordConfirm});
        if (!isValid) {
            return false;
        }

        // Check new Password and Confirm new Password
        isValid = mBinding.etPassword.getText().toString().equals(mBinding.etPasswordConfirm.getText().toString());
        if (!isValid) {
            Animation shake = AnimationUtils.loadAnimation(thisActivity(), R.anim.anim_icon_et_error);
            ((View) mBinding.etPassword.getParent()).startAnimation(shake);
            ((View) mBinding.etPasswordConfirm.getParent()).startAnimation(shake);
            // Focusing the first field also fires its listener, which moves the accent to its
            // underline.
            mBinding.etPassword.requestFocus();

            UiUtility.showToast(thisActivity(), R.string.toast_password_not_the_same);
            return false;
        }

        return isValid;
    }

    /**
     * Called from the view model's success callback; the toast is shown first, then going back
     * closes the screen with the slide animation.
     */
    public void handleSetSuccessUIEvent() {
        UiUtility.showToast(thisActivity(), R.string.toast_init_password_set_success);
        onBackPressed();
    }

    @Override
    protected Activity thisActivity() {
        return this;
    }

    /**
     * Names the field whose focus changed, for changeFocus.
     */
    private enum Input {
        password,
        passwordConfirm
    }
}
