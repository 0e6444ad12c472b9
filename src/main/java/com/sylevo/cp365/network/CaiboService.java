package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.AttenCircleListData;
import com.sylevo.cp365.caibodata.FindGroupData;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.GoldenMoney;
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
import com.sylevo.cp365.caibodata.JifenListData;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.caibodata.LeagueRankData;
import com.sylevo.cp365.caibodata.LiveLoginData;
import com.sylevo.cp365.caibodata.LoginSaveData;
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

    public Observable<LiveLoginData> getLiveLoginInfo(String userName, String unloginId) {
        return get("live/login", LiveLoginData.class, "userName", userName, "unloginId", unloginId);
    }

    public Observable<LiveGroupId> getLiveGroupId(String playId) {
        return get("live/groupId", LiveGroupId.class, "playId", playId);
    }

    public Observable<LiveReportList> getLiveReportList() {
        return get("live/reportReasons", LiveReportList.class);
    }

    public Observable<BaseStatus> reportLiveUser(String userId, String reportedUser, String reason) {
        return get("live/report", BaseStatus.class, "userId", userId, "reportedUser", reportedUser, "reason", reason);
    }

    public Observable<GroupHeadInfo> getGroupHeadInfo(String groupId) {
        return get("group/headInfo", GroupHeadInfo.class, "groupId", groupId);
    }

    public Observable<FindGroupData> searchGroups(String keyword) {
        return get("group/search", FindGroupData.class, "keyword", keyword);
    }

    public Observable<MatchChatListData> getMatchGroups(String playId) {
        return get("group/ofMatch", MatchChatListData.class, "playId", playId);
    }

    public Observable<GroupInfoData> getGroupInfo(String groupId, String userName) {
        return get("group/info", GroupInfoData.class, "groupId", groupId, "userName", userName);
    }

    public Observable<BaseStatus> joinGroup(String groupId, String userName) {
        return get("group/join", BaseStatus.class, "groupId", groupId, "userName", userName);
    }

    public Observable<MatchGroupUserListData> getGroupUsers(String groupId) {
        return get("group/users", MatchGroupUserListData.class, "groupId", groupId);
    }

    public Observable<GroupRankBean> getGroupRank(String groupId) {
        return get("group/rank", GroupRankBean.class, "groupId", groupId);
    }

    public Observable<GroupPersonBean> getGroupPerson(String groupId, String userName) {
        return get("group/person", GroupPersonBean.class, "groupId", groupId, "userName", userName);
    }

    public void reportLastMessage(Object lifecycle, String groupId, String userId, String text, Consumer<BaseStatus> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("group/lastMessage", BaseStatus.class, "groupId", groupId, "userId", userId, "text", text), onNext, onError);
    }

    public Observable<BaseStatus> checkCanSendRedPacket(String userId, String groupId) {
        return get("group/redPacket/check", BaseStatus.class, "userId", userId, "groupId", groupId);
    }

    public Observable<GroupGetRedPacket> sendGroupRedPacket(String userId, String groupId, String amount, String count, String msg) {
        return get("group/redPacket/send", GroupGetRedPacket.class, "userId", userId, "groupId", groupId, "amount", amount, "count", count, "msg", msg);
    }

    public Observable<GroupGetRedPacket> getGroupRedPacket(String userId, String redPacketId) {
        return get("group/redPacket/state", GroupGetRedPacket.class, "userId", userId, "redPacketId", redPacketId);
    }

    public Observable<GroupGetRedPacket> grabGroupRedPacket(String userId, String redPacketId) {
        return get("group/redPacket/grab", GroupGetRedPacket.class, "userId", userId, "redPacketId", redPacketId);
    }

    public Observable<GoldenMoney> getGoldBalance(String userId) {
        return get("user/goldBalance", GoldenMoney.class, "userId", userId);
    }

    public Observable<FootballGameBetData> footballGameBet(String userId, String gameType, String matchId, String betType, String betTypeDesc,
            String amount, String betOption, String betNum, String groupId, String gameId, String betContent) {
        return get("group/footballBet", FootballGameBetData.class, "userId", userId, "gameType", gameType, "matchId", matchId,
                "betType", betType, "betTypeDesc", betTypeDesc, "amount", amount, "betOption", betOption, "betNum", betNum,
                "groupId", groupId, "gameId", gameId, "betContent", betContent);
    }

    public Observable<SockerballBetData> sockerballBet(String userId, String nickName, String userName, String gameType, String matchId,
            String param8, String betNum, String a, String b, String param7, String param6, String param5, String param2, String param3,
            String param4, String guessDesc, String param1, String c, String groupId, String gameId, String betContent) {
        return get("group/guessBet", SockerballBetData.class, "userId", userId, "nickName", nickName, "userName", userName,
                "gameType", gameType, "matchId", matchId, "param8", param8, "betNum", betNum, "a", a, "b", b, "param7", param7,
                "param6", param6, "param5", param5, "param2", param2, "param3", param3, "param4", param4, "guessDesc", guessDesc,
                "param1", param1, "c", c, "groupId", groupId, "gameId", gameId, "betContent", betContent);
    }

    public Observable<AttenCircleListData> getAttenCircleList(String userName) {
        return get("circle/followed", AttenCircleListData.class, "userName", userName);
    }

    public Observable<AttenCircleListData> getAttenCircles(String userId) {
        return get("circle/followed", AttenCircleListData.class, "userId", userId);
    }

    public Observable<ShieldMerchantListData> getShieldMerchantList(String userName, int pageSize, int pageIndex) {
        return get("shield/list", ShieldMerchantListData.class, "userName", userName, "pageSize", pageSize, "pageIndex", pageIndex);
    }

    public Observable<BaseStatus> removeShieldMerchant(String userName, String merchantId) {
        return get("shield/remove", BaseStatus.class, "userName", userName, "merchantId", merchantId);
    }
}
