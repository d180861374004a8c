/*
 * Shows one photo whose URL comes from the "KEY_URL" intent extra. The URL and the activity are
 * handed to the layout binding. One second after creation, ivPhoto is hidden and ivPhotoview is
 * shown. Back or close hides the close button, then finishes after the activity transition.
 */
package com.cydelix.idelivery.store.photoview;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityPhotoViewBinding;

public class PhotoViewActivity extends BaseActivity {
    private String mUrl;
    private ActivityPhotoViewBinding mBinding;

    @Override
    protected void getExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // If the intent has no extras, mUrl stays null and that is what the binding receives.
            mUrl= bundle.getString("KEY_URL");
        }
    }

    /**
     * This screen uses no view model.
     */
    @Override
    @Nullable
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State state, BaseActivity activity) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_view);
        mBinding.setUrl(mUrl);
        mBinding.setActivity(this);
        // The Handler is created in onCreate, so the swap runs on that thread about 1000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.ivPhoto.setVisibility(View.GONE);
                mBinding.ivPhotoview.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }


    @Override
    public void onBackPressed() {
        // Hides the close button before the exit transition starts.
        mBinding.ivClose.setVisibility(View.GONE);
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * The close button's click handler, reached through the activity set on the binding.
     */
    public void onCloseClick(View view) {
        onBackPressed();
    }

    @Override
    protected Activity thisActivity() {
        return this;
    }

    @Override
    protected void trackPage() {

    }

}
