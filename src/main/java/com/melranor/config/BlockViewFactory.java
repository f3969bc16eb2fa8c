/*
 * Turns a parsed config block into an Android view and wires up its data and clicks. createView
 * switches on the block's type and casts the block to the matching model. Data blocks ask the
 * ProviderFactory for a loader, and bind subscribes at once, delivers on the main thread and
 * cancels when the view is detached. Titles, hints and labels are looked up in the config's
 * constant table, and clicks go through FragmentActionHandler or a fragment replace.
 */
package com.melranor.config;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.block_models.BlockType;
import com.melranor.config.block_models.CatalogSearchModel;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.block_models.LabelModel;
import com.melranor.config.block_models.Menu;
import com.melranor.config.common.Config;
import com.melranor.config.common.ImageUtil;
import com.melranor.config.common.Provider;
import com.melranor.config.common.ProviderFactory;
import com.melranor.config.common.UpdatesProvider;
import com.melranor.config.commonviews.collection_view_items.ItemWithCostItemSupport;
import com.melranor.config.commonviews.collection_view_items.ItemWithNameSupport;
import com.melranor.config.models.ImageItem;
import com.melranor.config.models.ItemWithCost;
import com.melranor.config.models.ItemWithName;
import com.melranor.config.prototype.ConstantBuilder;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.config.views.CollectionBlockView;
import com.melranor.config.views.ImagesPagerView;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.goods.CategoryFragment;
import com.melranor.reference.utils.FragmentActionHandler;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor6739.app.R;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Builds the view of one config block. Data loads start at once and stop when the view leaves the
 * window.
 */
public class BlockViewFactory {
    private static final String tag = "BlockViewFactory";

    /**
     * Set by the injector inside the constructor; createCollection passes its getPicasso() result
     * to the card binders.
     */
    @Inject
    ImageUtil imageUtil;

    private final ProviderFactory providerFactory;

