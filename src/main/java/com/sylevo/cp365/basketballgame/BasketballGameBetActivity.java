/*
 * A screen with no setup of its own here; start opens it from any Context through an explicit
 * Intent with no extras.
 */
package com.sylevo.cp365.basketballgame;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class BasketballGameBetActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BasketballGameBetActivity.class));
    }
}
