/*
 * Carries one page of an article's comments in private fields that have no constructor. The outer
 * object holds the article-level praise count and the user's praise state, and
 * getData().getEvaluation() yields the comment rows. At both levels, only the praise count and the
 * praise state have setters, so they are the only parts a caller can change after parsing.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A page of an article's comments, with the article's praise count and whether the user praised it. */
public class GameCommentListData extends BaseData {
    /**
     * Held as a String, so adding to it after a praise means parsing it to a number and converting
     * it back.
     */
    private String praiseNum;
    private String evaluationCount;
    /**
     * An int, so it reads 0 when the response leaves it out.
     */
    private int praiseStatus;
    /**
     * Stays null unless the parser fills it, so check it before calling getEvaluation.
     */
    private DataBean data;

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getEvaluationCount() {
        return evaluationCount;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<EvaluationBean> evaluation;

        public List<EvaluationBean> getEvaluation() {
            return evaluation;
        }

        /**
         * One comment row; its praiseNum and praiseStatus work like the article-level pair, but
         * for this single comment.
         */
        public static class EvaluationBean {
            private String id;
            private String nick_name;
            private String head;
            private String content;
            private String create_time;
            private String praiseNum;
            private int praiseStatus;

            public String getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead() {
                return head;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }
        }
    }
}
