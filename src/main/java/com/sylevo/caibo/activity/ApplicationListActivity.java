/*
 * Sets the framework title from the application_list string resource once the base setup has run;
 * no layout is set here.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/** The applications list a logged-in user opens from a web page. */
public class ApplicationListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.application_list);
    }
}
