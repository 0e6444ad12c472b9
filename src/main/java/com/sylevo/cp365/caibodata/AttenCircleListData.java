/*
 * Reply with code, message and the list of followed circles, each with id, name, logo and a status
 * string. Id, name and logo have setters as well as getters, while status can only be read.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The circles a user follows. */
public class AttenCircleListData {
    private String code;
    private String message;
    private List<CircleBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CircleBean> getData() {
        return data;
    }

    public static class CircleBean {
        private String circleId;
        private String circleIdName;
        private String circleIdLogo;
        /** "1": followed. */
        private String status;
        /**
         * A public flag kept beside the server fields and false until code sets it. It is
         * independent of status, so a row can be checked whether or not it is followed.
         */
        public boolean isCheck;

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public String getCircleIdName() {
            return circleIdName;
        }

        public void setCircleIdName(String circleIdName) {
            this.circleIdName = circleIdName;
        }

        public String getCircleIdLogo() {
            return circleIdLogo;
        }

        public void setCircleIdLogo(String circleIdLogo) {
            this.circleIdLogo = circleIdLogo;
        }

        public String getStatus() {
            return status;
        }
    }
}
