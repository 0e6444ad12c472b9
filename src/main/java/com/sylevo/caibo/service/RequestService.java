package com.sylevo.caibo.service;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.sylevo.caibo.activity.BaseHandler;
import com.sylevo.caibo.activity.ResponseHandler;
import com.sylevo.caibo.db.HongBao;
import com.sylevo.caibo.db.UpdateVersonInfo;
import com.sylevo.cp365.network.CaiboService;
import com.windo.common.event.Event;
import com.windo.common.event.EventHandler;
import com.windo.common.event.ResponseEvent;
import com.windo.common.task.Task;
import com.windo.common.task.TaskManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Map;

/**
 * The older request pump: each request is a GET on the app's server (CaiboService.baseUrl()) sent through
 * RequestDispatcher; its reply reaches a Handler as a Message, a failure as a Message whose what is the error code.
 */
public class RequestService implements EventHandler {
    private static RequestService instance;
    private final RequestDispatcher dispatcher = new RequestDispatcher(this, new TaskManager());
    private final Map<Short, Call> calls = new Hashtable<>();
    private final Gson gson = new Gson();
    private Handler responseHandler;

    public static synchronized RequestService getInstance() {
        if (instance == null) {
            instance = new RequestService();
        }
        return instance;
    }

    /** Replies to requests that name no handler of their own (the SMS setting's) go to this one. */
    public void setResponseHandler(Handler handler) {
        responseHandler = handler;
    }

    /** Reply: what 0, arg1 294, obj HongBao. */
    public void requestMacCode(String imsi, String sid, String time, String channel, String md5, ResponseHandler handler) {
        send(handler, body -> Message.obtain(handler, 0, 294, 0, gson.fromJson(body, HongBao.class)),
                "user/macCode", "imsi", imsi, "sid", sid, "time", time, "channel", channel, "md5", md5);
    }

    /** Reply: what 0, obj UpdateVersonInfo. */
    public void checkVersion(BaseHandler handler, String versionName, String channelId) {
        send(handler, body -> Message.obtain(handler, 0, gson.fromJson(body, UpdateVersonInfo.class)),
                "version/check", "versionName", versionName, "channelId", channelId);
    }

    /** state "1" on, "0" off, "2" only reads it. Reply: what 828, arg2 1 with the state in obj, else 0 with the server's message. */
    public void updateSmsPushState(String userId, String sessionId, String state) {
        Handler handler = responseHandler;
        send(handler, body -> {
            JSONObject reply = new JSONObject(body);
            boolean ok = "0000".equals(reply.optString("code"));
            return Message.obtain(handler, 828, 0, ok ? 1 : 0,
                    ok ? reply.getJSONObject("data").getString("state") : reply.optString("message"));
        }, "user/smsPushState", "userId", userId, "sessionId", sessionId, "state", state);
    }

    private void send(Handler handler, Reply reply, String route, String... params) {
        Uri.Builder url = Uri.parse(CaiboService.baseUrl() + route).buildUpon();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) url.appendQueryParameter(params[i], params[i + 1]);
        }
        Call call = new Call(handler, reply);
        calls.put(call.getId(), call);
        dispatcher.dispatch(new Task(url.build().toString()), call);
    }

    @Override
    public void onResponse(ResponseEvent response) {
        Call call = calls.remove(response.getId());
        if (call == null || call.handler == null) return;
        try {
            call.reply.parse(new String(response.getBody(), StandardCharsets.UTF_8)).sendToTarget();
        } catch (Exception e) {
            call.onError(e);
        }
    }

    @Override
    public void onError(Short id, int errorCode, byte[] body) {
        Call call = calls.remove(id);
        if (call != null && call.handler != null) Message.obtain(call.handler, errorCode).sendToTarget();
    }

    private interface Reply {
        Message parse(String body) throws Exception;
    }

    private static class Call extends Event {
        final Handler handler;
        final Reply reply;

        Call(Handler handler, Reply reply) {
            super(true);
            this.handler = handler;
            this.reply = reply;
        }

        @Override
        public void onError(Exception e) {
            if (handler != null) Message.obtain(handler, 603).sendToTarget();
        }
    }
}
