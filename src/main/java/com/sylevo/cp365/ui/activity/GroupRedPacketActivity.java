/*
 * Reads the amount, the share count and a message from three fields, prefilling the message from
 * the intent. Tapping send posts them with the account user id and group id. On success, the
 * activity returns the packet as a JSON extra and closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.sylevo.caibo.R;
import com.sylevo.cp365.network.ErrorConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands out a red packet in a group: gold beans split into a number of shares, with a message. The
 * packet made is returned as "packet_info" (JSON: msg, redPacketId) for the chat to send.
 */
public class GroupRedPacketActivity extends BaseActivity {

    public static Intent newIntent(Context context, String groupId, boolean isGroup, String msg) {
        return new Intent(context, GroupRedPacketActivity.class).putExtra("groupId", groupId).putExtra("isGroup", isGroup).putExtra("msg", msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_red_packet);
        setTitle(R.string.chat_more_red_packet);
        EditText amount = findViewById(R.id.packet_amount_et);
        EditText count = findViewById(R.id.packet_count_et);
        EditText msg = findViewById(R.id.packet_msg_et);
        // A missing "msg" extra leaves the message field empty.
        msg.setText(getIntent().getStringExtra("msg"));
        // The field values are read at tap time and sent as typed, with no checks here; the server
        // decides whether the amount and count are valid.
        findViewById(R.id.packet_send_tv).setOnClickListener(v -> appClient.sendGroupRedPacket(getAccountUserId(), getIntent().getStringExtra("groupId"),
                amount.getText().toString(), count.getText().toString(), msg.getText().toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packet -> {
                    // On a failed code or missing data, the server message is shown and the screen
                    // stays open so the user can edit and retry.
                    if (!"0000".equals(packet.getCode()) || packet.getData() == null) {
                        showToast(packet.getMessage());
                        return;
                    }
                    try {
                        // Puts msg and redPacketId into one JSON string, for example
                        // {"msg":"hi","redPacketId":"7"}, which the chat reads back from
                        // "packet_info".
                        String info = new JSONObject().put("msg", packet.getData().getMsg()).put("redPacketId", packet.getData().getRedPacketId()).toString();
                        setResult(RESULT_OK, new Intent().putExtra("packet_info", info));
                    } catch (JSONException e) {
                        // If the JSON cannot be built, no result is set, so the caller gets the
                        // default cancelled result after finish.
                        showToast(e.getMessage());
                    }
                    // Runs after both the try and the catch, so a successful reply always closes
                    // the screen.
                    finish();
                }, new ErrorConsumer(this)));
    }
}
