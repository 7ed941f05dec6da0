/*
 * Gson model for a user menu row in a multi-type list. It holds an icon, key, name, text, URL and
 * right-side description, plus a nested user info object. The adapter reads the view type through
 * getItemType.
 */
package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public class UserItem implements MultiItemEntity {

    @SerializedName("icon")
    public String icon;
    @SerializedName("key")
    public String key;
    @SerializedName("name")
    public String name;
    @SerializedName("text")
    public String text;
    @SerializedName("url")
    public String url;
    @SerializedName("right_desc")
    public String rightDesc;
    @SerializedName("userinfo")
    public UserInfo userInfo;

    /**
     * It is 0 when the next line copies it into itemType, so rows report view type 0 until
     * setItemType runs.
     */
    public int defaultItemType;
    public int itemType = defaultItemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
