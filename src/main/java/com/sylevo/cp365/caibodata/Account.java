/*
 * The user's profile, held as plain strings. isAuthentication and isBindMobile are true only for
 * exactly "1"; null, "0" or any other value gives false. Putting the literal first keeps a null
 * field from throwing.
 */
package com.sylevo.cp365.caibodata;

public class Account {
    public String authentication;
    public String identitynumber;
    public String image;
    public String register_source;
    public String isBindMobile;
    public String big_img;
    public String mid_image;
    public String mobile;
    public String nickName;
    public String small_image;
    public String trueName;
    public String unionStatus;
    public String userId;
    public String userName;
    public String usertype;

    public boolean isAuthentication() {
        return "1".equals(authentication);
    }

    public boolean isBindMobile() {
        return "1".equals(isBindMobile);
    }
}
