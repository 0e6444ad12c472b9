/*
 * Opens the ball-plan detail screen for an order id and class code with ServerRule in place, and
 * checks what a visitor, a short-funded user and a paying user see. open() builds the activity and
 * recovers its data binding, keeping the activity in a field that text() reads; logIn() stores a
 * user before the screen opens, and answer() checks and confirms the newest dialog. A purchase
 * passes through a confirmation dialog and, when funds fall short, a recharge offer that leads to
 * the charge centre.
 */
package com.valrovo.expert.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.dialog.ChargeTypeItemDialog;
import com.sylevo.cp365.ui.activity.ChargeCenterActivity;
import com.valrovo.expert.layoutbinding.ActivityBallPlanDetailBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BallPlanDetailActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private BallPlanDetailActivity activity;

    private ActivityBallPlanDetailBinding open(String orderId, String lotteryClassCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BallPlanDetailActivity.class)
                .putExtra("detail_orderId", orderId).putExtra("detail_lotteryClassCode", lotteryClassCode);
        activity = Robolectric.buildActivity(BallPlanDetailActivity.class, intent).setup().get();
        // The first child of the content view is the root the activity bound. Opening a second
        // activity in one test replaces the field, so text() then reads the newer screen.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void logIn(String userName) {
        // Only the user name is filled in; the tests expect bob's balance to fall short of the
        // price and alice's to cover it.
        LoginSaveData user = new LoginSaveData();
        user.user_name = userName;
        CaiboApp.getInstance().saveLoginData(user);
    }

    private static void answer(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled after the click so that anything the click posted has run
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aVisitorSeesTheExpertAndThePlanLocked() {
        ActivityBallPlanDetailBinding binding = open("P1001", "202");
        assertTrue(waitFor(() -> binding.detailPayLayout.getVisibility() == View.VISIBLE));
        assertEquals("Asian handicap: two home sides to hold", binding.expertTitleCenter.getText().toString());
        assertEquals("Wang Lei", text(R.id.detail_nickName_tv));
        // The fan count is given in units of ten thousand (万) and the price in crystals (水晶);
        // until the plan is paid for, the reason stays hidden and the first pick row hides its
        // result field.
        assertEquals("粉丝 1.3万", text(R.id.detail_fansNum_tv));
        assertEquals("立即购买：58水晶", binding.detailPayTv.getText().toString());
        assertEquals(View.GONE, binding.recommendReasonContent.getVisibility());
        assertEquals(View.GONE, binding.detailBettingView.getChildAt(0).findViewById(R.id.plan_detail_recommend_result_n).getVisibility());
    }

    @Test
    public void theClassCodeChoosesThePickLayout() {
        ActivityBallPlanDetailBinding rows = open("P1001", "202");
        // Class code 202 lays the picks out as rows, two here, while 204 shows the basketball view
        // and hides the row and nine-pick views.
        assertTrue(waitFor(() -> rows.detailBettingView.getChildCount() == 2));
        assertEquals(View.VISIBLE, rows.detailBettingView.getVisibility());
        assertEquals(View.GONE, rows.detailBasketballView.getVisibility());

        ActivityBallPlanDetailBinding single = open("P1002", "204");
        assertTrue(waitFor(() -> single.detailBasketballView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, single.detailBettingView.getVisibility());
        assertEquals(View.GONE, single.detailNineView.getVisibility());
    }

    @Test
    public void tooLittleBalanceOpensTheChargeCentre() {
        logIn("bob");
        ActivityBallPlanDetailBinding binding = open("P1001", "202");
        assertTrue(waitFor(() -> binding.detailPayLayout.getVisibility() == View.VISIBLE));
        binding.detailPayTv.performClick();
        // The confirmation dialog is kept so that the wait below can tell when a different, second
        // dialog has replaced it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        answer("是否确认支付58水晶\n购买此资讯");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != confirm));
        answer("余额不足，是否充值");
        // Confirming the recharge only records an intent for the charge centre, so the charge
        // centre is built from that intent below; the reason stays hidden.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, binding.recommendReasonContent.getVisibility());

        // The charge centre shows the balance and the data file's packages; a package pays through the dialog, unpaid here.
        ChargeCenterActivity charge = Robolectric.buildActivity(ChargeCenterActivity.class, next).setup().get();
        RecyclerView packages = charge.findViewById(R.id.crystal_list);
        assertTrue(waitFor(() -> packages.getChildCount() == 3));
        assertTrue(waitFor(() -> "余额：200.0".equals(((TextView) charge.findViewById(R.id.balance_tv)).getText().toString())));
        // Package 1 of the three opens the payment dialog for ¥30, found by the tag "charge" once
        // the looper has run; the first of its three payment ways is chosen before paying.
        packages.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChargeTypeItemDialog pay = (ChargeTypeItemDialog) charge.getSupportFragmentManager().findFragmentByTag("charge");
        assertEquals("¥30元", ((TextView) pay.getDialog().findViewById(R.id.rmb_count)).getText().toString());
        RecyclerView ways = pay.getDialog().findViewById(R.id.charge_type);
        assertTrue(waitFor(() -> ways.getChildCount() == 3));
        ways.getChildAt(0).performClick();
        pay.getDialog().findViewById(R.id.buycrystal_tv_money).performClick();
        // The payment ends with the cancellation toast 用户中途取消.
        assertTrue(waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void enoughBalanceUnlocksTheReasonAndThePicks() {
        logIn("alice");
        ActivityBallPlanDetailBinding binding = open("P1001", "202");
        assertTrue(waitFor(() -> binding.detailPayLayout.getVisibility() == View.VISIBLE));
        binding.detailPayTv.performClick();
        answer("是否确认支付58水晶\n购买此资讯");
        // The confirmation alone unlocks alice's plan: the reason appears, the pay bar goes away
        // and the first pick row shows its result and handicap text.
        assertTrue(waitFor(() -> binding.recommendReasonContent.getVisibility() == View.VISIBLE));
        assertTrue(binding.recommendReasonContent.getText().toString().startsWith("Arsenal have won"));
        assertEquals(View.GONE, binding.detailPayLayout.getVisibility());
        View row = binding.detailBettingView.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.plan_detail_recommend_result_n).getVisibility());
        assertEquals("半球", ((TextView) row.findViewById(R.id.method1_tv2)).getText().toString());
        // blockingFirst waits for the repository's first balance reply, which must read 1142 after
        // the purchase.
        assertEquals("1142", CaiboApp.getInstance().getDataRepository().getGoldenMoney("alice").blockingFirst().getData().getCrystal_amount());
    }

    @Test
    public void theHeaderFollowButtonFollowsAndUnfollows() {
        logIn("alice");
        ActivityBallPlanDetailBinding binding = open("P1002", "204");
        // The button text switches between +关注 and 已关注 on each click, and each change is awaited.
        assertTrue(waitFor(() -> "+关注".equals(text(R.id.detail_attention_iv))));
        activity.findViewById(R.id.detail_attention_iv).performClick();
        assertTrue(waitFor(() -> "已关注".equals(text(R.id.detail_attention_iv))));
        activity.findViewById(R.id.detail_attention_iv).performClick();
        assertTrue(waitFor(() -> "+关注".equals(text(R.id.detail_attention_iv))));
    }

    @Test
    public void aNullReplyLeavesTheScreenUpWithoutPicks() {
        // Every plan-detail request now gets a JSON null, and the handler ignores both of its
        // arguments. The screen must show the network error toast yet stay open, with the pay bar
        // and picks hidden.
        serverRule.server.register("expert/planDetail", (p, d) -> JsonNull.INSTANCE);
        ActivityBallPlanDetailBinding binding = open("P1001", "202");
        String error = activity.getString(R.string.network_error);
        assertTrue(waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, binding.detailPayLayout.getVisibility());
        assertEquals(View.GONE, binding.detailBettingView.getVisibility());
    }
}
