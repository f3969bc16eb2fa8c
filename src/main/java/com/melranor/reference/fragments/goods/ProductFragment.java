/*
 * The page is bound to itemId from the arguments. onViewCreated either draws the kept shopItem at
 * once or clears stale cart buttons and calls load. load fetches the item on the io scheduler; on
 * the main thread showItem fills the header, the modification rows and the DetailsFactory blocks,
 * and adds a PreCartFragment under the page only when no block carries add buttons. Blocks with a
 * lifecycle get onResume, onPause and onDestroy from this fragment, and details is emptied
 * whenever the page is rebuilt or its view destroyed.
 */
package com.melranor.reference.fragments.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.offer_modifications.OfferModification;
import com.melranor.client.models.offer_modifications.OfferModificationValues;
import com.melranor.config.common.ConfigUtils;
import com.melranor.new_api.Api;
import com.melranor.reference.R;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.productPage.DetailsFactory;
import com.melranor.reference.productPage.ProductDetailsBase;
import com.melranor.reference.utils.Dialogs;
import com.melranor.reference.views.MelranorRatingBar;
import com.melranor.reference.views.WebImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Product page: picture, title, rating, prices, offer modifications, the detail blocks (DetailsFactory)
 * and the add-to-cart buttons. A modification chosen in ModificationsFragment (request 99, extra
 * "itemID") is another item: the page loads that one.
 */
public class ProductFragment extends InjectAbstractFragment {
    private static final String ARG_ITEM_ID = "itemId";
    /**
     * Request code given to ModificationsFragment with this page as target; onActivityResult acts
     * on no other code.
     */
    private static final int REQUEST_MODIFICATION = 99;

    private String itemId;
    /**
     * Kept across view re-creation; its id is compared with itemId to tell whether it is still the
     * item to show.
     */
    private ShopItem shopItem;
    /**
     * The blocks of the shown item, which need their lifecycle calls until destroyDetails.
     */
    private final List<ProductDetailsBase> details = new ArrayList<>();

    private View progress;
    private View content;
    private WebImageView image;
    private TextView title;
    private MelranorRatingBar rating;
    private TextView cost;
    private TextView oldCost;
    private ViewGroup modificationsContainer;
    private ViewGroup detailsContainer;
    private View precartContainer;

    private Subscription subscription;

