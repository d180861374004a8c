package com.cydelix.idelivery.store.ui.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydelix.idelivery.store.R;

/**
 * Binding adapters that load an image url into an ImageView with Glide.
 */
public class ImageViewAttrAdapter {

    /**
     * Without a url the view is hidden (GONE); otherwise it is shown and loads the image.
     */
    @BindingAdapter("imageUrlGone")
    public static void setImageUrlGone(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        load(imageView, url);
    }

    /**
     * Without a url the view keeps its place and shows the placeholder (no image).
     */
    @BindingAdapter("imageUrlNo")
    public static void setImageUrlNo(ImageView imageView, String url) {
        load(imageView, url);
    }

    private static void load(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(TextUtils.isEmpty(url) ? null : url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_big)
                        .error(R.drawable.placeholder_big)
                        .centerCrop())
                .into(imageView);
    }
}
