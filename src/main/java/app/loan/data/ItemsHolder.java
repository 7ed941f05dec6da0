package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import d.h.d.s.c_2;

public class ItemsHolder {

    @c_2("items")
    public List<FieldItem> items;

    /**
     * Each FieldItem is an adapter entry by itself, selected by its own itemType.
     */
    public static class FieldItem implements MultiItemEntity {
        @c_2("name")
        public String name;
        @c_2("title")
        public String title;
        @c_2("type")
        public String type;
        @c_2("value")
        public String value;
        @c_2("pattern")
        public String pattern;
        @c_2("message")
        public String message;

        @c_2("list")
        public List<FieldOption> list;

        public static class FieldOption {

            /**
             * key is an int here, unlike the String keys in the other option types.
             */
            @c_2("key")
            public int key;
            @c_2("value")
            public String value;
        }

        /**
         * No initializer, so itemType is 0 until setItemType runs.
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
