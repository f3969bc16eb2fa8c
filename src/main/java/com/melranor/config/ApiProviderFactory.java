/*
 * Supplies data to config block views from the shop API and turns server models into the card and
 * image interfaces the views draw. The two get methods inspect the view's class and return a
 * loader, or null for views they do not serve. Image pagers get a blocking banner load. Collection
 * rows get an Observable of categories or of items. The item stream is driven by the region: each
 * region id switches to a fresh request on the io scheduler, and unsubscribing removes the region
 * listener.
 */
package com.melranor.config;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.client.LogicUtils;
import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.client.models.BannerItem;
import com.melranor.client.models.ShopCategory;
import com.melranor.client.models.ShopItemSerializable;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.common.ConfigUtils;
import com.melranor.config.common.LoadableView;
import com.melranor.config.common.Provider;
import com.melranor.config.common.ProviderFactory;
import com.melranor.config.common.UpdatableLoadableView;
import com.melranor.config.common.UpdatesProvider;
import com.melranor.config.models.ImageItem;
import com.melranor.config.models.ItemWithCost;
import com.melranor.config.models.ItemWithName;
import com.melranor.config.views.CollectionBlockView;
import com.melranor.config.views.ImagesPagerView;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.GetItemsExtra;
import com.melranor.new_api.models.Region;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.utils.FragmentActionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Feeds the config blocks from the shop server: banners for image pagers, items or categories for
 * catalog_items rows. Items follow the chosen region.
 */
public class ApiProviderFactory implements ProviderFactory {
    private static final String tag = "ApiProviderFactory";

