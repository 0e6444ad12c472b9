/*
 * Drives a paged, pull-to-refresh RecyclerView for subclasses that supply only loadPage and
 * bindRow. onCreateView builds an adapter over the shared items list and wires both LoadMoreHelper
 * and the PtrFrameLayout into load, then starts the first load itself. load asks for the current
 * page number. On success it appends the rows, or replaces them on a refresh, and advances page.
 * The empty view and the no-more-data flag are recomputed from each result. The static helpers let
 * subclasses unwrap a reply, fill the default row layout and build string arguments.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.corelib.customview.LoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A pull-to-refresh list paged from one route: subclasses load a page and fill a row. A page
 * shorter than PAGE_SIZE ends paging; an error ends the spinner and toasts.
 */
public abstract class PagedListFragment<T> extends BaseFragment {
    protected static final int PAGE_SIZE = 20;
    /**
     * Backs the adapter. Only load's success callback changes it, and that callback runs on the
     * main thread because of observeOn.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * The 1-based number of the next page to request. A refresh resets it to 1, and each
     * successful page adds one, so a failed load retries the same page.
     */
    private int page = 1;
    private PtrFrameLayout ptrFrame;
    private View empty;
    private LoadMoreHelper loadMoreHelper;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    protected abstract Observable<List<T>> loadPage(int page, int size);

    protected abstract void bindRow(View row, T item);

    /**
     * The layout inflated for each row. The default works with row(), which looks up iv_pic,
     * tv_title, tv_desc and tv_value in it.
     */
    protected int rowLayout() {
        return R.layout.item_record;
    }

    protected void onRowClick(T item) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paged_list, container, false);
        ptrFrame = view.findViewById(R.id.ptr_frame);
        empty = view.findViewById(R.id.tv_empty);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout(), parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                T item = items.get(position);
                bindRow(holder.itemView, item);
                // Holders are reused, so the listener is set again on every bind. The lambda
                // captures this position's item, not the position.
                holder.itemView.setOnClickListener(v -> onRowClick(item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        // Load-more requests the next page using the current counter, and the helper's refresh
        // restarts at page 1 just as a pull does.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                load(false);
            }

            @Override
            public void doRefresh() {
                load(true);
            }
        }, view.findViewById(R.id.recyclerview), adapter);
        initPtrFrameLayout(ptrFrame);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(true);
            }
        });
        // The first page is requested as soon as the view exists, so subclasses need not trigger
        // it.
        load(true);
        return view;
    }

    /** Reloads from the first page once the list is shown. */
    public void refresh() {
        // ptrFrame is only set in onCreateView, so before the view exists this does nothing
        // instead of touching views that are not there yet.
        if (ptrFrame != null) load(true);
    }

    private void load(final boolean refresh) {
        if (refresh) page = 1;
        // Loading runs on the io scheduler and results arrive on the main thread. bindToLifecycle
        // drops a result that comes after the fragment's lifecycle ends, so the callbacks never
        // touch views that are gone.
        loadPage(page, PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<T>>bindToLifecycle())
                .subscribe(list -> {
                    ptrFrame.refreshComplete();
                    // The list is cleared only after the new first page has arrived, so the old
                    // rows stay visible while it loads and remain if it fails.
                    if (refresh) items.clear();
                    items.addAll(list);
                    // Example: after the first page, page is 2, so the next load-more asks for
                    // page 2 with size 20.
                    page++;
                    adapter.notifyDataSetChanged();
                    empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    // A short page ends paging: 20 rows leaves load-more on, while 7 or 0 rows
                    // turns it off. A full final page therefore costs one more request, which
                    // returns empty.
                    loadMoreHelper.setNoMoreData(list.size() < PAGE_SIZE);
                }, e -> {
                    ptrFrame.refreshComplete();
                    loadMoreHelper.showLoadMoreFailed();
                    // Errors thrown by check carry the server's message and are only toasted.
                    // Anything else, such as transport or parsing failures, goes to ErrorConsumer.
                    if (e instanceof ReplyException) showToast(e.getMessage());
                    else new ErrorConsumer(getActivity()).accept(e);
                });
    }

    /** A reply's list, or its message as the error when its code is not "0000". */
    protected static <L> List<L> check(String code, String message, List<L> data) {
        // When thrown inside a subclass's loadPage map, this arrives in load's error callback as a
        // ReplyException.
        if (!"0000".equals(code)) throw new ReplyException(message);
        // A null list becomes an empty one so load's addAll and size checks work, and that empty
        // page then ends paging.
        return data == null ? new ArrayList<>() : data;
    }

    /** Fills an item_record row; a row without a picture hides the image. */
    protected static void row(View row, String pic, String title, String desc, String value) {
        ImageView image = row.findViewById(R.id.iv_pic);
        // Visibility is set on every bind because rows are recycled. Without this, a row reused
        // from one that had a picture would keep showing it.
        image.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(pic)) ImageLoader.loadImage(row.getContext(), pic, image, R.drawable.default_header, -1);
        ((TextView) row.findViewById(R.id.tv_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_desc)).setText(desc);
        ((TextView) row.findViewById(R.id.tv_value)).setText(value);
    }

    /**
     * Arguments alternate key and value. A trailing key with no value is skipped by the i + 1
     * bound. Example: args("type", "money") stores type=money.
     */
    static Bundle args(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return bundle;
    }

    /**
     * Marks errors that came from a reply code rather than from the transport, so load can tell
     * the two apart.
     */
    private static class ReplyException extends RuntimeException {
        ReplyException(String message) {
            super(message);
        }
    }
}
