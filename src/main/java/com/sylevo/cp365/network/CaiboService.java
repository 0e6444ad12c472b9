package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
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

    public Observable<LiveGuessBallRecordData> getGuessBallRecords(String userId, String code, String page, String size, String group) {
        return get("guess/records", LiveGuessBallRecordData.class, "user_id", userId, "code", code, "page", page, "size", size, "group", group);
    }

    public Observable<IncomeData> getIncomeList(String userName, int page, int size, String date) {
        return get("income/list", IncomeData.class, "user_name", userName, "page", page, "size", size, "date", date);
    }

    public Observable<RewardDetail> getRewardDetail(String orderId, String userName) {
        return get("gold/rewardDetail", RewardDetail.class, "order_id", orderId, "user_name", userName);
    }

    public Observable<LiveBillData> getLiveBill(String userName) {
        return get("live/bill", LiveBillData.class, "user_name", userName);
    }

    /** user: the user's id or name. */
    public Observable<GoldenMoney> getGoldenMoney(String user) {
        return get("gold/money", GoldenMoney.class, "user", user);
    }

    public Observable<GoldenMoney> exchangeGameGold(String userName, String amount) {
        return get("gold/exchangeGame", GoldenMoney.class, "user", userName, "amount", amount);
    }

    public Observable<GoodsListData> getGoldPrizes(int page, int size) {
        return get("gold/prizes", GoodsListData.class, "page", page, "size", size);
    }

    public Observable<GoodsListData> getShowCase(String userName, int page, int size) {
        return get("gold/showcase", GoodsListData.class, "user_name", userName, "page", page, "size", size);
    }

    public Observable<GoodsIntroduction> getGoodsIntroduction(String productNum) {
        return get("goods/introduction", GoodsIntroduction.class, "product_no", productNum);
    }

    public Observable<BetRecordData> getBetRecords(String userName, String type, String lotteryId, int page, int size) {
        return get("bet/records", BetRecordData.class, "user_name", userName, "type", type, "lottery_id", lotteryId, "page", page, "size", size);
    }

    /** soon: "1" for the goods drawing soon only; issue and productNo pick one draw. */
    public Observable<GoodsListData> getTreasureGoods(String issue, String productNo, String soon, int page, int size) {
        return get("treasure/goods", GoodsListData.class, "issue", issue, "product_no", productNo, "soon", soon, "page", page, "size", size);
    }

    public Observable<TreasureWinRecordData> getTreasureWinRecords(String userName, int page, int size) {
        return get("treasure/winRecords", TreasureWinRecordData.class, "user_name", userName, "page", page, "size", size);
    }

    public Observable<TreasureWinRecordData> getTreasureWinRecord(String userName, String issue) {
        return get("treasure/winRecords", TreasureWinRecordData.class, "user_name", userName, "issue", issue);
    }

    public Observable<BaseStatus> addTreasureAddress(String userName, String name, String mobile, String address) {
        return get("treasure/address/add", BaseStatus.class, "user_name", userName, "name", name, "mobile", mobile, "address", address);
    }

    public Observable<ToAnnounce> getToAnnounceList(String productNum, String size, String page) {
        return get("treasure/announced", ToAnnounce.class, "product_no", productNum, "size", size, "page", page);
    }

    public Observable<StepCardInfo> getStepCardInfo(String userName) {
        return get("sportswin/info", StepCardInfo.class, "user_name", userName);
    }

    /** type: "money" for the cash ranking, else steps. */
    public Observable<SportswinRankData> getSportswinRank(String type, int page, int size) {
        return get("sportswin/rank", SportswinRankData.class, "type", type, "page", page, "size", size);
    }
}
