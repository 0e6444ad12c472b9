/*
 * One video row of flat string fields with getters only. Nothing here sets them, so absent keys
 * read as null. Counts and video_time stay text. isInner is compared as a string; only "1" and "0"
 * have a described meaning, and any other value is left to the caller.
 */
package com.sylevo.cp365.caibodata;

/** A video of the video lists: isInner "1" plays in the row, "0" opens its page. */
public class VideoBean {
    private String pic;
    private String logo;
    private String nick_name;
    private String video_time;
    private String comment_number;
    private String read_number;
    private String title;
    private String videoUrl;
    private String isInner;

    public String getPic() {
        return pic;
    }

    public String getLogo() {
        return logo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getComment_number() {
        return comment_number;
    }

    public String getRead_number() {
        return read_number;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getIsInner() {
        return isInner;
    }
}
