/*
 * Gson model for a user's phone, icon and user name.
 */
package app.loan.data;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("phone")
    public String phone;
    @SerializedName("icon")
    public String icon;
    @SerializedName("user_name")
    public String userName;
}
