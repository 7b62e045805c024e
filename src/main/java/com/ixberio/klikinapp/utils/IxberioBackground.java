/*
 * Lazily decodes the blurred splash drawable once into a process-wide singleton and hands the same
 * Drawable to every caller. Decoding errors yield a white ColorDrawable instead.
 */
package com.ixberio.klikinapp.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.ixberio.klikinapp.R;

public class IxberioBackground {

  private Drawable mMainBlurBackground;

  private static IxberioBackground instance;

  private IxberioBackground() {
  }

  public static IxberioBackground getInstance() {
    if (instance == null) {
      instance = new IxberioBackground();
    }
    return instance;
  }

  public Drawable getMainBlurBackground(Activity activity) {
    try {
      if (mMainBlurBackground == null) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size; a mutable ARGB_8888 bitmap of that size is
        // then allocated, and the second decode writes into it through inBitmap, with inSampleSize
        // 1 keeping the decoded size equal to the allocated one.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(activity.getResources(), R.drawable.splash_blur_, options);

        Bitmap tempBitmap = Bitmap.createBitmap(options.outWidth, options.outHeight, Bitmap.Config.ARGB_8888);

        options.inJustDecodeBounds = false;  // Set inJustDecodeBounds to false again
        options.inBitmap = tempBitmap;
        options.inSampleSize = 1;

        BitmapFactory.decodeResource(activity.getResources(), R.drawable.splash_blur_, options);

        // Built with the resources of the first activity that asks; later activities reuse this
        // instance.
        mMainBlurBackground = new BitmapDrawable(activity.getResources(), tempBitmap);
      }
      return mMainBlurBackground;
    } catch (Exception e) {
      // The fallback is not cached, so a later call tries decoding again.
      return new ColorDrawable(Color.WHITE);
    }
  }
}
