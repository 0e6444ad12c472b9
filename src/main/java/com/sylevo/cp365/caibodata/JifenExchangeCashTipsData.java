/*
 * Holds a result code, a message and three Strings: exchangeDes, exchangeTip and isMoreThan50.
 * getIsMoreThan50 alone maps null to "", so getIsMoreThan50().equals(...) cannot throw
 * NullPointerException. The other getters return null for unset fields.
 */
package com.sylevo.cp365.caibodata;

public class JifenExchangeCashTipsData {

    private String code;
    private String exchangeDes;
    private String exchangeTip;
    private String isMoreThan50;
    private String message;

    public String getCode() {
        return code;
    }

    public String getExchangeDes() {
        return exchangeDes;
    }

    public String getExchangeTip() {
        return exchangeTip;
    }

    public String getIsMoreThan50() {
        return isMoreThan50 == null ? "" : isMoreThan50;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExchangeDes(String exchangeDes) {
        this.exchangeDes = exchangeDes;
    }

    public void setExchangeTip(String exchangeTip) {
        this.exchangeTip = exchangeTip;
    }

    public void setIsMoreThan50(String isMoreThan50) {
        this.isMoreThan50 = isMoreThan50;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
