/*
 * Holds a user's nickname and avatar URL as two mutable Strings.
 */
package com.sylevo.cp365.caibodata;

public class MessageUserInfoData {

    private String userHeadUrl;//头像url
    private String userNickName;//用户昵称

    /**
     * Takes the nickname first and the URL second, the reverse of the field order; both are
     * Strings, so swapped arguments still compile and store the wrong values.
     */
    public MessageUserInfoData(String userNickName, String userHeadUrl) {
        this.userNickName = userNickName;
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
