/*
 * Carries a code, a message and the opened packet's data. DataBean holds the packet id, a message,
 * this user's amount and a list of DetailBean rows, each giving a member's nick name and amount.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/** The result of opening a group red packet, with what each member got. */
public class GroupGetRedPacket {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Both nested types implement Serializable while the outer class does not, so the data can be
     * serialized without its code and message.
     */
    public static class DataBean implements Serializable {
        private String redPacketId;
        private String msg;
        private String amount;
        private List<DetailBean> details;

        public String getRedPacketId() {
            return redPacketId;
        }

        public String getMsg() {
            return msg;
        }

        /** What this user got; "" when nothing. */
        public String getAmount() {
            return amount;
        }

        public List<DetailBean> getDetails() {
            return details;
        }
    }

    /**
     * Sits beside DataBean rather than inside it, so its full name is
     * GroupGetRedPacket.DetailBean.
     */
    public static class DetailBean implements Serializable {
        private String nick_name;
        private String amount;

        public String getNick_name() {
            return nick_name;
        }

        public String getAmount() {
            return amount;
        }
    }
}
