/*
 * Event that asks the running activity to carry out a permission step, named by its task id.
 */
package com.quateno.bean.eventtypes;

public class ET_PermissionSpecialLogic {
    /** Open the accessibility settings with a hint over them. */
    public static final int TASKID_ACCESSIBILTY_FORWARD = 1;

    public final int taskId;

    public ET_PermissionSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
