/*
 * On create it binds the layout, sets an inline adapter over crystalList and requests the packages
 * once; a successful reply appends them and refreshes the list. On every resume it requests the
 * user's balance and writes it as formatted crystals. Both requests run on the io scheduler,
 * deliver on the main thread and are tied to the lifecycle, so replies arriving after destroy are
 * dropped.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityChargeCenterBinder;
import com.sylevo.caibo.databinding.LiveRechargeItemValueBinder;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.dialog.ChargeTypeItemDialog;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The charge centre, opened with the kind of charge as "type": the user's crystal balance and the
 * crystal packages on sale; a package opens the pay dialog for its crystals and price.
 */
public class ChargeCenterActivity extends BaseActivity {
    private ActivityChargeCenterBinder binding;
    /**
     * Read by the adapter below and changed only by the fetch reply on the main thread.
     */
    private final List<CrystalListData.CrystalListBean> crystalList = new ArrayList<>();

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, ChargeCenterActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_center);
        setTitle(R.string.charge_center);
        binding.crystalList.setLayoutManager(new LinearLayoutManager(this));
        binding.crystalList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LiveRechargeItemValueBinder item = DataBindingUtil.inflate(getLayoutInflater(), R.layout.live_recharge_item_value, parent, false);
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The binding made at inflate is kept on the item view, so the holder needs no
                // field of its own.
                LiveRechargeItemValueBinder item = DataBindingUtil.getBinding(holder.itemView);
                CrystalListData.CrystalListBean bean = crystalList.get(position);
                // e.g. a package of 100 crystals shows 100 followed by the currency unit.
                item.crystalNumTv.setText(bean.getCrystalNum() + AppUtils.getCurrencyUnit());
                // e.g. a price of 6 shows as ¥6元.
                item.payMoneyTv.setText("¥" + bean.getPayMoney() + "元");
                // The lambda captures this row's bean, so a tap opens the pay dialog for this
                // package's crystals and price.
                holder.itemView.setOnClickListener(v -> ChargeTypeItemDialog.newInstance(bean.getCrystalNum(), bean.getPayMoney())
                        .show(getSupportFragmentManager(), "charge"));
            }

            @Override
            public int getItemCount() {
                return crystalList.size();
            }
        });
        // Fetched once per create, so a recreated activity fetches the list again.
        apiClient.getCrystalList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(data -> {
            if ("0000".equals(data.getCode()) && data.getData() != null) {
                crystalList.addAll(data.getData());
                // The whole list arrives at once, so the adapter is refreshed as a whole.
                binding.crystalList.getAdapter().notifyDataSetChanged();
            }
        }, new ErrorConsumer(this));
    }

    /** The balance is fetched on every resume, so a top-up the server records shows on return. */
    @Override
    protected void onResume() {
        super.onResume();
        // The user name is sent as the id, the empty string when signed out.
        apiClient.getGoldenMoney(getUserName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(response -> {
            if (response != null && "0000".equals(response.getCode())) {
                // The raw crystal_amount passes through convertAmount, then formatLargeNumber,
                // before the unit is appended; a non-success code leaves the previous text.
                binding.balanceTv.setText("余额：" + AppUtils.formatLargeNumber(AppUtils.convertAmount(response.getData().getCrystal_amount())) + AppUtils.getCurrencyUnit());
            }
        }, new ErrorConsumer(this));
    }
}
