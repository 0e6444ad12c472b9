/*
 * Sets the title from the "index" extra.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/** The user's records, opened on the page the extra "index" names. */
public class GameRecordActivity extends BaseActivity {
    public static final int INDEX_EXCHANGE_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only index 1 shows the exchange-record title; any other value, including a missing extra
        // read as 0, shows the game-record title.
        setTitle(getIntent().getIntExtra("index", 0) == INDEX_EXCHANGE_RECORD ? R.string.exchange_record : R.string.game_record);
    }
}
