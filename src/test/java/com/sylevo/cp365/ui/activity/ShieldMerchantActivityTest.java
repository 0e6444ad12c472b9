/*
 * Checks that a signed-in user's shielded merchants are listed and that unshielding one removes it
 * from the list. texts from FootballDataFragmentTest renders the list's text as one string, which
 * is compared by prefix.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShieldMerchantActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void theShieldedMerchantsAreListedAndOneIsUnshielded() {
        LoginSaveData alice = new LoginSaveData();
        alice.user_name = "alice";
        alice.userId = "1001";
        // The login is saved before the screen is set up, so the screen opens signed in.
        CaiboApp.getInstance().saveLoginData(alice);
        ShieldMerchantActivity activity = Robolectric.setupActivity(ShieldMerchantActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> texts(list).startsWith("Tipster Joe|Unshield|Lucky Odds|Unshield|")));
        // Unshielding the first row removes that merchant, so the second moves up and the list
        // ends with its "No more" footer.
        list.getChildAt(0).findViewById(R.id.merchant_remove_tv).performClick();
        assertTrue(waitFor(() -> texts(list).startsWith("Lucky Odds|Unshield|No more")));
    }
}
