/*
 * Sends requests to the app's server and turns each JSON reply into a Gson-parsed bean. Most
 * public methods only fix a route and name their arguments as alternating key/value pairs. They
 * then hand these to get, which puts them in the query string, or to post, which puts them in a
 * form body; uploadPic and download build their own requests. Some methods return the cold
 * Observable for the caller to schedule. Others pass it with consumers to call, which runs it on
 * the IO scheduler, delivers on the main thread and ties it to a lifecycle when one is given. All
 * requests share one static OkHttpClient and one Gson. Many methods are aliases that forward to
 * another method with the same route and arguments.
 */
package com.sylevo.cp365.network;

import android.util.Base64;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.db.StartPicBean;
import com.sylevo.cp365.caibodata.UrlListData;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.caibodata.MatchRefreshTime;
import com.sylevo.cp365.caibodata.ExchangeRatioData;
import com.sylevo.cp365.caibodata.BetPermission;
import com.sylevo.cp365.caibodata.DomainData;
import com.sylevo.cp365.caibodata.IntegralRatio;
import com.sylevo.cp365.caibodata.IsAuditingData;
import com.sylevo.cp365.caibodata.UnLoginData;
import com.sylevo.cp365.caibodata.AuthorStatusData;
import com.sylevo.cp365.caibodata.AuthorDescriptionData;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.AttenCircleListData;
import com.sylevo.cp365.caibodata.FindGroupData;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.GroupGetRedPacket;
import com.sylevo.cp365.caibodata.GroupHeadInfo;
import com.sylevo.cp365.caibodata.GroupInfoData;
import com.sylevo.cp365.caibodata.GroupPersonBean;
import com.sylevo.cp365.caibodata.GroupRankBean;
import com.sylevo.cp365.caibodata.LiveGroupId;
import com.sylevo.cp365.caibodata.LiveReportList;
import com.sylevo.cp365.caibodata.MatchChatListData;
import com.sylevo.cp365.caibodata.MatchGroupUserListData;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;
import com.sylevo.cp365.caibodata.SockerballBetData;
import com.sylevo.cp365.caibodata.LiveLoginData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.JifenListData;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.caibodata.LeagueRankData;
import com.sylevo.cp365.caibodata.BindMobileData;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caibodata.InformOrderIdResultBean;
import com.sylevo.cp365.caibodata.OrderStatusData;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyCodeBean;
import com.sylevo.cp365.caibodata.VipTypeBean;
import com.sylevo.cp365.caibodata.AdImgData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CircleAttentionState;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.caibodata.CrazyInfoIsCollection;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.caibodata.LabelData;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.SubscriptionBean;
import com.sylevo.cp365.caibodata.AiAnalysisData;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.BasketballAnalysisData;
import com.sylevo.cp365.caibodata.GameLiveTextBean;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.MatchAnalysisBasketballData;
import com.sylevo.cp365.caibodata.MatchAnalysisDetailData;
import com.sylevo.cp365.caibodata.MatchDetailData;
import com.sylevo.cp365.caibodata.MatchGroupData;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.BetRecordData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.GoodsIntroduction;
import com.sylevo.cp365.caibodata.GoodsListData;
import com.sylevo.cp365.caibodata.IncomeData;
import com.sylevo.cp365.caibodata.LiveBillData;
import com.sylevo.cp365.caibodata.LiveGuessBallRecordData;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.RewardDetail;
import com.sylevo.cp365.caibodata.SportswinRankData;
import com.sylevo.cp365.caibodata.StepCardInfo;
import com.sylevo.cp365.caibodata.ToAnnounce;
import com.sylevo.cp365.caibodata.TreasureWinRecordData;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LiveBasketballLeagueData;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.caibodata.NoticeArrangeData;
import com.sylevo.cp365.caibodata.SyncBasketBallListData;
import com.sylevo.cp365.caibodata.SyncFootBallListData;
import com.sylevo.cp365.caibodata.AwardEntity;
import com.sylevo.cp365.caibodata.CpScoreListBean;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.caibodata.MessageListData;
import com.sylevo.cp365.caibodata.UnreadMsgCount;
import com.sylevo.cp365.caibodata.VideoListData;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * The app's server: one route a method, the arguments sent as parameters, the JSON reply parsed
 * into the caller's bean. The server's address is the "server_url" preference, else R.string.server_url.
 */
public class CaiboService {
    /**
     * One client for every instance and every request, so all calls share OkHttp's connection pool
     * and dispatcher instead of opening fresh connections per request.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Gson instances are thread-safe, so this single parser is shared by the IO-thread callables
     * of all requests at once.
     */
    private static final Gson gson = new Gson();

    /**
     * Read again on every get, post and uploadPic request, inside their callables, so a changed
     * preference applies from the next subscription on. The route is appended with no separator,
     * so the stored base must end in a slash for a route such as "user/login" to become a separate
     * path segment.
     */
    public static String baseUrl() {
        CaiboApp app = CaiboApp.getInstance();
        return PreferenceUtil.getString(app, "server_url", app.getString(R.string.server_url));
    }

