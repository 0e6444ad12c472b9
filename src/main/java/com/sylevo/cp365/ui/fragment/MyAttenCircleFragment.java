/*
 * Lists the circles the current user follows, inside a pull-to-refresh frame with an empty-state
 * text. Both onResume and each pull call loadCircles(true), and the result replaces the contents
 * of the circles list that CircleListAdapter reads from. Each row shows the circle's name, its
 * logo and a follow-state badge, and a tap opens CircleThemeActivity for that circle.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.AttenCircleListData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.ui.activity.CircleThemeActivity;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.corelib.util.decoration.SpaceItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyAttenCircleFragment extends BaseFragment {
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * The adapter holds the same list object as circles, so rows change only through edits to
     * circles followed by notifyDataSetChanged.
     */
    CircleListAdapter adapter;
    int pageIndex = 1;
    /**
     * Cleared on each refreshing load and refilled from the server response.
     */
    List<AttenCircleListData.CircleBean> circles = new ArrayList<>();

    public static MyAttenCircleFragment newInstance() {
        Bundle bundle = new Bundle();
        MyAttenCircleFragment scoreSplitFragment = new MyAttenCircleFragment();
        scoreSplitFragment.setArguments(bundle);
        return scoreSplitFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CircleListAdapter(circles);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity(), 0);
        spaceItemDecoration.setColorRes(R.color.color_e5e5e5);
        mRecyclerView.addItemDecoration(spaceItemDecoration);

        setupPtrFrame(mPtrFrameLayout);
        // Every pull reloads from scratch with refresh set to true.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCircles(true);
            }
        });
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread, because
     * the callbacks touch views. With refresh true the list is cleared before new items are added;
     * with false the items are appended and the empty state is left alone.
     */
    public void loadCircles(boolean refresh) {
        mAppClient.getAttenCircles(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttenCircleListData>() {
                    @Override
                    public void accept(@NonNull AttenCircleListData attenCircleListData) throws Exception {
                        // The refresh indicator is stopped first, whatever the response holds; the
                        // error path below does the same.
                        mPtrFrameLayout.refreshComplete();
                        if (attenCircleListData!=null)
                            if (attenCircleListData.getCode().equals("0000")){
                                if (refresh){
                                    // Example: a refreshing load with 0 items shows tv_empty,
                                    // makes the frame background transparent and hides the list. A
                                    // load with 3 items hides tv_empty, sets the list background
                                    // and shows 3 rows.
                                    if (attenCircleListData.getData().size() == 0) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                        mPtrFrameLayout.setBackgroundResource(R.color.trans);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }else{
                                        tv_empty.setVisibility(View.GONE);
                                        mPtrFrameLayout.setBackgroundResource(R.drawable.atten_list_bg);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    // Cleared only on refresh, after the visibility choice, so the
                                    // new data replaces the old list instead of extending it.
                                    circles.clear();
                                }
                                circles.addAll(attenCircleListData.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(attenCircleListData.getMessage());
                            }
                    }
                }, new ErrorConsumer(){
                    @Override
                    public void accept(Throwable throwable) {
                        // The base ErrorConsumer handles the throwable first; stopping the
                        // indicator afterwards keeps the pull frame from staying in its refreshing
                        // state.
                        super.accept(throwable);
                        mPtrFrameLayout.refreshComplete();
                    }
                });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attencircle, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a circle page shows the current follow list.
        loadCircles(true);
    }

    /**
     * Adapter over the list it is handed. onCreateViewHolder and onBindViewHolder delegate to
     * createHolder and bindHolder.
     */
    static class CircleListAdapter extends RecyclerView.Adapter<CircleListAdapter.CircleViewHolder> {
        List<AttenCircleListData.CircleBean> circles;

        public CircleListAdapter(List<AttenCircleListData.CircleBean> circles) {
            this.circles = circles;
        }

        @Override
        public CircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        static class CircleViewHolder extends RecyclerView.ViewHolder {

            ImageView logoView;
            TextView statusButton;
            TextView nameView;

            /**
             * Finds the row's three views once per holder, so binding does not repeat
             * findViewById.
             */
            public CircleViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.item_attencircle_tv_name);
                statusButton = itemView.findViewById(R.id.item_attencircle_tv_atten);
                logoView = itemView.findViewById(R.id.item_attencircle_header);
            }
        }

        public CircleViewHolder createHolder(ViewGroup parent, int viewType) {
            return new CircleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attencircle, parent, false));
        }

        @Override
        public void onBindViewHolder(CircleViewHolder holder, int position) {
            bindHolder(holder, position);

        }

        public void bindHolder(CircleViewHolder holder, int position) {
            final AttenCircleListData.CircleBean circle = circles.get(position);
            holder.nameView.setText(circle.getCircleIdName());
            ImageLoader.load(holder.itemView.getContext(), circle.getCircleIdLogo(), holder.logoView, -1, -1, new Transformation[0]);
            // Status "1" shows the gray followed badge with #666666 text; any other value shows
            // the purple follow badge with white text. Both branches set text, background and
            // color, so a recycled row never keeps the previous item's look.
            if (circle.getStatus().equals("1")) {
                holder.statusButton.setText("已关注");
                holder.statusButton.setBackgroundResource(R.drawable.atten_gray);
                holder.statusButton.setTextColor(Color.parseColor("#666666"));
            } else {
                holder.statusButton.setText("关注");
                holder.statusButton.setBackgroundResource(R.drawable.atten_purple);
                holder.statusButton.setTextColor(holder.itemView.getContext().getColor(R.color.white));
            }

            // A new listener is set on each bind and captures this position's circle, so a
            // recycled row opens the circle it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(CircleThemeActivity.newIntent(v.getContext(), circle.getCircleId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so the count reflects the fragment's last clear/addAll.
            return circles.size();
        }
    }
}
