/*
 * Plain holder of a user's id and phone, matching the user_info columns of the same names that
 * UserInfoBiz reads and writes.
 */
package com.lordatix.lib_base.entity.user;

public class User_Info {

    private String u_id;
    private String u_phone;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_phone() {
        return u_phone;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }
}
