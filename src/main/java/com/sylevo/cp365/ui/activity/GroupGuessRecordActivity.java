/*
 * Builds an intent carrying the group id and, once opened, only sets the guess-record title.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;

/** A group's guess records; the records are not in this build. */
public class GroupGuessRecordActivity extends BaseActivity {

    /**
     * The id is stored under "groupId"; a caller building the intent any other way must use the
     * same key.
     */
    public static Intent newIntent(Context context, String groupId) {
        return new Intent(context, GroupGuessRecordActivity.class).putExtra("groupId", groupId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.chat_more_guess_record);
    }
}
