/*
 * Shows one post as a paywalled article in a header WebView, with a paged comment list, praise,
 * collect, share, labels, related news and ads around it. onCreate calls initViews first, because
 * every loader writes into header views that initViews inflates and finds. It then starts the data
 * loads, and a 2-second timer and the WebView's onPageFinished each request the first comment
 * page. Every onResume queries the subscription state, which decides whether the paywall views are
 * hidden, and then runs the owner check that turns the top-right text into a delete action.
 * commentList is shared with CommentGroupAdapter, and commentListData holds the post praise state
 * that the header praise toggle reads and flips.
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
import android.support.v7.app.AlertDialog;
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

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.vertical.util.NumberUtil;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.service.UpdateService;
import com.sylevo.common.wxapi.ShareUtil;
import com.sylevo.cp365.adapter.CommentGroupAdapter;
import com.sylevo.cp365.adapter.WorldCupNewsAdapter;
import com.sylevo.cp365.network.DataCallback;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CircleAttentionState;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.caibodata.LabelData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.SubscriptionBean;
import com.sylevo.cp365.event.CommentEvent;
import com.sylevo.cp365.event.CommentRefreshEvent;
import com.sylevo.cp365.event.PraiseEvent;
import com.sylevo.cp365.event.ShareEvent;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.ReadPositionManager;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The header view built in initViews sits at adapter position 0 of wrapperAdapter, so the first
 * comment is at position 1, which the scroll-to-comments clicks depend on.
 */
public class CrazyInfoDetailsInChargeActivity extends BaseCompleteInfoActivity {
    //inflate header_crazy_info_details_in_charge
    private TextView goodPraiseHint;
    private ImageView praiseIcon;
    private TextView praiseCount;
    //inflate footer_crazy_info_details
    private TextView commentAllHint;
    private ImageView emptyIcon;
    private TextView emptyText;

    private RecyclerView relatedNewsRecycler; //相关新闻
    private LinearLayout relatedNewsLayout;

    @BindView(R.id.crazy_info_details_recyclerView)
    RecyclerView commentRecyclerView;
    CommentGroupAdapter commentAdapter;
    private LinearLayoutManager commentLayoutManager;
    /**
     * The next 1-based comment page for load-more. It starts at 0 and loadComments sets it to the
     * requested page plus one on each "0000" response.
     */
    private int pageIndex;
    private HeaderFooterAdapter wrapperAdapter;
    WebSettings webSettings;

    private TextView wordCountHint; //字数提示
    private LinearLayout subscribeLayout;
    private TextView subscribedHint;
    private String worldCount;
    private LinearLayout headerLayout;

    /**
     * The running sum of every vertical scroll delta on the comment list, in pixels. It drives the
     * author bar, is saved on back as the read position for subscribers, and is replayed with
     * scrollBy after the page loads.
     */
    private int scrollOffset; //上滑距离
    /**
     * Compared against the request code in onActivityResult.
     */
    public static int REQUEST_CODE_LOGIN = 52;

    private List<LabelData.DataBean> labelList;

    /**
     * This same list instance is handed to CommentGroupAdapter, so every change made here must be
     * followed by a notify call on commentAdapter.
     */
    List<GameCommentListData.DataBean.EvaluationBean> commentList = new ArrayList<>();
    @BindView(R.id.iv_collect)
    ImageView ivCollect; //收藏
    private String collectionStatus = "";

    @BindView(R.id.img_ad_bottom)
    ImageView imgAdBottom;

