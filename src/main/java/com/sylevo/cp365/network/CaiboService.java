package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.caibodata.BaseStatus;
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
}
