/*
 * Displays one image file full screen, using the name passed in the "filename" extra. onCreate
 * resolves the path through ImageFileUtils.getPath and decodes the image synchronously between
 * showLoading and closeLoading. The decode is shrunk to fit the screen and rotated according to
 * its EXIF orientation. Tapping anywhere closes the screen, and so does a failed decode.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.utils.ImageFileUtils;

import java.io.IOException;

public class ImageViewActivity extends BaseActivity {

    /**
     * Decodes the file twice: first for its dimensions only, then for the pixels at a power-of-two
     * sample size. Returns null if the pixel decode fails or reading EXIF throws an IOException.
     */
    private Bitmap decodeSampledBitmap(String filePath) {
        int orientation = 0;
// First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        final int width = options.outWidth;
        final int height = options.outHeight;

        int screenWidth;
        int screenHeight;
        // The target box is half the screen along the image's longer side, with the other side
        // kept in proportion. For example, a 4000x3000 image on a screen 1080 pixels wide gives a
        // target of 540x405.
        if (width > height) { // Landscape mode
            screenWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
            screenHeight = screenWidth * height / width;
        } else { //Portrait mode
            screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
            screenWidth = width * screenHeight / height;
        }

        int sampleSize = 1;
        if (height > screenHeight || width > screenWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles the sample size while both halved sides still exceed the target. Continuing
            // the example, 1500 and 2000 give sampleSize 2, then 750 and 1000 give 4, then 375 is
            // not above 405, so decoding uses 4 and produces 1000x750.
            while ((halfHeight / sampleSize) > screenHeight && (halfWidth / sampleSize) > screenWidth) {
                sampleSize *= 2;
            }
        }

        Bitmap bitmap = null;
        try {
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();

            // The second pass decodes real pixels, reusing the same options with the computed
            // sample size.
            Bitmap decoded = BitmapFactory.decodeFile(filePath, options);
            if (decoded == null) {
                Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                bitmap = null;
            } else {
                ExifInterface exif = new ExifInterface(filePath);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                // The 90, 180 and 270 degree tags rotate the image. Every other orientation value
                // keeps the decoded pixels unchanged.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    default:
                        break;
                }
                // Always copies the decoded image through the matrix, which is identity unless a
                // rotation was set; true enables filtering while the image is transformed.
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
                        decoded.getHeight(), matrix, true);
            }
        } catch (IOException e) {
        }

        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the image uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String filename = getIntent().getStringExtra("filename");
        ImageView image = (ImageView) findViewById(R.id.image);

        showLoading(getString(R.string.str_please_wait));
        // Decoding runs on the calling thread inside onCreate, so the screen is not shown until it
        // finishes.
        Bitmap bMap = decodeSampledBitmap(ImageFileUtils.getPath(filename));

        closeLoading();
        if (bMap != null) {
            image.setImageBitmap(bMap);
        } else {
            // A null result closes the screen; a failed pixel decode has already shown a toast.
            finish();
        }
    }
}
