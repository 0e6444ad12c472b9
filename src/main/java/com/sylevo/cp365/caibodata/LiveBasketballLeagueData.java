/*
 * Holds basketball leagues for the filter and reuses LiveLeagueData's AllBean and ContentBean, so
 * changing those types changes this shape too.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** Basketball leagues for the filter: all, grouped by letter, the hot list and the NBA. */
public class LiveBasketballLeagueData {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * all groups the leagues by letter, while rm, nba and jc are flat lists of the same
         * ContentBean rows; each row carries its own selected flag, set through setSelected.
         */
        private List<LiveLeagueData.DataBean.AllBean> all;
        private List<LiveLeagueData.DataBean.AllBean.ContentBean> rm;
        private List<LiveLeagueData.DataBean.AllBean.ContentBean> nba;
        private List<LiveLeagueData.DataBean.AllBean.ContentBean> jc;

        public List<LiveLeagueData.DataBean.AllBean> getAll() {
            return all;
        }

        public List<LiveLeagueData.DataBean.AllBean.ContentBean> getRm() {
            return rm;
        }

        public List<LiveLeagueData.DataBean.AllBean.ContentBean> getNba() {
            return nba;
        }

        public List<LiveLeagueData.DataBean.AllBean.ContentBean> getJc() {
            return jc;
        }
    }
}
