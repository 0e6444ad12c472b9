// Stand-in for uCrop's crop screen: copies the picked image to the destination uncropped and returns it.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(destination.getPath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Returns the launching intent with its output URI; real uCrop builds a new result
            // carrying the crop's aspect ratio too.
            setResult(RESULT_OK, getIntent());
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, getIntent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
