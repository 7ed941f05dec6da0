/*
 * Gson model for a product list with an id, a description and named items. The getters and
 * setValue let callers read items and change an item's value in place.
 */
package app.loan.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductList {

    @SerializedName("id")
    public String id;
    @SerializedName("desc")
    public String desc;
    @SerializedName("items")
    public List<ProductListItem> items;


    public List<ProductListItem> getItems() {
        return items;
    }

    public static class ProductListItem {

        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;
        @SerializedName("title")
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
         * Replaces the item's value in the same object that sits in the items list, so anyone
         * holding the list sees the change.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}