    /**
     * The callable runs only when the Observable is subscribed, and again for each new
     * subscription, so subscribing twice sends two requests. params is read as key, value, key,
     * value; an empty array sends the bare route.
     */
    protected <T> Observable<T> get(final String route, final Class<T> type, final Object... params) {
        return Observable.fromCallable(() -> {
            // Anything thrown inside the callable, from parsing the URL to reading the reply,
            // reaches the subscriber's onError rather than the caller of get.
            HttpUrl.Builder url = HttpUrl.parse(baseUrl() + route).newBuilder();
            // Stepping by two with i + 1 < length pairs the keys with their values. An odd-length
            // array drops its last key: ("a", 1, "b") yields only a=1.
            for (int i = 0; i + 1 < params.length; i += 2) {
                // A null value leaves the key out of the query entirely. Without this check,
                // String.valueOf would send the four letters "null". For example, userId()
                // returning null means no user_id parameter at all. An empty string is not null
                // and is sent as an empty value.
                if (params[i + 1] != null) {
                    // String.valueOf turns boxed ints such as page 2 into "2". addQueryParameter
                    // percent-encodes key and value, so spaces or Chinese text in a keyword
                    // survive the URL.
                    url.addQueryParameter(String.valueOf(params[i]), String.valueOf(params[i + 1]));
                }
            }
            // execute() blocks the calling thread until the reply arrives, which is why call
            // subscribes on the IO scheduler. Try-with-resources closes the response so its
            // connection returns to the pool, even when the status check below throws.
            try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
                // isSuccessful means a status from 200 to 299. Any other status becomes an
                // IOException naming the code and the route, for example "HTTP 404 user/info", so
                // the caller's onError can tell which request failed.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + route);
                }
                // string() reads the whole body into memory before parsing. Gson fills only the
                // fields the bean declares and ignores the rest. An empty body makes fromJson
                // return null, and RxJava 2's fromCallable then signals a NullPointerException to
                // onError instead of emitting.
                return gson.fromJson(response.body().string(), type);
            }
        });
    }

    /** As get, with the arguments in a form body, so that a password stays out of the URL. */
    protected <T> Observable<T> post(final String route, final Class<T> type, final Object... params) {
        // Same pairing and null-skipping rules as get, so a caller can switch a route between the
        // two without changing its argument list.
        return Observable.fromCallable(() -> {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i + 1 < params.length; i += 2) {
                if (params[i + 1] != null) {
                    // FormBody sends the pairs as application/x-www-form-urlencoded and encodes
                    // them itself.
                    form.add(String.valueOf(params[i]), String.valueOf(params[i + 1]));
                }
            }
            // Request.Builder.url(String) throws IllegalArgumentException for a string that is not
            // an http or https URL, and fromCallable turns that into onError.
            Request request = new Request.Builder().url(baseUrl() + route).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + route);
                }
                return gson.fromJson(response.body().string(), type);
            }
        });
    }

    /** The bytes at a URL, such as a start ad picture. */
    public Observable<byte[]> download(final String url) {
        // The URL is used as given, not joined to baseUrl, so callers pass absolute addresses such
        // as a picture URL taken from a reply.
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                // bytes() buffers the whole body in memory, so this suits small files like
                // pictures rather than large downloads.
                return response.body().bytes();
            }
        });
    }

    /**
     * lifecycle is typed Object so any caller can pass itself. Only a LifecycleProvider gets the
     * binding; null or any other object subscribes with no automatic disposal, and its consumers
     * can then run after the screen has gone.
     */
    protected <T> void call(Object lifecycle, Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // subscribeOn(io) moves the blocking execute() off the main thread, and
        // observeOn(mainThread) lets onNext and onError touch views directly.
        Observable<T> scheduled = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycle instanceof LifecycleProvider) {
            // bindToLifecycle disposes at the event matching the one in which it was bound:
            // onCreate pairs with onDestroy, onStart with onStop, onResume with onPause. Composed
            // after observeOn, it stops delivery to the consumers as well as the request.
            scheduled = scheduled.compose(((LifecycleProvider<?>) lifecycle).<T>bindToLifecycle());
        }
        // onError receives HTTP failures, I/O errors, JSON parse errors and the empty-body case
        // alike, so it needs to handle any Throwable.
        scheduled.subscribe(onNext, onError);
    }

    public void login(Object lifecycle, String userName, String password, Consumer<LoginSaveData> onNext, Consumer<Throwable> onError) {
        // Sent with post under the keys user_name and password; the reply is parsed into
        // LoginSaveData, the same bean getUserInfo returns.
        call(lifecycle, post("user/login", LoginSaveData.class, "user_name", userName, "password", password), onNext, onError);
    }

    public Observable<LeagueEdit> getLeagueEdit(String userName) {
        return get("league/edit", LeagueEdit.class, "userName", userName);
    }

    public Observable<LeagueEdit> getLeagueEditList(String userName) {
        // An alias that sends the same league/edit request, so a change to one affects both
        // callers.
        return getLeagueEdit(userName);
    }

    public Observable<BaseStatus> saveLeagueEdit(String userName, String mine, String add, String delete) {
        // mine, add and delete travel as plain query strings; any of them left null is omitted,
        // and the server sees it as absent rather than empty.
        return get("league/save", BaseStatus.class, "userName", userName, "mine", mine, "add", add, "delete", delete);
    }

    public Observable<LeagueRankData> getLeagueRank(String matchId, String tagFlag, String season) {
        // The query keys here are matchId, tagFlag and season, so a caller can pass null for
        // season to omit it.
        return get("league/rank", LeagueRankData.class, "matchId", matchId, "tagFlag", tagFlag, "season", season);
    }

    public Observable<JifenListData> getJifenList(String userName) {
        // Parsed into JifenListData from the user/integralList route.
        return get("user/integralList", JifenListData.class, "userName", userName);
    }

    public void getAuthorStatus(Object lifecycle, String userId, Consumer<AuthorStatusData> onNext, Consumer<Throwable> onError) {
        // Goes through call, so the reply is delivered on the main thread and dropped once the
        // bound lifecycle ends.
        call(lifecycle, get("author/status", AuthorStatusData.class, "userId", userId), onNext, onError);
    }

    public Observable<GetVerifiCodeData> getVerifyCode(String mobile) {
        // The reply bean is GetVerifiCodeData; the code itself is checked later through the code
        // argument of applyAuthor.
        return get("author/verifyCode", GetVerifiCodeData.class, "mobile", mobile);
    }

    /** Posts the image file, Base64 in a form field; the reply names the URL it is served at. */
    public Observable<UploadPicData> uploadPic(String path) {
        // The whole image is read, encoded and posted inside one callable, so file reading also
        // happens on whatever scheduler the subscriber chooses.
        return Observable.fromCallable(() -> {
            String image;
            // Okio.source throws FileNotFoundException for a missing path, which arrives as
            // onError. The try block closes the file before the network request starts.
            try (BufferedSource file = Okio.buffer(Okio.source(new File(path)))) {
                // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the form
                // value. Encoding grows the data by a third: 300 bytes become 400 characters.
                image = Base64.encodeToString(file.readByteArray(), Base64.NO_WRAP);
            }
            // The form field is named image and the route is fixed, so this request bypasses post
            // and its pairing loop.
            Request request = new Request.Builder().url(baseUrl() + "author/upload")
                    .post(new FormBody.Builder().add("image", image).build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " author/upload");
                }
                return gson.fromJson(response.body().string(), UploadPicData.class);
            }
        });
    }

    public void applyAuthor(Object lifecycle, String userId, String imageUrl, String mobile, String authorName, String introduction,
                            String email, String idCard, String code, Consumer<BaseStatus> onNext, Consumer<Throwable> onError) {
        // Eight fields go in the query string through get, so each non-null value, the mobile and
        // idCard included, appears in the request URL.
        call(lifecycle, get("author/apply", BaseStatus.class, "userId", userId, "imageUrl", imageUrl, "mobile", mobile,
                "authorName", authorName, "introduction", introduction, "email", email, "idCard", idCard, "code", code), onNext, onError);
    }

    public Observable<VerifyCodeBean> getBindVerifyCode(String mobile, String userName) {
        // bindMobile below takes the same mobile and user_name together with the code this request
        // causes to be issued.
        return get("user/bindVerifyCode", VerifyCodeBean.class, "mobile", mobile, "user_name", userName);
    }

    public Observable<BindMobileData> bindMobile(String code, String userName, String mobile) {
        return get("user/bindMobile", BindMobileData.class, "code", code, "user_name", userName, "mobile", mobile);
    }

    public Observable<RawResponse> getRechargeWays(String userName, String type, String vip) {
        // The pay routes here parse into RawResponse rather than a dedicated bean.
        return get("pay/rechargeWays", RawResponse.class, "user_name", userName, "type", type, "vip", vip);
    }

    public Observable<RawResponse> getAccountSkimInfo(String userName) {
        return get("user/skimInfo", RawResponse.class, "user_name", userName);
    }

    public Observable<RawResponse> getSystemTime() {
        // No parameters: the varargs array is empty and the pairing loop never runs.
        return get("pay/systemTime", RawResponse.class);
    }

    public Observable<RawResponse> getWeixinPayOrder(String amount, String userName, String type, String vip, String postId) {
        // The order id key on this route is postid, while the news routes use post_id; each is a
        // separate query name, and renaming it changes what the server receives.
        return get("pay/weixinOrder", RawResponse.class, "amount", amount, "user_name", userName, "type", type, "vip", vip, "postid", postId);
    }

    public Observable<RawResponse> getZhifubaoPayOrder(String userName, String amount, String vip) {
        return get("pay/alipayOrder", RawResponse.class, "user_name", userName, "amount", amount, "vip", vip);
    }

    public Observable<InformOrderIdResultBean> informOrderId(String userName, String vipType, String postId, String amount, String payType, String orderId) {
        // Six keys in snake case; the vip tier travels as vip_type here but as vip in the order
        // requests above.
        return get("pay/informOrder", InformOrderIdResultBean.class, "user_name", userName, "vip_type", vipType, "postid", postId,
                "amount", amount, "pay_type", payType, "order_id", orderId);
    }

    public Observable<OrderStatusData> getOrderStatus(String userName, String orderId) {
        // Parsed into OrderStatusData, keyed by user_name and order_id.
        return get("pay/orderStatus", OrderStatusData.class, "user_name", userName, "order_id", orderId);
    }

    public Observable<GetAuthenticationData> getAuthentication(String password, String isWx) {
        // The account name is read when this method is called, not when the request runs. A
        // signed-in account is therefore required: with no account the dereference throws at once
        // on the caller's thread instead of reaching onError.
        return post("user/authentication", GetAuthenticationData.class, "user_name", CaiboApp.getInstance().getAccount().userName,
                "password", password, "is_wx", isWx);
    }

    public void getVipTypes(Object lifecycle, Consumer<VipTypeBean> onNext, Consumer<Throwable> onError) {
        // No parameters; the reply is parsed into VipTypeBean and delivered through call.
        call(lifecycle, get("vip/types", VipTypeBean.class), onNext, onError);
    }

    public Observable<BetPermission> getBetPermission() {
        // The config routes from here on take no arguments, so the query string is bare.
        return get("config/betPermission", BetPermission.class);
    }

    public Observable<IntegralRatio> getIntegralRatio() {
        return get("config/integralRatio", IntegralRatio.class);
    }

    public Observable<IsAuditingData> getAuditingState() {
        return get("config/auditingState", IsAuditingData.class);
    }

    public Observable<DomainData> getDomainData() {
        return get("config/domain", DomainData.class);
    }

    public Observable<UnLoginData> getUnLoginId(String uniqueId) {
        // uniqueId is the only parameter; the reply is UnLoginData, whose value getLiveLoginInfo
        // takes as unloginId.
        return get("config/unloginId", UnLoginData.class, "uniqueId", uniqueId);
    }

    public Observable<CrazyInfoChannelList> getChannelList(String userName) {
        // The channel set returned here is what saveChannelList writes back as channelIds.
        return get("news/channels", CrazyInfoChannelList.class, "userName", userName);
    }

    public Observable<BaseData> saveChannelList(String userName, String channelIds) {
        // channelIds travels as one string, so the caller joins the ids before calling.
        return get("news/channels/save", BaseData.class, "userName", userName, "channelIds", channelIds);
    }

    public Observable<LiveUserInfo> getLiveUserInfo(String userName, String userId) {
        // Sends both userName and userId; a null one is omitted.
        return get("user/liveInfo", LiveUserInfo.class, "userName", userName, "userId", userId);
    }

    /** A channel's feed (channelId) or one article (postId), a page of size items. */
    public Observable<SportsHomeInfo> getSportsHomeInfo(String type, String channelId, String flag, int page, int size, String postId) {
        // page and size are ints, boxed in the varargs and sent as decimal text, so page 1 with
        // size 20 gives page=1&size=20.
        return get("news/list", SportsHomeInfo.class, "type", type, "channel_id", channelId, "flag", flag, "page", page, "size", size, "post_id", postId);
    }

    public Observable<SportsHomeInfo> getSportsHomeInfo(String channelId, String flag, int page, int size, String postId) {
        // Passes an empty string rather than null for type, so the query still carries type with
        // an empty value instead of leaving the key out.
        return getSportsHomeInfo("", channelId, flag, page, size, postId);
    }

    public Observable<SportsHomeInfo> getPostInfo(String channelId, String flag, int page, int size, String postId) {
        // An alias of the five-argument overload, so it also sends an empty type to news/list.
        return getSportsHomeInfo(channelId, flag, page, size, postId);
    }

    public void getRelatedNews(Object lifecycle, String postId, Consumer<SportsHomeInfo> onNext, Consumer<Throwable> onError) {
        // Only post_id is sent; the related list arrives in the same SportsHomeInfo shape as the
        // feed.
        call(lifecycle, get("news/related", SportsHomeInfo.class, "post_id", postId), onNext, onError);
    }

    public void getLabels(Object lifecycle, String postId, Consumer<LabelData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("news/labels", LabelData.class, "post_id", postId), onNext, onError);
    }

    public void getLabelList(Object lifecycle, String postId, Consumer<LabelData> onNext, Consumer<Throwable> onError) {
        // An alias that issues the same news/labels request through getLabels.
        getLabels(lifecycle, postId, onNext, onError);
    }

    public void getAdImage(Object lifecycle, String position, Consumer<AdImgData> onNext, Consumer<Throwable> onError) {
        // position selects which ad the server returns; getActivityAd below sends the same
        // request.
        call(lifecycle, get("ad/image", AdImgData.class, "position", position), onNext, onError);
    }

    public Observable<CrazyState> getPostState(String postId, String userName) {
        // Keys post_id and userName mix snake and camel case, as the news routes below do.
        return get("news/state", CrazyState.class, "post_id", postId, "userName", userName);
    }

    public Observable<CrazyInfoIsCollection> getCollectionState(String postId, String userName) {
        // Only reads the collection state; addCollection and cancelCollection change it.
        return get("news/collection", CrazyInfoIsCollection.class, "post_id", postId, "userName", userName);
    }

    public Observable<CrazyState> addCollection(String postId, String userName) {
        // Adding and cancelling use separate routes, not a toggle flag, and both reply with
        // CrazyState.
        return get("news/collection/add", CrazyState.class, "post_id", postId, "userName", userName);
    }

    public Observable<CrazyState> cancelCollection(String postId, String userName) {
        return get("news/collection/cancel", CrazyState.class, "post_id", postId, "userName", userName);
    }

    /** A page of an article's comments. */
    public void getCommentList(Object lifecycle, String userName, int size, int page, String postId, String sort, String type,
                               Consumer<GameCommentListData> onNext, Consumer<Throwable> onError) {
        // size comes before page in the argument list, while most page requests here take page
        // first, so positional calls need care.
        call(lifecycle, get("news/comments", GameCommentListData.class, "userName", userName, "size", size, "page", page,
                "post_id", postId, "sort", sort, "type", type), onNext, onError);
    }

    public Observable<GameAppraisalComplaintsData> sendComment(String userName, String postId, String content, String type,
                                                               String replyId, String replyUser, String extra) {
        // replyId and replyUser can be null for a top-level comment, and get then leaves them out.
        return get("news/comments/add", GameAppraisalComplaintsData.class, "userName", userName, "post_id", postId,
                "content", content, "type", type, "replyId", replyId, "replyUser", replyUser, "extra", extra);
    }

    public Observable<GameAppraisalComplaintsData> addComment(String userName, String postId, String content, String type,
                                                              String replyId, String replyUser, String extra) {
        // An alias that sends the same news/comments/add request.
        return sendComment(userName, postId, content, type, replyId, replyUser, extra);
    }

    /** Praises an article (praiseType "4") or a comment ("5") once. */
    public void praise(Object lifecycle, String userName, String type, String id, String praiseType,
                       Consumer<BaseData> onNext, Consumer<Throwable> onError) {
        // praiseType travels under its own key, beside a separate type parameter.
        call(lifecycle, get("news/praise", BaseData.class, "userName", userName, "type", type, "id", id, "praiseType", praiseType), onNext, onError);
    }

    /** Flips the user's praise of an article: state "1" (praised now) takes it back, "0" gives it. */
    public Observable<CrazyState> praisePost(String postId, String userId, String state) {
        return get("news/praise/toggle", CrazyState.class, "post_id", postId, "userId", userId, "state", state);
    }

    public Observable<CrazyState> togglePostPraise(String postId, String userId, String state) {
        // An alias of praisePost with the same route and arguments.
        return praisePost(postId, userId, state);
    }

    public Observable<CircleAttentionState> getAttentionState(String userName, String authorName) {
        // Pairs the viewer's userName with the authorName being looked at.
        return get("author/attention", CircleAttentionState.class, "userName", userName, "authorName", authorName);
    }

    public void reportShare(Object lifecycle, String userName, String postId, Consumer<BaseData> onNext, Consumer<Throwable> onError) {
        // Both keys are sent on the news/share route; the reply is a BaseData.
        call(lifecycle, get("news/share", BaseData.class, "userName", userName, "post_id", postId), onNext, onError);
    }

    public void addShareCount(Object lifecycle, String userName, String postId, Consumer<BaseData> onNext, Consumer<Throwable> onError) {
        // An alias of reportShare, so both names send one news/share request.
        reportShare(lifecycle, userName, postId, onNext, onError);
    }

    public void deletePost(Object lifecycle, String userName, String postId, Consumer<BaseData> onNext, Consumer<Throwable> onError) {
        // Goes through call, so the reply arrives on the main thread.
        call(lifecycle, get("news/delete", BaseData.class, "userName", userName, "post_id", postId), onNext, onError);
    }

    public void getSubscriptionState(Object lifecycle, String userName, Consumer<SubscriptionBean> onNext, Consumer<Throwable> onError) {
        // Only userName is sent to the vip/subscription route.
        call(lifecycle, get("vip/subscription", SubscriptionBean.class, "userName", userName), onNext, onError);
    }

    /** One comment, as a one-item comment page. */
    public void getComment(Object lifecycle, String userName, String commentId, String postId,
                           Consumer<GameCommentListData> onNext, Consumer<Throwable> onError) {
        // The comment id travels under the key id, together with post_id.
        call(lifecycle, get("news/comment", GameCommentListData.class, "userName", userName, "id", commentId, "post_id", postId), onNext, onError);
    }

    public Observable<com.valrovo.expert.data.BallPlanDetailBean> getBallPlanDetail(String orderId, String userName, String lotteryClassCode) {
        // The reply class comes from another package and is named in full here, since it is not
        // among the imports.
        return get("expert/planDetail", com.valrovo.expert.data.BallPlanDetailBean.class, "orderId", orderId, "userName", userName,
                "lotteryClassCode", lotteryClassCode);
    }

    public Observable<BaseStatus> followExpert(String userName, String expertsName, String focus) {
        // focus is passed through as given, so a single route both follows and unfollows an
        // expert, depending on its value.
        return get("expert/follow", BaseStatus.class, "userName", userName, "expertsName", expertsName, "focus", focus);
    }

    public void getMatchInfo(Object lifecycle, String type, String playId, String userName, Consumer<MatchDetailData> onNext, Consumer<Throwable> onError) {
        // The play id goes out under the key paly_id, a different query name from the play_id used
        // by the other match routes.
        call(lifecycle, get("match/info", MatchDetailData.class, "type", type, "paly_id", playId, "user_name", userName), onNext, onError);
    }

    /** The follow state in the reply is the logged-in user's. */
    public void getFootballMatchDetail(Object lifecycle, String playId, Consumer<MatchAnalysisDetailData> onNext, Consumer<Throwable> onError) {
        // userId() is evaluated when this method is called. With no signed-in account it gives
        // null and user_id is left out of the query.
        call(lifecycle, get("match/footballDetail", MatchAnalysisDetailData.class, "play_id", playId, "user_id", userId()), onNext, onError);
    }

    public void getBasketballMatchDetail(Object lifecycle, String playId, String issue, Consumer<MatchAnalysisBasketballData> onNext, Consumer<Throwable> onError) {
        // Same as the football detail, plus issue; a null issue is omitted.
        call(lifecycle, get("match/basketballDetail", MatchAnalysisBasketballData.class, "play_id", playId, "issue", issue, "user_id", userId()), onNext, onError);
    }

    /**
     * Returns null when there is no account, rather than throwing, so callers can send a request
     * with user_id simply absent.
     */
    private static String userId() {
        return CaiboApp.getInstance().getAccount() == null ? null : CaiboApp.getInstance().getAccount().userId;
    }

    public Observable<BaseStatus> addAttention(String userId, String playId, String type, String matchTime, String leagueId) {
        // Five keys under match/follow; a null matchTime or leagueId is omitted.
        return get("match/follow", BaseStatus.class, "user_id", userId, "play_id", playId, "type", type, "match_time", matchTime, "league_id", leagueId);
    }

    public Observable<BaseStatus> cancelAttention(String userId, String playId, String type) {
        // Takes three of addAttention's five keys, leaving out match_time and league_id.
        return get("match/unfollow", BaseStatus.class, "user_id", userId, "play_id", playId, "type", type);
    }

    public Observable<BaseStatus> recordWatch(String userId, String type) {
        // user_id and type only; the reply is a plain BaseStatus.
        return get("match/recordWatch", BaseStatus.class, "user_id", userId, "type", type);
    }

    /** side "0" is the home team's line-up, "1" the guest's. */
    public void fetchLineup(Object lifecycle, String playId, String side, Consumer<MatchGroupData> onNext, Consumer<Throwable> onError) {
        // Both line-ups share one route, and one request fetches one side.
        call(lifecycle, get("match/lineup", MatchGroupData.class, "play_id", playId, "side", side), onNext, onError);
    }

    public void requestAiAnalysis(Object lifecycle, String playId, Consumer<AiAnalysisData> onNext, Consumer<Throwable> onError) {
        // Only play_id is sent; the reply is AiAnalysisData.
        call(lifecycle, get("match/aiPlans", AiAnalysisData.class, "play_id", playId), onNext, onError);
    }

    public void getBasketballAnalysis(Object lifecycle, String playId, Consumer<BasketballAnalysisData> onNext, Consumer<Throwable> onError) {
        // The match/analysis reply is parsed into BasketballAnalysisData.
        call(lifecycle, get("match/analysis", BasketballAnalysisData.class, "play_id", playId), onNext, onError);
    }

    public void getFootballAnalysis(Object lifecycle, String playId, Consumer<BasketballAnalysisData> onNext, Consumer<Throwable> onError) {
        // An alias that sends the same match/analysis request and expects the same bean, whatever
        // the sport.
        getBasketballAnalysis(lifecycle, playId, onNext, onError);
    }

    public Observable<BallDetailMatchData> getBallDetailMatchData(String playId, String lotteryClassCode) {
        // lottery_class_code goes beside play_id, as it does for the live text below.
        return get("match/stats", BallDetailMatchData.class, "play_id", playId, "lottery_class_code", lotteryClassCode);
    }

    /** The lines after lastId; code "0351" when the match has no text commentary. */
    public Observable<GameLiveTextBean> getGameLiveText(String playId, String lotteryClassCode, String lastId) {
        // A null lastId omits last_id from the query.
        return get("match/liveText", GameLiveTextBean.class, "play_id", playId, "lottery_class_code", lotteryClassCode, "last_id", lastId);
    }

    public Observable<LiveGuessBallRecordData> getGuessBallRecords(String userId, String code, String page, String size, String group) {
        // page and size are Strings here, unlike the int paging of most routes, and a null one is
        // omitted instead of being sent.
        return get("guess/records", LiveGuessBallRecordData.class, "user_id", userId, "code", code, "page", page, "size", size, "group", group);
    }

    public Observable<IncomeData> getIncomeList(String userName, int page, int size, String date) {
        // date is passed through as text; a null date leaves the filter out.
        return get("income/list", IncomeData.class, "user_name", userName, "page", page, "size", size, "date", date);
    }

    public Observable<RewardDetail> getRewardDetail(String orderId, String userName) {
        // Keys are order_id and user_name on the gold/rewardDetail route.
        return get("gold/rewardDetail", RewardDetail.class, "order_id", orderId, "user_name", userName);
    }

    public Observable<LiveBillData> getLiveBill(String userName) {
        // user_name only, on the live/bill route.
        return get("live/bill", LiveBillData.class, "user_name", userName);
    }

    /** The start ad: its dates, version, click URL and picture URLs. */
    public Observable<StartPicBean> getStartAd() {
        return get("config/startAd", StartPicBean.class);
    }

    public Observable<CrystalListData> getCrystalList() {
        // No parameters; the list comes back as CrystalListData.
        return get("crystal/list", CrystalListData.class);
    }

    /** user: the user's id or name. */
    public Observable<GoldenMoney> getGoldenMoney(String user) {
        // The value goes under the key user, whichever form the caller passes.
        return get("gold/money", GoldenMoney.class, "user", user);
    }

    public Observable<GoldenMoney> exchangeGameGold(String userName, String amount) {
        // The user name travels under the key user, as in getGoldenMoney, and the reply is the
        // same GoldenMoney bean.
        return get("gold/exchangeGame", GoldenMoney.class, "user", userName, "amount", amount);
    }

    public Observable<GoodsListData> getGoldPrizes(int page, int size) {
        // Ints are boxed and sent as text; these pages carry no user.
        return get("gold/prizes", GoodsListData.class, "page", page, "size", size);
    }

    public Observable<GoodsListData> getShowCase(String userName, int page, int size) {
        // Same GoodsListData bean as the prize list, with user_name added.
        return get("gold/showcase", GoodsListData.class, "user_name", userName, "page", page, "size", size);
    }

    public Observable<GoodsIntroduction> getGoodsIntroduction(String productNum) {
        // The product number goes out as product_no.
        return get("goods/introduction", GoodsIntroduction.class, "product_no", productNum);
    }

    public Observable<BetRecordData> getBetRecords(String userName, String type, String lotteryId, int page, int size) {
        // lottery_id and type narrow the records; either can be null to omit it.
        return get("bet/records", BetRecordData.class, "user_name", userName, "type", type, "lottery_id", lotteryId, "page", page, "size", size);
    }

    /** soon: "1" for the goods drawing soon only; issue and productNo pick one draw. */
    public Observable<GoodsListData> getTreasureGoods(String issue, String productNo, String soon, int page, int size) {
        // Any of issue, productNo and soon left null is dropped from the query.
        return get("treasure/goods", GoodsListData.class, "issue", issue, "product_no", productNo, "soon", soon, "page", page, "size", size);
    }

    public Observable<TreasureWinRecordData> getTreasureWinRecords(String userName, int page, int size) {
        // The paged form of the winner records.
        return get("treasure/winRecords", TreasureWinRecordData.class, "user_name", userName, "page", page, "size", size);
    }

    public Observable<TreasureWinRecordData> getTreasureWinRecord(String userName, String issue) {
        // Same route as the paged form but with issue instead of page and size, so a single call
        // uses only one of the two shapes.
        return get("treasure/winRecords", TreasureWinRecordData.class, "user_name", userName, "issue", issue);
    }

    public Observable<BaseStatus> addTreasureAddress(String userName, String name, String mobile, String address) {
        // name, mobile and address go in the query string, so they appear in the request URL.
        return get("treasure/address/add", BaseStatus.class, "user_name", userName, "name", name, "mobile", mobile, "address", address);
    }

    public Observable<ToAnnounce> getToAnnounceList(String productNum, String size, String page) {
        // size comes before page, and both are Strings here.
        return get("treasure/announced", ToAnnounce.class, "product_no", productNum, "size", size, "page", page);
    }

    public Observable<StepCardInfo> getStepCardInfo(String userName) {
        // user_name only, on the sportswin/info route.
        return get("sportswin/info", StepCardInfo.class, "user_name", userName);
    }

    /** type: "money" for the cash ranking, else steps. */
    public Observable<SportswinRankData> getSportswinRank(String type, int page, int size) {
        // Paging uses ints, as in the other paged routes.
        return get("sportswin/rank", SportswinRankData.class, "type", type, "page", page, "size", size);
    }

    /** The days a live list offers (type: "1" finished, "2" schedule, others around today). */
    public void getLiveIssues(Object lifecycle, String type, Consumer<LiveIssueData> onNext, Consumer<Throwable> onError) {
        // The reply lists the days as LiveIssueData.
        call(lifecycle, get("live/issues", LiveIssueData.class, "type", type), onNext, onError);
    }

    public void getDayIssueList(Object lifecycle, String type, Consumer<LiveIssueData> onNext, Consumer<Throwable> onError) {
        // This alias and the three after it all send the same live/issues request; none of them
        // adds a parameter.
        getLiveIssues(lifecycle, type, onNext, onError);
    }

    public void getIssueList(Object lifecycle, String type, Consumer<LiveIssueData> onNext, Consumer<Throwable> onError) {
        getLiveIssues(lifecycle, type, onNext, onError);
    }

    public void fetchLatestIssue(Object lifecycle, String type, Consumer<LiveIssueData> onNext, Consumer<Throwable> onError) {
        getLiveIssues(lifecycle, type, onNext, onError);
    }

    public void getLiveIssue(Object lifecycle, String type, Consumer<LiveIssueData> onNext, Consumer<Throwable> onError) {
        getLiveIssues(lifecycle, type, onNext, onError);
    }

    /** Football matches (type: "1" a day's, "2" not finished, "3" finished, "4" not started, "5" followed, else a lottery code). */
    public void getLiveFootballMatches(Object lifecycle, String type, String issue, String adFlag, String leagueIds, String userName, String filterType,
                                       int page, int size, int offset, Consumer<LiveFootballMatchData> onNext, Consumer<Throwable> onError) {
        // Eleven keys. ad_flag, league_ids and filter_type pass through as text, and page, size
        // and offset are ints sent as decimal.
        call(lifecycle, get("live/football/matches", LiveFootballMatchData.class, "type", type, "issue", issue, "ad_flag", adFlag, "league_ids", leagueIds,
                "user_name", userName, "filter_type", filterType, "page", page, "size", size, "offset", offset), onNext, onError);
    }

    public void getLiveFootballMatches(Object lifecycle, String type, String issue, String adFlag, String leagueIds, String userName, String filterType,
                                       int page, int size, Consumer<LiveFootballMatchData> onNext, Consumer<Throwable> onError) {
        // The overload without an offset sends offset=0 rather than omitting the key, because 0 is
        // boxed to a non-null Integer.
        getLiveFootballMatches(lifecycle, type, issue, adFlag, leagueIds, userName, filterType, page, size, 0, onNext, onError);
    }

    public void fetchMatchList(Object lifecycle, String type, String issue, String adFlag, String leagueIds, String userName, String filterType,
                               int page, int size, int offset, Consumer<LiveFootballMatchData> onNext, Consumer<Throwable> onError) {
        // An alias of the full overload with the offset passed through.
        getLiveFootballMatches(lifecycle, type, issue, adFlag, leagueIds, userName, filterType, page, size, offset, onNext, onError);
    }

    public void getLiveFootballMatchList(Object lifecycle, String type, String issue, String adFlag, String leagueIds, String userName, String filterType,
                                         int page, int size, int offset, Consumer<LiveFootballMatchData> onNext, Consumer<Throwable> onError) {
        // Another alias of the same request.
        getLiveFootballMatches(lifecycle, type, issue, adFlag, leagueIds, userName, filterType, page, size, offset, onNext, onError);
    }

    /** Current scores of the football matches with the given ids (comma-joined). */
    public Observable<SyncFootBallListData> syncFootballList(String userId, String ids, String moreIds, String type, String issue, String leagueIds, String sortType) {
        // Seven keys; ids and more_ids travel as single strings, so callers join their id lists
        // first.
        return get("live/football/sync", SyncFootBallListData.class, "user_id", userId, "ids", ids, "more_ids", moreIds, "type", type, "issue", issue,
                "league_ids", leagueIds, "sort_type", sortType);
    }

    public Observable<SyncFootBallListData> fetchScores(String userId, String ids, String moreIds, String type, String issue, String leagueIds, String sortType) {
        // An alias of syncFootballList with the same route and arguments.
        return syncFootballList(userId, ids, moreIds, type, issue, leagueIds, sortType);
    }

    /** Follows a match (type "1" football, "2" basketball). */
    public Observable<BaseStatus> addFocusMatch(String userId, String playId, String type, String matchTime, String leagueId) {
        // match_time and league_id travel with the follow; a null one is omitted.
        return get("live/focus/add", BaseStatus.class, "user_id", userId, "play_id", playId, "type", type, "match_time", matchTime, "league_id", leagueId);
    }

    public Observable<BaseStatus> focusMatch(String userId, String playId, String type, String matchTime, String leagueId) {
        // An alias that sends live/focus/add.
        return addFocusMatch(userId, playId, type, matchTime, leagueId);
    }

    public Observable<BaseStatus> followMatch(String userId, String playId, String type, String matchTime, String leagueId) {
        // An alias that sends live/focus/add.
        return addFocusMatch(userId, playId, type, matchTime, leagueId);
    }

    public Observable<BaseStatus> cancelFocusMatch(String userId, String playId, String type) {
        // Takes the three keys user_id, play_id and type.
        return get("live/focus/cancel", BaseStatus.class, "user_id", userId, "play_id", playId, "type", type);
    }

    public Observable<BaseStatus> cancelFocus(String userId, String playId, String type) {
        // This and the three aliases below all send live/focus/cancel, so each of them only
        // removes a follow.
        return cancelFocusMatch(userId, playId, type);
    }

    public Observable<BaseStatus> unfollowMatch(String userId, String playId, String type) {
        return cancelFocusMatch(userId, playId, type);
    }

    public Observable<BaseStatus> changeAttention(String userId, String playId, String type) {
        // Forwards to the cancel route with the same three arguments, so it never adds a follow.
        return cancelFocusMatch(userId, playId, type);
    }

    public Observable<BaseStatus> changeMatchFocus(String userId, String playId, String type) {
        // Forwards to the cancel route as well.
        return cancelFocusMatch(userId, playId, type);
    }

    /** Basketball matches as the football list's types; follow flags for the signed-in user. */
    public void getBasketballMatchList(Object lifecycle, String type, String issue, String filterType, String leagueIds, String sortType, String matchType,
                                       int page, int size, int offset, Consumer<LiveBasketballMatchData> onNext, Consumer<Throwable> onError) {
        // The account is read when the method is called; with no account user_name is null and is
        // left out, so the list comes without follow flags.
        Account account = CaiboApp.getInstance().getAccount();
        // Ten query keys plus user_name, taken from the account rather than from the caller.
        call(lifecycle, get("live/basketball/matches", LiveBasketballMatchData.class, "type", type, "issue", issue, "filter_type", filterType,
                "league_ids", leagueIds, "sort_type", sortType, "match_type", matchType, "page", page, "size", size, "offset", offset,
                "user_name", account == null ? null : account.userName), onNext, onError);
    }

    public void getLiveMatchList(Object lifecycle, String type, String issue, String filterType, String leagueIds, String userName, String sortType,
                                 int page, int size, int offset, Consumer<LiveBasketballMatchData> onNext, Consumer<Throwable> onError) {
        // Same route as getBasketballMatchList, but the caller supplies userName and no match_type
        // is sent.
        call(lifecycle, get("live/basketball/matches", LiveBasketballMatchData.class, "type", type, "issue", issue, "filter_type", filterType,
                "league_ids", leagueIds, "user_name", userName, "sort_type", sortType, "page", page, "size", size, "offset", offset), onNext, onError);
    }

    public Observable<SyncBasketBallListData> syncBasketballList() {
        // No parameters; the reply is SyncBasketBallListData.
        return get("live/basketball/sync", SyncBasketBallListData.class);
    }

    public void getLeagueData(Object lifecycle, String type, String issue, Consumer<LiveLeagueData> onNext, Consumer<Throwable> onError) {
        // The football leagues for a given type and issue.
        call(lifecycle, get("live/football/leagues", LiveLeagueData.class, "type", type, "issue", issue), onNext, onError);
    }

    public void getBasketballLeagues(Object lifecycle, String type, String issue, Consumer<LiveBasketballLeagueData> onNext, Consumer<Throwable> onError) {
        // The basketball counterpart of getLeagueData, on its own route.
        call(lifecycle, get("live/basketball/leagues", LiveBasketballLeagueData.class, "type", type, "issue", issue), onNext, onError);
    }

    public Observable<NoticeArrangeData> getNoticeArrange(String userName) {
        // Reads the notice setting that setTipRange writes.
        return get("live/notice/arrange", NoticeArrangeData.class, "user_name", userName);
    }

    public Observable<BaseStatus> setTipRange(String userName, String code) {
        // The caller's code is sent under the key arrange, matching the route name.
        return get("live/notice/setArrange", BaseStatus.class, "user_name", userName, "arrange", code);
    }

    public Observable<UnreadMsgCount> getUnreadMsgCount(String userName) {
        // user_name only; the reply is UnreadMsgCount.
        return get("user/unreadCount", UnreadMsgCount.class, "user_name", userName);
    }

    public Observable<BaseStatus> signIn(String userName) {
        // Returns a BaseStatus from user/signIn.
        return get("user/signIn", BaseStatus.class, "user_name", userName);
    }

    public Observable<CpScoreListBean> getCpScoreList(String userName) {
        // user_name only, on the user/cpScoreList route.
        return get("user/cpScoreList", CpScoreListBean.class, "user_name", userName);
    }

    public Observable<AwardEntity> getAwardType(String userName) {
        // user_name only; the reply is AwardEntity.
        return get("user/awardType", AwardEntity.class, "user_name", userName);
    }

    /** The user's messages, newest first. */
    public Observable<MessageListData> getMessages(String userName) {
        return get("user/messages", MessageListData.class, "user_name", userName);
    }

    public Observable<BaseStatus> readAllMessages(String userName) {
        // A single request for all messages; it takes no message ids.
        return get("user/messages/read", BaseStatus.class, "user_name", userName);
    }

    public Observable<LiveLoginData> getLiveLoginInfo(String userName, String unloginId) {
        // userName and unloginId are both sent, and either can be null to omit it.
        return get("live/login", LiveLoginData.class, "userName", userName, "unloginId", unloginId);
    }

    public Observable<LiveGroupId> getLiveGroupId(String playId) {
        // The key here is camel-case playId, unlike the play_id of the match routes.
        return get("live/groupId", LiveGroupId.class, "playId", playId);
    }

    public Observable<LiveReportList> getLiveReportList() {
        // No parameters; the reasons arrive as LiveReportList.
        return get("live/reportReasons", LiveReportList.class);
    }

    public Observable<BaseStatus> reportLiveUser(String userId, String reportedUser, String reason) {
        // The reason travels as text next to the two user keys.
        return get("live/report", BaseStatus.class, "userId", userId, "reportedUser", reportedUser, "reason", reason);
    }

    public Observable<GroupHeadInfo> getGroupHeadInfo(String groupId) {
        // groupId only, on the group/headInfo route.
        return get("group/headInfo", GroupHeadInfo.class, "groupId", groupId);
    }

    public Observable<FindGroupData> searchGroups(String keyword) {
        // addQueryParameter encodes the keyword, so free text with spaces is safe to send.
        return get("group/search", FindGroupData.class, "keyword", keyword);
    }

    public Observable<MatchChatListData> getMatchGroups(String playId) {
        // playId only; the reply is MatchChatListData.
        return get("group/ofMatch", MatchChatListData.class, "playId", playId);
    }

    public Observable<GroupInfoData> getGroupInfo(String groupId, String userName) {
        // groupId and userName on the group/info route.
        return get("group/info", GroupInfoData.class, "groupId", groupId, "userName", userName);
    }

    public Observable<BaseStatus> joinGroup(String groupId, String userName) {
        // The same two keys as getGroupInfo, on group/join.
        return get("group/join", BaseStatus.class, "groupId", groupId, "userName", userName);
    }

    public Observable<MatchGroupUserListData> getGroupUsers(String groupId) {
        // groupId only; the reply is MatchGroupUserListData.
        return get("group/users", MatchGroupUserListData.class, "groupId", groupId);
    }

    public Observable<GroupRankBean> getGroupRank(String groupId) {
        // groupId only; the reply is GroupRankBean.
        return get("group/rank", GroupRankBean.class, "groupId", groupId);
    }

    public Observable<GroupPersonBean> getGroupPerson(String groupId, String userName) {
        // groupId and userName; the reply is GroupPersonBean.
        return get("group/person", GroupPersonBean.class, "groupId", groupId, "userName", userName);
    }

    public void reportLastMessage(Object lifecycle, String groupId, String userId, String text, Consumer<BaseStatus> onNext, Consumer<Throwable> onError) {
        // text goes in the query string and is percent-encoded by get.
        call(lifecycle, get("group/lastMessage", BaseStatus.class, "groupId", groupId, "userId", userId, "text", text), onNext, onError);
    }

    public Observable<BaseStatus> checkCanSendRedPacket(String userId, String groupId) {
        // Returns a BaseStatus for the pair of userId and groupId.
        return get("group/redPacket/check", BaseStatus.class, "userId", userId, "groupId", groupId);
    }

    public Observable<GroupGetRedPacket> sendGroupRedPacket(String userId, String groupId, String amount, String count, String msg) {
        // amount and count are Strings passed as given, so formatting them is the caller's job.
        return get("group/redPacket/send", GroupGetRedPacket.class, "userId", userId, "groupId", groupId, "amount", amount, "count", count, "msg", msg);
    }

    public Observable<GroupGetRedPacket> getGroupRedPacket(String userId, String redPacketId) {
        // Reads a red packet's state; grabbing it is a separate route.
        return get("group/redPacket/state", GroupGetRedPacket.class, "userId", userId, "redPacketId", redPacketId);
    }

    public Observable<GroupGetRedPacket> grabGroupRedPacket(String userId, String redPacketId) {
        // Same keys as getGroupRedPacket but on the grab route.
        return get("group/redPacket/grab", GroupGetRedPacket.class, "userId", userId, "redPacketId", redPacketId);
    }

    public Observable<FootballGameBetData> footballGameBet(String userId, String gameType, String matchId, String betType, String betTypeDesc,
            String amount, String betOption, String betNum, String groupId, String gameId, String betContent) {
        // Eleven keys, named as in the signature.
        return get("group/footballBet", FootballGameBetData.class, "userId", userId, "gameType", gameType, "matchId", matchId,
                "betType", betType, "betTypeDesc", betTypeDesc, "amount", amount, "betOption", betOption, "betNum", betNum,
                "groupId", groupId, "gameId", gameId, "betContent", betContent);
    }

    public Observable<SockerballBetData> sockerballBet(String userId, String nickName, String userName, String gameType, String matchId,
            String param8, String betNum, String a, String b, String param7, String param6, String param5, String param2, String param3,
            String param4, String guessDesc, String param1, String c, String groupId, String gameId, String betContent) {
        // Each argument goes under the key with its own name, so the keys follow the signature's
        // order, param8 before betNum and a, b before param7; callers must match the positions,
        // since all 21 are Strings.
        return get("group/guessBet", SockerballBetData.class, "userId", userId, "nickName", nickName, "userName", userName,
                "gameType", gameType, "matchId", matchId, "param8", param8, "betNum", betNum, "a", a, "b", b, "param7", param7,
                "param6", param6, "param5", param5, "param2", param2, "param3", param3, "param4", param4, "guessDesc", guessDesc,
                "param1", param1, "c", c, "groupId", groupId, "gameId", gameId, "betContent", betContent);
    }

    public Observable<AttenCircleListData> getAttenCircleList(String userName) {
        // Keyed by userName.
        return get("circle/followed", AttenCircleListData.class, "userName", userName);
    }

    public Observable<AttenCircleListData> getAttenCircles(String userId) {
        // Same route as getAttenCircleList, but keyed by userId instead.
        return get("circle/followed", AttenCircleListData.class, "userId", userId);
    }

    public Observable<ShieldMerchantListData> getShieldMerchantList(String userName, int pageSize, int pageIndex) {
        // Paging keys here are pageSize and pageIndex, not page and size.
        return get("shield/list", ShieldMerchantListData.class, "userName", userName, "pageSize", pageSize, "pageIndex", pageIndex);
    }

    public Observable<BaseStatus> removeShieldMerchant(String userName, String merchantId) {
        // The userName and merchantId pair goes to shield/remove.
        return get("shield/remove", BaseStatus.class, "userName", userName, "merchantId", merchantId);
    }

    public void getAuthorDescription(Object lifecycle, String authorName, Consumer<AuthorDescriptionData> onNext, Consumer<Throwable> onError) {
        // authorName only, on the author/description route.
        call(lifecycle, get("author/description", AuthorDescriptionData.class, "authorName", authorName), onNext, onError);
    }

    public void getAuthorArticles(Object lifecycle, String authorName, int page, int size, Consumer<SportsHomeInfo> onNext, Consumer<Throwable> onError) {
        // Same SportsHomeInfo bean as the news feed, paged by ints.
        call(lifecycle, get("author/articles", SportsHomeInfo.class, "authorName", authorName, "page", page, "size", size), onNext, onError);
    }

    public Observable<SportsHomeInfo> getBrowseHistory(String userName, int page, int size) {
        // Paged like the feed and parsed into SportsHomeInfo.
        return get("news/history", SportsHomeInfo.class, "userName", userName, "page", page, "size", size);
    }

    public Observable<SportsHomeInfo> getFavorites(String userName, int page, int size) {
        // Same shape as getBrowseHistory, on its own route.
        return get("news/favorites", SportsHomeInfo.class, "userName", userName, "page", page, "size", size);
    }

    public Observable<VideoListData> getVideoList(int page, int size) {
        // page and size only; the reply is VideoListData.
        return get("video/list", VideoListData.class, "page", page, "size", size);
    }

    public Observable<VideoListData> requestVideoList(int page, int size) {
        // An alias that sends the same video/list request.
        return getVideoList(page, size);
    }

    public Observable<ExchangeRatioData> getExchangeRatio() {
        // No parameters; the reply is ExchangeRatioData.
        return get("config/exchangeRatio", ExchangeRatioData.class);
    }

    public void getMatchRefreshTime(Object lifecycle, Consumer<MatchRefreshTime> onNext, Consumer<Throwable> onError) {
        // Goes through call, so the interval arrives on the main thread.
        call(lifecycle, get("config/refreshTime", MatchRefreshTime.class), onNext, onError);
    }

    public Observable<CrazyState> getCrazyState() {
        // Unlike the news routes that also return CrazyState, this one takes no parameters.
        return get("config/css", CrazyState.class);
    }

    public Observable<LoginSaveData> getUserInfo(String userName) {
        // Returns the same LoginSaveData bean as login, for the user_name given.
        return get("user/info", LoginSaveData.class, "user_name", userName);
    }

    public Observable<EverydayLoginBean> getEverydayLogin(String userName) {
        // user_name only; the reply is EverydayLoginBean.
        return get("user/everydayLogin", EverydayLoginBean.class, "user_name", userName);
    }

    public Observable<UrlListData> getUrlList() {
        // No parameters; the reply is UrlListData.
        return get("config/urlList", UrlListData.class);
    }

    public void getActivityAd(Object lifecycle, String position, Consumer<AdImgData> onNext, Consumer<Throwable> onError) {
        // An alias of getAdImage, so both send ad/image with position.
        getAdImage(lifecycle, position, onNext, onError);
    }

    public Observable<com.sylevo.cp365.caibodata.GoldFlow> getGoldFlows(String userName, int page, int size) {
        // The bean class is written in full here, since it is not among the imports.
        return get("gold/flows", com.sylevo.cp365.caibodata.GoldFlow.class, "user_name", userName, "page", page, "size", size);
    }
}
