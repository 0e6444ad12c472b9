/*
 * Shows the signed-in user's followed football matches in a sticky-header list with
 * pull-to-refresh, paging and unfollow, plus a tip when app notifications are off. onCreateView
 * inflates the binding, onViewCreated builds the adapter, the pull handler and the LoadMoreHelper,
 * and onActivityCreated then runs the first load, so loadData depends on that order. loadData
 * keeps the matches list and the adapter in step and tracks the next page to request. Unfollow
 * clicks and MatchFocusEvent posts from other sources remove items from both. onResume checks the
 * notification permission through AppOpsManager reflection and shows or hides the tip.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveFootballAttentionBinder;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.event.FocusCountEvent;
import com.sylevo.cp365.event.MatchFocusEvent;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.network.DataCallback;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.FloatParser;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveFootBallAttentionFragment extends LazyLoadFragment implements OnFocusClickListener {
    /**
     * Marks MatchFocusEvent posts from this fragment so onEvent can skip its own posts.
     */
    public static final String TAG = LiveFootBallAttentionFragment.class.getSimpleName();
    FragmentLiveFootballAttentionBinder binding;
    /**
     * Mirrors the adapter's data, and positions passed to onFocusClick index into it, so every add
     * or remove must be done on both.
     */
    List<LiveFootballMatchData.DataBean> matches = new ArrayList<>();
    private LiveFootballWithStickyHeaderAdapter adapter;
    /**
     * Next page to request on load-more; it is set to requestPage + 1 only after a successful
     * response.
     */
    private int page;
    /**
     * Set in onActivityCreated; onLazyLoad waits for it so no load starts before the binding,
     * adapter and LoadMoreHelper exist.
     */
    boolean activityCreated;
    private LoadMoreHelper loadMoreHelper;

    /**
     * Names looked up by reflection on AppOpsManager in isNotificationEnabled.
     */
    private final String checkOpMethodName = "checkOpNoThrow";
    private final String opPostNotificationName = "OP_POST_NOTIFICATION";

    /**
     * Checks through AppOpsManager (via reflection) whether notifications are allowed for this app.
     */
    private boolean isNotificationEnabled(Context context) {

        // Below KitKat the check is skipped and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationName);

                // The field is static, so the argument to get is ignored and the constant's int
                // value is read.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode returns false.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (ClassNotFoundException e) {
                // Each reflection failure is logged and falls through to return false, so the
                // notification tip is shown.
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static LiveFootBallAttentionFragment newInstance() {
        // The arguments bundle is empty; nothing in this class reads it.
        Bundle args = new Bundle();
        LiveFootBallAttentionFragment fragment = new LiveFootBallAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFocusClick(final String type, final int position) {
        // The current account's userId is sent as the user name.
        String userName = CaiboApp.getInstance().getCurrentAccount().userId;
        // The "1" flag asks the server to drop the focus. The match is captured at click time
        // and used again when the response arrives.
        final LiveFootballMatchData.DataBean match = matches.get(position);
        matchService.changeMatchFocus(userName, match.getPaly_id(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) throws Exception {
                        // "0000" is the success code, both here and in loadData.
                        if (status != null && status.getCode().equals("0000")) {
                            showToast("取消关注成功");
                            // Posts a FocusCountEvent with -1 in both fields for whoever tracks
                            // the followed count.
                            EventBus.getDefault().post(new FocusCountEvent(-1, -1));
                            // The "0" status tells other screens to clear their follow mark, and
                            // TAG as the source makes onEvent here ignore it.
                            EventBus.getDefault().post(new MatchFocusEvent("0", match.getPaly_id(), TAG));
                            // Both the adapter and the list remove by object, and only while the
                            // match is still in the list.
                            if (matches.remove(match)) {
                                adapter.removeItem(match);
                            }
                            // The empty view appears once the last followed match is gone.
                            if (matches.size() <= 0) {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            showToast("取消关注失败");
                        }
                    }
                }, new ErrorConsumer());


    }

    /**
     * Example: refresh requests page 1 and sets page to 2, the next load-more requests 2 and sets
     * 3. A refresh always restarts at 1, whatever page holds.
     */
    public void loadData(final boolean isRefresh) {
        if (isLogin()) {
            binding.loginTipView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
            // Refresh asks for page 1; the page is advanced only after a successful response.
            final int requestPage = isRefresh ? 1 : page;
            // Requests 20 rows per page; the same 20 decides below whether more pages exist.
            matchService.getLiveFootballMatchList(this, "5", "", "0", "", getUserName(), "", requestPage, 20, 0, new DataCallback<LiveFootballMatchData>() {
                @Override
                public void onSuccess(@NonNull LiveFootballMatchData result) {
                    // The pull spinner is stopped on every success, load-more included.
                    binding.ptrFrameLayout.refreshComplete();
                    if ("0000".equals(result.getCode()) && result.getData() != null) {
                        if (isRefresh) {
                            // Refresh clears both lists before adding, so page 1 replaces the old
                            // rows instead of appending to them.
                            matches.clear();
                            adapter.clearData();
                            if (result.getData().size() <= 0) {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyView.setVisibility(View.GONE);
                            }
                            // Only a refresh posts the total followed count, parsed from
                            // result.getCount().
                            EventBus.getDefault().post(new FocusCountEvent(0, FloatParser.parse(result.getCount(), 0)));
                        }
                        // Advanced only on a successful response; failures below leave it
                        // unchanged, so a retry asks for the same page.
                        page = requestPage + 1;

                            // is_focus of "1" turns on the adapter's attention display; any other
                            // value, null included, turns it off.
                            if ("1".equals(result.getIs_focus())) {
                                adapter.setShowAttention(true);
                            } else {
                                adapter.setShowAttention(false);
                            }
                            matches.addAll(result.getData());
                            adapter.addData(result.getData());
                            // This full change also fires the observer registered in
                            // onViewCreated, which invalidates the sticky headers.
                            adapter.notifyDataSetChanged();
                            // Fewer than 20 rows marks the last page: 13 rows stops paging, while
                            // exactly 20 allows one more request, which may come back empty.
                            loadMoreHelper.setNoMoreData(result.getData().size() < 20);
                    } else {
                        // A non-success code or null data shows the empty view and leaves the
                        // lists and page untouched.
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }

                }

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A load-more failure hands the error state to LoadMoreHelper; a refresh
                    // failure only stops the pull spinner.
                    if (!isRefresh) {
                        loadMoreHelper.showLoadMoreError();
                    } else {
                        binding.ptrFrameLayout.refreshComplete();
                    }
                }
            });
        } else {
            // Logged out: the login tip replaces the content and the adapter is emptied.
            binding.loginTipView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.ptrFrameLayout.refreshComplete();
            binding.contentView.setVisibility(View.GONE);
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLazyLoad() {
        // Loads only once the activity exists and the page is visible to the user.
        if (activityCreated && visibleToUser) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // The first load runs here because onViewCreated has already created the adapter and
        // LoadMoreHelper that loadData uses.
        loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_football_attention, container, false);

        return binding.getRoot();
    }

    private boolean initialLoad = true;

    @Subscribe
    public void onEvent(MatchFocusEvent event) {
        // Own posts are skipped because onFocusClick has already removed the item.
        if (!TAG.equals(event.getSource())) {

            for (int i = 0; i < matches.size(); i++) {
                // Matching is by play id; the adapter drops the row by object and the list by
                // index.
                if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                    adapter.removeItem(matches.get(i));
                    matches.remove(i);
                    if (matches.size() <= 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On API 19 and up the tip's visibility follows the AppOpsManager check on every resume.
        if (Build.VERSION.SDK_INT >= 19) {
            if (this.isNotificationEnabled(getContext())) {
                binding.notificationTipView.setVisibility(View.GONE);
            } else {
                binding.notificationTipView.setVisibility(View.VISIBLE);
            }
        } else {
            // Below API 19 no check is made and the tip stays hidden.
            binding.notificationTipView.setVisibility(View.GONE);
        }

    }

    private void openNotificationSettings() {
        // Lollipop and up opens the app's notification settings, passing the package both as the
        // "app_package" extra and as EXTRA_APP_PACKAGE, plus the uid; KitKat opens the app details
        // screen; older versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getActivity().getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            //android 4.4
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivity(intent);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initPtrFrameLayout is called before the handler is set, so pulling down triggers a
        // page-1 reload.
        initPtrFrameLayout(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });

        adapter = new LiveFootballWithStickyHeaderAdapter(getActivity());
        adapter.setFocusListener(this);
        // Records the "match_football_attention" event when the adapter reports its ad listener.
        adapter.setAdListener(() -> recordEvent("match_football_attention"));
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecor);

        // The sticky header decoration caches header views, so every full data change must
        // invalidate them or stale headers stay drawn.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        // LoadMoreHelper calls loadData(false) for the next page and loadData(true) for its own
        // refresh.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, binding.recyclerView, adapter);

        // Tapping the empty view retries a page-1 load.
        binding.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });

        binding.openNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings();
            }
        });
    }

    @Override
    protected void onLazyRefresh() {
        super.onLazyRefresh();
        // Each lazy refresh reloads from page 1 after the base class runs its part.
        loadData(true);
    }
}
