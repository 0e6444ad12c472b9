/*
 * Fills the whole window with a GoldFlowFragment under the account-detail title; no layout of its
 * own is inflated.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.GoldFlowFragment;

/** The user's account details, opened from the personal centre. */
public class AccountDeatilsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.mine_account_detail);
        // Replace, not add, leaves one fragment after the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new GoldFlowFragment()).commit();
    }
}
