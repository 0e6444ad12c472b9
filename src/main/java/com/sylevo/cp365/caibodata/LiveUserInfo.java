/*
 * Holds one user-profile response: a code and message wrapping a single record with profile
 * strings, counts and two lists. One list holds played-game entries and the other holds fan
 * entries. The outer class and all three nested classes implement Serializable, so a whole
 * instance can go through Java serialization, provided the list objects supplied at runtime are
 * serializable too. Every member is a plain getter or setter with no conversion, and every field
 * starts null.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping fields can stop instances written before the change from reading back.
 */
public class LiveUserInfo implements Serializable {

    private String code;
    private String message;
    /**
     * A single object rather than a list, and null until setData is called.
     */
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its own Serializable marker is needed as well, since serializing the outer object also
     * writes this field's value.
     */
    public static class DataBean implements Serializable {

        private String bacakImgURL;
        /**
         * The count fields collectSum, fansSum, followSum, receiveSum and sendSum are strings, so
         * arithmetic on them needs parsing and a check for null.
         */
        private String collectSum;
        private String end_time;
        private String FKID;
        private String fansSum;
        private String followSum;
        private String grade;
        private String head;
        private String is_vip;
        private String isfollow;
        private String receiveSum;
        private String sendSum;
        private String sex;
        private String signature;
        /**
         * The element type is declared on LiveUserInfo itself, not inside DataBean, so it is
         * referred to as LiveUserInfo.PlayGamesListBean.
         */
        private List<PlayGamesListBean> playGameList;
        /**
         * The element type is nested inside DataBean, so its full name is
         * LiveUserInfo.DataBean.FansListBean.
         */
        private List<FansListBean> fansList;

        public String getBacakImgURL() {
            return bacakImgURL;
        }

        public String getCollectSum() {
            return collectSum;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFKID() {
            return FKID;
        }

        public String getFansSum() {
            return fansSum;
        }

        public String getFollowSum() {
            return followSum;
        }

        public String getGrade() {
            return grade;
        }

        public String getHead() {
            return head;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getReceiveSum() {
            return receiveSum;
        }

        public String getSendSum() {
            return sendSum;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        /**
         * Returns the stored list reference or null; no empty list is substituted.
         */
        public List<PlayGamesListBean> getPlayGameList() {
            return playGameList;
        }

        public List<FansListBean> getFansList() {
            return fansList;
        }

        public void setBacakImgURL(String bacakImgURL) {
            this.bacakImgURL = bacakImgURL;
        }

        public void setCollectSum(String collectSum) {
            this.collectSum = collectSum;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFKID(String FKID) {
            this.FKID = FKID;
        }

        public void setFansSum(String fansSum) {
            this.fansSum = fansSum;
        }

        public void setFollowSum(String followSum) {
            this.followSum = followSum;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }

        public void setReceiveSum(String receiveSum) {
            this.receiveSum = receiveSum;
        }

        public void setSendSum(String sendSum) {
            this.sendSum = sendSum;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Stores the given list directly; for serialization to succeed its runtime class must be
         * serializable, as java.util.ArrayList is.
         */
        public void setPlayGameList(List<PlayGamesListBean> playGameList) {
            this.playGameList = playGameList;
        }

        public void setFansList(List<FansListBean> fansList) {
            this.fansList = fansList;
        }

        /**
         * Only head and userName; nothing links it back to fansSum, so the list size and that
         * count can differ.
         */
        public static class FansListBean implements Serializable {

            private String head;
            private String userName;

            public String getHead() {
                return head;
            }

            public String getUserName() {
                return userName;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }

    /**
     * Unlike the other members, its setters sit next to their getters; the behaviour is the same
     * plain store and return.
     */
    public static class PlayGamesListBean implements Serializable {
        private String gameName;
        private String gameLogo;
        private String gameId;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameLogo() {
            return gameLogo;
        }

        public void setGameLogo(String gameLogo) {
            this.gameLogo = gameLogo;
        }
    }
}