    @Override
    @SuppressWarnings("unchecked")
    public <T> Provider<T> get(FragmentActivity fragmentActivity, LoadableView<T> loadableView) {
        // Any other LoadableView gets null, and BlockViewFactory then leaves the pager hidden.
        if (loadableView instanceof ImagesPagerView) {
            // The pager is a LoadableView<List<ImageItem>>, so T is that list.
            return (Provider<T>) (Provider) () -> loadBanners(fragmentActivity);
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> UpdatesProvider<T> get(FragmentActivity fragmentActivity, UpdatableLoadableView<T> loadableView) {
        if (loadableView instanceof CollectionBlockView) {
            CollectionViewModel model = ((CollectionBlockView<?>) loadableView).getModel();
            // Categories are loaded once per subscription and do not follow the region.
            if (model.showsCategories())
                return (UpdatesProvider<T>) (UpdatesProvider) () -> loadCategories(model.category);
            // switchMap drops the request for the previous region when a new id arrives, so a slow
            // answer for an old region never reaches the row.
            return (UpdatesProvider<T>) (UpdatesProvider) () -> regionIds()
                    .switchMap(regionId -> loadItems(model.category, regionId));
        }
        return null;
    }

    /**
     * Blocks until the server answers; a failure is thrown to the caller.
     */
    private static List<ImageItem> loadBanners(FragmentActivity activity) {
        // first() waits for the first answer; a stream that completes without one makes it throw
        // as well.
        List<BannerItem> banners = Api.getInstance().getBanners().toBlocking().first();
        if (banners == null)
            return Collections.emptyList();
        // Banners with a null or empty image are dropped, e.g. three banners with one empty image
        // give two pages; the activity is kept so each page can run its click action.
        return Stream.of(banners)
                .filter(banner -> !TextUtils.isEmpty(banner.image))
                .map(banner -> (ImageItem) new BannerImage(activity, banner))
                .collect(Collectors.toList());
    }

    /**
     * The chosen region's id (null without a region) now, then after each change of region.
     */
    private static Observable<String> regionIds() {
        // The listener is registered before the current region is emitted, so a change in between
        // is not lost. distinctUntilChanged then drops a repeat of the same id, e.g. the current
        // id reported again by the listener.
        return Observable.<String>create(subscriber -> {
            LogicUtils.OnChangeRegionListener<Region> listener =
                    region -> subscriber.onNext(region == null ? null : region.getId());
            LogicUtils.addRegionListener(listener);
            // Ties the listener to the subscription: once the switchMap source is unsubscribed,
            // for instance when the row leaves the window, the listener is removed.
            subscriber.add(Subscriptions.create(() -> LogicUtils.removeRegionListener(listener)));
            subscriber.onNext(ReferenceApplication.getInstance().getRegion().map(Region::getId).orElse(null));
        }).distinctUntilChanged();
    }

    /**
     * A failed load is logged and gives no value, so a later region change can load again.
     */
    private static Observable<List<ItemWithCost>> loadItems(String categoryId, String regionId) {
        // A null answer or null items gives an empty list, so the row still receives a value for
        // that region.
        return Api.getInstance().getItems(categoryId, new GetItemsExtra(regionId, null, null))
                .subscribeOn(Schedulers.io())
                .map(list -> list == null || list.items == null
                        ? new ArrayList<ItemWithCost>()
                        : Stream.of(list.items).map(item -> (ItemWithCost) new ShopItemCard(item)).collect(Collectors.toList()))
                .doOnError(e -> Log.e(tag, "items of " + categoryId, e))
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * The children of the category parentId, or the top level when it is null.
     */
    private static Observable<List<ItemWithName>> loadCategories(String parentId) {
        return Api.getInstance().getCategories()
                .subscribeOn(Schedulers.io())
                .map(categories -> {
                    List<ShopCategory> shown = categories == null ? new ArrayList<>() : categories;
                    if (parentId != null) {
                        // The search covers the whole tree, so parentId may name a category at any
                        // depth; an unknown id or a category without children gives an empty row.
                        ShopCategory parent = find(shown, parentId);
                        shown = parent == null || parent.childs == null ? new ArrayList<>() : parent.childs;
                    }
                    return Stream.of(shown).map(c -> (ItemWithName) new CategoryCard(c)).collect(Collectors.toList());
                });
    }

    /**
     * The category with the given id among categories and all their children, or null.
     */
    public static ShopCategory find(List<ShopCategory> categories, String id) {
        if (categories == null)
            return null;
        // Depth-first in list order, checking a category before its children, and with duplicate
        // ids the first one met wins. For [A{childs:[B]}, C], finding B checks A, then A's
        // children, and returns B before C is looked at.
        for (ShopCategory category : categories) {
            // Categories without an id are never matched; a null id argument therefore matches
            // nothing and the result is null.
            if (category.id != null && category.id.equals(id))
                return category;
            ShopCategory child = find(category.childs, id);
            if (child != null)
                return child;
        }
        return null;
    }

    private static String emptyToNull(String url) {
        // Callers see null for both a missing and an empty URL.
        return TextUtils.isEmpty(url) ? null : url;
    }

    /**
     * A banner runs its action on click, when it has one.
     */
    private static class BannerImage implements ImageItem {
        private final FragmentActivity activity;
        private final BannerItem banner;

        BannerImage(FragmentActivity activity, BannerItem banner) {
            this.activity = activity;
            this.banner = banner;
        }

        @Override
        public String imageUrl() {
            return banner.image;
        }

        @Override
        public View.OnClickListener onClick() {
            // An absent or unknown action type gives no click listener; findEnum trims the name
            // and matches it exactly.
            ActionType type = Util.findEnum(ActionType.class, banner.actionType, null);
            if (type == null)
                return null;
            Action action = new Action(type, banner.actionData, banner.title);
            // The Action is built once per onClick call and reused for every click on the returned
            // listener.
            return v -> FragmentActionHandler.doAction(activity, action);
        }
    }

    private static class ShopItemCard implements ItemWithCost {
        private final ShopItemSerializable item;

        ShopItemCard(ShopItemSerializable item) {
            this.item = item;
        }

        @Override
        public String name() {
            return item.title;
        }

        @Override
        public String iconUrl() {
            // Prefers icon.defaultIcon, then item.image: an icon object with a null default falls
            // back to image, and an empty result becomes null.
            String icon = item.icon != null ? item.icon.defaultIcon : null;
            return emptyToNull(icon != null ? icon : item.image);
        }

        @Override
        public String cost() {
            return ConfigUtils.formatCurrency(item.cost);
        }

        /**
         * Shown only when the item cost more before.
         */
        @Override
        public String oldCost() {
            // E.g. cost 100 and costOld 120 shows the formatted 120; a costOld of 0, or one equal
            // to cost, gives null.
            return item.costOld > item.cost ? ConfigUtils.formatCurrency(item.costOld) : null;
        }

        @Override
        public Action onClick() {
            return new Action(ActionType.OPEN_PRODUCT, item.id, item.title);
        }
    }

    /**
     * A category card; a click opens the category.
     */
    static class CategoryCard implements ItemWithName {
        private final ShopCategory category;

        CategoryCard(ShopCategory category) {
            this.category = category;
        }

        @Override
        public String url() {
            return category.icon != null ? emptyToNull(category.icon.getUrl()) : null;
        }

        @Override
        public String name() {
            return category.title;
        }

        /**
         * Package-private and not part of ItemWithName, so BlockViewFactory reaches it by casting
         * the clicked item to CategoryCard.
         */
        Action action() {
            return new Action(ActionType.OPEN_CATALOG, category.id, category.title);
        }
    }
}
