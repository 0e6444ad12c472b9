/*
 * Response to a purchase: an outer resultCode and a result with its own code and info text. Either
 * level stays null when it is absent.
 */
package com.valrovo.expert.data;

public class BuyProjectBean {
    private String resultCode;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String code;
        private String info;

        public String getCode() {
            return code;
        }

        public String getInfo() {
            return info;
        }
    }
}
