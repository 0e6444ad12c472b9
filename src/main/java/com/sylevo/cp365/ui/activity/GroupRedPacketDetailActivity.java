/*
 * Shows a red packet passed in by its caller: the packet's message, the amount this user got and
 * one list row per member share. newIntent packs every extra, and onCreate reads "packet" and
 * "details" back under the same keys, so the two must change together.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GroupGetRedPacket;

import java.util.ArrayList;

/** An opened red packet: its message, what this user got and what each member got. */
public class GroupRedPacketDetailActivity extends BaseActivity {

    /**
     * The packet and the list travel as Serializable extras, so the bean classes and every list
     * element must be serializable for the intent to be delivered.
     */
    public static Intent newIntent(Context context, String code, String groupId, GroupGetRedPacket.DataBean packet, ArrayList details) {
        return new Intent(context, GroupRedPacketDetailActivity.class).putExtra("code", code).putExtra("groupId", groupId)
                .putExtra("packet", packet).putExtra("details", details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_red_packet_detail);
        GroupGetRedPacket.DataBean packet = (GroupGetRedPacket.DataBean) getIntent().getSerializableExtra("packet");
        ArrayList<?> details = (ArrayList<?>) getIntent().getSerializableExtra("details");
        ((TextView) findViewById(R.id.packet_msg_tv)).setText(packet.getMsg());
        ((TextView) findViewById(R.id.packet_amount_tv)).setText(TextUtils.isEmpty(packet.getAmount()) ? "" : getString(R.string.red_packet_got, packet.getAmount()));
        // Each row is the member's nick name and amount joined by two spaces, so a nick "lucky"
        // with 1.50 gives "lucky  1.50". Every element of details must be a DetailBean, or the
        // cast below throws.
        ArrayList<String> rows = new ArrayList<>();
        for (Object detail : details) {
            GroupGetRedPacket.DetailBean d = (GroupGetRedPacket.DetailBean) detail;
            rows.add(d.getNick_name() + "  " + d.getAmount());
        }
        ((ListView) findViewById(R.id.packet_details_lv)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
