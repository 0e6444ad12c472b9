package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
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

    public void getMatchInfo(Object lifecycle, String type, String playId, String userName, Consumer<MatchDetailData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("match/info", MatchDetailData.class, "type", type, "paly_id", playId, "user_name", userName), onNext, onError);
    }

    /** The follow state in the reply is the logged-in user's. */
    public void getFootballMatchDetail(Object lifecycle, String playId, Consumer<MatchAnalysisDetailData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("match/footballDetail", MatchAnalysisDetailData.class, "play_id", playId, "user_id", userId()), onNext, onError);
    }

    public void getBasketballMatchDetail(Object lifecycle, String playId, String issue, Consumer<MatchAnalysisBasketballData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("match/basketballDetail", MatchAnalysisBasketballData.class, "play_id", playId, "issue", issue, "user_id", userId()), onNext, onError);
    }

    private static String userId() {
        return CaiboApp.getInstance().getAccount() == null ? null : CaiboApp.getInstance().getAccount().userId;
    }

    public Observable<BaseStatus> addAttention(String userId, String playId, String type, String matchTime, String leagueId) {
        return get("match/follow", BaseStatus.class, "user_id", userId, "play_id", playId, "type", type, "match_time", matchTime, "league_id", leagueId);
    }

    public Observable<BaseStatus> cancelAttention(String userId, String playId, String type) {
        return get("match/unfollow", BaseStatus.class, "user_id", userId, "play_id", playId, "type", type);
    }

    public Observable<BaseStatus> recordWatch(String userId, String type) {
        return get("match/recordWatch", BaseStatus.class, "user_id", userId, "type", type);
    }

    /** side "0" is the home team's line-up, "1" the guest's. */
    public void fetchLineup(Object lifecycle, String playId, String side, Consumer<MatchGroupData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("match/lineup", MatchGroupData.class, "play_id", playId, "side", side), onNext, onError);
    }

    public void requestAiAnalysis(Object lifecycle, String playId, Consumer<AiAnalysisData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("match/aiPlans", AiAnalysisData.class, "play_id", playId), onNext, onError);
    }

    public void getBasketballAnalysis(Object lifecycle, String playId, Consumer<BasketballAnalysisData> onNext, Consumer<Throwable> onError) {
        call(lifecycle, get("match/analysis", BasketballAnalysisData.class, "play_id", playId), onNext, onError);
    }

    public void getFootballAnalysis(Object lifecycle, String playId, Consumer<BasketballAnalysisData> onNext, Consumer<Throwable> onError) {
        getBasketballAnalysis(lifecycle, playId, onNext, onError);
    }

    public Observable<BallDetailMatchData> getBallDetailMatchData(String playId, String lotteryClassCode) {
        return get("match/stats", BallDetailMatchData.class, "play_id", playId, "lottery_class_code", lotteryClassCode);
    }

    /** The lines after lastId; code "0351" when the match has no text commentary. */
    public Observable<GameLiveTextBean> getGameLiveText(String playId, String lotteryClassCode, String lastId) {
        return get("match/liveText", GameLiveTextBean.class, "play_id", playId, "lottery_class_code", lotteryClassCode, "last_id", lastId);
    }
}