    @BindView(R.id.iv_praise)
    ImageView mIvPraise;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.send_comment)
    TextView mSendComment;

    @BindView(R.id.input_hint)
    TextView mInputHint;
    @BindView(R.id.input_rl)
    RelativeLayout mInputRl;

    @BindView(R.id.comment_count)
    TextView mCommentCount;

    @BindView(R.id.crazy_info_details_share)
    ImageView lowShareIv;

    /**
     * The header row of the comment list, holding the WebView, praise, share, labels, related news
     * and header ad views.
     */
    private ViewGroup headerView;
    private ImageView headerAdView;
    private String postId = "";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.ivAuthor)
    ImageView ivAuthor;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    private ImageView remarkIcon;
    private String postType = "";
    private String postTitle = "";
    private String nickName = "";
    private String userName = "";
    private String evaluationCount = "";
    private String coverUrl = "";
    private Bitmap shareBitmap;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String praiseNum = "";
    private String pendingText = "";
    private String tempText = "";
    /**
     * The latest comment list response, stored whatever its code. The header praise click does
     * nothing while it is null, and togglePraise flips its praise status and count locally.
     */
    private GameCommentListData commentListData;
    private LoadMoreHelper loadMoreHelper;
    private WebView webView; //文章内容的webView
    private String webUrl = "";
    private String resultText = "";
    /**
     * The follow state returned by loadCircleAttention; it starts as "0" until a "0000" reply
     * replaces it.
     */
    private String attentionState = "0";
    private TagFlowLayout tagLayout;


    /**
     * The delete action is shown only when the post's user_name is non-empty and equals the
     * logged-in user. hideSubscribeViews runs first because it hides tvComment, so the visibility
     * must be set again afterwards.
     */
    private void showOwnerActions() {
        if (!TextUtils.isEmpty(userName) && TextUtils.equals(getUserName(), userName)) {
            tvComment.setText("删除");
            hideSubscribeViews();
            tvComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lifts the paywall. The WebView is switched from the capped height set in initWebView to
     * WRAP_CONTENT so the whole article shows, the subscribe prompts, tags and remark icon are
     * hidden, and the "subscribed" hint is shown.
     */
    private void hideSubscribeViews() {
        subscribeLayout.setVisibility(View.GONE);
        wordCountHint.setVisibility(View.GONE);
        subscribedHint.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        webView.setLayoutParams(params);
        tvComment.setVisibility(View.GONE);
        tagLayout.setVisibility(View.GONE);
        remarkIcon.setVisibility(View.GONE);
    }

    /**
     * Fetches the post by postId and uses only the first entity of the reply. It fills the title,
     * author, share and cover fields that the share buttons and author bar read later, and it
     * falls back to show_url when the intent carried no web URL.
     */
    @SuppressLint("CheckResult")
    private void loadPostInfo() {
        appClient.getSportsHomeInfo("", "1", 1, 1, postId)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo info) {
                        if (info != null && "0000".equals(info.getCode())) {
                            if (info.getData().size() > 0) {
                                SportsHomeInfo.DataEntity entity = info.getData().get(0);
                                postType = entity.getPost_type();
                                postTitle = entity.getTitle();
                                nickName = entity.getNick_name();
                                userName = entity.getUser_name();
                                if (entity.getIcon() != null) {
                                    remarkIcon.setVisibility(View.VISIBLE);
                                    ImageLoader.displayImage(remarkIcon.getContext(), entity.getIcon(), remarkIcon, -1, -1);
                                }



                                // This repeats the owner check from showOwnerActions, because
                                // userName is only known once this reply arrives, while
                                // loadSubscription may already have run.
                                if (TextUtils.equals(getUserName(), userName)) {
                                    tvComment.setText("删除");
                                    hideSubscribeViews();
                                    tvComment.setVisibility(View.VISIBLE);
                                }


                                // A web_url passed in the intent takes priority, so the page is
                                // not loaded a second time when initViews already started it.
                                if (TextUtils.isEmpty(webUrl)) {
                                    webUrl = entity.getShow_url();
                                    loadWebContent();
                                }

                                ImageLoader.displayImage(ivAuthor.getContext(), entity.getLogo(), ivAuthor, R.drawable.ic_list_head_default, R.drawable.ic_list_head_default);

                                if (entity.getIcon() != null) {
                                    remarkIcon.setVisibility(View.VISIBLE);
                                    ImageLoader.displayImage(remarkIcon.getContext(), entity.getIcon(), remarkIcon, -1, -1);
                                }
                                shareUrl = entity.getRedict_zf_url();
                                shareTitle = entity.getTitle();
                                shareContent = entity.getContent();

                                // The follow state is only queried for post types other than "1",
                                // and only for a logged-in user.
                                if (!"1".equals(postType) && isLogin()) {
                                    loadCircleAttention(entity.getUser_name());
                                }


                                // The first picture becomes both the QQ cover URL and the source
                                // of the share bitmap.
                                if (entity.getPic().size() > 0) {
                                    coverUrl = entity.getPic().get(0);
                                    loadShareBitmap(coverUrl);
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        closeProgress();
                    }
                });
    }

    /**
     * Loading the URL triggers onPageFinished in the client set by initWebView, which loads
     * comments and reveals the header.
     */
    private void loadWebContent() {
        webView.loadUrl(webUrl);
    }

    /**
     * 渲染内链界面
     */
    @SuppressLint("CheckResult")
    private void initViews() {

        // The keys must match those written by newIntent: "POSTID", "web_url" and "world_count".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postId = bundle.getString("POSTID");
            webUrl = bundle.getString("web_url");
            worldCount = bundle.getString("world_count");



        }

        commentAdapter = new CommentGroupAdapter(this, commentList);
        commentLayoutManager = new LinearLayoutManager(commentRecyclerView.getContext());
        commentRecyclerView.setLayoutManager(commentLayoutManager);
        // A comment tap opens its detail screen, and a praise tap sends the user to login first
        // when no one is logged in. Avatar and reply taps do nothing.
        commentAdapter.setOnCommentClickListener(new CommentGroupAdapter.OnCommentClickListener() {
            @Override
            public void onItemClick(GameCommentListData.DataBean.EvaluationBean evaluationBean) {
                GameAppraisalDetailsActivity.start(CrazyInfoDetailsInChargeActivity.this, String.valueOf(evaluationBean.getId()), postId);
            }

            @Override
            public void onAvatarClick(GameCommentListData.DataBean.EvaluationBean evaluationBean) {
            }

            @Override
            public void onPraiseClick(GameCommentListData.DataBean.EvaluationBean evaluationBean) {
                if (!isLogin()) {
                    CrazyGuessHomeActivity.toLogin(CrazyInfoDetailsInChargeActivity.this);
                } else {
                    praiseComment(evaluationBean);
                }
            }

            @Override
            public void onReplyClick(GameCommentListData.DataBean.EvaluationBean evaluationBean) {
            }
        });

        // Wrapping the adapter lets the article header and the comment footers scroll together
        // with the comments in one RecyclerView.
        wrapperAdapter = new HeaderFooterAdapter(commentAdapter);
        headerView = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.header_crazy_info_details_in_charge,
                        commentRecyclerView,
                        false);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.header_ll);
        headerAdView = (ImageView) headerView.findViewById(R.id.header_ad_view);

        wrapperAdapter.addHeaderView(headerView);
        // Only load-more is handled: it requests pageIndex through loadComments(false, ...), while
        // refresh does nothing.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadComments(false, "");
            }
        }, commentRecyclerView, wrapperAdapter);

        commentRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state closes an open comment input box and its keyboard.
                if (mInputRl != null && mInputRl.getVisibility() == View.VISIBLE) {
                    hideInputBox();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: a 300 px downward drag gives 300, which is above 250, so the author
                // avatar and nickname appear. Scrolling back up 120 px gives 180, which hides them
                // again.
                scrollOffset += dy;
                if (scrollOffset > 250) {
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
        // The WebView lives inside the list header, so it scrolls away together with the article
        // above the comments.
        webView = (WebView) headerView.findViewById(R.id.crazy_info_details_webView); //内链地址
        wordCountHint = (TextView) headerView.findViewById(R.id.tvWordCountHint);
        subscribeLayout = (LinearLayout) headerView.findViewById(R.id.llSubscribe);
        LinearLayout coverLayout = (LinearLayout) headerView.findViewById(R.id.llCover);
        subscribedHint = (TextView) headerView.findViewById(R.id.tvSubscribedHint);
        tagLayout = (TagFlowLayout) headerView.findViewById(R.id.flowLayout);
        remarkIcon = (ImageView) headerView.findViewById(R.id.ivRemark);

        // The word count from the intent is inserted into the paywall hint, and tvComment starts
        // as the subscribe action until the owner check turns it into delete.
        wordCountHint.setText("本文共计" + worldCount + "字，订阅后继续阅读");
        tvComment.setText("订阅");
        // initWebView must run before the first loadUrl so that the settings, height cap and
        // link-intercepting client already apply to that load.
        initWebView();
        if (!TextUtils.isEmpty(webUrl)) {
            loadWebContent();
        }


        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                }
                return false;
            }
        });

        final View view = headerView.findViewById(R.id.info_praise);
        final View subscribeButton = headerView.findViewById(R.id.btnSubscribe);
        // throttleFirst ignores further taps within one second. Praise status 1 sends "1" and any
        // other status sends "0", and togglePraise then flips the local state.
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> {
            if (!isLogin()) {
                CrazyGuessHomeActivity.toLogin(this);
            } else {
                if (commentListData == null) {
                    return;
                }
                if (commentListData.getPraiseStatus() == 1) {
                    togglePraise("1");
                } else {
                    togglePraise("0");
                }
            }
        });

        RxView.clicks(tvComment)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> {
            if (!isLogin()) {
                CrazyGuessHomeActivity.toLogin(this);
            } else {
                // tvComment has two roles chosen by its current text: "删除" asks to confirm
                // deletion, and any other text opens the subscription screen for this post.
                if (TextUtils.equals("删除", tvComment.getText())) {
                    showDeleteConfirm();
                } else {
                    startActivity(SubscriptionActivity.newIntent(this, postId));
                }
            }

        });

        // The subscribe area and the subscribe button both open the same subscription screen, and
        // each requires login first.
        RxView.clicks(subscribeLayout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> {
            if (!isLogin()) {
                CrazyGuessHomeActivity.toLogin(this);
            } else {
                startActivity(SubscriptionActivity.newIntent(this, postId));
            }

        });

        RxView.clicks(subscribeButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> {
            if (!isLogin()) {
                CrazyGuessHomeActivity.toLogin(this);
            } else {
                startActivity(SubscriptionActivity.newIntent(this, postId));
            }

        });

        // The bottom praise icon goes straight to praisePost, with no login check at this point.
        RxView.clicks(mIvPraise)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> {
            praisePost();
        });

        // Sending is throttled to one tap per two seconds, so a double tap cannot submit the same
        // comment twice.
        RxView.clicks(mSendComment)
                .throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> {
            if (isLogin()) {
                submitComment();
            } else {
                goToLogin();
            }
        });

        RxView.clicks(ivCollect)
                .throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> {
            if (isLogin()) {
                // The Boolean tag decides between uncollecting and collecting; before
                // loadCollectStatus has answered the tag is null, so a tap collects.
                Boolean collected = (Boolean) ivCollect.getTag();
                if (collected != null && collected) {
                    uncollectPost();
                } else {
                    collectPost();
                }
            } else {
                goToLogin();
            }

        });


        goodPraiseHint = (TextView) headerView.findViewById(R.id.good_praise_hint);
        praiseIcon = (ImageView) headerView.findViewById(R.id.info_praise_icon);
        praiseCount = (TextView) headerView.findViewById(R.id.info_praise_count);

        // Both share buttons read the share fields filled by loadPostInfo and the bitmap filled by
        // loadShareBitmap; they differ only in shareFriend versus shareCircle.
        headerView.findViewById(R.id.info_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtil.Builder(CrazyInfoDetailsInChargeActivity.this)
                        .setContent(shareContent)
                        .setShareType(2)
                        .setShareUrl(shareUrl)
                        .setTitle(shareTitle)
                        .setShareBitMap(shareBitmap)
                        .setQQCover(coverUrl)
                        .create()
                        .shareFriend();
            }
        });

        headerView.findViewById(R.id.info_share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtil.Builder(CrazyInfoDetailsInChargeActivity.this)
                        .setContent(shareContent)
                        .setShareType(2)
                        .setShareUrl(shareUrl)
                        .setTitle(shareTitle)
                        .setShareBitMap(shareBitmap)
                        .setQQCover(coverUrl)
                        .create()
                        .shareCircle();
            }
        });

        // A default avatar is shown until loadPostInfo loads the author logo.
        ImageLoader.loadDefaultImage(ivAuthor.getContext(), ivAuthor, R.drawable.ic_list_head_default, R.drawable.ic_list_head_default);
    }

    private void showDeleteConfirm() {
        createDeleteDialog("", "是否确认删除").show();
    }

    /**
     * On code "0000" the screen shows a toast and finishes, "0504" shows the service dialog with
     * the server message, and "0099" toasts the message. Other codes do nothing, and a network
     * failure shows a generic toast.
     */
    private void deletePost() {
        appClient.deletePost(this, getUserName(), postId, status -> {
            if ("0000".equals(status.getCode())) {
                ToastUtil.show(this, "删除成功");
                finish();
            } else if ("0504".equals(status.getCode())) {
                createServiceDialog("", status.getMessage()).show();
            } else if ("0099".equals(status.getCode())) {
                ToastUtil.show(this, status.getMessage());
            }
        }, throwable -> {
            ToastUtil.show(this, "数据异常");
        });
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. The confirm button starts
     * deletePost and then dismisses the dialog while the request is still running.
     */
    private AlertDialog createDeleteDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_office_group_msg, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.hint_msg_tv)).setText(msg);
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.sure_tv).setOnClickListener(v -> {
            deletePost();
            dialog.dismiss();

        });
        return dialog;
    }

    /**
     * The tag row is filled only when the "0000" reply has at least one label. Otherwise, and on
     * error, it keeps whatever the layout gave it.
     */
    private void loadLabelList() {
        appClient.getLabelList(this, postId, data -> {
            if ("0000".equals(data.getCode())) {
                List<LabelData.DataBean> dataBeans = data.getData();
                if (dataBeans.size() > 0) {
                    showLabels(dataBeans);
                }
            }

        }, throwable -> {
        });
    }

    /**
     * The related-news block is shown only when the "0000" reply has at least one entry. An empty
     * list or an error hides it, and any other code leaves it as it is.
     */
    private void loadRelatedNews() {
        appClient.getRelatedNews(this, postId, info -> {
            if ("0000".equals(info.getCode())) {
                List<SportsHomeInfo.DataEntity> dataEntities = info.getData();
                if (dataEntities.size() > 0) {
                    relatedNewsLayout.setVisibility(View.VISIBLE);
                    WorldCupNewsAdapter adapter = new WorldCupNewsAdapter((ArrayList) dataEntities);
                    relatedNewsRecycler.setLayoutManager(new LinearLayoutManager(this));
                    relatedNewsRecycler.setAdapter(adapter);
                } else {
                    relatedNewsLayout.setVisibility(View.GONE);
                }
            }
        }, throwable -> {
            relatedNewsLayout.setVisibility(View.GONE);
        });
    }

    private void goToLogin() {
        CrazyGuessHomeActivity.toLogin(this);
    }

    private void noop() {
    }

    /**
     * Caps the WebView at 66 percent of the screen height to act as the paywall preview. For
     * example, 1920 px gives (int) 1267.2 = 1267 px, until hideSubscribeViews switches it to
     * WRAP_CONTENT.
     */
    private void initWebView() {
        int screenHeight = DisplayUtil.getScreenHeight();
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        params.height = (int) (screenHeight * 0.66);
        webView.setLayoutParams(params);
        webView.setFocusable(false);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true); ///设置支持缩放

        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件，若为false，则该WebView不可缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.setWebViewClient(new WebViewClient() {

            // Each finished page load requests the first comment page, reveals the header and
            // closes the progress dialog. For a subscriber whose isOrdered is "1", it also scrolls
            // the list by the offset saved in onBackPressed.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadComments(true, "");
                headerLayout.setVisibility(View.VISIBLE);

                closeProgress();
                if (subscriptionData != null && subscriptionData.getData() != null) {
                    if (TextUtils.equals(subscriptionData.getData().getIsOrdered(), "1")) {
                        int y = ReadPositionManager.getInstance().getPosition(CrazyInfoDetailsInChargeActivity.this, postId);
                        commentRecyclerView.scrollBy(0, y);
                    }
                }
            }

            // Returning true keeps every link out of this WebView. The one special URL opens the
            // author page, and any other URL opens in CustomWebActivity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && TextUtils.equals(url, "http://fengkuangshare/")) {
                    openAuthorPage();
                } else {
                    // 链接跳转都会走这个方法
                    Intent intent = CustomWebActivity.getBackIntent(CrazyInfoDetailsInChargeActivity.this, url, "1");
                    startActivity(intent);
                }

                return true;
            }
        });
    }

    private void openAuthorPage() {
        AuthorActivity.start(this, userName, true);
    }

    /**
     * The reply status is not checked, so any successful response marks the post as praised on
     * both icons and adds one to the shown count, for example "12" becomes "13".
     */
    private void praisePost() {
        appClient.praise(this, getUserName(), "1", postId, "4", status -> {
            mIvPraise.setImageResource(R.drawable.icon_new_price);
            praiseIcon.setImageResource(R.drawable.icon_new_price);
            praiseCount.setText(String.valueOf(NumberUtil.parseInt(praiseCount.getText().toString(), 0) + 1));
        }, throwable -> {
        });
    }


    /**
     * Focusability is restored first because hideInputBox turns it off. The soft keyboard is then
     * requested for the focused field.
     */
    private void showInputBox() {
        mInputRl.setVisibility(View.VISIBLE);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtContent, 0);
    }

    /**
     * Clears focus before hiding the row and then dismisses the keyboard using the field's window
     * token.
     */
    private void hideInputBox() {
        mEtContent.setFocusable(false);
        mEtContent.clearFocus();

        mInputRl.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
    }

    @SuppressLint("CheckResult")
    private void loadCollectStatus() {
        appClient.getCollectionState(postId, getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectData -> {
                    if (collectData != null) {
                        if ("0000".equals(collectData.getCode())) {
                            collectionStatus = collectData.getData().getIs_collection();
                            if ("1".equals(collectionStatus)) { //已收藏
                                ivCollect.setImageResource(R.drawable.icon_collect);
                                ivCollect.setTag(true);
                            } else {
                                ivCollect.setImageResource(R.drawable.icon_uncollect);
                                ivCollect.setTag(false);
                            }
                        } else {
                            showToast(collectData.getMessage());
                        }

                    }
                }, new ErrorConsumer(this));

    }


    @SuppressLint("CheckResult")
    private void collectPost() {
        showProgress(getString(R.string.str_please_wait));
        appClient.addCollection(postId, getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyState) {
                        closeProgress();
                        if (crazyState != null) {
                            if ("0000".equals(crazyState.getCode())) {
                                ivCollect.setImageResource(R.drawable.icon_collect);
                                ivCollect.setTag(true);
                            } else {
                                showToast(crazyState.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }


    /**
     * Builds the only intent shape that initViews reads, with the three keys "POSTID", "web_url"
     * and "world_count".
     */
    public static Intent newIntent(Context context, String postId, String webUrl, String worldCount) {
        Intent i = new Intent(context, CrazyInfoDetailsInChargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("POSTID", postId);
        bundle.putString("web_url", webUrl);
        bundle.putString("world_count", worldCount);
        i.putExtras(bundle);
        return i;
    }

    /**
     * Reuses the delete dialog layout. The left button becomes a contact-service link that opens a
     * page without dismissing the dialog, and the right button only dismisses it.
     */
    private AlertDialog createServiceDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_office_group_msg, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.hint_msg_tv)).setText(msg);
        TextView cancel = (TextView) view.findViewById(R.id.cancel_tv);
        cancel.setText("联系客服");
        cancel.setTextColor(getResources().getColor(R.color.color_D93635));
        cancel.setOnClickListener(v -> {
            startActivity(CustomWebActivity.getVipServiceIntent(this));
        });
        TextView sure = (TextView) view.findViewById(R.id.sure_tv);
        sure.setText("知道了");
        sure.setOnClickListener(v -> {
            dialog.dismiss();
        });
        return dialog;
    }


    /**
     * Requests a page size of 1 at page index+1, so the page number equals the comment's 1-based
     * position. For example, index 4 fetches page 5, which is the fifth comment, and that fresh
     * copy replaces the entry in place.
     */
    private void refreshComment(int index) {
        appClient.getCommentList(this, getUserName(), 1, index + 1, postId, "", "", new DataCallback<GameCommentListData>() {
            @Override
            public void accept(@NonNull GameCommentListData gameCommentListData) throws Exception {
                if ("0000".equals(gameCommentListData.getCode())) {
                    commentList.remove(index);
                    commentList.add(index, gameCommentListData.getData().getEvaluation().get(0));
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }, throwable -> {

        });
    }

    /**
     * Only a "0000" reply marks the comment as praised and adds one to its count, for example "7"
     * becomes "8"; the code or error is logged either way.
     */
    private void praiseComment(GameCommentListData.DataBean.EvaluationBean evaluationBean) {

        appClient.praise(this, getUserName(), "1", evaluationBean.getId(), "5", status -> {
            if ("0000".equals(status.getCode())) {
                evaluationBean.getPraiseStatus();
                evaluationBean.setPraiseStatus(1);
                evaluationBean.setPraiseNum(String.valueOf(NumberUtil.parseInt(evaluationBean.getPraiseNum(), 0) + 1));
                commentAdapter.notifyDataSetChanged();
            }
            LogUtil.logError("praise:" + status.getCode());
        }, throwable -> {
            LogUtil.logError("praise:" + throwable.toString());
        });
    }

    /**
     * The list is stored so that the click handler can map a tag position back to its label.
     */
    private void showLabels(List<LabelData.DataBean> labelList) {
        this.labelList = labelList;
        TagAdapter tagAdapter = new TagAdapter<LabelData.DataBean>(labelList) {

            @Override
            public View getView(FlowLayout parent, int position, LabelData.DataBean info) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_label_item,
                                parent, false);
                tv.setText(info.getNAME_SHOW());
                return tv;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LabelData.DataBean info = labelList.get(position);
                // Jump types "1" and "2" open JUMP_URL in the web screen, "3" opens a channel
                // screen named by NAME_SHOW, and any other type does nothing.
                switch (info.getJUMP_TYPE()) {
                    case "1":
                    case "2":
                        Intent intent = CustomWebActivity.getBackIntent(CrazyInfoDetailsInChargeActivity.this, info.getJUMP_URL(), "1");
                        startActivity(intent);
                        break;
                    case "3":
                        Intent intent1 = SingleChannelDataActivity.newIntent(CrazyInfoDetailsInChargeActivity.this, info.getJUMP_URL(), info.getNAME_SHOW(), "0");
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Pages are 20 comments each, and pageIndex is the next 1-based page to request. A first load
     * asks for page 1 and replaces the list. pageIndex only advances on a "0000" response, so a
     * failed page is requested again on the next load-more.
     */
    private void loadComments(boolean isFirstLoad, String label) {
        // A first load ignores pageIndex and requests page 1, which is how the timer,
        // onPageFinished and submitComment reload the list from the top.
        final int requestedPage = isFirstLoad ? 1 : pageIndex;
        appClient.getCommentList(this, getUserName(), 20, requestedPage, postId, "", "", gameCommentListData -> {
            // The response is stored and the refresh event posted before the code check, so even a
            // failed reply replaces the praise state used by the header toggle.
            commentListData = gameCommentListData;
            EventBus.getDefault().post(new CommentRefreshEvent());
            if ("0000".equals(gameCommentListData.getCode())) {
                GameCommentListData.DataBean dataBean = gameCommentListData.getData();
                praiseNum = gameCommentListData.getPraiseNum();
                evaluationCount = gameCommentListData.getEvaluationCount();
                // Example: "3" makes the bottom badge visible showing "3" and sets the hint to
                // "3条评论". "0" or an empty value sets "暂无评论" and leaves the badge as it was.
                if (!TextUtils.isEmpty(evaluationCount) && NumberUtil.parseInt(evaluationCount, 0) > 0) {
                    mCommentCount.setVisibility(View.VISIBLE);
                    mCommentCount.setText(evaluationCount);
                    goodPraiseHint.setText(evaluationCount + "条评论");
                } else {
                    goodPraiseHint.setText("暂无评论");
                }
                // A praise count of "0" is shown as the word "赞" instead of a number.
                praiseCount.setText("0".equals(praiseNum) ? "赞" : praiseNum);

                if (1 == gameCommentListData.getPraiseStatus()) {
                    mIvPraise.setImageResource(R.drawable.icon_new_price);
                    praiseIcon.setImageResource(R.drawable.icon_new_price);
                } else {
                    mIvPraise.setImageResource(R.drawable.icon_news_praise_no);
                    praiseIcon.setImageResource(R.drawable.icon_news_praise_no);
                }


                // A first load clears the old rows right away and notifies their removal, while
                // the new rows are added later in the posted runnable.
                if (isFirstLoad) {
                    int removeCount = commentList.size();
                    commentList.clear();
                    if (removeCount > 0) {
                        commentAdapter.notifyItemRangeRemoved(0, removeCount);
                    }
                }
                // Example: a first load requests page 1 and sets pageIndex to 2; the next
                // load-more then requests 2 and sets it to 3.
                pageIndex = requestedPage + 1;
                commentRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Added here, with its notice, so no layout sees rows it was not told of.
                        commentList.addAll(dataBean.getEvaluation());
                        if (dataBean.getEvaluation().size() > 0) {
                            if (isFirstLoad) {
                                commentAdapter.notifyItemRangeInserted(0, dataBean.getEvaluation().size());
                            } else {
                                commentAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });

                // A page with fewer than 20 rows ends paging. A full page of exactly 20 keeps
                // load-more on, so the next request returns an empty page and ends it.
                loadMoreHelper.setNoMoreData(dataBean.getEvaluation().size() < 20);

                if (dataBean.getEvaluation().size() < 20) {
                    loadMoreHelper.hideFooter();
                    // The comment footer is added only while the footer count is 1; once it is
                    // added the count is 2, so later short pages reuse the same footer views.
                    if (wrapperAdapter.getFooterCount() == 1) {
                        View footerView = LayoutInflater.from(getApplicationContext())
                                .inflate(R.layout.footer_crazy_info_details,
                                        commentRecyclerView,
                                        false);
                        commentAllHint = (TextView) footerView.findViewById(R.id.comment_all_hint);
                        emptyIcon = (ImageView) footerView.findViewById(R.id.iv_empty);
                        emptyText = (TextView) footerView.findViewById(R.id.tv_empty);
                        wrapperAdapter.addFooterView(footerView);
                    }

                    // The empty-state icon and text are shown only for a first page with no rows.
                    // A short later page shows the "all comments" hint instead.
                    if (isFirstLoad && dataBean.getEvaluation().size() == 0) {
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
                showToast(gameCommentListData.getMessage());
            }
        }, new DataCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // A failed load-more shows the retry state in the footer, while a failed first
                // load changes nothing on screen.
                if (!isFirstLoad) {
                    loadMoreHelper.showLoadMoreFailed();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void uncollectPost() {
        showProgress(getString(R.string.str_please_wait));
        appClient.cancelCollection(postId, getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyState) {
                        closeProgress();
                        if (crazyState != null) {
                            if ("0000".equals(crazyState.getCode())) {
                                ivCollect.setImageResource(R.drawable.icon_uncollect);
                                ivCollect.setTag(false);
                            } else {
                                showToast(crazyState.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    @SuppressLint("CheckResult")
    private void checkPostState() {
        appClient.getPostState(postId, getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(crazyState -> {
                    if (crazyState != null && !"0000".equals(crazyState.getCode())) {
                        showToast(crazyState.getMessage());
                    }

                }, new ErrorConsumer(this));
    }

    /**
     * Glide's blocking get fetches a 120x120 center-cropped bitmap on the AsyncTask's background
     * thread. If that throws, the launcher icon is used instead, and the result is written
     * straight into shareBitmap for the share builders.
     */
    private void loadShareBitmap(String coverUrl) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    shareBitmap = (Bitmap) Glide.with(CrazyInfoDetailsInChargeActivity.this)
                            .load(coverUrl)
                            .asBitmap()
                            .centerCrop()
                            .into(120, 120)
                            .get();
                } catch (Exception e) {
                    shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                }
                return shareBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
            }
        }.execute();
    }

    @SuppressLint("CheckResult")

    private void togglePraise(String code) {
        appClient.togglePostPraise(postId, getAccountUserId(), code)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    if (state != null) {
                        if (commentListData.getPraiseStatus() == 1) {
                            praiseIcon.setImageResource(R.drawable.icon_news_praise_no);
                            String s = commentListData.getPraiseNum();
                            commentListData.setPraiseStatus(0);
                            commentListData.setPraiseNum(String.valueOf(Integer.parseInt(s) - 1));
                            praiseCount.setText(commentListData.getPraiseNum());
                        } else {
                            praiseIcon.setImageResource(R.drawable.icon_new_price);
                            String s = commentListData.getPraiseNum();
                            commentListData.setPraiseStatus(1);
                            commentListData.setPraiseNum(String.valueOf(Integer.parseInt(s) + 1));
                            praiseCount.setText(commentListData.getPraiseNum());
                        }
                    }

                }, throwable -> {
                });
    }

    //查询是否关注
    private void loadCircleAttention(String userName) {
        // The reply is stored in the attentionState field; a code other than "0000" toasts the
        // message instead.
        appClient.getAttentionState(getUserName(), userName)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CircleAttentionState>() {
                    @Override
                    public void accept(CircleAttentionState attentionState) {
                        if (attentionState != null) {
                            if ("0000".equals(attentionState.getCode())) {
                                CrazyInfoDetailsInChargeActivity.this.attentionState = attentionState.getData();
                                if ("1".equals(CrazyInfoDetailsInChargeActivity.this.attentionState)) { //已关注

                                }

                            } else {
                                showToast(attentionState.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Requests two ad slots, "3" for the header ad and "4" for the bottom ad. On a "0000" reply, a
     * tap on type "0" opens the URL, type "2" starts a download, and any other type does nothing.
     * Any other code or an error hides the slot.
     */
    private void loadAds() {
        appClient.getAdImage(this, "3", data -> {
            if (data != null && data.getCode().equals("0000")) {
                ImageLoader.loadImage(this, data.getData().getImage(), headerAdView, -1, -1);
                headerAdView.setVisibility(View.VISIBLE);
                headerAdView.setOnClickListener(v -> {
                    if ("0".equals(data.getData().getType())) {
                        CustomWebActivity.startUrl(this, data.getData().getUrl());
                    } else if ("2".equals(data.getData().getType())) { //下载
                        UpdateService.getInstance().startDownload(data.getData().getUrl());
                    }
                });
            } else {
                headerAdView.setVisibility(View.GONE);
            }
        }, throwable -> {
            headerAdView.setVisibility(View.GONE);
        });

        appClient.getAdImage(this, "4", data -> {
            if (data != null && data.getCode().equals("0000")) {
                ImageLoader.loadImage(this, data.getData().getImage(), imgAdBottom, -1, -1);
                imgAdBottom.setVisibility(View.VISIBLE);
                imgAdBottom.setOnClickListener(v -> {
                    if ("0".equals(data.getData().getType())) {
                        CustomWebActivity.startUrl(this, data.getData().getUrl());
                    } else if ("2".equals(data.getData().getType())) { //下载
                        UpdateService.getInstance().startDownload(data.getData().getUrl());
                    }
                });
            } else {
                imgAdBottom.setVisibility(View.GONE);
            }
        }, throwable -> {
            imgAdBottom.setVisibility(View.GONE);
        });
    }

    private SubscriptionBean subscriptionData;

    /**
     * Runs on every onResume. An isOrdered value of "1" lifts the paywall, and the owner check
     * runs afterwards on both success and error, so an owner's delete action ends up visible even
     * after hideSubscribeViews has hidden tvComment.
     */
    private void loadSubscription() {
        appClient.getSubscriptionState(this, getUserName(), data -> {
            // The reply is kept even when its code is not "0000", and onPageFinished and
            // onBackPressed read it to decide whether to restore or save the read position.
            subscriptionData = data;
            if ("0000".equals(data.getCode())) {
                SubscriptionBean.DataBean dataBean = data.getData();
                if (dataBean != null && TextUtils.equals(dataBean.getIsOrdered(), "1")) {
                    hideSubscribeViews();
                }
            }

            showOwnerActions();
        }, throwable -> {
            showOwnerActions();
        });
    }

    @Override
    protected void loadInitialData() {
        super.loadInitialData();
        loadCollectStatus();
        if (!"1".equals(postType)) {
            loadCircleAttention(userName);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void submitComment() {
        // Whitespace-only input is rejected with a toast before any request is made; the trimmed
        // text is what gets sent.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            showToast("请填写评论内容");
        } else {
            appClient.addComment(getUserName(), postId, mEtContent.getText().toString().trim(), "1", "", "", "")
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GameAppraisalComplaintsData>() {
                        @Override
                        public void accept(GameAppraisalComplaintsData gameAppraisalComplaintsData) {
                            if (gameAppraisalComplaintsData != null) {
                                // A "0000" reply closes the input, clears the field and reloads
                                // the list from page 1 so the new comment appears.
                                if ("0000".equals(gameAppraisalComplaintsData.getCode())) {
                                    showToast(gameAppraisalComplaintsData.getMessage());
                                    hideInputBox();
                                    mEtContent.setText("");
                                    loadComments(true, "");
                                } else {
                                    showToast(gameAppraisalComplaintsData.getMessage());
                                }

                            }
                        }
                    }, new ErrorConsumer(this));
        }
    }

    /**
     * Tells the server about one more share for this post. Both the result and any error are
     * ignored, and it is triggered by onShareEvent.
     */
    public void reportShare() {
        appClient.addShareCount(this, getUserName(), postId, new DataCallback<BaseData>() {
            @Override
            public void accept(@NonNull BaseData baseData) throws Exception {

            }
        }, new DataCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });
    }

    @OnClick(R.id.crazy_info_details_share)
    void goShare() {
        new ShareUtil.Builder(this)
                .setContent(shareContent)
                .setShareType(2)
                .setShareUrl(shareUrl + "&yfy=gh")
                .setTitle(shareTitle)
                .setShareBitMap(shareBitmap)
                .setQQCover(coverUrl)
                .create()
                .show(tvComment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (REQUEST_CODE_LOGIN == requestCode) {
                resultText = "";
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (subscriptionData != null && subscriptionData.getData() != null) {
            if (TextUtils.equals(subscriptionData.getData().getIsOrdered(), "1")) {
                ReadPositionManager.getInstance().savePosition(this, postId, scrollOffset);
            }
        }
    }

    @Subscribe
    public void onCommentEvent(CommentEvent event) {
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
        // On API 23 and above the window is hardware accelerated.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }


        setContentView(R.layout.activity_crazy_info_details);
        noop();
        initViews();
        loadAds();
        loadPostInfo();
        loadLabelList();
        loadRelatedNews();
        if (isLogin()) {
            loadCollectStatus();
            checkPostState();
        }

        new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                loadComments(true, "");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its header parent before destroy and then set to null.
        if (webView != null) {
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
                commentList.get(i).setPraiseStatus(1);
                commentList.get(i).setPraiseNum(event.getPraiseNum());
                commentAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        loadSubscription();
    }

    @Subscribe
    public void onShareEvent(ShareEvent shareEvent) {
        // Each share event reports one share to the server.
        reportShare();

    }

    @OnClick({R.id.ivBack, R.id.tvComment, R.id.input_hint, R.id.comment_rl, R.id.top_layout, 2131755525})
    public void sendComment(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvComment:
                // With at least one comment, the list jumps to position 1, which is the first
                // comment after the header, offset 40 dp from the top. With no comments, the input
                // box opens instead.
                if (!TextUtils.isEmpty(evaluationCount) && NumberUtil.parseInt(evaluationCount, 0) > 0) {
                    commentRecyclerView.scrollToPosition(1);
                    commentLayoutManager.scrollToPositionWithOffset(1, DisplayUtil.dpToPx(40));
                } else {
                    showInputBox();
                }

                break;
            case R.id.input_hint:
                showInputBox();
                break;

            case R.id.comment_rl:
                // Jumps to the first comment below the article header with the same 40 dp offset.
                commentRecyclerView.scrollToPosition(1);
                commentLayoutManager.scrollToPositionWithOffset(1, DisplayUtil.dpToPx(40));
                break;

            case R.id.top_layout:
                hideInputBox();
                break;
        }
    }
}
