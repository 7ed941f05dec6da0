/*
 * Checks the all-products list. Rows take their view type from their key, and title and product
 * rows show their texts. Rebinding a row clears a product's icon. Taps route by product: a title
 * opens nothing, a web product opens H5Activity at its link, and a paid one opens
 * PayOptionalActivity and is reported to the backend.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.ProductAllAdapter;

import app.loan.data.LoanProductItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProductAllActivityTest extends AppTestCase {

    @Test
    public void productsShowByKeyAndATapOpensTheLinkAndReportsAPaidOne() {
        signIn("9876543210");
        ProductAllActivity screen = launch(ProductAllActivity.class);
        RecyclerView list = screen.binding.recyclerView;
        waitUntil("the products", () -> list.getAdapter().getItemCount() == 5);
        // Idling lets the list lay out its rows after the adapter count is reached, so that each
        // position has a view holder.
        idle();

        // an unknown key (the top row), title, product x3
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            types.add(list.findViewHolderForAdapterPosition(i).getItemViewType());
        }
        assertEquals(Arrays.asList(0, 1, 2, 2, 2), types);
        assertEquals(Collections.singletonList("Choose the loan that suits you"), rowTexts(list, 0));
        assertEquals(Collections.singletonList("All products"), rowTexts(list, 1));
        // Row 3 is a web product; these are its texts in view order, and the tap below follows its
        // link.
        assertEquals(Arrays.asList("Partner Loan", "New", "3000", "Max amount", "0.12%", "Daily interest",
                "7-30 days", "Term", "4"), rowTexts(list, 3));

        // the row, once showing an icon, is bound again to a product with none: the icon goes
        ProductAllAdapter adapter = (ProductAllAdapter) list.getAdapter();
        LoanProductItem product = adapter.getItem(3);
        BaseViewHolder row = (BaseViewHolder) list.findViewHolderForAdapterPosition(3);
        ImageView avatar = row.itemView.findViewById(R.id.img_avatar);
        // The android.resource URI points at an icon packaged with the app, so the image can load
        // without the network.
        product.icon = "android.resource://com.ixrivio.cash.bl/" + R.mipmap.icon_ltx_red;
        adapter.onBindViewHolder(row, 3);
        waitUntil("the icon", () -> avatar.getDrawable() != null);
        product.icon = "";
        adapter.onBindViewHolder(row, 3);
        // Rows are reused, so binding a product with an empty icon must clear the image left by
        // the earlier binding.
        assertNull(avatar.getDrawable());

        clickRow(list, 1); // the title opens nothing
        assertNull(peekStarted());
        clickRow(list, 3); // a web link, not paid
        Intent web = nextStarted();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "page/partner-loan", web.getStringExtra("uri"));
        // Row 2 is the first product, yet it is reported below with poisition 1.
        clickRow(list, 2); // a paid product
        assertEquals(PayOptionalActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The tap is reported in the background after the screen starts, so the test waits for the
        // backend to record it.
        waitUntil("the tap to be reported", () -> {
            synchronized (backend) {
                return backend.clicks.size() == 1;
            }
        });
        synchronized (backend) {
            assertEquals(Map.of("phone", "9876543210", "id", "301", "poisition", "1"), backend.clicks.get(0));
        }
    }

}
