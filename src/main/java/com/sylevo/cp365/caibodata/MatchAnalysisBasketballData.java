/*
 * Holds a basketball match's header fields at the top level, with no data wrapper. These are the
 * state strings, the follow flag, the league and redirect fields, an ActionBean with names, logos,
 * time and scores, and a LiveUrlBean with video sources. The football header also uses
 * LiveUrlBean, so that type serves both sports.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A basketball match's header: state, score, names, logos, follow state and video sources. */
public class MatchAnalysisBasketballData {
    /**
     * stateCode and status are separate Strings; this class does not tie one to the other.
     */
    private String stateCode;
    private String status;
    /**
     * A String flag rather than a boolean, so any check on it compares text.
     */
    private String isAttention;
    private String is30min;
    /**
     * redict_introduce and redict_zf_url keep the server's names; both are plain Strings that
     * nothing here checks.
     */
    private String redict_introduce;
    private String redict_zf_url;
    private String league_id;
    private String leagueName;
    /**
     * Stays null unless the parser fills it, so callers need a check before reading the scores.
     */
    private ActionBean action;
    private LiveUrlBean liveUrl;

    public String getStateCode() {
        return stateCode;
    }

    public String getStatus() {
        return status;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getIs30min() {
        return is30min;
    }

    public String getRedict_introduce() {
        return redict_introduce;
    }

    public String getRedict_zf_url() {
        return redict_zf_url;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public ActionBean getAction() {
        return action;
    }

    public LiveUrlBean getLiveUrl() {
        return liveUrl;
    }

    public static class ActionBean {
        private String guest_logo;
        private String host_logo;
        private String match_time;
        private String guest_score;
        private String host_score;
        /**
         * The half-time scores sit beside the full scores; all of them are Strings, so any
         * comparison needs parsing.
         */
        private String halfGuestScore;
        private String halfHostScore;
        private String league_name;
        private String guest_name;
        private String host_name;

        public String getGuest_logo() {
            return guest_logo;
        }

        public String getHost_logo() {
            return host_logo;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public String getHost_score() {
            return host_score;
        }

        public String getHalfGuestScore() {
            return halfGuestScore;
        }

        public String getHalfHostScore() {
            return halfHostScore;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getHost_name() {
            return host_name;
        }
    }

    /** Live sources, highlight ("jijin") sources and the animated live page of a match. */
    public static class LiveUrlBean {
        /**
         * Each entry gives a name, a jump_type, and both a play url and a download url.
         */
        private List<VideoLiveUrlListBean> videoLiveUrlList;
        /**
         * Typed as List<Object>, so entries come out as whatever the parser makes of untyped
         * values and must be checked before use.
         */
        private List<Object> videoJiJinUrlList;
        private String cartoonLiveUrl;

        public List<VideoLiveUrlListBean> getVideoLiveUrlList() {
            return videoLiveUrlList;
        }

        public List<Object> getVideoJiJinUrlList() {
            return videoJiJinUrlList;
        }

        public String getCartoonLiveUrl() {
            return cartoonLiveUrl;
        }

        public static class VideoLiveUrlListBean {
            private String video_name;
            /**
             * An int, so it is 0 when the entry leaves it out.
             */
            private int jump_type;
            private String new_type;
            private String video_url;
            private String download_url;

            public String getVideo_name() {
                return video_name;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getNew_type() {
                return new_type;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getDownload_url() {
                return download_url;
            }
        }
    }
}
