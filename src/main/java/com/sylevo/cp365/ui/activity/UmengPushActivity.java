/*
 * Handles taps on push notifications by routing on the jms_type extra and then finishing at once.
 * Types "1", unknown values and missing extras open the launch screen; "3" opens a web page and
 * "group" opens the group tab and posts a GroupEvent. "4" and "5" open football or basketball
 * match analysis, and "109" starts a download through UpdateService. Those five types need a
 * non-empty jms_type_url value, and without one nothing is started.
 */
package com.sylevo.cp365.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.service.UpdateService;
import com.sylevo.cp365.event.GroupEvent;
import com.sylevo.cp365.util.LoginIntents;

import org.greenrobot.eventbus.EventBus;

public class UmengPushActivity extends UmengNotifyClickActivity {


    private static  String  typeKey="jms_type";
    private static  String  typeUrlKey="jms_type_url";


    /**
     * Stores type and URL under the same keys that onCreate reads back.
     */
    public static Intent  newIntent(Context  context,String  type,String url){
        Intent intent = new Intent(context, UmengPushActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(typeKey, type);
        bundle.putString(typeUrlKey, url);
        intent.putExtras(bundle);
        return intent;
    }

    private void logTopActivity(){
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks only for the front task and logs its top activity's short class name, full class
        // name and package.
        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
        Log.d("getActivity  ", "类名"+runningTaskInfo.topActivity.getShortClassName()+"   完整类名"+runningTaskInfo.topActivity.getClassName()+"  包名"+runningTaskInfo.topActivity.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_push);
        String type =null;
        String typeUrl =null;
        // Missing extras fall through to the launch screen, the same as an unknown type.
        if (getIntent().getExtras()!=null){
            type = getIntent().getExtras().getString(typeKey);
            typeUrl = getIntent().getExtras().getString(typeUrlKey);

            if (!TextUtils.isEmpty(type)&&type.equals("1")) {
                startActivity(LoginIntents.getLaunchIntent(this));
            }else  if (!TextUtils.isEmpty(type)&&type.equals("3")){//外连
                if (!TextUtils.isEmpty(typeUrl)){
                  startActivity(CustomWebActivity.getPushIntent(this,typeUrl,"资讯详情"));
                }
            }else  if (!TextUtils.isEmpty(type)&&type.equals("group")){
                if (!TextUtils.isEmpty(typeUrl)){
                    startActivity(GroupTabActivity.newIntent(this,2));
                    EventBus.getDefault().post(new GroupEvent());

                    logTopActivity();
                }
            }else  if (!TextUtils.isEmpty(type)&&type.equals("4")){
                if (!TextUtils.isEmpty(typeUrl)){
                    MatchAnalysisActivity.launch(UmengPushActivity.this, MatchAnalysisActivity.FOOTBALL_TYPE, typeUrl);
                }
            }else  if (!TextUtils.isEmpty(type)&&type.equals("5")){
                if (!TextUtils.isEmpty(typeUrl)){
                    MatchAnalysisActivity.launch(UmengPushActivity.this, MatchAnalysisActivity.BASKETBALL_TYPE, typeUrl);
                }
            }else  if (!TextUtils.isEmpty(type)&&type.equals("109")){
                if (!TextUtils.isEmpty(typeUrl)){
                    UpdateService.getInstance().startDownload(typeUrl);
                }
            }
            else {
                startActivity(LoginIntents.getLaunchIntent(this));
            }
        }else {
            startActivity(LoginIntents.getLaunchIntent(this));
        }
        // Runs on every path, including those that start nothing, so this screen never stays open.
        finish();

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Reads the message text from the "body" extra and logs it under this class's simple name.
        String  msgMessage= intent.getStringExtra("body");
        Log.i(UmengPushActivity.class.getSimpleName(),msgMessage);
    }
}
