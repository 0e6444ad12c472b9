/*
 * Robolectric tests of ImageViewActivity. It takes a file name in the filename extra, resolves it
 * through ImageFileUtils.getPath and shows the picture upright according to its EXIF orientation;
 * it finishes on a tap, or at once when the file is missing.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.widget.ImageView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.utils.ImageFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewActivityTest {
    private static ImageViewActivity open(String filename) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class).putExtra("filename", filename);
        return Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsAPhotoTurnedByItsExifTagAndATapCloses() throws Exception {
        File file = new File(ImageFileUtils.getPath("photo.jpg"));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 80 by 40 JPEG and then tags it as rotated 270 degrees, at the same path
            // the activity will resolve from photo.jpg.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();

        ImageViewActivity activity = open("photo.jpg");
        assertFalse(activity.isFinishing());
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        // A 90 or 270 degree turn swaps the sides, so the 80 wide, 40 high file must be shown 40
        // wide and 80 high.
        assertEquals(40, shown.getWidth());
        assertEquals(80, shown.getHeight());

        activity.findViewById(R.id.root).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingFileClosesTheScreen() {
        // Nothing is written for missing.jpg, so the screen must finish during setup and show the
        // file_not_found string as a toast.
        ImageViewActivity activity = open("missing.jpg");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
    }
}
