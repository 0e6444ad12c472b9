/*
 * Holds the version check reply as Gson fills it, matching by field names, so renaming a field,
 * private or public, silently drops that value from parsed replies.
 */
package com.sylevo.caibo.db;

import java.util.List;

/** The version check's reply: isUpdate "0" latest, "1" an update, "2" a forced update; update_type lists the network kinds to offer it on. */
public class UpdateVersonInfo {
    private String verson;
    private List<String> updateinfo;
    private String isUpdate;
    public String update_type;
    public String Url;
    public String popup;

    public String getVerson() {
        return verson;
    }

    public List<String> getUpdateinfo() {
        return updateinfo;
    }

    public String IsUpdate() {
        return isUpdate;
    }
}
