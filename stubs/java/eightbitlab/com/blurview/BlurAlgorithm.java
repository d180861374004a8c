/*
 * Stand-in for the blur-algorithm type of the BlurView library (eightbitlab.com.blurview, not
 * served by a registry): what BlurView.blurAlgorithm takes.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap and returns the blurred one (it may be the same bitmap). */
    Bitmap blur(Bitmap bitmap, float radius);
}
