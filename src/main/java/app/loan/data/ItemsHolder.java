/*
 * Gson model holding a list of form fields that also act as rows of a multi-type list adapter.
 * Each field carries a name, title, type and value, a pattern with its message, and key/value
 * options. The adapter picks a row layout from getItemType, which returns the itemType given
 * through setItemType.
 */
package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemsHolder {

    @SerializedName("items")
    public List<FieldItem> items;

    public static class FieldItem implements MultiItemEntity {
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public String value;
        @SerializedName("pattern")
        public String pattern;
        @SerializedName("message")
        public String message;

        @SerializedName("list")
        public List<FieldOption> list;

        public static class FieldOption {

            /**
             * Unlike the String keys of the other option types in this package, this key is an
             * int.
             */
            @SerializedName("key")
            public int key;
            @SerializedName("value")
            public String value;
        }

        /**
         * Has no SerializedName annotation and is normally set through setItemType. It holds 0
         * until set, so every unset row reports view type 0.
         */
        public int itemType;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
