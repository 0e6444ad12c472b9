/*
 * Lists the shielded merchants from the list it is given, one row each with logo and name. Tapping
 * a row's remove view asks the data repository to lift the shield for the current user name and
 * that merchant's id. The call runs on the io scheduler and its result arrives on the main thread;
 * success posts a RefreshEvent and errors go to ErrorConsumer. The local list is not edited here,
 * so the row only disappears once the handler of RefreshEvent reloads and rebinds.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;
import com.sylevo.cp365.event.RefreshEvent;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The shielded merchants; a row's button lifts the shield, and the list reloads (RefreshEvent). */
public class ShieldMerchantAdapter extends RecyclerView.Adapter<ShieldMerchantAdapter.Holder> {
    private final ArrayList<ShieldMerchantListData.MerchantData> merchants;

    public ShieldMerchantAdapter(ArrayList<ShieldMerchantListData.MerchantData> merchants) {
        this.merchants = merchants;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shield_merchant, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShieldMerchantListData.MerchantData merchant = merchants.get(position);
        holder.name.setText(merchant.getMerchantName());
        ImageLoader.loadImage(holder.itemView.getContext(), merchant.getMerchantLogo(), holder.logo, R.drawable.ic_head_default_icon, R.drawable.ic_head_default_icon);
        // The merchant is captured at bind time. Rebinding a recycled holder sets a new listener,
        // so the tap always acts on the merchant now shown. The emitted status is not read: any
        // value posts the event.
        holder.remove.setOnClickListener(v -> CaiboApp.getInstance().getDataRepository()
                .removeShieldMerchant(CaiboApp.getInstance().getAccount().userName, merchant.getMerchantId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> EventBus.getDefault().post(new RefreshEvent()), new ErrorConsumer(v.getContext())));
    }

    @Override
    public int getItemCount() {
        return merchants.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding makes no findViewById calls.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final View remove;

        Holder(View view) {
            super(view);
            logo = view.findViewById(R.id.merchant_logo_iv);
            name = view.findViewById(R.id.merchant_name_tv);
            remove = view.findViewById(R.id.merchant_remove_tv);
        }
    }
}