    public static ProductFragment getInstance(String itemId) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM_ID, itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getArguments().getString(ARG_ITEM_ID);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.shop_product_fragment;
    }

    @Override
    public String getTitle() {
        // The title goes through fromHtml and toString, so markup in the item title does not show
        // in the bar.
        return shopItem != null && shopItem.title != null ? Html.fromHtml(shopItem.title).toString()
                : getString(R.string.shop_product_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.shop_product_progress);
        content = view.findViewById(R.id.shop_product_content);
        image = (WebImageView) view.findViewById(R.id.shop_product_image);
        title = (TextView) view.findViewById(R.id.shop_product_title);
        rating = (MelranorRatingBar) view.findViewById(R.id.shop_product_rating);
        cost = (TextView) view.findViewById(R.id.shop_product_cost);
        oldCost = (TextView) view.findViewById(R.id.shop_product_old_cost);
        oldCost.setPaintFlags(oldCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        modificationsContainer = (ViewGroup) view.findViewById(R.id.shop_product_modifications);
        detailsContainer = (ViewGroup) view.findViewById(R.id.shop_product_details);
        precartContainer = view.findViewById(R.id.shop_product_precart);

        // built at once when the item is known, so restored child fragments find their containers
        if (shopItem != null && shopItem.id.equals(itemId)) {
            showItem();
        } else {
            // buttons restored with the page belong to an item not shown yet and have no container
            removeCartButtons();
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only blocks implementing DetailsLifeCycle are told; the others have no such hooks.
        for (ProductDetailsBase detail : details) {
            if (detail instanceof DetailsFactory.DetailsLifeCycle) ((DetailsFactory.DetailsLifeCycle) detail).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (ProductDetailsBase detail : details) {
            if (detail instanceof DetailsFactory.DetailsLifeCycle) ((DetailsFactory.DetailsLifeCycle) detail).onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Cut and nulled so a late answer does not reach showItem with the views of a destroyed
        // layout.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // The blocks go with the view; a returning view builds new ones in showItem.
        destroyDetails();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, or with another request code, leaves the page as it is.
        if (requestCode == REQUEST_MODIFICATION && data != null) {
            String chosen = data.getStringExtra("itemID");
            // Choosing the item already shown does nothing.
            if (chosen != null && !chosen.equals(itemId)) {
                itemId = chosen;
                // Also written into the arguments, so a page restored after process death opens
                // the chosen item.
                getArguments().putString(ARG_ITEM_ID, chosen);
                // the page is on the back stack now; it loads the item when its view comes back
                if (getView() != null) {
                    load();
                }
            }
        }
    }

    private void load() {
        // A request still running for an older item is cut, so only the newest itemId fills the
        // page.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        progress.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        final String requested = itemId;
        subscription = Api.getInstance().getItem(requested)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The answer becomes the kept shopItem before drawing, and showTitle then
                    // reads its title.
                    shopItem = ShopItem.from(item);
                    showItem();
                    showTitle();
                }, error -> {
                    progress.setVisibility(View.GONE);
                    if (getActivity() == null) return;
                    // The dialog retries load or, on its other action, leaves the page by popping
                    // the back stack.
                    Dialogs.showNetworkErrorDialog(getActivity(), error, this::load, () -> getFragmentManager().popBackStack());
                });
    }

    private void showItem() {
        progress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);

        title.setText(Html.fromHtml(shopItem.title == null ? "" : shopItem.title));
        // No rating hides the bar; otherwise the value is rounded, so 4.5 shows as 5 and 4.4 as 4.
        if (shopItem.rating == null) {
            rating.setInvisible();
        } else {
            rating.setVisibility(View.VISIBLE);
            rating.setValue(Math.round(shopItem.rating));
        }
        cost.setText(ConfigUtils.formatCurrency(shopItem.cost.getCurrentCost()));
        if (shopItem.cost.hasOldCost()) {
            oldCost.setText(ConfigUtils.formatCurrency(shopItem.cost.getOldCost()));
            oldCost.setVisibility(View.VISIBLE);
        } else {
            oldCost.setVisibility(View.GONE);
        }
        if (shopItem.getIcon().isPresent()) {
            image.setUrl(shopItem.getIcon().get());
            image.setVisibility(View.VISIBLE);
        } else {
            // Without an icon the picture is GONE and the rest of the content moves up.
            image.setVisibility(View.GONE);
        }

        showModifications();

        // Old blocks, their views and the cart buttons are all removed before the new item is
        // drawn, so a reload after a modification choice leaves nothing of the previous item.
        destroyDetails();
        detailsContainer.removeAllViews();
        removeCartButtons();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        boolean hasButtons = false;
        details.addAll(DetailsFactory.create((MainDashboardActivity) getActivity(), shopItem));
        for (ProductDetailsBase detail : details) {
            // Each block adds its views to detailsContainer and may put child fragments into the
            // child manager; if any block reports add buttons, hasButtons becomes true.
            detail.createView(inflater, detailsContainer, getChildFragmentManager());
            hasButtons |= detail.hasAddButtons();
        }
        // without a block that carries them, the buttons go under the page
        precartContainer.setVisibility(hasButtons ? View.GONE : View.VISIBLE);
        if (!hasButtons) {
            // The buttons receive the current shopItem through their arguments; commit is not
            // immediate, so they appear after this method returns.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.shop_product_precart, PreCartFragment.getInstance(shopItem))
                    .commit();
        }
    }

    private void showModifications() {
        modificationsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final OfferModification modification : shopItem.getModifications()) {
            // Modifications with no values get no row.
            if (modification.getList().isEmpty()) {
                continue;
            }
            View row = inflater.inflate(R.layout.shop_product_modification, modificationsContainer, false);
            ((TextView) row.findViewById(R.id.shop_product_modification_title)).setText(modification.getTitle());
            // With nothing chosen, the row shows the choose label instead of a value.
            OfferModificationValues chosen = modification.getChosen();
            ((TextView) row.findViewById(R.id.shop_product_modification_value))
                    .setText(chosen == null ? getString(R.string.choose) : chosen.getValue());
            row.setOnClickListener(v -> openModifications(modification));
            modificationsContainer.addView(row);
        }
        // Hidden when no modification had values.
        modificationsContainer.setVisibility(modificationsContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void openModifications(OfferModification modification) {
        ModificationsFragment fragment = new ModificationsFragment();
        Bundle args = new Bundle();
        // The value list is wrapped so it can go into the arguments as one Serializable, with the
        // style next to it.
        args.putSerializable("ModificationsList",
                new OfferModification.OfferModificationsValuesListWrapper(modification.getList()));
        args.putSerializable("ModificationsType", modification.getStyle());
        fragment.setArguments(args);
        // The target and request code lead the chosen item back to this page's onActivityResult.
        fragment.setTargetFragment(this, REQUEST_MODIFICATION);
        // It replaces the whole fragment_placeholder and goes on the back stack, so this page's
        // view is destroyed and comes back on Back.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, fragment)
                .addToBackStack("")
                .commit();
    }

    /**
     * Buttons of a previous item may sit in containers that are gone; they are dropped before the
     * page is built again.
     */
    private void removeCartButtons() {
        FragmentManager manager = getChildFragmentManager();
        // Every PreCartFragment child is found, whichever container it was added to.
        List<Fragment> buttons = Stream.of(manager.getFragments())
                .filter(fragment -> fragment instanceof PreCartFragment).collect(Collectors.toList());
        if (!buttons.isEmpty()) {
            FragmentTransaction transaction = manager.beginTransaction();
            Stream.of(buttons).forEach(transaction::remove);
            // commitNow removes them at once rather than in a later pass, so they are gone before
            // the page goes on.
            transaction.commitNow();
        }
    }

    private void destroyDetails() {
        // Only DetailsLifeCycle blocks are told, but the list is cleared either way, so a second
        // call does nothing.
        for (ProductDetailsBase detail : details) {
            if (detail instanceof DetailsFactory.DetailsLifeCycle) ((DetailsFactory.DetailsLifeCycle) detail).onDestroy();
        }
        details.clear();
    }
}
