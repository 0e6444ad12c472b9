/*
 * Shows one post's detail screen: a WebView holding the post page sits in the header of a
 * RecyclerView, and paged comments are listed below it. The post id comes from the launching
 * intent, and so does the page URL when given; otherwise the URL is taken from the post-info
 * response. When a page finishes loading, the first comment page is fetched and the list is
 * scrolled to the offset saved for this post. Separate requests fill the labels, related posts,
 * two ad slots, the collection state and the post's praise data, and they share fields such as
 * commentData and the share text. EventBus events refresh single comment rows or report a share,
 * and a two-second timer started in onCreate reloads the comments once more.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.service.UpdateService;
import com.sylevo.common.wxapi.ShareUtil;
import com.sylevo.cp365.adapter.CommentGroupAdapter;
import com.sylevo.cp365.adapter.WorldCupNewsAdapter;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CircleAttentionState;
import com.sylevo.cp365.caibodata.CrazyInfoIsCollection;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.caibodata.LabelData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.event.CommentEvent;
import com.sylevo.cp365.event.CommentRefreshEvent;
import com.sylevo.cp365.event.PraiseEvent;
import com.sylevo.cp365.event.ShareEvent;
import com.sylevo.cp365.network.DataCallback;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.ReadPositionManager;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * 疯狂资讯详情页
 *
 */
public class CrazyInfoDetailsActivity extends BaseCompleteInfoActivity {

    /**
     * The comment list. Adapter position 0 is the inflated header with the WebView, so the first
     * comment row sits at position 1, which is the position the scroll-to-comments taps use.
     */
    @BindView(R.id.crazy_info_details_recyclerView)
    RecyclerView commentRecyclerView;
    @BindView(R.id.crazy_info_details_share)
    ImageView lowShareIv;
    /**
     * Holds commentList by reference, so every change to commentList must be followed by a notify
     * call on this adapter.
     */
    CommentGroupAdapter commentGroupAdapter;
    List<GameCommentListData.DataBean.EvaluationBean> commentList = new ArrayList<>();
    /**
     * Inflated in initViews. It holds the WebView, the praise and share buttons, the label flow,
     * the related-post list and the top ad.
     */
    private ViewGroup headerView;
    private LinearLayout headerLayout;
    /**
     * Wraps commentGroupAdapter to add the single header and, once the last comment page arrives,
     * one extra footer. Because of the header, adapter positions here are one higher than
     * commentList indexes.
     */
    private HeaderFooterAdapter headerFooterAdapter;
    /**
     * Calls loadComments(false, "") when the list reaches its end. loadComments then tells it
     * whether another page exists.
     */
    private LoadMoreHelper loadMoreHelper;

    private RecyclerView relatedNewsRecycler;
    private LinearLayout relatedNewsLayout;


