/*
 * Reads a name and three integer flags `r`, `m` and `h` from JSON. `get` reduces them to a single
 * `UserType`.
 */
package com.brilerio.faciltymgt.networks.response;

import com.brilerio.faciltymgt.Utils.StaticMethods;
import com.brilerio.faciltymgt.enums.UserType;

import org.json.JSONObject;

public class UserTypeRes {
    public String name = "";

    private int resourceFlag = 0;
    private int managerFlag = 0;
    private int hodFlag = 0;

    public UserTypeRes() {
    }

    public UserTypeRes(JSONObject jo) {
        name = StaticMethods.getString("name", jo);

        resourceFlag = StaticMethods.getInt("r", jo);
        managerFlag = StaticMethods.getInt("m", jo);
        hodFlag = StaticMethods.getInt("h", jo);
    }

    /**
     * Only the value 1 counts, and HOD wins over manager. For example h=0, m=1, r=1 gives MANAGER,
     * and all zero still gives RESOURCE.
     */
    public UserType get() {
        if (hodFlag == 1) return UserType.HOD;
        else if (managerFlag == 1) return UserType.MANAGER;
        else return UserType.RESOURCE;
    }
}
