/*
 * Holds one gold-bean entry. The constructor fills the inherited code and message together with
 * the entry's own fields, and since there are no setters, only the getters read the values back.
 */
package com.sylevo.cp365.caibodata;

/** A gold-bean entry's detail. */
public class RewardDetail extends BaseStatus {
    private String order_id;
    private String goal_amount;
    private String create_time;
    private String opt_type2_info;
    private String remark;

    /**
     * The opt_info argument is stored as opt_type2_info. Every value is kept exactly as given,
     * null included.
     */
    public RewardDetail(String code, String message, String order_id, String goal_amount, String create_time, String opt_info, String remark) {
        this.code = code;
        this.message = message;
        this.order_id = order_id;
        this.goal_amount = goal_amount;
        this.create_time = create_time;
        this.opt_type2_info = opt_info;
        this.remark = remark;
    }

    public String getOrder_id() { return order_id; }

    public String getGoal_amount() { return goal_amount; }

    public String getCreate_time() { return create_time; }

    public String getOpt_type2_info() { return opt_type2_info; }

    public String getRemark() { return remark; }
}
