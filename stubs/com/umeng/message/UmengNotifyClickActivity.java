// Stand-in for Umeng push's UmengNotifyClickActivity, which no registry serves here: the screen that a
// vendor-channel (Xiaomi) notification click opens. clickIntent is that click as the SDK delivers it: the
// message's "extra" pairs become the intent's extras and the whole message its "body", which onMessage gets.
package com.umeng.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class UmengNotifyClickActivity extends Activity {

    public static Intent clickIntent(Context context, Class<? extends UmengNotifyClickActivity> activity, String message) {
        Intent intent = new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("body", message);
        try {
            JSONObject extra = new JSONObject(message).optJSONObject("extra");
            for (Iterator<String> keys = extra == null ? null : extra.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                intent.putExtra(key, extra.getString(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("body")) onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("body")) onMessage(intent);
    }

    public void onMessage(Intent intent) {
    }
}
