/*
 * Shows the logistics of one won prize. It fetches the user's win records for the intent's issue
 * and prints the first record's product name and logistics text on two lines.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.TreasureWinRecordData;

/** The shipping of a prize the user has won. */
public class TreasureShowLogisticsActivity extends TextInfoActivity {

    public static Intent newIntent(Context context, String issue) {
        return new Intent(context, TreasureShowLogisticsActivity.class).putExtra("issue", issue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.logistics);
        load(apiClient.getTreasureWinRecord(getUserName(), getIntent().getStringExtra("issue")), data -> {
            // A code other than "0000" or an empty list shows the reply's message instead of a
            // record. It returns before get(0) would throw on the empty list.
            if (!"0000".equals(data.getCode()) || data.getData().isEmpty()) {
                info(data.getMessage());
                return;
            }
            TreasureWinRecordData.TreasureWinRecord record = data.getData().get(0);
            info(record.getProduct_name() + "\n" + record.getLogistics_info());
        });
    }
}
