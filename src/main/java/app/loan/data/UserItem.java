package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import d.h.d.s.c_2;

public class UserItem implements MultiItemEntity {

    @c_2("icon")
    public String icon;
    @c_2("key")
    public String key;
    @c_2("name")
    public String name;
    @c_2("text")
    public String text;
    @c_2("url")
    public String url;
    @c_2("right_desc")
    public String rightDesc;
    @c_2("userinfo")
    public UserInfo userInfo;

    /**
     * itemType copies defaultItemType at construction, while it is still 0; later changes to
     * defaultItemType do not reach itemType.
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
