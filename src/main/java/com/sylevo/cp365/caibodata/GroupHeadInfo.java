/*
 * Holds a result code, a message and one nested DataBean of match fields, each with a getter and
 * setter pair. The outer fields start null. Every String field of DataBean starts as the empty
 * string and its two long fields start at zero, so a DataBean that was never filled reads as "" or
 * 0 rather than null. The only getter that changes its value is getMatchStatusDes, which trims
 * surrounding whitespace. Nothing here validates, parses or links the fields, so callers get them
 * back exactly as stored.
 */
package com.sylevo.cp365.caibodata;

/**
 * In the outer wrapper, code and message are plain Strings with no default. getData() returns null
 * until setData runs, so nested reads need a null check first.
 */
public class GroupHeadInfo {

    /**
     * Kept as a String, so a check against a status value is a text comparison such as equals, not
     * a numeric one.
     */
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without an outer GroupHeadInfo instance; the outer class
     * only keeps the reference passed to setData.
     */
    public static class DataBean {

        /**
         * Every String field below is initialised to "", so a getter returns an empty string, not
         * null, for any field no setter has touched; a setter given null replaces that default
         * with null.
         */
        private String guestName = "";
        private String matchMinutes = "";
        private String hostGoalHalf = "";
        private String cartoonLiveUrl = "";
        private String matchStatusDes = "";
        private String playId = "";
        private String hostId = "";
        private String rounds = "";
        private String hostImage = "";
        private String matchImage = "";
        /**
         * Goal values are Strings, not numbers, and read "" when unset, so Integer.parseInt on
         * them throws NumberFormatException unless the empty case is guarded.
         */
        private String guestGoal = "";
        private String guestImage = "";
        private String guestGoalHalf = "";
        private String matchDate = "";
        /**
         * One of only two numeric fields; as a primitive long it defaults to 0 and can never be
         * null.
         */
        private long postTime;
        private String season = "";
        private String matchId = "";
        private String matchStatus = "";
        private String guestId = "";
        private String hostName = "";
        private String matchName = "";
        /**
         * Also a primitive long defaulting to 0; unlike matchDate, which is a String, it can be
         * compared arithmetically.
         */
        private long matchDateEnd;
        private String lotteryClassCode = "";
        private String hostGoal = "";
        private String issue = "";
        private String nickName = "";
        /**
         * Held as a String flag rather than a boolean, so callers test its text; unset it reads as
         * "".
         */
        private String isMoreThan2Hours = "";
        private String canPublish = "";
        private String groupName = "";
        private String matchNo = "";

        public String getCanPublish() {
            return canPublish;
        }

        public String getCartoonLiveUrl() {
            return cartoonLiveUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGuestGoal() {
            return guestGoal;
        }

        public String getGuestGoalHalf() {
            return guestGoalHalf;
        }

        public String getGuestId() {
            return guestId;
        }

        public String getGuestImage() {
            return guestImage;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getHostGoal() {
            return hostGoal;
        }

        public String getHostGoalHalf() {
            return hostGoalHalf;
        }

        public String getHostId() {
            return hostId;
        }

        public String getHostImage() {
            return hostImage;
        }

        public String getHostName() {
            return hostName;
        }

        public String getIsMoreThan2Hours() {
            return isMoreThan2Hours;
        }

        public String getIssue() {
            return issue;
        }

        public String getLotteryClassCode() {
            return lotteryClassCode;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public long getMatchDateEnd() {
            return matchDateEnd;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchImage() {
            return matchImage;
        }

        public String getMatchMinutes() {
            return matchMinutes;
        }

        public String getMatchName() {
            return matchName;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        /**
         * This is the only getter that returns a changed value: trim() strips leading and trailing
         * whitespace, so a stored " abc " comes back as "abc". Because trim() is called on the
         * field, storing null through setMatchStatusDes makes this getter throw
         * NullPointerException, while the other getters would simply return null.
         */
        public String getMatchStatusDes() {
            return matchStatusDes.trim();
        }

        public String getNickName() {
            return nickName;
        }

        public String getPlayId() {
            return playId;
        }

        public long getPostTime() {
            return postTime;
        }

        public String getRounds() {
            return rounds;
        }

        public String getSeason() {
            return season;
        }

        public void setCanPublish(String canPublish) {
            this.canPublish = canPublish;
        }

        public void setCartoonLiveUrl(String cartoonLiveUrl) {
            this.cartoonLiveUrl = cartoonLiveUrl;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGuestGoal(String guestGoal) {
            this.guestGoal = guestGoal;
        }

        public void setGuestGoalHalf(String guestGoalHalf) {
            this.guestGoalHalf = guestGoalHalf;
        }

        public void setGuestId(String guestId) {
            this.guestId = guestId;
        }

        public void setGuestImage(String guestImage) {
            this.guestImage = guestImage;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public void setHostGoal(String hostGoal) {
            this.hostGoal = hostGoal;
        }

        public void setHostGoalHalf(String hostGoalHalf) {
            this.hostGoalHalf = hostGoalHalf;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public void setHostImage(String hostImage) {
            this.hostImage = hostImage;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setIsMoreThan2Hours(String isMoreThan2Hours) {
            this.isMoreThan2Hours = isMoreThan2Hours;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setLotteryClassCode(String lotteryClassCode) {
            this.lotteryClassCode = lotteryClassCode;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        /**
         * Accepts any long, negatives included; no range check is made.
         */
        public void setMatchDateEnd(long matchDateEnd) {
            this.matchDateEnd = matchDateEnd;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchImage(String matchImage) {
            this.matchImage = matchImage;
        }

        public void setMatchMinutes(String matchMinutes) {
            this.matchMinutes = matchMinutes;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public void setMatchNo(String matchNo) {
            this.matchNo = matchNo;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        /**
         * Stores the value untrimmed; trimming happens only on read in getMatchStatusDes, so the
         * field itself keeps any whitespace it was given.
         */
        public void setMatchStatusDes(String matchStatusDes) {
            this.matchStatusDes = matchStatusDes;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public void setPostTime(long postTime) {
            this.postTime = postTime;
        }

        public void setRounds(String rounds) {
            this.rounds = rounds;
        }

        public void setSeason(String season) {
            this.season = season;
        }
    }
}
