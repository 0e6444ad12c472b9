/*
 * Holds one team's line-up under data: lineup and backup are two lists of the same UserBean type,
 * each row just a number and a name.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** One team's line-up: the starters and the bench. */
public class MatchGroupData {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserBean> lineup;
        private List<UserBean> backup;

        public List<UserBean> getLineup() {
            return lineup;
        }

        public List<UserBean> getBackup() {
            return backup;
        }

        public static class UserBean {
            /**
             * player_number is a String, so sorting by number needs parsing first.
             */
            private String player_number;
            private String player_name;

            public String getPlayer_number() {
                return player_number;
            }

            public String getPlayer_name() {
                return player_name;
            }
        }
    }
}
