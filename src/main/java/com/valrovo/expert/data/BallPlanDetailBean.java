/*
 * The server response for one plan's detail, held in private fields and exposed only through
 * getters. It has a result code and description, then a result holding the expert, the plan and
 * two flat strings. The plan carries a list of per-match entries. Every value stays a String as
 * received, except isFree, which is turned into a boolean.
 */
package com.valrovo.expert.data;

import java.util.List;

public class BallPlanDetailBean {
    /**
     * Kept as text, so callers compare it against codes themselves.
     */
    private String resultCode;
    private String resultDesc;
    /**
     * Stays null when the response has no result, so check it before reading deeper.
     */
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Any part missing from the response stays null, so each getter here can return null.
     */
    public static class ResultBean {
        private ExpertInfoBean expertInfo;
        private PlanInfoBean planInfo;
        /**
         * Private fields with no setters are filled only by reflection-based parsing, so renaming
         * one changes which key fills it.
         */
        private String redict_zf_url;
        /**
         * Returned raw; unlike isFree, no boolean is derived from it.
         */
        private String isHaveCpChannel;

        public ExpertInfoBean getExpertInfo() {
            return expertInfo;
        }

        public PlanInfoBean getPlanInfo() {
            return planInfo;
        }

        public String getRedict_zf_url() {
            return redict_zf_url;
        }

        public String getIsHaveCpChannel() {
            return isHaveCpChannel;
        }

        /**
         * Expert profile values, all text, including counts such as totalFans, which callers must
         * parse before doing arithmetic.
         */
        public static class ExpertInfoBean {
            private String expertsName;
            /**
             * Raw text; this class gives its values no meaning.
             */
            private String focusStatus;
            /**
             * small_pic and headPortrait are separate strings, and neither is derived from the
             * other.
             */
            private String small_pic;
            private String headPortrait;
            private String expertsLevelValue;
            private String expertsNickName;
            private String totalFans;
            private String expertsIntroduction;

            public String getExpertsName() {
                return expertsName;
            }

            public String getFocusStatus() {
                return focusStatus;
            }

            public String getSmall_pic() {
                return small_pic;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getExpertsLevelValue() {
                return expertsLevelValue;
            }

            public String getExpertsNickName() {
                return expertsNickName;
            }

            public String getTotalFans() {
                return totalFans;
            }

            public String getExpertsIntroduction() {
                return expertsIntroduction;
            }
        }

        /**
         * Plan state, pricing and times, all as text; only isFree has a typed accessor.
         */
        public static class PlanInfoBean {
            private String recommendTitle;
            /**
             * Raw text, unlike isFree, so callers test its value themselves.
             */
            private String isBuy;
            private String isFree;
            private String orderStatus;
            private String closeStatus;
            /**
             * Times are kept as received, and no date format is parsed here.
             */
            private String create_time;
            private String deny_reason;
            /**
             * Text, so it must be parsed before any arithmetic; a null or empty value will not
             * parse.
             */
            private String discountPrice;
            private String recommendExplain;
            private String closeTime;
            private String erIssue;
            /**
             * The four setMeal_ values are returned unchanged, and setMeal_num is text like the
             * rest.
             */
            private String setMeal_type;
            private String setMeal_num;
            private String setMeal_id;
            private String setMeal_name;
            /**
             * Null, not empty, when the response omits it, so check for null before iterating.
             */
            private List<ContentInfoBean> contentInfo;

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public String getIsBuy() {
                return isBuy;
            }

            /** A free plan, "1" from the server. */
            public boolean isFree() {
                // Only the exact string "1" counts, so null, "0" or " 1" all give false.
                return "1".equals(isFree);
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getCloseStatus() {
                return closeStatus;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDeny_reason() {
                return deny_reason;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getRecommendExplain() {
                return recommendExplain;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getSetMeal_type() {
                return setMeal_type;
            }

            public String getSetMeal_num() {
                return setMeal_num;
            }

            public String getSetMeal_id() {
                return setMeal_id;
            }

            public String getSetMeal_name() {
                return setMeal_name;
            }

            public List<ContentInfoBean> getContentInfo() {
                return contentInfo;
            }

            /**
             * One match in the plan: teams, league, time, logos, play type, odds, the pick and the
             * scores, every value as text.
             */
            public static class ContentInfoBean {
                private String homeName;
                private String awayName;
                private String leagueName;
                private String matchesId;
                private String matchTime;
                private String host_logo;
                private String away_logo;
                private String playTypeCode;
                private String rqs;
                /**
                 * Raw text like the other flags; no boolean is derived.
                 */
                private String isMain;
                /**
                 * rqs, rqOdds and odds are three separate strings, and none is computed from
                 * another.
                 */
                private String rqOdds;
                private String odds;
                private String matchResult;
                private String recommendContent;
                /**
                 * Scores are text, so "2" and "10" sort as strings unless they are parsed first.
                 */
                private String home_score;
                private String away_score;

                public String getHomeName() {
                    return homeName;
                }

                public String getAwayName() {
                    return awayName;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getHost_logo() {
                    return host_logo;
                }

                public String getAway_logo() {
                    return away_logo;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getRqs() {
                    return rqs;
                }

                public String getIsMain() {
                    return isMain;
                }

                public String getRqOdds() {
                    return rqOdds;
                }

                public String getOdds() {
                    return odds;
                }

                public String getMatchResult() {
                    return matchResult;
                }

                public String getRecommendContent() {
                    return recommendContent;
                }

                public String getHome_score() {
                    return home_score;
                }

                public String getAway_score() {
                    return away_score;
                }
            }
        }
    }
}
