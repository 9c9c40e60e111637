/*
 * Turns a stored PNG into the bitmap of an ImageView so that its width matches the display. The
 * activity is used only for two things: its resource directory and its display metrics.
 */
package app.graphics.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.region.BaseActivity;

import java.io.File;

/**
 * Shows a downloaded image, name.png from the activity's resource folder, scaled to the screen's
 * width with its aspect ratio kept. Without that file the view stays as it is.
 */
public class ImageHelper {

    public static void scaleBackgroundImage(ImageView view, String name, BaseActivity activity) {
        File file = new File(activity.getResourceDirectory(), name + ".png");
        // decodeFile also returns null for a file that exists but cannot be decoded, so the null
        // check below covers both a missing image and an unreadable one.
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        if (bitmap == null) {
            return;
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Integer math, for example a 400x200 bitmap on a 1080 px wide screen gives 200*1080/400 =
        // 540. The floor of 1 keeps createScaledBitmap from getting a zero height for a very flat
        // image.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
