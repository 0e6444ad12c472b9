/*
 * Shows the user's exchange page: nickname, avatar, three balances, and a GoldExchangeFragment
 * hosted in R.id.content. onCreate fills the profile views, attaches the fragment once, and wires
 * buttons for game exchange, the showcase and exchange records. Balances are fetched in onResume,
 * so they refresh each time the screen returns to the foreground. As a FinishListener, the
 * activity can be closed by whoever holds it through onFinish.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityGoldExchangeBinder;
import com.sylevo.cp365.callback.FinishListener;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.ui.fragment.GoldExchangeFragment;
import com.sylevo.cp365.util.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GoldExchangeActivity extends BaseActivity implements FinishListener {

    private ActivityGoldExchangeBinder binding;

    /**
     * Starts this activity with the int extra "to_position".
     */
    public static void launch(@NonNull Context context, int position){
        context.startActivity(new Intent(context, GoldExchangeActivity.class)
                .putExtra("to_position", position));
    }

    /**
     * Requests balances for the account id, tied to the activity lifecycle by bindToLifecycle; a
     * null response or a code other than "0000" leaves the three texts unchanged.
     */
    private void loadMoney() {
        apiClient.getGoldenMoney(getAccountUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney money) {
                        if (money != null) {
                            if ("0000".equals(money.getCode())) {
                                binding.crystalText.setText(money.getData().getCrystal_amount());
                                binding.goldText.setText(money.getData().getGold_amount());
                                binding.coinText.setText(money.getData().getCoin_amount());
                            }
                        }
                    }
                }, new ErrorConsumer(GoldExchangeActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadMoney runs in onResume, because the callback writes
        // its text views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_exchange);
        setTitle("奖品兑换");
        getIntent().getExtras();
        binding.nameText.setText(getNickName());
        // Uses sports_default_header_new as the placeholder while the avatar loads or when it is
        // missing.
        ImageLoader.loadImage(this, getAvatarUrl(), binding.headerImage, R.drawable.sports_default_header_new, -1);
        FragmentManager fm = getSupportFragmentManager();
        // After a recreation the fragment manager already holds the fragment, so a new one is
        // created and added only when none is found, which keeps the container from stacking
        // copies; commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        Fragment f = fm.findFragmentById(R.id.content);

        if (f == null) {
            f = GoldExchangeFragment.newInstance(true);
            fm.beginTransaction().replace(R.id.content, f).commitAllowingStateLoss();
        }


        binding.gameExchangeButton.setOnClickListener(view -> {
            Bundle bundle1 = new Bundle();
            Intent intent = new Intent(GoldExchangeActivity.this, GameGoldExchangeActivity.class);
            intent.putExtras(bundle1);
            startActivity(intent);
        });
        findViewById(R.id.show_case_button).setOnClickListener(v -> ShowCaseActivity.start(this));
        findViewById(R.id.exchange_record_button).setOnClickListener(v -> startActivity(BetRecordActivity.createChangeIntent(this, "", "1")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so balances changed on other screens show up on return.
        loadMoney();
    }

    @Override
    public void onFinish() {
        finish();
    }
}
