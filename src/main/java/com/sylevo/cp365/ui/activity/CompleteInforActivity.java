/*
 * Shows profile values handed in by the caller through intent extras, except the nickname, which
 * is read from the signed-in account.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.util.ImageLoader;

/** The user's profile as the personal centre has it: head image, nickname, sex and signature. */
public class CompleteInforActivity extends BaseActivity {

    public static Intent newIntent(Context context, String signature, String sex, String headUrl) {
        // Extra keys are "signature", "sex" and "head"; onCreate reads the same keys back.
        return new Intent(context, CompleteInforActivity.class).putExtra("signature", signature).putExtra("sex", sex).putExtra("head", headUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_infor);
        setTitle(R.string.complete_info);
        Intent intent = getIntent();
        // ic_head_default fills both drawable arguments of ImageLoader.loadImage.
        ImageLoader.loadImage(this, intent.getStringExtra("head"), (ImageView) findViewById(R.id.info_head), R.drawable.ic_head_default, R.drawable.ic_head_default);
        ((TextView) findViewById(R.id.info_nick)).setText(getNickName());
        ((TextView) findViewById(R.id.info_sex)).setText(intent.getStringExtra("sex"));
        ((TextView) findViewById(R.id.info_signature)).setText(intent.getStringExtra("signature"));
    }
}
