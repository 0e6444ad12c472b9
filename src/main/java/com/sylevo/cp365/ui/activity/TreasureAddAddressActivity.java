/*
 * Collects a delivery name, phone and address in the first three fields of the shared text layout.
 * When save is tapped, it sends them with the user name.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/** The user's delivery address for won prizes: name, phone and address. */
public class TreasureAddAddressActivity extends TextInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.treasure_address);
        show(R.id.et_first, R.string.address_name, null);
        show(R.id.et_second, R.string.address_mobile, null);
        show(R.id.et_third, R.string.address_address, null);
        // The fields are read at tap time. The reply's message is toasted whatever its code, and
        // the screen closes only on "0000", so a rejected save keeps the typed values for another
        // try.
        show(R.id.btn_first, R.string.save, v -> load(apiClient.addTreasureAddress(getUserName(), field(R.id.et_first),
                field(R.id.et_second), field(R.id.et_third)), reply -> {
            showToast(reply.getMessage());
            if ("0000".equals(reply.getCode())) finish();
        }));
    }
}