    private WebView webView;
    WebSettings webSettings;
    //输入法相关
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;//评论输入框
    @BindView(R.id.comment_count)
    TextView mCommentCount;//评论数量
    @BindView(R.id.iv_praise)
    ImageView mIvPraise;//赞
    @BindView(R.id.send_comment)
    TextView mSendComment;//发表
    @BindView(R.id.input_hint)
    TextView mInputHint;//输入框提示
    @BindView(R.id.input_rl)
    RelativeLayout mInputRl;//底部输入容器


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivAuthor)
    ImageView ivAuthor;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.img_ad_bottom)
    ImageView imgAdBottom;
    private TextView goodPraiseHint;//共几条评论
    private ImageView praiseIconView;
    private TextView praiseCountView;
    private TextView commentAllHint;//全部评论
    private ImageView emptyIcon;//列表为空的时候 显示
    private TextView emptyText;//列表为空的时候 显示

    private TagFlowLayout tagFlowLayout;
    private ImageView headerAdView;


    /**
     * Last is_collection value from checkCollection. The collect button decides from the Boolean
     * tag on ivCollect, not from this field.
     */
    private String isCollection = "";//是否收藏
    /**
     * Key for every request and for the saved read position. It comes from the "POSTID" extra.
     */
    private String postId = "";
    /**
     * Set by loadPostInfo. For any value other than "1", the author's attention state is also
     * requested.
     */
    private String postType = "";
    private String postTitle = "";
    /**
     * nickName appears in the toolbar after scrolling past 250 px. userName is passed to the
     * author screen and to checkAttention after login.
     */
    private String nickName = "";
    private String userName = "";

    /**
     * Comment total as text from the latest comment response. When it is empty or not above zero,
     * tapping tvComment opens the input instead of scrolling.
     */
    private String evaluationCount = "";//评论总数
    /**
     * First picture of the post. It is passed to the share builders and is the source of
     * shareBitmap.
     */
    private String shareCover = "";
    private String praiseNum = "";
    private String extraTextA = "";
    private String extraTextB = "";
    private LinearLayoutManager layoutManager;
    /**
     * Latest comment-page response. Besides the comments it carries the post's praise status and
     * count, which updatePraise changes in place.
     */
    private GameCommentListData commentData;

    /**
     * From the "web_url" extra, or else the post's show URL filled in by loadPostInfo.
     */
    private String webUrl = "";

    /**
     * Cleared in onActivityResult when a result for requestCode comes back OK.
     */
    private String pendingValue = "";
    /**
     * Next page for load-more, set to requestPage + 1 after each successful response. A refresh
     * that loads page 1 leaves it at 2.
     */
    private int pageIndex;
    /**
     * Holds the value returned by checkAttention; "1" marks the author as followed.
     */
    private String attentionState = "0";//关注状态
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * Filled on a worker thread by loadShareBitmap. It stays null until that finishes, and the
     * share builders receive whatever value it holds when tapped.
     */
    private Bitmap shareBitmap;
    private List<LabelData.DataBean> labelList;
    /**
     * Compared with the request code in onActivityResult.
     */
    public static int requestCode = 52;
    /**
     * Running sum of the list's vertical scroll deltas in pixels. It controls the toolbar author
     * display and is saved as the read position in onBackPressed.
     */
    private int scrollY;


    /**
     * Loads webUrl into the header WebView. Its onPageFinished then starts the first comment load.
     */
    private void loadWebUrl() {
        webView.loadUrl(webUrl);
    }

    /**
     * Reads the extras, builds the comment list with its header, and wires the scroll, click and
     * share listeners. It uses the bound views, so onCreate calls it after setContentView and
     * before any request is sent.
     */
    @SuppressLint("CheckResult")
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        // A missing key gives null rather than "", and TextUtils.isEmpty below treats null as
        // empty.
        if (bundle != null) {
            postId = bundle.getString("POSTID");
            webUrl = bundle.getString("web_url");
        }
        commentGroupAdapter = new CommentGroupAdapter(this, commentList);
        layoutManager = new LinearLayoutManager(commentRecyclerView.getContext());

        commentRecyclerView.setLayoutManager(layoutManager);
        commentGroupAdapter.setOnCommentClickListener(new CommentGroupAdapter.OnCommentClickListener() {

            @Override
            public void onPraiseClick(GameCommentListData.DataBean.EvaluationBean model) {
                if (!isLogin()) {
                    goLogin();
                } else {
                    praiseComment(model);
                }
            }

            @Override
            public void onDetailClick(GameCommentListData.DataBean.EvaluationBean model) {
            }

            @Override
            public void onItemClick(GameCommentListData.DataBean.EvaluationBean model) {
                // Opens the comment's detail screen, passing the comment id as a string and this
                // post's id.
                GameAppraisalDetailsActivity.start(CrazyInfoDetailsActivity.this, model.getId() + "", postId);
            }

            @Override
            public void onReplyClick(GameCommentListData.DataBean.EvaluationBean model) {
            }
        });
        headerFooterAdapter = new HeaderFooterAdapter(commentGroupAdapter);

        headerView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.header_crazy_info_details, commentRecyclerView, false);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.header_ll);
        headerAdView = (ImageView) headerView.findViewById(R.id.header_ad_view);
        headerFooterAdapter.addHeaderView(headerView);

        // Only load-more is acted on. Full reloads go through loadComments(true, "") instead.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {

            @Override
            public void doLoadMore() {
                loadComments(false, "");
            }

            @Override
            public void doRefresh() {
            }

        }, commentRecyclerView, headerFooterAdapter);

        // Any scroll-state change closes an open input bar together with its keyboard.
        commentRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mInputRl != null && mInputRl.getVisibility() == View.VISIBLE) {
                    hideInput();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 300 px and then up 100 px leaves scrollY at 200. That is
                // not above 250, so the author avatar and name are hidden again.
                scrollY += dy;
                if (scrollY > 250) {
                    // The nickname is set only when the author views switch from gone to visible,
                    // not on every scroll event.
                    if (ivAuthor.getVisibility() == View.GONE) {
                        ivAuthor.setVisibility(View.VISIBLE);
                        tvAuthor.setVisibility(View.VISIBLE);
                        tvAuthor.setText(nickName);
                    }
                } else {
                    ivAuthor.setVisibility(View.GONE);
                    tvAuthor.setVisibility(View.GONE);
                }
            }
        });

        relatedNewsRecycler = (RecyclerView) headerView.findViewById(R.id.rvRelatedNews);
        relatedNewsLayout = (LinearLayout) headerView.findViewById(R.id.llRelatedNews);

        webView = (WebView) headerView.findViewById(R.id.crazy_info_details_webView);
        tagFlowLayout = (TagFlowLayout) headerView.findViewById(R.id.flowLayout);
        // The WebView is configured before any URL is loaded, so its client sees the first page
        // finish.
        initWebView();

        // Without an intent URL, loadPostInfo loads the page later from the post's show URL.
        if (!TextUtils.isEmpty(webUrl)) {
            loadWebUrl();
        }

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (TextUtils.isEmpty(v.getText().toString().trim())) {
                }
                // Returning false leaves the editor action to its default handling.
                return false;
            }
        });


        // Header praise button, which drops further clicks for one second after each accepted one.
        // It does nothing until the first comment response has set commentData. It sends "1" when
        // the post is already praised and "0" otherwise, and updatePraise flips the local state on
        // success.
        com.jakewharton.rxbinding2.view.RxView.clicks(headerView.findViewById(R.id.info_praise))
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            if (!isLogin()) {

                goLogin();
                return;
            }
            if (commentData == null) {
                return;
            }
            if (commentData.getPraiseStatus() == 1) {
                updatePraise("1");
            } else {
                updatePraise("0");
            }
        });

        //点赞
        com.jakewharton.rxbinding2.view.RxView.clicks(mIvPraise).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            // Throttled to one click per second. praise() only raises the shown count and never
            // lowers it.
            praise();
        });
        //信息发布按钮点击
        com.jakewharton.rxbinding2.view.RxView.clicks(mSendComment).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            // Sending is throttled to one click per two seconds. Logged-out users are sent to
            // login instead.
            if (isLogin()) {
                publishComment();
            } else {
                goLogin();
            }
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(ivCollect).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            if (isLogin()) {
                // A null tag, meaning no collection state has arrived yet, counts as not
                // collected, so the tap adds the collection.
                Boolean isCollect = (Boolean) ivCollect.getTag();
                if (null != isCollect && isCollect) {
                    cancelCollection();
                } else {
                    addCollection();
                }
            } else {
                goLogin();
            }
        });
        goodPraiseHint = (TextView) headerView.findViewById(R.id.good_praise_hint);
        praiseIconView = (ImageView) headerView.findViewById(R.id.info_praise_icon);
        praiseCountView = (TextView) headerView.findViewById(R.id.info_praise_count);
        // Both header share buttons build the same share from the fields set in loadPostInfo and
        // loadShareBitmap. A tap before those finish passes null text fields and a null bitmap.
        headerView.findViewById(R.id.info_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtil.Builder(CrazyInfoDetailsActivity.this)
                        .setContent(shareContent)
                        .setShareType(2)
                        .setShareUrl(shareUrl)
                        .setTitle(shareTitle)
                        .setShareBitMap(shareBitmap)
                        .setQQCover(shareCover)
                        .create()
                        .shareFriend();
            }
        });
        headerView.findViewById(R.id.info_share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtil.Builder(CrazyInfoDetailsActivity.this)
                        .setContent(shareContent)
                        .setShareType(2)
                        .setShareUrl(shareUrl)
                        .setTitle(shareTitle)
                        .setShareBitMap(shareBitmap)
                        .setQQCover(shareCover)
                        .create()
                        .shareCircle();
            }
        });
        // Placeholder avatar, replaced when loadPostInfo loads the author logo.
        ImageLoader.showDefaultImage(ivAuthor.getContext(), ivAuthor, R.drawable.ic_list_head_default, R.drawable.ic_list_head_default);
    }

    /**
     * Labels are shown only for a "0000" response with a non-empty list. Request errors are
     * ignored, leaving the flow layout empty.
     */
    private void loadLabels() {
        apiClient.getLabels(this, postId, data -> {
            if ("0000".equals(data.getCode())) {
                List<LabelData.DataBean> list = data.getData();
                if (list.size() > 0) {
                    setLabels(list);
                }
            }
        }, throwable -> {
        });

    }

    /**
     * The related section is shown for a "0000" response with items and hidden for an empty list
     * or a failed request. Any other code leaves it as it was.
     */
    private void loadRelatedNews() {
        apiClient.getRelatedNews(this, postId, data -> {
            if ("0000".equals(data.getCode())) {
                List<SportsHomeInfo.DataEntity> list = data.getData();
                if (list.size() > 0) {
                    relatedNewsLayout.setVisibility(View.VISIBLE);
                    // The adapter takes an ArrayList, so the response list is cast to one.
                    WorldCupNewsAdapter mAdapter = new WorldCupNewsAdapter(((ArrayList<SportsHomeInfo.DataEntity>) list));
                    relatedNewsRecycler.setLayoutManager(new LinearLayoutManager(this));
                    relatedNewsRecycler.setAdapter(mAdapter);
                } else {
                    relatedNewsLayout.setVisibility(View.GONE);
                }
            }
        }, throwable -> relatedNewsLayout.setVisibility(View.GONE));
    }


    private void goLogin() {
        CrazyGuessHomeActivity.startLogin(this);
    }

    private void initState() {
    }

    /**
     * Turns on JavaScript, DOM storage, database and app cache, and zoom with a wide viewport. It
     * turns off file access and file-URL cross access. The client added here reacts to page
     * completion and handles every link itself.
     */
    private void initWebView() {
        webView.setFocusable(false);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadComments(true, "");
                headerLayout.setVisibility(View.VISIBLE);
                closeProgressDialog();
                int y = ReadPositionManager.getInstance().getPosition(CrazyInfoDetailsActivity.this, postId);
                // scrollBy triggers onScrolled, so scrollY also grows by the distance actually
                // scrolled.
                commentRecyclerView.scrollBy(0, y);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截特定链接打开作者页，其余链接在新页面打开
                if (!TextUtils.isEmpty(url) && TextUtils.equals(url, "http://fengkuangshare/")) {
                    openAuthor();
                } else {
                    startActivity(CustomWebActivity.getBackIntent(CrazyInfoDetailsActivity.this, url, "1"));
                }
                // Returning true keeps the WebView from loading the link itself; the branch above
                // decides where it opens.
                return true;
            }
        });
    }

    private void openAuthor() {
        AuthorActivity.start(this, userName, false);
    }

    /**
     * 赞
     */
    private void praise() {
        // Sends a praise for postId with the arguments "1" and "4". Any successful response,
        // whatever its code, switches both praise icons to the praised image and adds one to the
        // header count, which is parsed with a default of 0.
        apiClient.praise(this, getUserName(), "1", postId, "4", s -> {
            mIvPraise.setImageResource(R.drawable.icon_new_price);
            praiseIconView.setImageResource(R.drawable.icon_new_price);
            praiseCountView.setText(String.valueOf(com.vertical.util.NumberUtil.parseInt(praiseCountView.getText().toString(), 0) + 1));
        }, throwable -> {
        });
    }

    //显示输入栏
    private void showInput() {
        // The bar is made visible and the edit text focusable before focus is requested. Only then
        // is the input method asked to show the keyboard.
        mInputRl.setVisibility(View.VISIBLE);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtContent, 0);
    }

    //隐藏
    private void hideInput() {
        // Making the edit text unfocusable keeps it from taking focus while the bar is hidden.
        // showInput turns focusability back on.
        mEtContent.setFocusable(false);
        mEtContent.clearFocus();
        mInputRl.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
    }

    /**
     * Fetches this user's collection state for the post on an IO thread and delivers it on the
     * main thread, bound to the activity lifecycle. The icon and the Boolean tag read by the
     * collect button are set from it. Any other code shows the server message, and errors go to
     * ErrorConsumer.
     */
    @SuppressLint("CheckResult")
    private void checkCollection() {
        apiClient.getCollectionState(postId, getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyInfoIsCollection>() {
                           @Override
                           public void accept(CrazyInfoIsCollection data) throws Exception {
                               if (data != null) {
                                   if ("0000".equals(data.getCode())) {
                                       isCollection = data.getData().getIs_collection();

                                       //是否收藏(1收藏0未收藏)
                                       if ("1".equals(isCollection)) {
                                           ivCollect.setImageResource(R.drawable.icon_collect);
                                           ivCollect.setTag(true);
                                       } else {
                                           ivCollect.setImageResource(R.drawable.icon_uncollect);
                                           ivCollect.setTag(false);
                                       }
                                   } else {
                                       showToast(data.getMessage());
                                   }
                               }

                           }
                       }
                        , new ErrorConsumer(this));
    }

    /**
     * Shows a wait dialog, which the success callback closes first. On "0000" it marks the post
     * collected through both the icon and the tag; any other code shows the server message.
     */
    @SuppressLint("CheckResult")
    private void addCollection() {
        showProgressDialog(getString(R.string.str_please_wait));
        apiClient.addCollection(postId, getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState data) throws Exception {
                        closeProgressDialog();
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                ivCollect.setImageResource(R.drawable.icon_collect);
                                ivCollect.setTag(true);
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));

    }

    /**
     * Mirror of addCollection. On "0000" it sets the uncollected icon and a false tag, so the next
     * tap adds the collection again.
     */
    @SuppressLint("CheckResult")
    private void cancelCollection() {
        showProgressDialog(getString(R.string.str_please_wait));
        apiClient.cancelCollection(postId, getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState data) throws Exception {
                        closeProgressDialog();
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                ivCollect.setImageResource(R.drawable.icon_uncollect);
                                ivCollect.setTag(false);
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Only a non-"0000" code is surfaced, as a toast. A successful response changes nothing on
     * screen.
     */
    @SuppressLint("CheckResult")
    private void checkPostState() {

        apiClient.getPostState(postId, getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null) {
                        if (!"0000".equals(data.getCode())) {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Without a URL, the page address is taken from the post-info response in loadPostInfo.
     */
    public static Intent getPostIntent(Context context, String postId) {
        Intent intent = new Intent(context, CrazyInfoDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("POSTID", postId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * With a URL given, initViews loads the page directly without waiting for the post info.
     */
    public static Intent getPostIntent(Context context, String postId, String url) {
        Intent intent = new Intent(context, CrazyInfoDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("POSTID", postId);
        bundle.putString("web_url", url);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Asks for a page of size 1 at page position + 1, so page n holds exactly the nth comment;
     * position 4, for example, requests page 5. The row at that index is replaced with the first
     * returned item. This matches only while the server's order still equals the order of
     * commentList.
     */
    private void refreshComment(final int position) {
        apiClient.getCommentList(this, getUserName(), 1, position + 1, postId, "", "", new DataCallback<GameCommentListData>() {
            @Override
            public void accept(@android.support.annotation.NonNull GameCommentListData data) throws Exception {
                if ("0000".equals(data.getCode())) {
                    commentList.remove(position);
                    commentList.add(position, data.getData().getEvaluation().get(0));
                    commentGroupAdapter.notifyDataSetChanged();
                }
            }
        }, throwable -> {
        });
    }

    /**
     * 赞
     */
    private void praiseComment(final GameCommentListData.DataBean.EvaluationBean bean) {
        // Sends a praise for the comment id with type "5". On "0000" it marks the bean praised and
        // adds one to its count locally instead of reloading. The code is logged in either case.
        apiClient.praise(this, getUserName(), "1", bean.getId(), "5", status -> {

            if ("0000".equals(status.getCode())) {
                int praiseStatus = bean.getPraiseStatus();
                bean.setPraiseStatus(1);
                bean.setPraiseNum(String.valueOf(com.vertical.util.NumberUtil.parseInt(bean.getPraiseNum(), 0) + 1));
                commentGroupAdapter.notifyDataSetChanged();
            }
            LogUtil.logError("praise:" + status.getCode());
        }, throwable -> LogUtil.logError("praise:" + throwable.toString()));
    }


    /**
     * Keeps the list for tag clicks and inflates each tag from layout_label_item with its display
     * name.
     */
    private void setLabels(final List<LabelData.DataBean> list) {
        labelList = list;
        tagFlowLayout.setAdapter(new TagAdapter<LabelData.DataBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, LabelData.DataBean info) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_item,
                        parent, false);
                tv.setText(info.getNAME_SHOW());
                return tv;
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LabelData.DataBean labelInfo = list.get(position);
                // JUMP_TYPE "1" and "2" open JUMP_URL in CustomWebActivity, and "3" opens the
                // channel screen with the URL and name. "0" and any other value do nothing. A
                // switch on a String needs JUMP_TYPE to be non-null.
                switch (labelInfo.getJUMP_TYPE()) {
                    case "1":
                    case "2":
                        startActivity(CustomWebActivity.getBackIntent(CrazyInfoDetailsActivity.this, labelInfo.getJUMP_URL(), "1"));
                        break;
                    case "3":
                        startActivity(SingleChannelDataActivity.newIntent(CrazyInfoDetailsActivity.this, labelInfo.getJUMP_URL(),
                                labelInfo.getNAME_SHOW(), "0"));
                        break;
                    case "0":
                        break;

                }
                return false;
            }
        });
    }


    /**
     * Fetches 20 comments per page. A refresh requests page 1 and clears the list; load-more
     * requests pageIndex. Every response becomes commentData and posts a CommentRefreshEvent, even
     * one without "0000". On "0000" it updates the counts, praise icons, rows, the paging flag and
     * the footer.
     */
    private void loadComments(final boolean refresh, String content) {
        // After a refresh pageIndex is 2, so the next load-more requests page 2 and then sets
        // pageIndex to 3.
        final int requestPage = refresh ? 1 : pageIndex;
        apiClient.getCommentList(this, getUserName(), 20, requestPage, postId, "", "", new DataCallback<GameCommentListData>() {
            @Override
            public void accept(@NonNull GameCommentListData gameCommentListData) throws Exception {
                commentData = gameCommentListData;
                EventBus.getDefault().post(new CommentRefreshEvent());
                if ("0000".equals(commentData.getCode())) {
                    final GameCommentListData.DataBean dataBean = commentData.getData();
                    praiseNum = commentData.getPraiseNum();
                    evaluationCount = commentData.getEvaluationCount();
                    // Empty, unparsable or non-positive totals show the "post a comment" prompt.
                    // Otherwise the count appears in the bottom badge, the toolbar and the header.
                    if (TextUtils.isEmpty(evaluationCount) || com.vertical.util.NumberUtil.parseInt(evaluationCount, 0) <= 0) {
                        tvComment.setText("发表评论");
                        goodPraiseHint.setText("暂无评论");

                    } else {
                        mCommentCount.setVisibility(View.VISIBLE);
                        mCommentCount.setText(evaluationCount);
                        tvComment.setText(evaluationCount + "条评论");
                        goodPraiseHint.setText(evaluationCount + "条评论");
                    }
                    // A count of "0" shows the text "赞" instead of a number.
                    praiseCountView.setText("0".equals(praiseNum) ? "赞" : praiseNum);
                    if (1 == commentData.getPraiseStatus()) {
                        mIvPraise.setImageResource(R.drawable.icon_new_price);
                        praiseIconView.setImageResource(R.drawable.icon_new_price);
                    } else {
                        mIvPraise.setImageResource(R.drawable.icon_news_praise_no);
                        praiseIconView.setImageResource(R.drawable.icon_news_praise_no);

                    }
                    // Old rows are cleared and their removal notified at once. The new rows are
                    // added later in the posted runnable.
                    if (refresh) {
                        int size = commentList.size();
                        commentList.clear();
                        if (size > 0) {
                            commentGroupAdapter.notifyItemRangeRemoved(0, size);
                        }
                    }
                    pageIndex = requestPage + 1;
                    commentRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Added here, with its notice, so no layout sees rows it was not told of.
                            commentList.addAll(dataBean.getEvaluation());
                            if (dataBean.getEvaluation().size() > 0) {
                                if (refresh) {
                                    commentGroupAdapter.notifyItemRangeInserted(0, dataBean.getEvaluation().size());
                                } else {
                                    // For load-more the whole data set is re-notified, not just
                                    // the appended range.
                                    commentGroupAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });

                    // A page shorter than 20 counts as the last one: 20 rows allow another
                    // load-more, while 7 end paging. A total that is an exact multiple of 20 takes
                    // one more, empty request.
                    loadMoreHelper.setNoMoreData(dataBean.getEvaluation().size() < 20);
                    if (dataBean.getEvaluation().size() < 20) {
                        loadMoreHelper.finishLoadMore();
                        // The comments footer is added only while the wrapper reports exactly one
                        // footer. Once added, the count is no longer 1, so later last-page
                        // responses do not add it again.
                        if (headerFooterAdapter.getFooterCount() == 1) {
                            View footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.footer_crazy_info_details, commentRecyclerView, false);
                            commentAllHint = (TextView) footerView.findViewById(R.id.comment_all_hint);
                            emptyIcon = (ImageView) footerView.findViewById(R.id.iv_empty);
                            emptyText = (TextView) footerView.findViewById(R.id.tv_empty);
                            headerFooterAdapter.addFooterView(footerView);
                        }
                        // The empty view appears only when a refresh returned no rows. In every
                        // other case the "all comments" hint is shown.
                        if (refresh && dataBean.getEvaluation().size() == 0) {
                            emptyIcon.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.VISIBLE);
                            commentAllHint.setVisibility(View.GONE);
                        } else {
                            emptyIcon.setVisibility(View.GONE);
                            emptyText.setVisibility(View.GONE);
                            commentAllHint.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    showToast(commentData.getMessage());
                }

            }
        }, new DataCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Refresh errors are silent. Load-more errors are reported to the helper.
                if (!refresh) {
                    loadMoreHelper.loadMoreError();
                }
            }
        });
    }

    /**
     * Fetches the share image on an AsyncTask worker thread as a 120 by 120 center-cropped bitmap
     * and stores it in shareBitmap from that thread. Any failure falls back to the launcher icon.
     * onPostExecute adds nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadShareBitmap(final String bitmapUrl) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {

                try {
                    // Glide's get() blocks until the bitmap is ready, which is why this runs in
                    // doInBackground.
                    shareBitmap = (Bitmap) com.bumptech.glide.Glide.with(CrazyInfoDetailsActivity.this).load(bitmapUrl).asBitmap().centerCrop().into(120, 120).get();
                } catch (Exception e1) {
                    shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                }

                return shareBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap1) {
                super.onPostExecute(bitmap1);

            }
        }.execute();
    }

    /**
     * Sends the given state for the post with the account user id. On "0000" it flips
     * commentData's praise status and moves the count by one: a praised post with count "5"
     * becomes unpraised with "4". Only the header icon and count change here; mIvPraise is left as
     * it is.
     */
    @SuppressLint("CheckResult")
    private void updatePraise(String state) {
        apiClient.praisePost(postId, getAccountUserId(), state)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null) {
                        if ("0000".equals(data.getCode())) {
                            if (commentData.getPraiseStatus() == 1) {
                                praiseIconView.setImageResource(R.drawable.icon_news_praise_no);
                                String praiseCount = commentData.getPraiseNum();
                                commentData.setPraiseStatus(0);
                                commentData.setPraiseNum(String.valueOf(Integer.parseInt(praiseCount) - 1));
                                praiseCountView.setText(commentData.getPraiseNum());
                            } else {
                                praiseIconView.setImageResource(R.drawable.icon_new_price);
                                String praiseCount = commentData.getPraiseNum();
                                commentData.setPraiseStatus(1);
                                commentData.setPraiseNum(String.valueOf(Integer.parseInt(praiseCount) + 1));
                                praiseCountView.setText(commentData.getPraiseNum());

                            }

                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Stores the returned value in attentionState. Nothing on screen changes; any code other than
     * "0000" shows the server message.
     */
    private void checkAttention(String userName) {
        apiClient.getAttentionState(getUserName(), userName)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CircleAttentionState>() {
                    @Override
                    public void accept(CircleAttentionState data) throws Exception {
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                attentionState = data.getData();
                                if ("1".equals(attentionState)) {//已关注

                                }
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Two independent requests fill slot "3" in the header and slot "4" at the bottom. On "0000"
     * each loads its image, shows it and sets a click action. Type "0" opens the URL in
     * CustomWebActivity, type "2" starts a download through UpdateService, and other types ignore
     * clicks. Any other response, or a failure, hides the view.
     */
    private void loadAds() {
        apiClient.getAdImage(this, "3", adImgData -> {
            if (adImgData != null && adImgData.getCode().equals("0000")) {
                ImageLoader.loadImage(this, adImgData.getData().getImage(), headerAdView, -1, -1);
                headerAdView.setVisibility(View.VISIBLE);
                headerAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("0".equals(adImgData.getData().getType())) {
                            CustomWebActivity.startUrl(CrazyInfoDetailsActivity.this, adImgData.getData().getUrl());
                        } else if ("2".equals(adImgData.getData().getType())) {
                            UpdateService.getInstance().startDownload(adImgData.getData().getUrl());
                        }

                    }
                });
            } else {
                headerAdView.setVisibility(View.GONE);
            }
        }, throwable -> headerAdView.setVisibility(View.GONE));

        apiClient.getAdImage(this, "4", adImgData -> {
            if (adImgData != null && adImgData.getCode().equals("0000")) {
                ImageLoader.loadImage(this, adImgData.getData().getImage(), imgAdBottom, -1, -1);
                imgAdBottom.setVisibility(View.VISIBLE);
                imgAdBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("0".equals(adImgData.getData().getType())) {
                            CustomWebActivity.startUrl(CrazyInfoDetailsActivity.this, adImgData.getData().getUrl());
                        } else if ("2".equals(adImgData.getData().getType())) {
                            UpdateService.getInstance().startDownload(adImgData.getData().getUrl());
                        }

                    }
                });
            } else {
                imgAdBottom.setVisibility(View.GONE);
            }
        }, throwable -> imgAdBottom.setVisibility(View.GONE));

    }

    /**
     * Requests the post info for postId and reads the first item. From it come the type, title,
     * names, avatar and share fields, and the page URL if none came from the intent. The author's
     * attention state is checked for non-"1" types when logged in, and the first picture becomes
     * the share cover and bitmap. Its error handler only closes the progress dialog.
     */
    @SuppressLint("CheckResult")
    private void loadPostInfo() {
        apiClient.getPostInfo("", "1", 1, 1, postId)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo data) throws Exception {
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                if (data.getData().size() > 0) {
                                    SportsHomeInfo.DataEntity postData = data.getData().get(0);
                                    postType = postData.getPost_type();
                                    postTitle = postData.getTitle();
                                    nickName = postData.getNick_name();
                                    userName = postData.getUser_name();
                                    // Only when the intent gave no URL; otherwise the page already
                                    // loaded in initViews.
                                    if (TextUtils.isEmpty(webUrl)) {
                                        webUrl = postData.getShow_url();
                                        loadWebUrl();
                                    }
                                    ImageLoader.loadAvatar(ivAuthor.getContext(), postData.getLogo(), ivAuthor, R.drawable.ic_list_head_default, R.drawable.ic_list_head_default);
                                    shareUrl = postData.getRedict_zf_url();
                                    shareTitle = postData.getTitle();
                                    shareContent = postData.getContent();
                                    if (!"1".equals(postType)) {
                                        if (isLogin()) {
                                            checkAttention(postData.getUser_name());
                                        }
                                    }
                                    if (postData.getPic().size() > 0) {
                                        shareCover = postData.getPic().get(0);
                                        loadShareBitmap(shareCover);
                                    }
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * After login it refreshes the collection state, and for non-"1" posts the author's attention
     * state. userName is still "" if the post info has not arrived.
     */
    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        checkCollection();
        if (!"1".equals(postType)) {
            checkAttention(userName);
        }
    }

    /**
     * Sends the trimmed text with "1" and empty strings as the other arguments. On "0000" it
     * toasts, hides the input, clears the text and reloads from page 1 so the new comment shows.
     * Empty or blank text only shows the "please enter a comment" toast without sending anything.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void publishComment() {
        if (!TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            apiClient.sendComment(getUserName(), postId, mEtContent.getText().toString().trim(), "1", "", "", "")
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GameAppraisalComplaintsData>() {
                           @Override
                           public void accept(GameAppraisalComplaintsData data) throws Exception {
                               if (data != null) {
                                   if ("0000".equals(data.getCode())) {
                                       showToast(data.getMessage());
                                       hideInput();
                                       mEtContent.setText("");
                                       loadComments(true, "");
                                   } else {
                                       showToast(data.getMessage());
                                   }
                               }

                           }
                       }
                            , new ErrorConsumer(this));
        } else {
            showToast("请填写评论内容");
        }

    }

    /**
     * Reports a share of this post for the current user and ignores both the result and any error.
     * It is called from onShareEvent.
     */
    public void refreshShare() {
        apiClient.reportShare(this, getUserName(), postId, new DataCallback<BaseData>() {
            @Override
            public void accept(@NonNull BaseData data) throws Exception {
            }
        }, new DataCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Toolbar share. It builds the same share as the header buttons and passes tvComment to show.
     */
    @OnClick(R.id.crazy_info_details_share)
    void goShare() {

        new ShareUtil.Builder(this)
                .setContent(shareContent)
                .setShareType(2)
                .setShareUrl(shareUrl)
                .setTitle(shareTitle)
                .setShareBitMap(shareBitmap)
                .setQQCover(shareCover)
                .create()
                .show(tvComment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static requestCode is compared, since the parameter of the same name shadows it.
        if (resultCode == RESULT_OK && CrazyInfoDetailsActivity.requestCode == requestCode) {
            pendingValue = "";
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stores scrollY for this post after the back handling. onPageFinished scrolls by this
        // amount the next time the post opens.
        ReadPositionManager.getInstance().savePosition(this, postId, scrollY);
    }

    @Subscribe
    public void onCommentEvent(CommentEvent event) {
        // Stops at the first row whose id matches and re-fetches only that row. equals is called
        // on the event's id, so it must be non-null.
        for (int i = 0; i < commentList.size(); i++) {
            if (event.getCommentId().equals(commentList.get(i).getId())) {
                refreshComment(i);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android M and later the window is flagged as hardware accelerated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            );
        }
        setContentView(R.layout.activity_crazy_info_details);
        initState();
        initViews();
        // Each loader below sends its own request. Collection and post state are checked only for
        // a logged-in user.
        loadPostInfo();
        loadAds();
        loadLabels();
        loadRelatedNews();

        if (isLogin()) {
            checkCollection();
            checkPostState();
        }
        //延时加载点赞和评论数据
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Fires once after two seconds and reloads comment page 1, separately from the
                // load started in onPageFinished. The ticks do nothing.
                loadComments(true, "");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its header parent and its history cleared before
            // destroy. The field is then nulled.
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    @Subscribe
    public void onEvent(PraiseEvent event) {
        for (int i = 0; i < commentList.size(); i++) {
            if (event.getCommentId().equals(commentList.get(i).getId())) {
                // Marks the matching comment praised and takes its count from the event rather
                // than adding one.
                commentList.get(i).setPraiseStatus(1);
                commentList.get(i).setPraiseNum(event.getPraiseNum());
                commentGroupAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity, and onResume resumes it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Subscribe
    public void onShareEvent(ShareEvent event) {
        refreshShare();
    }

    /**
     * One handler for several bound views, dispatched by view id below.
     */
    @OnClick({2131755531, 2131755532, 2131755538, 2131755536, 2131755527, 2131755525})
    public void sendComment(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvComment:
                // With no comments the tap opens the input. Otherwise it scrolls so the first
                // comment, at position 1 just after the header, sits 40 dp below the top.
                if (TextUtils.isEmpty(evaluationCount) || com.vertical.util.NumberUtil.parseInt(evaluationCount, 0) <= 0) {
                    showInput();
                } else {
                    commentRecyclerView.scrollToPosition(1);
                    layoutManager.scrollToPositionWithOffset(1, DisplayUtil.dpToPx(40));
                }

                break;
            case R.id.input_hint:
                showInput();
                break;
            case R.id.comment_rl:
                // Same scroll to the first comment as tvComment uses, but without checking the
                // count.
                commentRecyclerView.scrollToPosition(1);
                layoutManager.scrollToPositionWithOffset(1, DisplayUtil.dpToPx(40));
                break;
            case R.id.top_layout:
                // A tap on the top layout closes the input bar and its keyboard.
                hideInput();
                break;
        }
    }

}
