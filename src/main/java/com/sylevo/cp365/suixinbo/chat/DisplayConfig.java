/*
 * Lazily creates one process-wide instance through the holder idiom and stores the screen size and
 * context. init must run first, and each call overwrites the shared static size.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DisplayConfig {

	private boolean released;
	private ArrayList<Object> cache = new ArrayList<>();
	private WeakReference<Context> contextRef;


	private static int screenWidth;
	private static int screenHeight;

	private DisplayConfig() {

	}

	public void init(Context context,int sWidth,int sHeight) {
		screenWidth=sWidth;
		screenHeight=sHeight;
		released = false;
		// The weak reference keeps the singleton from holding the context alive.
		contextRef = new WeakReference<Context>(context);
	}

	public static DisplayConfig getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private static class SingletonHolder {
		private static final DisplayConfig INSTANCE = new DisplayConfig();
	}

}
