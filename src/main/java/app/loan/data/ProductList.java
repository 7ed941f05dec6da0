package app.loan.data;

import java.util.List;

import d.h.d.s.c_2;

public class ProductList {

    @c_2("id")
    public String id;
    @c_2("desc")
    public String desc;
    @c_2("items")
    public List<ProductListItem> items;


    /**
     * Returns the list itself, not a copy, so changes through it alter this object; null until
     * assigned.
     */
    public List<ProductListItem> getItems() {
        return items;
    }

    public static class ProductListItem {

        @c_2("name")
        public String name;
        @c_2("value")
        public String value;
        @c_2("title")
        public String title;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        /**
         * Replaces value in place.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}
