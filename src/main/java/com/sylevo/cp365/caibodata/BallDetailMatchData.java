/*
 * Holds one match-detail response: a code and message plus two nested stat groups, LqBean and
 * ZqBean. LqBean keeps side names, per-period scores, team stat strings and two player lists, both
 * of HostPlayerListBean. Its quarter-score getters and getScore_team put placeholders in place of
 * empty values, so callers get "-" or "-_-" instead of "" or null. ZqBean starts 13 of its 14 stat
 * strings at "0_0" and leaves shoot_target_count at "". The other members only store and return
 * their values.
 */
package com.sylevo.cp365.caibodata;

import android.text.TextUtils;

import java.util.List;

/**
 * Only the nested beans carry defaults or read-time logic. Every field of the outer object stays
 * null until its setter runs.
 */
public class BallDetailMatchData {

    private String code;
    private LqBean lq;
    private String message;
    
    /**
     * Unlike the other fields, zq is public. Code can read or replace it directly or through getZq
     * and setZq, and both routes act on the same reference.
     */
    public ZqBean zq;

    public String getCode() {
        return code;
    }

    public LqBean getLq() {
        return lq;
    }

    public String getMessage() {
        return message;
    }

    public ZqBean getZq() {
        return zq;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLq(LqBean lq) {
        this.lq = lq;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setZq(ZqBean zq) {
        this.zq = zq;
    }

    /**
     * Three kinds of field. Some are initialized to "". Some have no initializer and so start as
     * null. The player lists start as null until setGuest_player_list or setHost_player_list runs.
     * Read-time substitution happens only in getScore_team and the eight per-quarter getters.
     * Every other getter returns exactly what was stored.
     */
    public static class LqBean {

        /**
         * Fields such as backboard_total, foul, rob, score and the shoot_* strings have no
         * initializer. Until their setters run, their getters return null, not "".
         */
        private String backboard_total;
        private String backboard_total_name;
        /**
         * The "" initializer means a getter such as getBackboard_total_team returns an empty
         * string, not null, when no setter has run. Passing null to the setter removes that
         * guarantee.
         */
        private String backboard_total_team = "";
        private String cover_team = "";
        private String foul;
        private String foul_name;
        private String foul_team = "";
        private String guest_name = "";
        /**
         * The quarter fields start at "", but their getters never expose that. TextUtils.isEmpty
         * treats "" as empty, so an unset quarter reads as "-".
         */
        private String guest_score_1 = "";
        private String guest_score_2 = "";
        private String guest_score_3 = "";
        private String guest_score_4 = "";
        /**
         * The _add fields also start at "", but their getters return them raw. An unset value
         * therefore reads as "", not "-".
         */
        private String guest_score_add = "";
        private String help_attack;
        private String help_attack_name;
        private String help_attack_team = "";
        private String host_name = "";
        private String host_score_1 = "";
        private String host_score_2 = "";
        private String host_score_3 = "";
        private String host_score_4 = "";
        private String host_score_add = "";
        private String mis_team = "";
        private String rob;
        private String rob_name;
        private String rob_team = "";
        private String score;
        private String score_add;
        private String score_name;
        private String score_team = "";
        private String shoot_3_rate_team;
        private String shoot_hit_3;
        private String shoot_hit_3_name;
        private String shoot_punish_rate_team;
        private String shoot_rate_team;
        /**
         * Both sides use the same element type, HostPlayerListBean. Both lists are null until set,
         * so a caller must check for null before iterating.
         */
        private List<HostPlayerListBean> guest_player_list;
        private List<HostPlayerListBean> host_player_list;

        public String getBackboard_total() {
            return backboard_total;
        }

        public String getBackboard_total_name() {
            return backboard_total_name;
        }

        public String getBackboard_total_team() {
            return backboard_total_team;
        }

        public String getCover_team() {
            return cover_team;
        }

        public String getFoul() {
            return foul;
        }

        public String getFoul_name() {
            return foul_name;
        }

        public String getFoul_team() {
            return foul_team;
        }

        public String getGuest_name() {
            return guest_name;
        }

        /**
         * TextUtils.isEmpty is true for both null and "". If guest_score_1 is "" or null, this
         * returns "-". If it is "25", it returns "25". The next three getters repeat this rule for
         * quarters 2 to 4.
         */
        public String getGuest_score_1() {
            return TextUtils.isEmpty(guest_score_1) ? "-" : guest_score_1;
        }

        public String getGuest_score_2() {
            return TextUtils.isEmpty(guest_score_2) ? "-" : guest_score_2;
        }

        public String getGuest_score_3() {
            return TextUtils.isEmpty(guest_score_3) ? "-" : guest_score_3;
        }

        public String getGuest_score_4() {
            return TextUtils.isEmpty(guest_score_4) ? "-" : guest_score_4;
        }

        /**
         * No placeholder here. An unset value returns "" and a value set to null returns null,
         * unlike the quarter getters above.
         */
        public String getGuest_score_add() {
            return guest_score_add;
        }

        public String getHelp_attack() {
            return help_attack;
        }

        public String getHelp_attack_name() {
            return help_attack_name;
        }

        public String getHelp_attack_team() {
            return help_attack_team;
        }

        public String getHost_name() {
            return host_name;
        }

        /**
         * Host quarters mirror the guest getters. For example, host_score_3 = null gives "-",
         * while "0" is non-empty and comes back as "0".
         */
        public String getHost_score_1() {
            return TextUtils.isEmpty(host_score_1) ? "-" : host_score_1;
        }

        public String getHost_score_2() {
            return TextUtils.isEmpty(host_score_2) ? "-" : host_score_2;
        }

        public String getHost_score_3() {
            return TextUtils.isEmpty(host_score_3) ? "-" : host_score_3;
        }

        public String getHost_score_4() {
            return TextUtils.isEmpty(host_score_4) ? "-" : host_score_4;
        }

        /**
         * Returned as stored, like getGuest_score_add. An empty string is not replaced with "-".
         */
        public String getHost_score_add() {
            return host_score_add;
        }

        public String getMis_team() {
            return mis_team;
        }

        public String getRob() {
            return rob;
        }

        public String getRob_name() {
            return rob_name;
        }

        public String getRob_team() {
            return rob_team;
        }

        public String getScore() {
            return score;
        }

        public String getScore_add() {
            return score_add;
        }

        public String getScore_name() {
            return score_name;
        }

        /**
         * Returns score_team unless it is null, "", or exactly "null_null", in which case it
         * returns "-_-". Example: with no setter called, the field is "", so the result is "-_-".
         * Set to "null_null", the result is also "-_-". Set to "98_102", the value passes through
         * unchanged. The comparison is case-sensitive, so "NULL_NULL" is returned as is.
         */
        public String getScore_team() {
            return !TextUtils.isEmpty(score_team) && !"null_null".equals(score_team) ? score_team : "-_-";
        }

        public String getShoot_3_rate_team() {
            return shoot_3_rate_team;
        }

        public String getShoot_hit_3() {
            return shoot_hit_3;
        }

        public String getShoot_hit_3_name() {
            return shoot_hit_3_name;
        }

        public String getShoot_punish_rate_team() {
            return shoot_punish_rate_team;
        }

        public String getShoot_rate_team() {
            return shoot_rate_team;
        }

        /**
         * Returns the stored list reference itself. Changes made through it show up in this bean,
         * and the result can be null.
         */
        public List<HostPlayerListBean> getGuest_player_list() {
            return guest_player_list;
        }

        public List<HostPlayerListBean> getHost_player_list() {
            return host_player_list;
        }

        public void setBackboard_total(String backboard_total) {
            this.backboard_total = backboard_total;
        }

        public void setBackboard_total_name(String backboard_total_name) {
            this.backboard_total_name = backboard_total_name;
        }

        public void setBackboard_total_team(String backboard_total_team) {
            this.backboard_total_team = backboard_total_team;
        }

        public void setCover_team(String cover_team) {
            this.cover_team = cover_team;
        }

        public void setFoul(String foul) {
            this.foul = foul;
        }

        public void setFoul_name(String foul_name) {
            this.foul_name = foul_name;
        }

        public void setFoul_team(String foul_team) {
            this.foul_team = foul_team;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        /**
         * Any string is stored, including null or "". The placeholder is applied only when
         * getGuest_score_1 reads the field, so the stored value itself is never "-".
         */
        public void setGuest_score_1(String guest_score_1) {
            this.guest_score_1 = guest_score_1;
        }

        public void setGuest_score_2(String guest_score_2) {
            this.guest_score_2 = guest_score_2;
        }

        public void setGuest_score_3(String guest_score_3) {
            this.guest_score_3 = guest_score_3;
        }

        public void setGuest_score_4(String guest_score_4) {
            this.guest_score_4 = guest_score_4;
        }

        public void setGuest_score_add(String guest_score_add) {
            this.guest_score_add = guest_score_add;
        }

        public void setHelp_attack(String help_attack) {
            this.help_attack = help_attack;
        }

        public void setHelp_attack_name(String help_attack_name) {
            this.help_attack_name = help_attack_name;
        }

        public void setHelp_attack_team(String help_attack_team) {
            this.help_attack_team = help_attack_team;
        }

        public void setHost_name(String host_name) {
            this.host_name = host_name;
        }

        public void setHost_score_1(String host_score_1) {
            this.host_score_1 = host_score_1;
        }

        public void setHost_score_2(String host_score_2) {
            this.host_score_2 = host_score_2;
        }

        public void setHost_score_3(String host_score_3) {
            this.host_score_3 = host_score_3;
        }

        public void setHost_score_4(String host_score_4) {
            this.host_score_4 = host_score_4;
        }

        public void setHost_score_add(String host_score_add) {
            this.host_score_add = host_score_add;
        }

        public void setMis_team(String mis_team) {
            this.mis_team = mis_team;
        }

        public void setRob(String rob) {
            this.rob = rob;
        }

        public void setRob_name(String rob_name) {
            this.rob_name = rob_name;
        }

        public void setRob_team(String rob_team) {
            this.rob_team = rob_team;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScore_add(String score_add) {
            this.score_add = score_add;
        }

        public void setScore_name(String score_name) {
            this.score_name = score_name;
        }

        /**
         * Stored as given. The "null_null" and empty checks happen only in getScore_team, so the
         * field can still hold those values.
         */
        public void setScore_team(String score_team) {
            this.score_team = score_team;
        }

        public void setShoot_3_rate_team(String shoot_3_rate_team) {
            this.shoot_3_rate_team = shoot_3_rate_team;
        }

        public void setShoot_hit_3(String shoot_hit_3) {
            this.shoot_hit_3 = shoot_hit_3;
        }

        public void setShoot_hit_3_name(String shoot_hit_3_name) {
            this.shoot_hit_3_name = shoot_hit_3_name;
        }

        public void setShoot_punish_rate_team(String shoot_punish_rate_team) {
            this.shoot_punish_rate_team = shoot_punish_rate_team;
        }

        public void setShoot_rate_team(String shoot_rate_team) {
            this.shoot_rate_team = shoot_rate_team;
        }

        /**
         * Keeps the caller's list object rather than building a new one, so later edits to that
         * list are seen through the getter.
         */
        public void setGuest_player_list(List<HostPlayerListBean> guest_player_list) {
            this.guest_player_list = guest_player_list;
        }

        public void setHost_player_list(List<HostPlayerListBean> host_player_list) {
            this.host_player_list = host_player_list;
        }

        /**
         * One per player. The same type fills both the host and guest lists. Every field starts as
         * null, and every accessor is a plain read or write with no substitution.
         */
        public static class HostPlayerListBean {

            private String backboard_attack;
            private String backboard_defend;
            private String backboard_total;
            private String cover;
            private String foul;
            private String help_attack;
            private String location;
            private String mis;
            private String play_time;
            private String player_id;
            private String player_name;
            private String player_number;
            private String player_score;
            private String rob;
            private String shoot;
            private String shoot_3;
            private String shoot_3_num;
            /**
             * The only field declared as Object rather than String. Whatever value is stored comes
             * back untyped, so callers must check or cast it before use.
             */
            private Object shoot_hit;
            private String shoot_hit_3;
            private String shoot_hit_punish;
            private String shoot_num;
            private String shoot_punish;
            private String shoot_punish_num;

            public String getBackboard_attack() {
                return backboard_attack;
            }

            public String getBackboard_defend() {
                return backboard_defend;
            }

            public String getBackboard_total() {
                return backboard_total;
            }

            public String getCover() {
                return cover;
            }

            public String getFoul() {
                return foul;
            }

            public String getHelp_attack() {
                return help_attack;
            }

            public String getLocation() {
                return location;
            }

            public String getMis() {
                return mis;
            }

            public String getPlay_time() {
                return play_time;
            }

            public String getPlayer_id() {
                return player_id;
            }

            public String getPlayer_name() {
                return player_name;
            }

            public String getPlayer_number() {
                return player_number;
            }

            public String getPlayer_score() {
                return player_score;
            }

            public String getRob() {
                return rob;
            }

            public String getShoot() {
                return shoot;
            }

            public String getShoot_3() {
                return shoot_3;
            }

            public String getShoot_3_num() {
                return shoot_3_num;
            }

            /**
             * Returns Object. A caller that expects text has to convert it, and the result is null
             * until setShoot_hit runs.
             */
            public Object getShoot_hit() {
                return shoot_hit;
            }

            public String getShoot_hit_3() {
                return shoot_hit_3;
            }

            public String getShoot_hit_punish() {
                return shoot_hit_punish;
            }

            public String getShoot_num() {
                return shoot_num;
            }

            public String getShoot_punish() {
                return shoot_punish;
            }

            public String getShoot_punish_num() {
                return shoot_punish_num;
            }

            public void setBackboard_attack(String backboard_attack) {
                this.backboard_attack = backboard_attack;
            }

            public void setBackboard_defend(String backboard_defend) {
                this.backboard_defend = backboard_defend;
            }

            public void setBackboard_total(String backboard_total) {
                this.backboard_total = backboard_total;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setFoul(String foul) {
                this.foul = foul;
            }

            public void setHelp_attack(String help_attack) {
                this.help_attack = help_attack;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setMis(String mis) {
                this.mis = mis;
            }

            public void setPlay_time(String play_time) {
                this.play_time = play_time;
            }

            public void setPlayer_id(String player_id) {
                this.player_id = player_id;
            }

            public void setPlayer_name(String player_name) {
                this.player_name = player_name;
            }

            public void setPlayer_number(String player_number) {
                this.player_number = player_number;
            }

            public void setPlayer_score(String player_score) {
                this.player_score = player_score;
            }

            public void setRob(String rob) {
                this.rob = rob;
            }

            public void setShoot(String shoot) {
                this.shoot = shoot;
            }

            public void setShoot_3(String shoot_3) {
                this.shoot_3 = shoot_3;
            }

            public void setShoot_3_num(String shoot_3_num) {
                this.shoot_3_num = shoot_3_num;
            }

            public void setShoot_hit(Object shoot_hit) {
                this.shoot_hit = shoot_hit;
            }

            public void setShoot_hit_3(String shoot_hit_3) {
                this.shoot_hit_3 = shoot_hit_3;
            }

            public void setShoot_hit_punish(String shoot_hit_punish) {
                this.shoot_hit_punish = shoot_hit_punish;
            }

            public void setShoot_num(String shoot_num) {
                this.shoot_num = shoot_num;
            }

            public void setShoot_punish(String shoot_punish) {
                this.shoot_punish = shoot_punish;
            }

            public void setShoot_punish_num(String shoot_punish_num) {
                this.shoot_punish_num = shoot_punish_num;
            }
        }
    }

    /**
     * Each stat is a single string, with the constructor's default written as "0_0". Every getter
     * and setter is a plain read or write. The only logic is the starting values set by the
     * initializers and the constructor.
     */
    public static class ZqBean {

        /**
         * Java runs these "" initializers before the constructor body. Any field the constructor
         * assigns therefore ends with the constructor's value, not "".
         */
        private String shoot_count = "";
        /**
         * The constructor never assigns this field, so it is the only one that stays "" after
         * construction. getShoot_target_count returns "" where the other getters return "0_0".
         */
        private String shoot_target_count = "";
        private String corner = "";
        private String yellow_card = "";
        private String red_card = "";
        private String bcjq = "";
        private String cqcs = "";
        private String break_rules = "";
        private String offside = "";
        private String jwq = "";
        private String free_kick = "";
        private String smbd = "";
        private String hrcs = "";
        private String kql = "";

        /**
         * Replaces the "" defaults with "0_0" for every field except shoot_target_count. For
         * example, a new ZqBean returns "0_0" from getBcjq and getCorner, but "" from
         * getShoot_target_count. A setter called afterwards replaces these defaults with whatever
         * it is given, including null.
         */
        public ZqBean() {
            this.bcjq = "0_0";
            this.cqcs = "0_0";
            this.break_rules = "0_0";
            this.offside = "0_0";
            this.jwq = "0_0";
            this.free_kick = "0_0";
            this.smbd = "0_0";
            this.hrcs = "0_0";
            this.kql = "0_0";

            this.shoot_count = "0_0";//射门次数
            this.corner = "0_0";//角球
            this.yellow_card = "0_0";//黄色卡片
            this.red_card = "0_0";//红色卡片
        }

        public String getBcjq() {
            return bcjq;
        }

        public String getBreak_rules() {
            return break_rules;
        }

        public String getCorner() {
            return corner;
        }

        public String getCqcs() {
            return cqcs;
        }

        public String getFree_kick() {
            return free_kick;
        }

        public String getHrcs() {
            return hrcs;
        }

        public String getJwq() {
            return jwq;
        }

        public String getKql() {
            return kql;
        }

        public String getOffside() {
            return offside;
        }

        public String getRed_card() {
            return red_card;
        }

        public String getShoot_count() {
            return shoot_count;
        }

        /**
         * Returns "" on a newly constructed bean, since neither its initializer nor the
         * constructor gives it "0_0".
         */
        public String getShoot_target_count() {
            return shoot_target_count;
        }

        public String getSmbd() {
            return smbd;
        }

        public String getYellow_card() {
            return yellow_card;
        }

        public void setBcjq(String bcjq) {
            this.bcjq = bcjq;
        }

        public void setBreak_rules(String break_rules) {
            this.break_rules = break_rules;
        }

        public void setCorner(String corner) {
            this.corner = corner;
        }

        public void setCqcs(String cqcs) {
            this.cqcs = cqcs;
        }

        public void setFree_kick(String free_kick) {
            this.free_kick = free_kick;
        }

        public void setHrcs(String hrcs) {
            this.hrcs = hrcs;
        }

        public void setJwq(String jwq) {
            this.jwq = jwq;
        }

        public void setKql(String kql) {
            this.kql = kql;
        }

        public void setOffside(String offside) {
            this.offside = offside;
        }

        public void setRed_card(String red_card) {
            this.red_card = red_card;
        }

        /**
         * Overwrites the "0_0" default with no check. Passing null or "" here makes getShoot_count
         * return that value, because no getter in this class substitutes a placeholder.
         */
        public void setShoot_count(String shoot_count) {
            this.shoot_count = shoot_count;
        }

        public void setShoot_target_count(String shoot_target_count) {
            this.shoot_target_count = shoot_target_count;
        }

        public void setSmbd(String smbd) {
            this.smbd = smbd;
        }

        public void setYellow_card(String yellow_card) {
            this.yellow_card = yellow_card;
        }
    }
}
