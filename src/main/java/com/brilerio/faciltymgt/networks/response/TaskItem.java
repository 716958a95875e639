/*
 * Holds one task row read from a JSON object in one of two shapes. A group row fills only names,
 * dates, frequency and the manager and HOD names from numbered keys. A full row also fills ids,
 * department and the per-role yes/no/na flags, images and remarks. `state` maps to a `UserType`,
 * which picks whose flags `hasYesNoNa` checks. Image paths are built from stored server settings
 * plus `bid`.
 */
package com.brilerio.faciltymgt.networks.response;

import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Utils.StaticMethods;
import com.brilerio.faciltymgt.Utils.StaticVariables;
import com.brilerio.faciltymgt.enums.UserType;
import com.brilerio.faciltymgt.xApplication;

import org.json.JSONObject;

public class TaskItem {
    /**
     * Both stay 0 for group rows; `bid` prefixes the uploaded file name in `getFullImagePath`.
     */
    public int aid = 0,bid = 0;
    public String resource_name = "";
    String department = "";
    public String date = "", group_name = "", task_name = "", frequency = "", start_date = "", end_date = "";
    public boolean resource_yes = false, resource_no = false, resource_na = false;
    public String resource_img = "", resource_remark = "";

    public String manager_name = "";
    public boolean manager_yes = false, manager_no = false,manager_na = false;
    public String manager_img = "", manager_remark = "";

    public String hod_name = "";
    public boolean hod_yes = false, hod_no = false, hod_na = false;
    public String hod_image = "", hod_remark = "";

    public int state = 0, type = 0;

    public TaskItem() {
    }

    /**
     * `fromGroup` chooses the key set, and any field not read in the chosen branch keeps its
     * default. For a group row `state` therefore stays 0, and `getUserType` returns whatever
     * `UserType.get(0)` gives.
     */
    public TaskItem(JSONObject jo, boolean fromGroup) {
        if (fromGroup) {
            group_name = StaticMethods.getString("groupname65640", jo);
            task_name = StaticMethods.getString("taskname65641", jo);
            frequency = StaticMethods.getString("frq65659", jo);
            start_date = StaticMethods.getString("start_date65708", jo);
            end_date = StaticMethods.getString("end_date65709", jo);
            manager_name = StaticMethods.getString("mname", jo);
            hod_name = StaticMethods.getString("hodname65653", jo);
        } else {
            aid = StaticMethods.getInt("aid", jo);
            bid = StaticMethods.getInt("bid", jo);
            resource_name = StaticMethods.getString("resource_name", jo);
             department = StaticMethods.getString("department", jo);
             date = StaticMethods.getString("date", jo);

             group_name = StaticMethods.getString("group_name", jo);
             task_name = StaticMethods.getString("task_name", jo);
             frequency = StaticMethods.getString("frequency", jo);
             start_date = StaticMethods.getString("start_date", jo);
             end_date = StaticMethods.getString("end_date", jo);

            // `optBoolean` with a false default means a missing or non-boolean flag key reads as
            // unset instead of throwing.
            resource_yes = jo.optBoolean("resource_yes", false);
            resource_no = jo.optBoolean("resource_no", false);
            resource_na = jo.optBoolean("resource_na", false);
            resource_img = StaticMethods.getString("resource_img", jo);
            resource_remark = StaticMethods.getString("resource_remark", jo);

            manager_name = StaticMethods.getString("manager_name",jo);
            manager_yes = jo.optBoolean("manager_yes", false);
            manager_no = jo.optBoolean("manager_no", false);
            manager_na = jo.optBoolean("manager_na", false);
            manager_img = StaticMethods.getString("manager_img", jo);
            manager_remark = StaticMethods.getString("manager_remark", jo);

            hod_name = StaticMethods.getString("hod_name", jo);
            hod_yes = jo.optBoolean("hod_yes", false);
            hod_no = jo.optBoolean("hod_no", false);
            hod_na = jo.optBoolean("hod_na", false);
            hod_image = StaticMethods.getString("hod_image", jo);
            hod_remark = StaticMethods.getString("hod_remark", jo);

            state = StaticMethods.getInt("state", jo);
        }
    }

    public String getTaskName() {
        return task_name.trim();
    }

    /**
     * Both dates are converted from `requestSDF` to `previewSDF` and joined with " - ", giving the
     * form "start - end".
     */
    public String getDescription() {
        return StaticMethods.getDate(start_date, StaticVariables.requestSDF, StaticVariables.previewSDF) + " - " + StaticMethods.getDate(end_date, StaticVariables.requestSDF, StaticVariables.previewSDF);
    }

    public UserType getUserType() {
        return UserType.get(state);
    }

    /**
     * Only the three answers of the role that `state` maps to are checked, and any one of them
     * being true is enough. A user type other than these three roles gives false.
     */
    public boolean hasYesNoNa() {
        if (getUserType() == UserType.RESOURCE) {
            return resource_yes || resource_no || resource_na;
        } else if (getUserType() == UserType.MANAGER) {
            return manager_yes || manager_no || manager_na;
        } else if (getUserType() == UserType.HOD) {
            return hod_yes || hod_no || hod_na;
        } else {
            return false;
        }
    }

    public String getFullImagePath(String imagePath){
        // A new `SharedPrefManager` is made on each call from the application context, so the
        // latest stored URL and cloud code are used.
        SharedPrefManager sm = new SharedPrefManager(xApplication.getContext());
        // No separator is added between "uploads" and the cloud code. With server URL U, cloud
        // code C, bid 12 and imagePath "a.jpg", the result is U + "uploads" + C +
        // "/Folder3999/12_a.jpg".
        return sm.getClientServerUrl() + "uploads" + sm.getCloudCode() + "/Folder3999/" + bid + "_" + imagePath;
    }
}
