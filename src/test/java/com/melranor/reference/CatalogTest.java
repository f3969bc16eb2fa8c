/*
 * Takes a shopper through the catalogue. It searches, opens a category and changes its sorting and
 * filter, opens a long product whose description opens in full, and changes the memory option of a
 * short product before adding it to the cart. It runs on a 2000 dp tall screen with the Page
 * shadow, which reports WebView pages as loaded and gives them a height from their text length.
 */
package com.melranor.reference;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melranor.client.models.SortingType;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.goods.*;
import com.melranor.reference.fragments.support.WebStaticFragment;

import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@Config(qualifiers = "h2000dp", shadows = CatalogTest.Page.class)
public class CatalogTest extends AppTestBase {

    @Test
    public void browseSortFilterOpenChooseAndAdd() {
        MainDashboardActivity a = launch();
        waitFor("main", () -> texts(current().getView()).containsAll(asList("Nova X1 64 GB", "24 990 RUB", "29 990 RUB")));
        ((EditText) current().getView().findViewById(R.id.block_catalog_search_input)).setText("NOVA");
        tap(current().getView().findViewById(R.id.block_catalog_search_button));
        TextView title = a.findViewById(apps.punksta.openactionbar.R.id.action_bar_title);
        // "NOVA" finds both Nova phones, so the search ignores case, and the action bar shows the
        // query.
        waitFor("search", () -> title.getText().toString().equals("NOVA") && titles().equals(asList("Nova X1 64 GB", "Nova X1 128 GB")));
        a.onBackPressed();
        idle();
        waitFor("main again", () -> findByText(current().getView(), "Smartphones") != null);
        click(current().getView(), "Smartphones");
        // Under the default sorting the four phones appear in this order, and the sorting label
        // names SortingType.DEFAULT.
        waitFor("category", () -> titles().equals(asList("Nova X1 64 GB", "Orbit Pro", "Nova X1 128 GB", "Atom Lite"))
                && texts(current().getView()).contains(SortingType.DEFAULT.toString()));
        click(current().getView(), "Sorting");
        dialog().getListView().performItemClick(null, 4, 4); // By Cost Asc
        // Sorted by cost, Atom Lite comes first and Orbit Pro last.
        waitFor("by cost", () -> titles().equals(asList("Atom Lite", "Nova X1 64 GB", "Nova X1 128 GB", "Orbit Pro")));
        click(current().getView(), "Features");
        dialog().getListView().performItemClick(null, 1, 1); // On sale
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The filter keeps only the items on sale, still in the chosen cost order.
        waitFor("on sale", () -> titles().equals(asList("Nova X1 64 GB", "Orbit Pro")));

        click(current().getView(), "Orbit Pro");
        waitFor("long", () -> current() instanceof ProductFragment && texts(current().getView()).contains("45 990 RUB"));
        assertEquals(5, fullStars(current().getView().findViewById(R.id.shop_product_rating))); // 4.9
        String more = a.getString(R.string.shop_show_more);
        // For this long description the show-more text appears once the page has loaded.
        assertTrue(loaded().contains(more));
        click(current().getView(), more);
        WebView full = ((WebStaticFragment) current()).getView().findViewById(R.id.shop_web_static_view);
        // The full description opens in a WebStaticFragment with the HTML text that was passed in.
        assertTrue(shadowOf(full).getLastLoadDataWithBaseURL().data.contains("our flagship"));
        a.onBackPressed();
        // The two backs leave the full text and then the product, which returns to the category.
        a.onBackPressed();
        idle();

        click(current().getView(), "Nova X1 64 GB");
        waitFor("short", () -> current() instanceof ProductFragment && texts(current().getView()).contains("64 GB"));
        // The short description gets no show-more text.
        assertFalse(loaded().contains(more));
        click(current().getView(), "Memory");
        waitFor("values", () -> current() instanceof ModificationsFragment && findByText(current().getView(), "128 GB") != null);
        // the tapped card shows as chosen while the screen closes; a second tap by then is ignored
        View list = current().getView().findViewById(R.id.modificationsList);
        View card = findByText(list, "128 GB");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        card.performClick();
        // Measuring and laying out the list at its own size applies the pending radio state before
        // it is read.
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Only the tapped option is checked, even after the second tap.
        assertTrue(radio(list, "128 GB").isChecked() && !radio(list, "64 GB").isChecked());
        idle();
        // The product returns with the 128 GB modification: new title, value and price.
        waitFor("chosen", () -> current() instanceof ProductFragment
                && texts(current().getView()).containsAll(asList("Nova X1 128 GB", "128 GB", "27 990 RUB")));
        TextView counter = a.findViewById(R.id.cart_counter);
        assertFalse(counter.isShown());
        click(current().getView(), a.getString(R.string.shop_add_to_cart));
        // A single add shows the counter with 1.
        assertTrue(counter.isShown() && counter.getText().toString().equals("1"));
    }

    /** The host renders no HTML: here a page is 1 px per 5 characters. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        /**
         * Progress is always complete, so the page counts as loaded; e.g. 1 000 characters give a
         * content height of 200 px.
         */
        @Implementation protected int getProgress() { return 100; }
        @Implementation protected int getContentHeight() { return getLastLoadDataWithBaseURL().data.length() / 5; }
    }

    private List<String> loaded() {
        WebView w = current().getView().findViewById(R.id.fragment_product_description_text);
        // Calls onPageFinished directly so the product screen treats the description as loaded.
        shadowOf(w).getWebViewClient().onPageFinished(w, "");
        idle();
        return texts(current().getView());
    }

    private static RadioButton radio(View list, String value) {
        return (RadioButton) ((View) findByText(list, value).getParent()).findViewById(R.id.modificationRadioButton);
    }

    private static int fullStars(ViewGroup stars) {
        int full = 0;
        for (int i = 0; i < stars.getChildCount(); i++)
            if (shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.ui_star_full) full++;
        return full;
    }

    private List<String> titles() {
        List<String> t = texts(current().getView().findViewById(R.id.shop_category_items));
        // Prices end with RUB, so removing them leaves only the titles in list order.
        t.removeIf(s -> s.endsWith("RUB"));
        return t;
    }
}
