/*
 * Tests the points history fragment in a bare AppCompatActivity. With a logged-in user, the
 * server's two entries are listed and the empty text is hidden. With no saved user, the empty text
 * shows.
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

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
public class JifenDetailsFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private View host() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow puts the fragment's views in place at once, and the root view lets both the
        // list and the empty text be found.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new JifenDetailsFragment()).commitNow();
        return host.findViewById(R.id.ptr).getRootView();
    }

    @Test
    public void theUsersPointsHistoryIsListed() {
        LoginSaveData alice = new LoginSaveData();
        alice.userId = "1001";
        alice.user_name = "alice";
        CaiboApp.getInstance().saveLoginData(alice);
        View view = host();
        // Each entry yields two visible texts, the reason with its change and the time with a
        // total. The totals step from 110 to 90, matching the -20 on the second entry.
        assertTrue(waitFor(() -> texts(view.findViewById(R.id.recyclerView))
                .equals("Daily sign-in  +10|2018-06-01 09:00  110|Guess stake  -20|2018-06-02 20:15  90|")));
        assertTrue(view.findViewById(R.id.tv_empty).getVisibility() == View.GONE);
    }

    @Test
    public void noHistoryShowsTheEmptyText() {
        View view = host();
        assertTrue(waitFor(() -> view.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
    }
}
