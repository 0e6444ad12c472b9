package com.sylevo.caibo;

import android.app.Application;

public class CaiboApp extends Application {
    private static CaiboApp instance;

    public static CaiboApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
