/*
 * Uses TextInfoActivity's helpers to show an amount field and an exchange button, then loads the
 * user's balances. Both the first load and the exchange reply go to balances, so after an exchange
 * the text shown comes from that reply.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GoldenMoney;

/** Exchanges gold beans for game coins: shows both balances, takes the number of beans to exchange. */
public class GameGoldExchangeActivity extends TextInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.game_gold_exchange);
        show(R.id.et_first, R.string.exchange_amount, null);
        // The amount is read from the field when the button is tapped, not when the screen is
        // created.
        show(R.id.btn_first, R.string.exchange, v -> load(apiClient.exchangeGameGold(getUserName(), field(R.id.et_first)), this::balances));
        load(apiClient.getGoldenMoney(getUserName()), this::balances);
    }

    private void balances(GoldenMoney money) {
        // On a non-"0000" reply, a toast shows the message and the balance text shown before is
        // kept.
        if (!"0000".equals(money.getCode())) {
            showToast(money.getMessage());
            return;
        }
        info(getString(R.string.game_gold_balances, money.getData().getGold_amount(), money.getData().getCoin_amount()));
    }
}
