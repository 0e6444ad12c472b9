/*
 * Shows a product's introduction as a vertical list of images. createIntent packs the product
 * number into the extras, and onCreate reads it back, builds the list and adapter, and then starts
 * the load. The activity and its GoodsAdapter share one List instance: the load callback clears
 * and refills that list in place and calls notifyDataSetChanged, and the adapter reads it directly
 * for its count and items.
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
import android.widget.ImageView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GoodsIntroduction;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.corelib.util.glideutil.MatchWidthTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsIntroduceActivity extends BaseActivity {
    /**
     * Must already be bound when setupRecycler runs, because that method sets its layout manager
     * and adapter.
     */
    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    String productNum;

    /**
     * The same list object the adapter holds; assigning a new list here would leave the adapter
     * showing the old one.
     */
    List<GoodsIntroduction.GoodsDetailListEntity> goods;

    GoodsAdapter adapter;

    public static Intent createIntent(Context context, String productNum) {
        Intent intent = new Intent(context, GoodsIntroduceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productNum", productNum);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsintroduce);
        setTitle("商品简介");

        Bundle bundle = getIntent().getExtras();
        // Expects the extras built by createIntent; a missing "productNum" leaves productNum null
        // for the request.
        productNum = bundle.getString("productNum");

        // Must come before loadIntroduction, because the load callback uses goods and adapter.
        setupRecycler();

        loadIntroduction();

    }

    private void loadIntroduction() {
        apiClient.getGoodsIntroduction(productNum)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodsIntroduction>() {
                    @Override
                    public void accept(GoodsIntroduction goodsIntroduction) {
                        // Clearing before adding means a repeated load replaces the items instead
                        // of appending duplicates; the full notify rebinds every row.
                        goods.clear();
                        goods.addAll(goodsIntroduction.getGoodsDetailList());
                        adapter.notifyDataSetChanged();
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    private void setupRecycler() {
        goods = new ArrayList<>();
        adapter = new GoodsAdapter(this, goods);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Raw adapter type, so onBindViewHolder casts back to GoodsViewHolder; being static, it holds
     * no activity reference except the Context it is given.
     */
    static class GoodsAdapter extends RecyclerView.Adapter {

        List<GoodsIntroduction.GoodsDetailListEntity> goods;
        Context context;

        public GoodsAdapter(Context context, List<GoodsIntroduction.GoodsDetailListEntity> goods) {
            this.context = context;
            this.goods = goods;
        }

        public GoodsViewHolder createHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_goodsintrodece, parent, false);
            return new GoodsViewHolder(view);
        }

        public void bindItem(GoodsViewHolder holder, int position) {
            GoodsIntroduction.GoodsDetailListEntity entity = goods.get(position);
            // Casts the row's root view to ImageView, so item_goodsintrodece must have an
            // ImageView as its root; each image is loaded with MatchWidthTransform.
            ImageLoader.loadTransformedImage(context, entity.getUrl(), (ImageView) holder.itemView, -1, -1, new MatchWidthTransform(context));
        }

        @Override
        public int getItemCount() {
            // Reads the live size of the shared list, so it changes as soon as the load callback
            // refills it.
            return goods.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((GoodsViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }


        /**
         * Holds only itemView; binding works on that view directly.
         */
        static class GoodsViewHolder extends RecyclerView.ViewHolder {
            public GoodsViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
