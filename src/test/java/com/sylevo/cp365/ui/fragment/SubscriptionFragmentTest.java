/*
 * Checks the subscription page for post p2. It logs a user in through CaiboApp and attaches
 * SubscriptionFragment to a bare AppCompatActivity. It then waits for the price and the payment
 * list, presses subscribe, and expects the cancellation toast that the server's payment answer
 * produces.
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void aWholeNumberPriceIsOrderedAndLeftUnpaid() {
        // The login has a bound mobile ("isbindmobile" is "1"); the page is opened only after the
        // login is saved.
        CaiboApp.getInstance().saveLoginData(new Gson().fromJson(
                "{\"userId\":\"1001\",\"user_name\":\"alice\",\"nick_name\":\"Alice\",\"isbindmobile\":\"1\"}", LoginSaveData.class));
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        SubscriptionFragment page = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putString("postid", "p2");
        page.setArguments(args);
        // commitNow attaches the fragment at once, so its views can be found on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView sum = host.findViewById(R.id.tvSum);
        RecyclerView list = host.findViewById(R.id.rv);
        // The monthly type (12, no decimals) is chosen first; the header and three ways fill the list.
        assertTrue(waitFor(() -> "¥12".equals(sum.getText().toString()) && list.getAdapter().getItemCount() == 5));
        assertEquals("Monthly VIP", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        // Subscribing orders the chosen type's price with the selected payment way.
        host.findViewById(R.id.btnSubscribe).performClick();
        // Alipay, the first way, orders 12 and its stand-in answers that the user cancelled.
        assertTrue(waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast())));
    }
}
