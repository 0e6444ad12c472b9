/*
 * Shows a dialog that lists a user's betting records. showDialog inflates the layout, wraps a
 * record adapter in an AdapterWrapper, builds a RefreshHelper and a CaiboService, and then calls
 * loadRecords. loadRecords fetches the records off the main thread and, back on the main thread,
 * fills the shared records list and either refreshes the wrapper or reveals the empty view. The
 * inner adapter reads that same list to format each row's time, teams and bonus result.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveGuessBallRecordData;
import com.sylevo.cp365.network.CaiboService;
import com.sylevo.cp365.network.ErrorConsumer;
import com.valrovo.corelib.adapter.AdapterWrapper;
import com.valrovo.corelib.customview.RefreshHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BettingRecordDialog {
    private Context context;
    private String userId, playType;
    private CaiboService requestManager;
    private AdapterWrapper adapterWrapper;
    private AlertDialog dialog;
    private TextView emptyView;
    RefreshHelper refreshHelper;
    /**
     * Shared between loadRecords, which replaces it with a new list on each call before appending
     * results, and the adapter, which reads it. It is null until loadRecords first runs.
     */
    List<LiveGuessBallRecordData.DataBean> records;

    public BettingRecordDialog(Context context, String userId, String playType) {
        this.context = context;
        this.userId = userId;
        this.playType = playType;
    }

    /**
     * Values above 9999 are divided by 10000 and shown with two decimals plus 万, so "123456"
     * becomes 12.3456 and then "12.35万". Values up to 9999 come back exactly as given, and so do
     * null or empty input. A non-numeric string makes parseDouble throw NumberFormatException.
     */
    private String formatAmount(String amount) {
        String formatAmount = amount;
        double d = 0;
        if (!TextUtils.isEmpty(amount)) {
            d = Double.parseDouble(amount);

            if (d > 9999) {
                formatAmount = new DecimalFormat("##0.00").format(d / 10000);
                formatAmount += "万";
            }
        }
        return formatAmount;
    }

    /**
     * Must run after showDialog has set emptyView, adapterWrapper and refreshHelper, because the
     * callback uses all three. playType itself is never sent; it only picks the code, and the
     * remaining request arguments are fixed.
     */
    private void loadRecords() {
        records = new ArrayList<>();
        // the request code depends on whether a play type was given
        final String capturedCode = TextUtils.isEmpty(playType) ? "0003" : "0002";

        // The request runs on an IO thread and the result is delivered on the main thread, where
        // touching the views is allowed. Failures go to ErrorConsumer.
        requestManager.getGuessBallRecords(userId, capturedCode, "1", "20", " ").observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LiveGuessBallRecordData>() {

                    @Override
                    public void accept(LiveGuessBallRecordData data) {

                        // data.getData() must not be null. An empty result shows the empty view
                        // and sets the wrapper's load state to 0. A non-empty one hides the empty
                        // view and reports completion to refreshHelper, passing the dialog and
                        // request code.
                        if (data.getData().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            adapterWrapper.setLoadState(0);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshHelper.onLoadFinished(true, context, dialog, capturedCode);
                        }

                        // Appending and notifying happen in both branches, and the change is
                        // announced on the wrapper that holds the record adapter.
                        records.addAll(data.getData());
                        adapterWrapper.notifyDataSetChanged();
                    }
                }, new ErrorConsumer(context));
    }

    /**
     * Binds one row per element of the outer records list, using the outer context for inflation.
     */
    class BettingRecordAdapter extends RecyclerView.Adapter<BettingRecordAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_liveguessball, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            LiveGuessBallRecordData.DataBean dataBean = records.get(position);
            // create_time must hold a date and a time separated by a space, and the date must
            // split on dashes into at least three parts. The second and third parts become
            // "<month>月<day>日" and the time is appended unchanged, so "YYYY-MM-DD hh:mm" shows as
            // "MM月DD日 hh:mm". A value with no space or too few dashes throws
            // ArrayIndexOutOfBoundsException.
            String[] split = dataBean.getCreate_time().split(" ");
            String[] s = split[0].split("-");
            String time = split[1];
            String s1 = s[1] + "月" + s[2] + "日";
            holder.tv_time.setText(s1 + " " + time);
            // The arrow is hidden on every row of this list.
            holder.iv_arrow.setVisibility(View.GONE);
            holder.tv_type.setText(dataBean.getPlay_type_code_explain());
            holder.tv_team_vs.setText(dataBean.getHome_name() + " VS " + dataBean.getAway_name());
            // bonus status "2": the bet won, so the bonus amount is shown
            if (dataBean.getBonus_status().equals("2")) {
                holder.tv_winNum.setVisibility(View.VISIBLE);
                holder.tv_winState.setVisibility(View.GONE);
                // The amount goes through formatAmount, so a bonus of 25000 shows as "+2.50万金豆"
                // and one of 500 shows as "+500金豆".
                String formatAmount = formatAmount(dataBean.getBonus_amount());
                holder.tv_winNum.setText("+" + formatAmount + "金豆");
                holder.tv_winNum.setTextColor(holder.itemView.getResources().getColor(R.color.red_ff3b30));
            } else {
                // Any other status hides the amount and shows the status explanation text in the
                // black_54 colour instead.
                holder.tv_winNum.setVisibility(View.GONE);
                holder.tv_winState.setVisibility(View.VISIBLE);
                holder.tv_winState.setText(dataBean.getBonus_status_explain());
                holder.tv_winState.setTextColor(holder.itemView.getResources().getColor(R.color.black_54));
            }
        }

        @Override
        public int getItemCount() {
            // Reads the list assigned by loadRecords, so records must be non-null by the time the
            // RecyclerView asks for the count.
            return records.size();
        }

        /**
         * ButterKnife fills the annotated fields from the inflated row, so every id here must
         * exist in item_liveguessball.
         */
        class MyViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.tv_time)
            TextView tv_time;
            @BindView(R.id.tv_type)
            TextView tv_type;
            @BindView(R.id.tv_winState)
            TextView tv_winState;
            @BindView(R.id.tv_winNum)
            TextView tv_winNum;
            @BindView(R.id.tv_team_vs)
            TextView tv_team_vs;
            @BindView(R.id.item_iv_right_arrow)
            ImageView iv_arrow;
            @BindView(R.id.item_record_line)
            View line;
            @BindView(R.id.rl_item)
            RelativeLayout rl_item;
            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }



    }

    /**
     * Order matters: emptyView, adapterWrapper, refreshHelper and requestManager are all set
     * before loadRecords, which uses them. dialog is assigned only after loadRecords, but results
     * arrive through the main thread's queue. So when this is called on the main thread, dialog is
     * assigned before the callback can run.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_betrecord, null);
        ImageView imageExit = rootView.findViewById(R.id.btn_close);
        emptyView = rootView.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        imageExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field assigned from builder.show() at the end of showDialog.
                dialog.dismiss();
            }
        });
        builder.setView(rootView);
        RecyclerView.Adapter<?> recordAdapter = new BettingRecordAdapter();
        adapterWrapper = new AdapterWrapper(recordAdapter);
        refreshHelper = new RefreshHelper(new RefreshHelper.RefreshListener() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {

            }


        }, recyclerView, adapterWrapper);
        requestManager = new CaiboService();
        loadRecords();
        // show() creates, displays and returns the dialog. The stored reference is what the close
        // button and the load callback use.
        dialog = builder.show();
    }
}
