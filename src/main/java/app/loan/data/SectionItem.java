/*
 * Gson model for a section row in a multi-type list. It holds a title, bottom text, icon, text and
 * a list of entries, and each entry has an icon, URL, name, view text, amount string and interest
 * value.
 */
package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SectionItem implements MultiItemEntity {

    /**
     * Has no initializer, so it is 0 when itemType is initialized from it further down.
     */
    public int defaultItemType;
    @SerializedName("title")
    public String title;
    @SerializedName("bottom_text")
    public String bottomText;
    @SerializedName("icon")
    public String icon;
    @SerializedName("text")
    public String text;
    @SerializedName("items")
    public List<SectionEntry> items;

    /**
     * Starts at 0, copied from defaultItemType. This class has no setter, so the view type changes
     * only by writing this public field.
     */
    public int itemType = defaultItemType;


    @Override
    public int getItemType() {
        return itemType;
    }

    public static class SectionEntry {
        @SerializedName("icon")
        public String icon;
        @SerializedName("url")
        public String url;
        @SerializedName("name")
        public String name;
        @SerializedName("view_text")
        public String viewText;
        @SerializedName("amount_str")
        public String amountStr;
        @SerializedName("interest_value")
        public String interestValue;
    }
}
