/*
 * Only builds the intent that opens LiveGameActivity, carrying the type and the room id under the
 * keys "type" and "roomId".
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class LiveGameActivity extends AppCompatActivity {

    public static Intent newIntent(Context context, String type, String roomId) {
        return new Intent(context, LiveGameActivity.class).putExtra("type", type).putExtra("roomId", roomId);
    }
}
