/*
 * Takes the subscription screen through choosing a type, opening the payment dialog and paying
 * each way, against the ServerRule server and the PayTask and WeChat classes on the test
 * classpath. signInAndOpen stores a login and waits for the default ¥12 total before each test.
 * notPaid clears PayTask's paid flag afterwards, so a paid answer cannot carry into the next test.
 * subscribe must come before pay, because pay works on the dialog that subscribe returns.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.caibo.wxapi.WXPayEntryActivity;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.dialog.ChargeTypeItemDialog;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * The controller is kept so a test can drive pause and resume, as the WeChat test does after
     * the payment reply.
     */
    private ActivityController<SubscriptionActivity> controller;
    private SubscriptionActivity activity;

    @Before
    public void signInAndOpen() {
        CaiboApp.getInstance().saveLoginData(new Gson().fromJson(
                "{\"userId\":\"1001\",\"user_name\":\"alice\",\"nick_name\":\"Alice\",\"isbindmobile\":\"1\"}", LoginSaveData.class));
        controller = Robolectric.buildActivity(SubscriptionActivity.class, SubscriptionActivity.newIntent(CaiboApp.getInstance(), "")).setup();
        activity = controller.get();
        // The default price must have loaded before a test clicks a type, or the totals compared
        // later could be stale.
        assertTrue(waitFor(() -> text(activity.findViewById(R.id.tvSum)).equals("¥12")));
    }

    @After
    public void notPaid() {
        PayTask.setPaid(false);
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /** Subscribes to the chosen type and returns the payment dialog once its ways have loaded. */
    private ChargeTypeItemDialog subscribe() {
        activity.findViewById(R.id.btnSubscribe).performClick();
        // Idling the main looper runs the queued work that shows the dialog before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ChargeTypeItemDialog dialog = (ChargeTypeItemDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView ways = dialog.getDialog().findViewById(R.id.charge_type);
        // Three payment ways must be bound before the indices that pay uses are valid.
        assertTrue(waitFor(() -> ways.getChildCount() == 3));
        return dialog;
    }

    /**
     * Selects the way at index way, then taps the pay button. These tests use 0 for the Alipay
     * path and 1 for WeChat.
     */
    private void pay(ChargeTypeItemDialog dialog, int way) {
        RecyclerView ways = dialog.getDialog().findViewById(R.id.charge_type);
        ways.getChildAt(way).performClick();
        dialog.getDialog().findViewById(R.id.buycrystal_tv_money).performClick();
    }

    @Test
    public void theChosenTypesPriceGoesToThePaymentDialog() {
        RecyclerView types = activity.findViewById(R.id.rv);
        types.getChildAt(1).performClick();
        // Choosing row 1 changes the total from ¥12 to ¥98.50. The dialog repeats that amount with
        // 元, both in its total and on the pay button.
        assertEquals("¥98.50", text(activity.findViewById(R.id.tvSum)));
        ChargeTypeItemDialog dialog = subscribe();
        assertEquals("¥98.50元", text(dialog.getDialog().findViewById(R.id.rmb_count)));
        assertEquals("立即支付 98.50元", text(dialog.getDialog().findViewById(R.id.buycrystal_tv_money)));
    }

    @Test
    public void payingThroughWeChatLeavesTheOrderUnpaid() throws Exception {
        com.google.gson.JsonArray orders = new com.google.gson.JsonArray();
        // On each request the route adds the server's current orders list to orders. Polling it
        // reveals the order that the payment created.
        serverRule.server.register("test/orders", (p, d) -> { orders.addAll(server.CaiboServer.list(d, "orders")); return orders; });
        ChargeTypeItemDialog dialog = subscribe();
        pay(dialog, 1);
        // Each poll requests the route so orders fills in; an IOException counts as not yet.
        assertTrue(waitFor(() -> {
            try {
                new java.net.URL(serverRule.server.baseUrl() + "test/orders").openStream().close();
            } catch (java.io.IOException e) {
                return false;
            }
            return orders.size() > 0;
        }));
        // What WeChat hands back to the app when the user leaves without paying.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancel reply carries the created order's id as prepayId, so the app can match it to
        // the pending order.
        cancelled.prepayId = orders.get(0).getAsJsonObject().get("order_id").getAsString();
        new WXPayEntryActivity().onResp(cancelled);
        // Pausing and resuming brings the subscription screen back to the front after the payment
        // reply, which is when the follow-up dialog is expected.
        controller.pause().resume();
        // Waits for a dialog other than the payment dialog. After a cancel, the screen asks
        // whether payment was completed.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != dialog.getDialog() && ShadowDialog.getLatestDialog() != null));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("是否完成支付？", text(result.findViewById(R.id.hint_msg_tv)));
    }

    @Test
    public void aPaidAlipayAnswerShowsThePaidResult() {
        // With PayTask reporting paid, paying the first way must end in the success toast.
        PayTask.setPaid(true);
        pay(subscribe(), 0);
        assertTrue(waitFor(() -> "订单支付成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
