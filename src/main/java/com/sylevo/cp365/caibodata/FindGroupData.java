/*
 * Search reply with its own code and no message. Data lists each group's id, name, logo, user
 * count, description, status and league name, all strings read as given. The user count is a
 * string, so sorting or summing needs parsing, and the list is null until filled, so callers check
 * it before iterating.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** Groups found by a search. */
public class FindGroupData {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String group_id;
        private String name;
        private String logo;
        private String user_count;
        private String description;
        private String status;
        private String leagueName;

        public String getGroup_id() {
            return group_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getUser_count() {
            return user_count;
        }

        public String getDescription() {
            return description;
        }

        /** The match the group follows while it is on; "" otherwise. */
        public String getStatus() {
            return status;
        }

        public String getLeagueName() {
            return leagueName;
        }
    }
}
