package app.loan.data;

import d.h.d.s.c_2;

/**
 * Referenced from UserItem.userInfo; all fields stay null until assigned.
 */
public class UserInfo {

    @c_2("phone")
    public String phone;
    @c_2("icon")
    public String icon;
    @c_2("user_name")
    public String userName;
}
