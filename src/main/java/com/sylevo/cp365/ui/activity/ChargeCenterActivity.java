package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;

/** The charge centre, opened with the kind of charge as "type". */
public class ChargeCenterActivity extends BaseActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, ChargeCenterActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_center);
        setTitle(R.string.charge_center);
    }
}
