package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.JifenListData;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.caibodata.LeagueRankData;
import com.sylevo.cp365.caibodata.BindMobileData;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caibodata.InformOrderIdResultBean;
import com.sylevo.cp365.caibodata.OrderStatusData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.VerifyCodeBean;
import com.sylevo.cp365.caibodata.VipTypeBean;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LiveBasketballLeagueData;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.caibodata.NoticeArrangeData;
import com.sylevo.cp365.caibodata.SyncBasketBallListData;
import com.sylevo.cp365.caibodata.SyncFootBallListData;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's server: one route a method, the arguments sent as parameters, the JSON reply parsed
 * into the caller's bean. The server's address is the "server_url" preference, else R.string.server_url.
 */
public class CaiboService {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static String baseUrl() {
        CaiboApp app = CaiboApp.getInstance();
        return PreferenceUtil.getString(app, "server_url", app.getString(R.string.server_url));
    }

    protected <T> Observable<T> get(final String route, final Class<T> type, final Object... params) {
        return Observable.fromCallable(() -> {
            HttpUrl.Builder url = HttpUrl.parse(baseUrl() + route).newBuilder();
            for (int i = 0; i + 1 < params.length; i += 2) {
                if (params[i + 1] != null) {
                    url.addQueryParameter(String.valueOf(params[i]), String.valueOf(params[i + 1]));
                }
            }
            try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + route);
                }
                return gson.fromJson(response.body().string(), type);
            }
        });
    }

    protected <T> void call(Object lifecycle, Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Observable<T> scheduled = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycle instanceof LifecycleProvider) {
            scheduled = scheduled.compose(((LifecycleProvider<?>) lifecycle).<T>bindToLifecycle());
        }
        scheduled.subscribe(onNext, onError);
    }

    public void login(Object lifecycle, String userName, String password, Consumer<LoginSaveData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("user/login", LoginSaveData.class, "user_name", userName, "password", password), onNext, onError);
    }

    public Observable<LeagueEdit> getLeagueEdit(String userName) {
        return get("league/edit", LeagueEdit.class, "userName", userName);
    }

    public Observable<LeagueEdit> getLeagueEditList(String userName) {
        return getLeagueEdit(userName);
    }

    public Observable<BaseStatus> saveLeagueEdit(String userName, String mine, String add, String delete) {
        return get("league/save", BaseStatus.class, "userName", userName, "mine", mine, "add", add, "delete", delete);
    }

    public Observable<LeagueRankData> getLeagueRank(String matchId, String tagFlag, String season) {
        return get("league/rank", LeagueRankData.class, "matchId", matchId, "tagFlag", tagFlag, "season", season);
    }

    public Observable<JifenListData> getJifenList(String userName) {
        return get("user/integralList", JifenListData.class, "userName", userName);
    }

    public Observable<VerifyCodeBean> getBindVerifyCode(String mobile, String userName) {
        return get("user/bindVerifyCode", VerifyCodeBean.class, "mobile", mobile, "user_name", userName);
    }

    public Observable<BindMobileData> bindMobile(String code, String userName, String mobile) {
        return get("user/bindMobile", BindMobileData.class, "code", code, "user_name", userName, "mobile", mobile);
    }

    public Observable<RawResponse> getRechargeWays(String userName, String type, String vip) {
        return get("pay/rechargeWays", RawResponse.class, "user_name", userName, "type", type, "vip", vip);
    }

    public Observable<GoldenMoney> getGoldenMoney(String userName) {
        return get("user/goldenMoney", GoldenMoney.class, "user_name", userName);
    }

    public Observable<RawResponse> getAccountSkimInfo(String userName) {
        return get("user/skimInfo", RawResponse.class, "user_name", userName);
    }

    public Observable<RawResponse> getSystemTime() {
        return get("pay/systemTime", RawResponse.class);
    }

    public Observable<RawResponse> getWeixinPayOrder(String amount, String userName, String type, String vip, String postId) {
        return get("pay/weixinOrder", RawResponse.class, "amount", amount, "user_name", userName, "type", type, "vip", vip, "postid", postId);
    }

    public Observable<RawResponse> getZhifubaoPayOrder(String userName, String amount, String vip) {
        return get("pay/alipayOrder", RawResponse.class, "user_name", userName, "amount", amount, "vip", vip);
    }

    public Observable<InformOrderIdResultBean> informOrderId(String userName, String vipType, String postId, String amount, String payType, String orderId) {
        return get("pay/informOrder", InformOrderIdResultBean.class, "user_name", userName, "vip_type", vipType, "postid", postId,
                "amount", amount, "pay_type", payType, "order_id", orderId);
    }

    public Observable<OrderStatusData> getOrderStatus(String userName, String orderId) {
        return get("pay/orderStatus", OrderStatusData.class, "user_name", userName, "order_id", orderId);
    }

    public Observable<GetAuthenticationData> getAuthentication(String password, String isWx) {
        return get("user/authentication", GetAuthenticationData.class, "user_name", CaiboApp.getInstance().getAccount().userName,
                "password", password, "is_wx", isWx);
    }

    public void getVipTypes(Object lifecycle, Consumer<VipTypeBean> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("vip/types", VipTypeBean.class), onNext, onError);
    }

    /** The days a live list offers (type: "1" finished, "2" schedule, others around today). */
    public void getLiveIssues(Object lifecycle, String type, Consumer<LiveIssueData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("live/issues", LiveIssueData.class, "type", type), onNext, onError);
    }

    public void getDayIssueList(Object lifecycle, String type, Consumer<LiveIssueData> onNext, Consumer<Throwable> onError) {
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
        call(lifecycle, get("live/football/matches", LiveFootballMatchData.class, "type", type, "issue", issue, "ad_flag", adFlag, "league_ids", leagueIds,
                "user_name", userName, "filter_type", filterType, "page", page, "size", size, "offset", offset), onNext, onError);
    }

    public void getLiveFootballMatches(Object lifecycle, String type, String issue, String adFlag, String leagueIds, String userName, String filterType,
                                       int page, int size, Consumer<LiveFootballMatchData> onNext, Consumer<Throwable> onError) {
        getLiveFootballMatches(lifecycle, type, issue, adFlag, leagueIds, userName, filterType, page, size, 0, onNext, onError);
    }

    public void fetchMatchList(Object lifecycle, String type, String issue, String adFlag, String leagueIds, String userName, String filterType,
                               int page, int size, int offset, Consumer<LiveFootballMatchData> onNext, Consumer<Throwable> onError) {
        getLiveFootballMatches(lifecycle, type, issue, adFlag, leagueIds, userName, filterType, page, size, offset, onNext, onError);
    }

    public void getLiveFootballMatchList(Object lifecycle, String type, String issue, String adFlag, String leagueIds, String userName, String filterType,
                                         int page, int size, int offset, Consumer<LiveFootballMatchData> onNext, Consumer<Throwable> onError) {
        getLiveFootballMatches(lifecycle, type, issue, adFlag, leagueIds, userName, filterType, page, size, offset, onNext, onError);
    }

    /** Current scores of the football matches with the given ids (comma-joined). */
    public Observable<SyncFootBallListData> syncFootballList(String userId, String ids, String moreIds, String type, String issue, String leagueIds, String sortType) {
        return get("live/football/sync", SyncFootBallListData.class, "user_id", userId, "ids", ids, "more_ids", moreIds, "type", type, "issue", issue,
                "league_ids", leagueIds, "sort_type", sortType);
    }

    public Observable<SyncFootBallListData> fetchScores(String userId, String ids, String moreIds, String type, String issue, String leagueIds, String sortType) {
        return syncFootballList(userId, ids, moreIds, type, issue, leagueIds, sortType);
    }

    /** Follows a match (type "1" football, "2" basketball). */
    public Observable<BaseStatus> addFocusMatch(String userId, String playId, String type, String matchTime, String leagueId) {
        return get("live/focus/add", BaseStatus.class, "user_id", userId, "play_id", playId, "type", type, "match_time", matchTime, "league_id", leagueId);
    }

    public Observable<BaseStatus> focusMatch(String userId, String playId, String type, String matchTime, String leagueId) {
        return addFocusMatch(userId, playId, type, matchTime, leagueId);
    }

    public Observable<BaseStatus> followMatch(String userId, String playId, String type, String matchTime, String leagueId) {
        return addFocusMatch(userId, playId, type, matchTime, leagueId);
    }

    public Observable<BaseStatus> cancelFocusMatch(String userId, String playId, String type) {
        return get("live/focus/cancel", BaseStatus.class, "user_id", userId, "play_id", playId, "type", type);
    }

    public Observable<BaseStatus> cancelFocus(String userId, String playId, String type) {
        return cancelFocusMatch(userId, playId, type);
    }

    public Observable<BaseStatus> unfollowMatch(String userId, String playId, String type) {
        return cancelFocusMatch(userId, playId, type);
    }

    public Observable<BaseStatus> changeAttention(String userId, String playId, String type) {
        return cancelFocusMatch(userId, playId, type);
    }

    public Observable<BaseStatus> changeMatchFocus(String userId, String playId, String type) {
        return cancelFocusMatch(userId, playId, type);
    }

    /** Basketball matches as the football list's types; follow flags for the signed-in user. */
    public void getBasketballMatchList(Object lifecycle, String type, String issue, String filterType, String leagueIds, String sortType, String matchType,
                                       int page, int size, int offset, Consumer<LiveBasketballMatchData> onNext, Consumer<Throwable> onError) {
        Account account = CaiboApp.getInstance().getAccount();
        call(lifecycle, get("live/basketball/matches", LiveBasketballMatchData.class, "type", type, "issue", issue, "filter_type", filterType,
                "league_ids", leagueIds, "sort_type", sortType, "match_type", matchType, "page", page, "size", size, "offset", offset,
                "user_name", account == null ? null : account.userName), onNext, onError);
    }

    public void getLiveMatchList(Object lifecycle, String type, String issue, String filterType, String leagueIds, String userName, String sortType,
                                 int page, int size, int offset, Consumer<LiveBasketballMatchData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("live/basketball/matches", LiveBasketballMatchData.class, "type", type, "issue", issue, "filter_type", filterType,
                "league_ids", leagueIds, "user_name", userName, "sort_type", sortType, "page", page, "size", size, "offset", offset), onNext, onError);
    }

    public Observable<SyncBasketBallListData> syncBasketballList() {
        return get("live/basketball/sync", SyncBasketBallListData.class);
    }

    public void getLeagueData(Object lifecycle, String type, String issue, Consumer<LiveLeagueData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("live/football/leagues", LiveLeagueData.class, "type", type, "issue", issue), onNext, onError);
    }

    public void getBasketballLeagues(Object lifecycle, String type, String issue, Consumer<LiveBasketballLeagueData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("live/basketball/leagues", LiveBasketballLeagueData.class, "type", type, "issue", issue), onNext, onError);
    }

    public Observable<NoticeArrangeData> getNoticeArrange(String userName) {
        return get("live/notice/arrange", NoticeArrangeData.class, "user_name", userName);
    }

    public Observable<BaseStatus> setTipRange(String userName, String code) {
        return get("live/notice/setArrange", BaseStatus.class, "user_name", userName, "arrange", code);
    }
}
