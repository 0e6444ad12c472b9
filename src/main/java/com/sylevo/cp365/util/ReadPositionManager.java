/*
 * Keeps one int per post id in the private "read_position" preferences file, through one shared
 * instance that holds no state of its own.
 */
package com.sylevo.cp365.util;

import android.content.Context;

/** Remembers how far the user scrolled each article, by post id. */
public class ReadPositionManager {
    private static final ReadPositionManager INSTANCE = new ReadPositionManager();

    public static ReadPositionManager getInstance() {
        return INSTANCE;
    }

    public int getPosition(Context context, String postId) {
        // A post that was never saved reads as 0.
        return context.getSharedPreferences("read_position", Context.MODE_PRIVATE).getInt(postId, 0);
    }

    public void savePosition(Context context, String postId, int position) {
        // apply() queues the write in the background, so this returns before the value reaches
        // disk.
        context.getSharedPreferences("read_position", Context.MODE_PRIVATE).edit().putInt(postId, position).apply();
    }
}
