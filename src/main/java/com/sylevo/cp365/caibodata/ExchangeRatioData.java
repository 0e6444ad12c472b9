/*
 * Exchange settings reply with its own code and no message. Data holds the two proportion values
 * and exchangeMsg, all strings, so callers parse the proportions before computing with them.
 */
package com.sylevo.cp365.caibodata;

public class ExchangeRatioData {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goldIntegralProportion;
        private String integralMoneyProportion;
        private String exchangeMsg;

        public String getGoldIntegralProportion() {
            return goldIntegralProportion;
        }

        public String getIntegralMoneyProportion() {
            return integralMoneyProportion;
        }

        public String getExchangeMsg() {
            return exchangeMsg;
        }
    }
}
