/*
 * Shows an author's page: a header with name, avatar and a collapsible introduction, above a
 * pull-to-refresh, load-more list of that author's articles. start builds the launching intent,
 * and onCreate reads the name and, only when it is non-empty, wires the views and requests the
 * description. onResume and pull-to-refresh reload page 1, while reaching the end of the list asks
 * LoadMoreHelper for the next page. All article loads share pageIndex, dataList and the adapter. A
 * response counts as successful only when its code is "0000"; other codes and request errors show
 * a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityAuthorBinding;
import com.sylevo.cp365.adapter.WorldCupNewsAdapter;
import com.sylevo.cp365.caibodata.AuthorDescriptionData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.corelib.adapter.AdapterWrapper;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.decoration.SpaceItemDecoration;
import com.valrovo.expert.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class AuthorActivity extends BaseActivity {
    
    /**
     * Key used both to write and to read the name extra; the isAuthor flag uses the literal
     * "isAuthor" key in both places.
     */
    public static String EXTRA_AUTHOR_NAME = "authorName";
    
    private ActivityAuthorBinding binding;
    private String authorName;
    private boolean isAuthor;
    /**
     * Next page to request: one past the last page loaded successfully, so after page 1 loads it
     * holds 2.
     */
    private int pageIndex = 1;
    /**
     * True while the introduction shows every line; the click handler reads the old value before
     * flipping it.
     */
    private boolean expanded = false;
    private Drawable upsideDrawable, downsideDrawable;
    
    private WorldCupNewsAdapter adapter;
    /**
     * Backing list handed to the adapter, cleared and refilled in place so the adapter sees the
     * changes after notifyDataSetChanged.
     */
    private ArrayList<SportsHomeInfo.DataEntity> dataList = new ArrayList<>();
    private LoadMoreHelper loadMoreHelper;
    
    /**
     * Passing isAuthor as true makes the author label visible on the page.
     */
    public static void start(Context context, String authorName, boolean isAuthor) {
        Intent intent = new Intent(context, AuthorActivity.class);
        intent.putExtra(EXTRA_AUTHOR_NAME, authorName);
        intent.putExtra("isAuthor", isAuthor);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author);
        Intent intent = getIntent();
        authorName = intent.getStringExtra(EXTRA_AUTHOR_NAME);
        isAuthor = intent.getBooleanExtra("isAuthor", false);
        
        // With a missing or empty name, no views are wired and nothing loads; onResume checks the
        // same condition, so no article request is made either.
        if (TextUtils.isEmpty(authorName)) {
            ToastUtil.showToast(this, "数据异常请重试！");
        } else {
            initViews();
            loadDescription();
            setTitle("");
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(authorName)) {
            // Runs on every resume, including the first, so the initial article list comes from
            // here rather than from onCreate.
            loadData(true);
        }
    }
    
    private void initViews() {
        downsideDrawable =
                getResources().getDrawable(R.drawable.triangle_blue_downside);
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds must be
        // set first.
        downsideDrawable.setBounds(0, 0, downsideDrawable.getMinimumWidth(), downsideDrawable.getMinimumHeight());
        upsideDrawable =
                getResources().getDrawable(R.drawable.triangle_blue_upside);
        upsideDrawable.setBounds(0, 0, upsideDrawable.getMinimumWidth(), upsideDrawable.getMinimumHeight());
    
        // Toggles the introduction between collapsed (4 lines) and fully expanded
        binding.expandTv.setOnClickListener((View v) -> {
            // When collapsed (expanded is false), this lifts the cap to Integer.MAX_VALUE and
            // shows the up arrow with "收起"; the next click restores 4 lines.
            binding.introductionTv.setMaxLines(expanded ? 4 : Integer.MAX_VALUE);
            binding.expandTv.setCompoundDrawables(null, null, expanded ? downsideDrawable : upsideDrawable, null);
            binding.expandTv.setText(expanded ? "展开" : "收起");
            expanded = !expanded;
        });
    
        adapter = new WorldCupNewsAdapter(dataList);
        AdapterWrapper wrapperAdapter = new AdapterWrapper(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(this, 0);
        spaceDecoration.setDividerColor(R.color.color_F2F2F2);
        binding.recyclerView.addItemDecoration(spaceDecoration);
        // Only doLoadMore does work; refreshing is handled by the PtrFrameLayout handler below.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }
    
            @Override
            public void doRefresh() {
    
            }
        }, binding.recyclerView, wrapperAdapter);
        initPtrFrameLayout(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
    
        if (isAuthor) {
            binding.authorLabel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space, so the header layout does not shift.
            binding.authorLabel.setVisibility(View.INVISIBLE);
        }
    }
    
    private void loadDescription() {
        apiClient.getAuthorDescription(this, authorName, (AuthorDescriptionData data) -> {
            if ("0000".equals(data.getCode())){
                AuthorDescriptionData.DataEntity datas = data.getData();
                binding.introductionTv.setText(datas.getIntroduction());
                // Hides the toggle when the introduction has four lines or fewer.
                if (binding.introductionTv.getLineCount() <= 4) binding.expandTv.setVisibility(View.INVISIBLE);
                setTitle(datas.getAuthor_name());
                setTitleColor(getResources().getColor(R.color.color_333333));
                ImageLoader.loadImage(this, datas.getImage_url(), binding.headIv,
                    R.drawable.ic_list_head_default, R.drawable.ic_list_head_default);
            } else {
                ToastUtil.showToast(AuthorActivity.this, data.getMessage());
            }
        }, (Throwable e) -> {
            ToastUtil.showToast(AuthorActivity.this, e.getMessage());
        });
    }
    
    private void loadData(boolean refresh) {
        // A refresh always asks for page 1, whatever pageIndex holds.
        final int requestPage = refresh ? 1 : pageIndex;
        // Page size is 50; a shorter page means there is nothing more to load
        apiClient.getAuthorArticles(this, authorName, requestPage, 50, (SportsHomeInfo info) -> {
            // Stops the pull-to-refresh indicator for both refresh and load-more responses.
            binding.ptrFrameLayout.refreshComplete();
            if ("0000".equals(info.getCode()) && info.getData() != null) {
                if (refresh) {
                    // The list is cleared only when the new page 1 arrives, so old items stay
                    // visible until then; an empty page 1 swaps the list for the empty view.
                    dataList.clear();
                    if (info.getData().size() > 0) {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.ptrFrameLayout.setVisibility(View.GONE);
                    }
                }
                // Advances only on success, so a failed load-more asks for the same page next
                // time.
                pageIndex = requestPage + 1;
                dataList.addAll(info.getData());
                adapter.notifyDataSetChanged();
                // A page with fewer than 50 items, e.g. 37, is the last one, so load-more stops; a
                // full page of exactly 50 keeps it on until a later shorter or empty page ends it.
                loadMoreHelper.setNoMoreData(info.getData().size() < 50);
            } else {
                showToast(info.getMessage());
            }
        }, (Throwable throwable) -> {
            binding.ptrFrameLayout.refreshComplete();
            showToast(throwable.getMessage());
        
        });
    }
    
}
