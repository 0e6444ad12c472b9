/*
 * Opens the home tab screen as a first-time guest. The test accepts the privacy dialog and checks
 * that the consent flag was stored. It then checks that the pager supplies the five tab fragments
 * in order, which tabs are shown, and that the account tab sends a guest to log in.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.ui.fragment.BuyListFragment;
import com.sylevo.cp365.ui.fragment.CrazyScoreLiveFragment;
import com.sylevo.cp365.ui.fragment.FootballDataFragment;
import com.sylevo.cp365.ui.fragment.GamePersonalCenterFragment;
import com.sylevo.cp365.ui.fragment.WorldCup2018Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CrazyHomeTabActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void theHomeScreenAsksForConsentAndOffersItsTabs() {
        CrazyHomeTabActivity home = Robolectric.setupActivity(CrazyHomeTabActivity.class);
        // Only a shown alert dialog whose positive button reads privacy_agree is accepted, so the
        // order of the shown dialogs does not matter.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && home.getString(R.string.privacy_agree).equals(
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        // Idling runs whatever the click posted, so the preference is written before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // false is the default, so this holds only if accepting stored true under key_show_pri.
        assertTrue(PreferenceUtil.get(home, "key_show_pri", false));

        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.hometab_viewpager)).getAdapter();
        Class<?>[] expected = {WorldCup2018Fragment.class, CrazyScoreLiveFragment.class, BuyListFragment.class,
                FootballDataFragment.class, GamePersonalCenterFragment.class};
        for (int i = 0; i < expected.length; i++) {
            // getItem returns a fragment for each position, and only its class is compared;
            // positions 0 to 4 must follow the array's order.
            assertEquals(expected[i], pages.getItem(i).getClass());
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tab3).getVisibility());

        // "我的" needs an account: a guest is sent to log in and the bar stays on the first tab.
        home.findViewById(R.id.tab5).performClick();
        // The login screen must be the next activity started, and tab1 still selected shows that
        // the bar did not switch.
        assertEquals(CrazyGuessHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.findViewById(R.id.tab1).isSelected());
    }
}