    public BlockViewFactory(ProviderFactory providerFactory) {
        this.providerFactory = providerFactory;
        // Injection runs before the constructor returns, so imageUtil is set before any createView
        // call.
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    /**
     * Null for a block this factory cannot show.
     */
    @Nullable
    public View createView(FragmentActivity activity, ViewGroup parent, BlockModel block) {
        // A null block, a missing block_type and an unknown one all give null.
        BlockType type = block == null ? null : block.getType();
        if (type == null)
            return null;
        // Each case assumes the block was parsed as the subclass for its type; a mismatch throws
        // ClassCastException at the cast.
        switch (type) {
            case catalog_items:
                return createCollection(activity, (CollectionViewModel) block);
            case image_pager:
                // The pager ignores the block model; its images come from the provider alone.
                return createImagesPager(activity);
            case label:
                return createLabel(activity, parent, (LabelModel) block);
            case catalog_search:
                return createSearch(activity, parent, (CatalogSearchModel) block);
            case menu:
                return createMenu(activity, parent, (Menu) block);
            default:
                return null;
        }
    }

    private View createCollection(FragmentActivity activity, CollectionViewModel model) {
        // Without a title key, null goes straight to the view.
        String title = model.title == null ? null : constants().getOptString(model.title, activity);
        if (model.showsCategories()) {
            CollectionBlockView<ItemWithName> view = new CollectionBlockView<>(activity, model, title,
                    ItemWithNameSupport.get(model, imageUtil.getPicasso()),
                    item -> {
                        // Only category cards carry an action here; a click on any other
                        // ItemWithName does nothing.
                        if (item instanceof ApiProviderFactory.CategoryCard)
                            FragmentActionHandler.doAction(activity, ((ApiProviderFactory.CategoryCard) item).action());
                    });
            // The view itself is the UpdatableLoadableView that the provider factory inspects, and
            // update receives each new list.
            subscribeUpdates(view, providerFactory.get(activity, view), view::update);
            return view;
        }
        CollectionBlockView<ItemWithCost> view = new CollectionBlockView<>(activity, model, title,
                ItemWithCostItemSupport.get(model, imageUtil.getPicasso()),
                item -> {
                    // A card whose onClick gives null does nothing when clicked.
                    Action action = item.onClick();
                    if (action != null)
                        FragmentActionHandler.doAction(activity, action);
                });
        subscribeUpdates(view, providerFactory.get(activity, view), view::update);
        return view;
    }

    private View createImagesPager(FragmentActivity activity) {
        ImagesPagerView view = new ImagesPagerView(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until its images arrive.
        view.setVisibility(View.GONE);
        Provider<List<ImageItem>> provider = providerFactory.get(activity, view);
        // With no provider the pager stays GONE for good. defer makes provider.get() run at
        // subscription time on the io thread; a plain just(provider.get()) would block here on the
        // caller's thread.
        if (provider != null) {
            // The provider may block on the network, so it runs on the io scheduler.
            bind(view, Observable.defer(() -> Observable.just(provider.get())).subscribeOn(Schedulers.io()), view::showData);
        }
        return view;
    }

    private View createLabel(FragmentActivity activity, ViewGroup parent, LabelModel model) {
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.block_label, parent, false);
        view.setText(constants().getOptString(model.text, activity));
        return view;
    }

    /**
     * A search opens the catalogue of the block's category, titled with the query.
     */
    private View createSearch(FragmentActivity activity, ViewGroup parent, CatalogSearchModel model) {
        View view = LayoutInflater.from(activity).inflate(R.layout.block_catalog_search, parent, false);
        EditText input = (EditText) view.findViewById(R.id.block_catalog_search_input);
        Button button = (Button) view.findViewById(R.id.block_catalog_search_button);
        if (model.hint != null)
            input.setHint(constants().getOptString(model.hint, activity));
        if (model.button != null)
            button.setText(constants().getOptString(model.button, activity));
        Runnable search = () -> {
            // Trimmed first, and a blank query opens nothing; e.g. "  lamp " searches for "lamp".
            String query = input.getText().toString().trim();
            if (!query.isEmpty())
                FragmentUtils.replace(activity, CategoryFragment.getInstance(model.category, query), true);
        };
        input.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter counts only on key down, so one press does not search a second time
            // on key up.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search.run();
                // Returning true marks the action as consumed, so the editor skips its default
                // handling.
                return true;
            }
            return false;
        });
        button.setOnClickListener(v -> search.run());
        return view;
    }

    /**
     * One button per item; items with an unknown action type are left out.
     */
    private View createMenu(FragmentActivity activity, ViewGroup parent, Menu model) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Buttons follow the config's item order; a null item is skipped like an unknown type.
        for (LeftMenuItem.Cell item : model.items) {
            ActionType type = item == null ? null : Util.findEnum(ActionType.class, item.actionType, null);
            if (type == null)
                continue;
            // The resolved title serves both as the button text and as the Action's title.
            String title = constants().getOptString(item.title, activity);
            Button button = (Button) inflater.inflate(R.layout.block_menu_button, view, false);
            button.setText(title);
            Integer icon = constants().getNullableDrawableRes(item.image, activity);
            // The icon is placed on the left; a 0 for the top, right and bottom sides leaves them
            // without a drawable.
            if (icon != null)
                button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            Action action = new Action(type, item.actionData, title);
            // Each button captures its own Action, built once above.
            button.setOnClickListener(v -> FragmentActionHandler.doAction(activity, action));
            view.addView(button);
        }
        return view;
    }

    private static ConstantBuilder constants() {
        // Read on every call, so a view built later uses whatever Config.get() holds at that time.
        return Config.get().getConstants();
    }

    /**
     * Without a provider the block stays hidden.
     */
    private static <T> void subscribeUpdates(View view, UpdatesProvider<T> provider, Action1<T> onData) {
        if (provider == null) {
            view.setVisibility(View.GONE);
            return;
        }
        bind(view, provider.updates(), onData);
    }

    /**
     * Delivers on the main thread; an error hides the block. Leaving the window unsubscribes.
     */
    private static <T> void bind(View view, Observable<T> data, Action1<T> onData) {
        // The subscription starts immediately, even before the view is attached. The error branch
        // logs and hides the block, and nothing retries.
        Subscription subscription = data
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onData, error -> {
                    Log.e(tag, "block data failed", error);
                    view.setVisibility(View.GONE);
                });
        // Cancelled on the first detach; attaching the view again does not resubscribe, so a
        // reattached block receives no further data.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                subscription.unsubscribe();
                // The listener removes itself, since once unsubscribed it has nothing left to do.
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
