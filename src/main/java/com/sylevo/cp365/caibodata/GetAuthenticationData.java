/*
 * Holds the user's identity and bank details in public fields, with code as an int rather than a
 * String.
 */
package com.sylevo.cp365.caibodata;

public class GetAuthenticationData {
    public int code;
    public String true_name;
    public String user_id_card;
    public String mobile;
    public String nick_name;
    public String bankNo;
    public String bankName;
    public String bankBindStatus;
    public String bank_address;
}
