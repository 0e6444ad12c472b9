/*
 * Holds the result of a login as public string fields read and written directly, with no
 * accessors, plus an optional nested reward-message object. That nested object carries its own
 * nested function data. The nested classes use private fields with getters and setters. Nothing
 * here is Serializable, and every field starts null until assigned.
 */
package com.sylevo.cp365.caibodata;

public class LoginSaveData {

    /**
     * Public fields have no null fallback, so any field missing from the source stays null.
     */
    public String result;
    public String resultMsg;
    public String userId;
    public String nick_name;
    public String user_name;
    public String mobile;
    public String isbindmobile;
    public String sex;
    public String trueName;
    public String usertype;
    public String untion_status;
    /**
     * Null unless assigned, so reading its getters needs a null check on hongbaoMsg first.
     */
    public HongbaoMsg hongbaoMsg;
    public String mid_image;
    public String mid_image_state;
    public String user_status;
    public String accesstoken;
    public String authentication;
    public String addictSwitch;
    public String isbind_Bank;
    public String register_source;
    public String isForgetPD;
    public String isO2OVersion;
    public String liveAnchor;


    public static class HongbaoMsg {

        private String code;
        private String type;
        private String showtype;
        private String state;
        private String buttonInfo;
        private String awardInfo;
        /**
         * The type is LoginSaveData.Function, a sibling class declared below, not anything from
         * java.util.function.
         */
        private Function function;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getShowtype() {
            return showtype;
        }

        public String getState() {
            return state;
        }

        public String getButtonInfo() {
            return buttonInfo;
        }

        public String getAwardInfo() {
            return awardInfo;
        }

        /**
         * Returns null when no Function was set.
         */
        public Function getFunction() {
            return function;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setButtonInfo(String buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        public void setAwardInfo(String awardInfo) {
            this.awardInfo = awardInfo;
        }

        public void setFunction(Function function) {
            this.function = function;
        }
    }

    /**
     * Static nested in LoginSaveData, not in HongbaoMsg, so it can be created on its own as new
     * LoginSaveData.Function().
     */
    public static class Function {

        private String topicID;
        private String lotteryID;
        private String returnType;

        public String getTopicID() {
            return topicID;
        }

        public String getLotteryID() {
            return lotteryID;
        }

        public String getReturnType() {
            return returnType;
        }

        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        public void setLotteryID(String lotteryID) {
            this.lotteryID = lotteryID;
        }

        public void setReturnType(String returnType) {
            this.returnType = returnType;
        }
    }
}
