/*
 * Builds an intent carrying a group id and publish status and, once opened, only sets the publish
 * title.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;

/** The host publishes a match to the group; the match choice is not in this build. */
public class GroupPublishMatchActivity extends BaseActivity {

    /**
     * Extras use the keys "groupId" and "publishStatus"; anything that reads them must use the
     * same spelling.
     */
    public static Intent newIntent(Context context, String groupId, String publishStatus) {
        return new Intent(context, GroupPublishMatchActivity.class).putExtra("groupId", groupId).putExtra("publishStatus", publishStatus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.chat_more_publish);
    }
}
