/*
 * Lets the user pick one circle from the circles the account follows, then returns that pick to
 * the caller as an activity result. onCreate reads any circle the caller passed in, sets up the
 * list and fetches the circles. When a circle was passed in, it is placed at the top of the
 * fetched list, already checked. The circleId, circleName and circlePic fields hold the current
 * pick: the extras fill them first, a tap on a row's check mark overwrites them, and confirm
 * returns them. The activity and the adapter share one circleList instance, so changes to it
 * appear after notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.AttenCircleListData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.windo.common.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectCircleActivity extends BaseActivity {
    @BindView(R.id.select_circle_list)
    RecyclerView mRecycleView;
    @BindView(R.id.confirm_select)
    TextView confirmSelect;
    /**
     * An empty circleId means nothing is picked, and confirm then shows a toast instead of
     * finishing.
     */
    private String circleId = "";
    private String circleName = "";
    private String circlePic = "";
    /**
     * CircleAdapter reads this same instance, so it is always changed in place (clear, addAll,
     * remove, add) and never reassigned.
     */
    List<AttenCircleListData.CircleBean> circleList = new ArrayList<>();
    CircleAdapter circleAdapter;
    /**
     * Stays null when the activity starts without extras, and then loadCircles moves no row to the
     * top.
     */
    AttenCircleListData.CircleBean selectedCircle;

    /**
     * Copies the caller's circle into the pick fields and into a pre-checked CircleBean. Only the
     * presence of some extras is checked, so a missing key sets its field to null, not to the
     * empty default.
     */
    private void loadIntentExtras() {
        if (getIntent().getExtras() != null) {
            circleId = getIntent().getStringExtra("circleId");
            circleName = getIntent().getStringExtra("circleName");
            circlePic = getIntent().getStringExtra("circlePic");
            selectedCircle = new AttenCircleListData.CircleBean();
            selectedCircle.setCircleId(getIntent().getStringExtra("circleId"));
            selectedCircle.setCircleIdName(getIntent().getStringExtra("circleName"));
            selectedCircle.setCircleIdLogo(getIntent().getStringExtra("circlePic"));
            // Checked here so that the row shows as chosen once loadCircles inserts it at the top.
            selectedCircle.isCheck = true;

        }
    }

    private void initRecyclerView() {
        circleAdapter = new CircleAdapter(this, circleList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(circleAdapter);
    }


    /**
     * Fetches the followed circles for the current user on an IO thread and applies them on the
     * main thread. With refresh true the old rows are dropped first; with false the new rows are
     * appended. A code other than "0000" only shows the server message, and a null response
     * changes nothing.
     */
    public void loadCircles(final boolean refresh) {
        apiClient
                .getAttenCircleList(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttenCircleListData>() {
                    @Override
                    public void accept(@NonNull AttenCircleListData data) throws Exception {
                        if (data != null) {
                            if (data.getCode().equals("0000")) {

                                if (refresh) {
                                    circleList.clear();
                                }
                                circleList.addAll(data.getData());

                                // Move the preselected circle to the top of the list
                                if (selectedCircle != null) {
                                    // The server's copy of the preselected circle is removed so
                                    // that the circle appears once, as the pre-checked bean at
                                    // index 0. Only the first match is removed. For example, with
                                    // rows A, B, C and circleId equal to B's id, the list becomes
                                    // B, A, C.
                                    for (int i = 0; i < circleList.size(); i++) {
                                        if (circleList.get(i).getCircleId().equals(circleId)) {
                                            circleList.remove(i);
                                            break;
                                        }
                                    }
                                    circleList.add(0, selectedCircle);
                                }
                                circleAdapter.notifyDataSetChanged();

                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        // ErrorConsumer handles the error, and the list is left as it was.
                        super.accept(throwable);
                    }
                });
    }


    /**
     * Single-choice adapter over the activity's circle rows. Each row shows a logo, a name and a
     * check mark, and a tap on the mark writes that circle into the activity's pick fields.
     */
    class CircleAdapter extends RecyclerView.Adapter {
        private List<AttenCircleListData.CircleBean> circles;

        class CircleHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.circle_name)
            TextView circle_name;
            @BindView(R.id.circle_image)
            ImageView circle_image;
            @BindView(R.id.circle_choice)
            CheckedTextView circle_choice;

            public CircleHolder(View inflate) {
                super(inflate);
                ButterKnife.bind(this, inflate);
            }
        }

        public CircleAdapter(Context context, List<AttenCircleListData.CircleBean> circles) {
            this.circles = circles;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public CircleHolder createHolder(ViewGroup parent, int viewType) {
            return new CircleHolder(LayoutInflater.from(SelectCircleActivity.this).inflate(R.layout.item_game_circle, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            bindHolder((CircleHolder) holder, position);
        }

        public void bindHolder(final CircleHolder holder, final int position) {
            if (circles.size() > 0) {
                final AttenCircleListData.CircleBean circleBean = circles.get(position);
                ImageLoader.loadImage(SelectCircleActivity.this, circleBean.getCircleIdLogo(), holder.circle_image, -1, -1,
                        new Transformation[0]);
                holder.circle_name.setText(circleBean.getCircleIdName());
                holder.circle_choice.setChecked(circleBean.isCheck);
                // The listener captures the position from bind time, so it depends on
                // notifyDataSetChanged rebinding every row whenever the checked state changes.
                holder.circle_choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: clear the previous selection first
                        for (int i = 0; i < circles.size(); i++) {
                            if (circles.get(i).isCheck) {
                                circles.get(i).isCheck = false;
                                break;
                            }
                        }
                        circleId = circles.get(position).getCircleId();
                        circleName = circles.get(position).getCircleIdName();
                        circlePic = circles.get(position).getCircleIdLogo();
                        circles.get(position).isCheck = true;
                        // Rebinds every row, so the old mark disappears and the new one appears.
                        notifyDataSetChanged();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return circles.size();
        }
    }

    /**
     * Returns the pick with RESULT_OK under the keys circleId, circleName and circlePic, the same
     * keys that loadIntentExtras reads. With no pick, the activity stays open and shows a prompt
     * toast.
     */
    @OnClick(R.id.confirm_select)
    void confirm() {
        if (!StringUtil.isEmpty(circleId)) {
            Intent intent = new Intent();
            intent.putExtra("circleId", circleId);
            intent.putExtra("circleName", circleName);
            intent.putExtra("circlePic", circlePic);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择您想发布的圈子");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle);
        setTitle("选择圈子");
        loadIntentExtras();
        initRecyclerView();
        loadCircles(true);
    }
}
