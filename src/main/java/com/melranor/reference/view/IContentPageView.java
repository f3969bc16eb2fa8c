/*
 * Defines what a catalogue content page must display: category or product lists with an info page
 * link, images, text and a title. It also covers toggling loading and content states, hiding
 * either list, reporting errors with retry and cancel handlers, and leaving the page.
 */
package com.melranor.reference.view;

import android.content.DialogInterface;

import com.melranor.client.models.ShopCategory;
import com.melranor.client.models.ShopItem;

import java.util.List;

public interface IContentPageView {
    void showCategories(final List<ShopCategory> categories, String infoPageUrl);

    void showProducts(List<ShopItem> shopItems, final String infoPageUrl);

    void showImages(List<String> images);

    void showText(String text);

    void showContent();

    void hideCategories();

    void hideProducts();

    void showLoadBar();

    void showTitle(String title);

    /**
     * Both listeners come from the caller, so the view only wires them to the dialog's buttons.
     */
    void showError(String title, String message, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener cancelListener);

    void doExit();
}
