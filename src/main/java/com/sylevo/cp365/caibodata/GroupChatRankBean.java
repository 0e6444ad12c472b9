/*
 * Holds one rank row's nick name, avatar and total amount; every field has a setter, so a row can
 * be built in code as well as parsed, and the total stays a String.
 */
package com.sylevo.cp365.caibodata;

/** One row of a guess rank shown in the group chat. */
public class GroupChatRankBean {
    private String nick_name;
    private String user_image;
    private String totalAmount;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
