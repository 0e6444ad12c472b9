/*
 * Extends BaseStatus with a list of VideoBean rows, which is null when the source lacks the key.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** One page of the video list. */
public class VideoListData extends BaseStatus {
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }
}
