// Stand-in for the HiPermission library (me.weyye.hipermission), which no registry serves here. It
// shows no dialog of its own: it reports each asked permission as the system holds it (granted or
// denied), then finishes.
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        for (int i = 0; i < items.size(); i++) {
            String permission = items.get(i).permission;
            if (checkPermission(context, permission)) {
                callback.onGuarantee(permission, i);
            } else {
                // A permission not yet held is reported denied at once; the library first requests
                // it and reports the user's answer.
                callback.onDeny(permission, i);
            }
        }
        callback.onFinish();
    }
}
