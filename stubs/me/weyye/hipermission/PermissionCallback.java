// Stand-in for the HiPermission library (me.weyye.hipermission), which no registry serves here.
package me.weyye.hipermission;

public interface PermissionCallback {
    /**
     * HiPermission here never calls it.
     */
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
