/*
 * Channel list reply with its own code and message, not BaseData's, and data holding two
 * ChannelBean lists. Each channel keeps id, name, tag flag and league number as read-only strings
 * that stay null until filled. Either list may be null, so check it before iterating.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The news channels: show lists the user's channels in order, hide the others. */
public class CrazyInfoChannelList {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChannelBean> show;
        private List<ChannelBean> hide;

        public List<ChannelBean> getShow() {
            return show;
        }

        public List<ChannelBean> getHide() {
            return hide;
        }

        public static class ChannelBean {
            private String channel_id;
            private String chancel_name;
            private String tag_flag;
            private String league_no;

            public String getChannel_id() {
                return channel_id;
            }

            /**
             * The getter keeps the field's spelling, chancel_name.
             */
            public String getChancel_name() {
                return chancel_name;
            }

            public String getTag_flag() {
                return tag_flag;
            }

            public String getLeague_no() {
                return league_no;
            }
        }
    }
}
