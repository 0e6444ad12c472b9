/*
 * An activity whose only member is newIntent, which builds its launch Intent with the given id
 * under the "id" extra; anything that reads it must use that key.
 */
package com.sylevo.cp365.footballgame;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class FootballGameActivity extends AppCompatActivity {

    public static Intent newIntent(Context context, String id) {
        return new Intent(context, FootballGameActivity.class).putExtra("id", id);
    }
}
