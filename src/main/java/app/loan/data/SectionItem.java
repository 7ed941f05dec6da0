package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import d.h.d.s.c_2;

public class SectionItem implements MultiItemEntity {

    /**
     * There is no setItemType, so itemType changes only by direct assignment; it starts at 0
     * because defaultItemType is still 0 when copied.
     */
    public int defaultItemType;
    @c_2("title")
    public String title;
    @c_2("bottom_text")
    public String bottomText;
    @c_2("icon")
    public String icon;
    @c_2("text")
    public String text;
    @c_2("items")
    public List<SectionEntry> items;

    public int itemType = defaultItemType;


    @Override
    public int getItemType() {
        return itemType;
    }

    public static class SectionEntry {
        @c_2("icon")
        public String icon;
        @c_2("url")
        public String url;
        @c_2("name")
        public String name;
        @c_2("view_text")
        public String viewText;
        @c_2("amount_str")
        public String amountStr;
        @c_2("interest_value")
        public String interestValue;
    }
}
