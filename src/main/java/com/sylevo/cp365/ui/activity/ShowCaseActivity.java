/*
 * Hosts ShowCaseFragment in R.id.content under a fixed title and closes itself when called through
 * FinishListener. onCreate adds the fragment only if the container is empty, so a fragment
 * restored after recreation is reused rather than stacked. start launches the screen with no
 * extras. commitAllowingStateLoss does not throw once state has been saved, though that
 * transaction can then be lost.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.FinishListener;
import com.sylevo.cp365.ui.fragment.ShowCaseFragment;

import io.reactivex.annotations.NonNull;

public class ShowCaseActivity extends BaseActivity implements FinishListener {

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, ShowCaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcase);
        setTitle("我的背包");

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment showcaseFragment = fragmentManager.findFragmentById(R.id.content);
        if (showcaseFragment == null) {
            showcaseFragment = ShowCaseFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.content, showcaseFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onFinish() {
        finish();
    }

}
