/*
 * Lists the VIP subscription plans fetched from the server, lets the user pick exactly one, shows
 * its price and opens a payment dialog for it. The activity and its adapter share the same
 * vipTypes list. loadVipTypes fills the list and marks the first plan selected, item clicks move
 * the selection, and showPrice writes the selected amount into sumText. submit then reads that
 * amount back from sumText, takes the plan code from the selected bean, and passes both on with
 * the postid from newIntent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ItemSubscriptionBinder;
import com.sylevo.cp365.caibodata.VipTypeBean;
import com.sylevo.cp365.dialog.ChargeTypeItemDialog;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;
import com.valrovo.expert.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionActivity extends BaseActivity{
    /**
     * Shared by reference with SubscriptionAdapter, so entries added here appear in the list after
     * notifyDataSetChanged. At most one entry has isSelected true.
     */
    private List<VipTypeBean.DataBean> vipTypes = new ArrayList<>();
    private String postId;
    private SubscriptionAdapter adapter;
    private TextView sumText;

    public static Intent newIntent(Context context, String postId) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("postid", postId);
        return intent;
    }

    /**
     * Does nothing for null or unselected beans, so only the current choice can change the
     * displayed sum.
     */
    private void showPrice(VipTypeBean.DataBean dataBean) {
        if (dataBean != null && dataBean.isSelected()) {
            sumText.setText("¥" + dataBean.getAmount());
        }
    }

    /**
     * The amount comes from the displayed text, not from the bean. For example, "¥30.00" becomes
     * "30.00" after the '¥'.
     */
    private void submit() {
        String sum = sumText.getText().toString().trim();
        if (TextUtils.isEmpty(sum)) {
            ToastUtil.showToast(SubscriptionActivity.this, "数据异常");
            return;
        }

        // If no '¥' is present, indexOf gives -1 and substring(0) keeps the whole text, so "30.00"
        // stays "30.00".
        int index = sum.indexOf('¥');
         sum = sum.substring(index+1,sum.length());

        if (TextUtils.isEmpty(sum)) {
            ToastUtil.showToast(SubscriptionActivity.this, "数据异常");
            return;
        }
        // The plan code comes from the first selected bean. With no selection or an empty type,
        // the method stops with a toast instead of opening the dialog.
        String code = null;
        for (VipTypeBean.DataBean vipBean : vipTypes) {
            if (vipBean.isSelected()) {
                code = vipBean.getType();
                break;
            }
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(SubscriptionActivity.this, "数据异常");
            return;
        }
        ChargeTypeItemDialog.newInstance("", sum, true, code, postId).show(getSupportFragmentManager(), "");
    }

    private void loadVipTypes() {
        apiClient.getVipTypes(this, vipType -> {
            if ("0000".equals(vipType.getCode())) {
                List<VipTypeBean.DataBean> datas = vipType.getData();
                if (datas != null && datas.size() > 0) {
                    // The first plan is preselected and its price shown before the list is
                    // published, so the sum and the highlighted row agree from the start. A
                    // missing or empty data list, a code other than "0000", or an error leaves the
                    // list empty.
                    datas.get(0).setSelected(true);
                    showPrice(datas.get(0));
                    vipTypes.addAll(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        }, e -> {
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscription);
        postId = getIntent().getStringExtra("postid");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        findViewById(R.id.ivBack).setOnClickListener((view) -> finish());
        findViewById(R.id.btnSubscribe).setOnClickListener((v) -> submit());
        sumText = (TextView) findViewById(R.id.tvSum);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubscriptionAdapter(vipTypes);
        recyclerView.setAdapter(adapter);

        loadVipTypes();
    }

    class SubscriptionAdapter extends BaseRecyclerAdapter<ItemSubscriptionBinder> {

        private List<VipTypeBean.DataBean> vipTypes;

        public SubscriptionAdapter(List<VipTypeBean.DataBean> vipTypes) {
            super(R.layout.item_subscription);
            this.vipTypes = vipTypes;
        }

        @Override
        protected void onBindItem(ViewHolder<ItemSubscriptionBinder> viewHolder, int position) {
            VipTypeBean.DataBean vipType = vipTypes.get(position);
            viewHolder.binding.desText.setText(vipType.getDes());
            viewHolder.binding.titleText.setText(vipType.getTitle());
            viewHolder.binding.amountText.setText("¥" + vipType.getAmount());
            // Only the selected row gets the subscribed icon and shows its description. The remark
            // line is hidden when the remark is empty.
            viewHolder.binding.selectImage.setImageResource(vipType.isSelected() ? R.drawable.icon_subscribed : R.drawable.icon_unsubscribed);
            viewHolder.binding.desText.setVisibility(vipType.isSelected() ? View.VISIBLE : View.GONE);
            viewHolder.binding.remarkText.setText(!TextUtils.isEmpty(vipType.getRemark()) ? vipType.getRemark() : "");
            viewHolder.binding.remarkText.setVisibility(TextUtils.isEmpty(vipType.getRemark())?View.GONE : View.VISIBLE);

            // Tapping an unselected row clears every selection, selects that row and updates the
            // price; tapping the already selected row only redraws. The adapter is an inner class,
            // which lets it call the activity's showPrice.
            viewHolder.binding.getRoot().setOnClickListener(v -> {
                VipTypeBean.DataBean item = vipTypes.get(position);
                if (!item.isSelected()) {
                    for (VipTypeBean.DataBean bean : vipTypes) {
                        bean.setSelected(false);
                    }
                    item.setSelected(true);
                    showPrice(item);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return vipTypes.size();
        }
    }
}
