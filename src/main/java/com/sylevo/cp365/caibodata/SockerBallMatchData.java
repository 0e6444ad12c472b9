/*
 * Models a match list result: an outer object with a code, a message and a list of MatchData, each
 * match holding teams, scores, timing and a list of markets, and each market holding a list of
 * selections. Values pass through unchanged except for three MatchData getters, which turn a null
 * or empty score or goTime into "0" using Android's TextUtils.isEmpty. Two booleans, chosenState
 * on a match and isSel on a selection, do not describe the match; they start false and change only
 * through their setters, so they can carry a user's choice alongside the data.
 */
package com.sylevo.cp365.caibodata;

import android.text.TextUtils;

import java.util.List;

public class SockerBallMatchData {

    private String code;
    private String message;

    /**
     * Stays null until setData is called; getData returns that same list object, so changes made
     * through it are seen by every holder of this instance.
     */
    private List<MatchData> data;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MatchData> getData() {
        return this.data;
    }

    public void setData(List<MatchData> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can be built without an outer SockerBallMatchData and put into
     * the list passed to setData.
     */
    public static class MatchData {
        /**
         * Never derived from the other fields; a newly built match is unchosen until
         * setChosenState(true) is called.
         */
        private boolean        chosenState       =false;  //选中状态
        /**
         * The four int fields default to 0 when never set, so a 0 from their getters cannot be
         * told apart from a missing value.
         */
        private int            awayTeamId;
        private int            homeTeamId;
        private int            state;
        private int            stage;
        /**
         * The remaining fields are Strings even where they hold counts, flags or scores, so
         * numeric use needs a parse by the caller that can fail on null or non-digit text.
         */
        private String         eventId;
        private String         eventName;
        private String         goTime;
        private String         homeTeamName;
        private String         awayTeamName;
        private String         eventTime;
        private String         competitionName;
        private String         playId;
        private String         play_count;
        private String         cartoonLiveUrl;
        private String         roundName;
        private String         radarId;
        private String         is_mine;
        private String         is_bet;
        private String         is_hot;
        private String         player_bet;
        private String         distant_begin_time;
        private String         homeTeamScore;
        private String         awayTeamScore;
        private String         homeTeamLogo;
        private String         awayTeamLogo;
        /**
         * Capitalized field, separate from the ruleType field of each MarketIdsBean; setting one
         * does not change the other.
         */
        private String         RuleType;
        /**
         * Markets for this match; null until setMarketIds is called, and the getter returns the
         * stored list itself rather than a copy.
         */
        private List<MarketIdsBean> marketIds;


        public int getAwayTeamId() {
            return awayTeamId;
        }

        public String getAwayTeamLogo() {
            return awayTeamLogo;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public String getAwayTeamScore() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so null or "" both
            // read as "0" while "2" reads as "2"; a string of spaces is not empty and is returned
            // unchanged.
            return TextUtils.isEmpty(awayTeamScore)?"0":awayTeamScore;
        }

        public String getCartoonLiveUrl() {
            return cartoonLiveUrl;
        }

        public boolean isChosenState() {
            return chosenState;
        }

        public String getCompetitionName() {
            return competitionName;
        }

        public String getDistant_begin_time() {
            return distant_begin_time;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getGoTime() {
            // Same fallback as the scores: an unset goTime reads as "0", so callers cannot tell an
            // unset value from a real "0".
            return TextUtils.isEmpty(goTime)?"0":goTime;
        }

        public int getHomeTeamId() {
            return homeTeamId;
        }

        public String getHomeTeamLogo() {
            return homeTeamLogo;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public String getHomeTeamScore() {
            // Mirrors getAwayTeamScore; after setHomeTeamScore("") the field holds "" but this
            // getter returns "0".
            return TextUtils.isEmpty(homeTeamScore)?"0":homeTeamScore;
        }

        public String getIs_bet() {
            return is_bet;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getIs_mine() {
            return is_mine;
        }

        public String getPlayId() {
            return playId;
        }

        public String getPlay_count() {
            return play_count;
        }


        public String getPlayer_bet() {
            return player_bet;
        }

        public String getRadarId() {
            return radarId;
        }

        public String getRoundName() {
            return roundName;
        }

        public int getStage() {
            return stage;
        }

        public int getState() {
            return state;
        }


        public void setAwayTeamId(int awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public void setAwayTeamLogo(String awayTeamLogo) {
            this.awayTeamLogo = awayTeamLogo;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        /**
         * Stores the value as given; the "0" substitution happens only on read, so the field
         * itself can still be null or empty.
         */
        public void setAwayTeamScore(String awayTeamScore) {
            this.awayTeamScore = awayTeamScore;
        }

        public void setCartoonLiveUrl(String cartoonLiveUrl) {
            this.cartoonLiveUrl = cartoonLiveUrl;
        }

        public void setChosenState(boolean chosenState) {
            this.chosenState = chosenState;
        }

        public void setCompetitionName(String competitionName) {
            this.competitionName = competitionName;
        }

        public void setDistant_begin_time(String distant_begin_time) {
            this.distant_begin_time = distant_begin_time;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public void setGoTime(String goTime) {
            this.goTime = goTime;
        }

        public void setHomeTeamId(int homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public void setHomeTeamLogo(String homeTeamLogo) {
            this.homeTeamLogo = homeTeamLogo;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public void setHomeTeamScore(String homeTeamScore) {
            this.homeTeamScore = homeTeamScore;
        }

        public void setIs_bet(String is_bet) {
            this.is_bet = is_bet;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public void setIs_mine(String is_mine) {
            this.is_mine = is_mine;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }


        public void setPlayer_bet(String player_bet) {
            this.player_bet = player_bet;
        }

        public void setRadarId(String radarId) {
            this.radarId = radarId;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRuleType() {
            return RuleType;
        }

        public void setRuleType(String ruleType) {
            RuleType = ruleType;
        }

        public List<MarketIdsBean> getMarketIds() {
            return marketIds;
        }

        public void setMarketIds(List<MarketIdsBean> marketIds) {
            this.marketIds = marketIds;
        }

        /**
         * Static nested type for one market of a match; all of its values are Strings, and it adds
         * no logic beyond get and set.
         */
        public static class MarketIdsBean {

            private String marketId;
            /**
             * Market state is text, separate from the int state of the owning MatchData and the
             * String state of each selection; the three are never synced here.
             */
            private String state;
            /**
             * The four period fields are independent Strings; no code here relates them to each
             * other or checks their order.
             */
            private String periodType;
            private String periodValue;
            private String periodBegin;
            private String periodEnd;
            private String verifyResult;
            private String ruleType;
            /**
             * Selections in this market; null until setSelectionList is called, and the getter
             * hands back the stored list itself.
             */
            private List<SelectionListBean> selectionList;

            public String getMarketId() {
                return marketId;
            }

            public String getPeriodBegin() {
                return periodBegin;
            }

            public String getPeriodEnd() {
                return periodEnd;
            }

            public String getPeriodType() {
                return periodType;
            }

            public String getPeriodValue() {
                return periodValue;
            }

            public String getRuleType() {
                return ruleType;
            }

            public List<SelectionListBean> getSelectionList() {
                return selectionList;
            }

            public String getState() {
                return state;
            }

            public String getVerifyResult() {
                return verifyResult;
            }

            public void setMarketId(String marketId) {
                this.marketId = marketId;
            }

            public void setPeriodBegin(String periodBegin) {
                this.periodBegin = periodBegin;
            }

            public void setPeriodEnd(String periodEnd) {
                this.periodEnd = periodEnd;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }

            public void setPeriodValue(String periodValue) {
                this.periodValue = periodValue;
            }

            public void setRuleType(String ruleType) {
                this.ruleType = ruleType;
            }

            public void setSelectionList(List<SelectionListBean> selectionList) {
                this.selectionList = selectionList;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setVerifyResult(String verifyResult) {
                this.verifyResult = verifyResult;
            }

            /**
             * One selection in a market; its odds and stake limit are held as text, so arithmetic
             * on them needs a parse by the caller.
             */
            public static class SelectionListBean {

                /**
                 * Separate from the home and away scores on MatchData and has no "0" fallback, so
                 * its getter returns null when unset.
                 */
                private String score;
                private String backOdds;
                private String layOdds;
                private String selectionId;
                private String maxStakeLimit;
                private String state;
                private String v1;
                private String v2;
                private String v3;
                /**
                 * Local selected flag, false when created; only setSel changes it, and its getter
                 * is isSel, the same name as the field.
                 */
                private boolean isSel  = false;

                public String getBackOdds() {
                    return backOdds;
                }

                public void setBackOdds(String backOdds) {
                    this.backOdds = backOdds;
                }

                public String getLayOdds() {
                    return layOdds;
                }

                public void setLayOdds(String layOdds) {
                    this.layOdds = layOdds;
                }

                public String getMaxStakeLimit() {
                    return maxStakeLimit;
                }

                public void setMaxStakeLimit(String maxStakeLimit) {
                    this.maxStakeLimit = maxStakeLimit;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getSelectionId() {
                    return selectionId;
                }

                public void setSelectionId(String selectionId) {
                    this.selectionId = selectionId;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getV1() {
                    return v1;
                }

                public void setV1(String v1) {
                    this.v1 = v1;
                }

                public String getV2() {
                    return v2;
                }

                public void setV2(String v2) {
                    this.v2 = v2;
                }

                public String getV3() {
                    return v3;
                }

                public void setV3(String v3) {
                    this.v3 = v3;
                }

                public boolean isSel() {
                    return isSel;
                }

                /**
                 * The parameter is named sel rather than isSel, so the plain assignment reaches
                 * the field without this.
                 */
                public void setSel(boolean sel) {
                    isSel = sel;
                }
            }
        }
    }
}
