/*
 * The category is loaded once per fragment instance and kept when the view is destroyed, together
 * with its filter states and the last items; each new view rebuilds the sorting and flag controls
 * from it. Every control ends in loadItems, which turns the current sort, chosen flags and region
 * into a request key and calls the server only when that key differs from loadedRequest. Answers
 * arrive on the main thread, are filtered by the query and drawn through ItemsAdapter, whose rows
 * open the product. onDestroyView cuts both subscriptions and takes off the listeners this view
 * put on the filter states.
 */
package com.melranor.reference.fragments.goods;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.client.models.ShopCategory;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.SortingType;
import com.melranor.client.models.filters.FilterState;
import com.melranor.client.models.filters.FilteringFlag;
import com.melranor.config.ApiProviderFactory;
import com.melranor.config.common.ConfigUtils;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.GetItemsExtra;
import com.melranor.new_api.models.Region;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.filters.FlagViewController;
import com.melranor.reference.filters.SortingViewController;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.utils.Dialogs;
import com.melranor.reference.utils.FragmentActionHandler;
import com.melranor.reference.views.WebImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Items of one category with its sorting and flag filters. A change of either reloads the items
 * from the server (GetItemsExtra: region, sort, chosen flags); a row opens the product. With a
 * search query only the items whose titles contain it are shown, under the query as title.
 */
public class CategoryFragment extends InjectAbstractFragment {
    private static final String ARG_CATEGORY_ID = "categoryId";
    private static final String ARG_QUERY = "query";

    /**
     * Both are read from the arguments in onCreate; a null query means no search.
     */
    private String categoryId;
    private String query;
    /**
     * Null until loadCategory finds it; after that it survives view re-creation, so a new view is
     * built from it without another request.
     */
    private ShopCategory category;
    // what the shown items were loaded with, so an unchanged choice does not reload
    private String loadedRequest;
    /**
     * Kept across view re-creation and replaced only by a successful answer.
     */
    private final List<ShopItem> items = new ArrayList<>();

    private ViewGroup filtersContainer;
    private View progress;
    private TextView emptyText;
    private RecyclerView itemsList;
    private final ItemsAdapter adapter = new ItemsAdapter();
    private final List<FlagViewController> controllers = new ArrayList<>();
    /**
     * One listener shared by all flag states, so onDestroyView can take the same object off each
     * of them.
     */
    private final FilterState.Listener filterListener = state -> loadItems();

    private Subscription categorySubscription;
    private Subscription itemsSubscription;

    /**
     * categoryId picks the category out of the server's list; a non-null query turns the screen
     * into a search inside that category.
     */
    public static CategoryFragment getInstance(String categoryId, String query) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_QUERY, query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getArguments().getString(ARG_CATEGORY_ID);
        query = getArguments().getString(ARG_QUERY);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.shop_category_fragment;
    }

    @Override
    public String getTitle() {
        if (query != null) {
            return query;
        }
        // Until the category is loaded, or when it has no title, the generic catalog title is
        // shown.
        return category != null && category.title != null ? category.title : getString(R.string.shop_catalog_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filtersContainer = (ViewGroup) view.findViewById(R.id.shop_category_filters);
        progress = view.findViewById(R.id.shop_category_progress);
        emptyText = (TextView) view.findViewById(R.id.shop_category_empty);
        itemsList = (RecyclerView) view.findViewById(R.id.shop_category_items);
        itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        itemsList.setAdapter(adapter);

        // With the category already known, the controls are built at once and the kept items
        // shown; otherwise the category request runs first with the progress visible.
        if (category == null) {
            loadCategory();
        } else {
            showCategory();
        }
    }

    @Override
    public void onDestroyView() {
        unsubscribe(categorySubscription);
        unsubscribe(itemsSubscription);
        // the states outlive the views; their old controllers must not be told any more
        if (category != null && category.filterMap != null) {
            for (FilterState state : category.filterMap.values()) {
                // controllers holds only this view's controllers, so removing each of them from
                // each state detaches everything this view added.
                for (FlagViewController controller : controllers) {
                    state.removeListener(controller);
                }
                state.removeListener(filterListener);
            }
        }
        controllers.clear();
        super.onDestroyView();
    }

    private void loadCategory() {
        progress.setVisibility(View.VISIBLE);
        // All categories are fetched and the one with categoryId is picked. The request runs on
        // the io scheduler and the answer on the main thread, where views may be touched.
        categorySubscription = Api.getInstance().getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    category = ApiProviderFactory.find(categories, categoryId);
                    // An unknown id ends the screen here: no controls are built and no item
                    // request is sent.
                    if (category == null) {
                        progress.setVisibility(View.GONE);
                        emptyText.setText(getString(R.string.shop_category_not_found));
                        emptyText.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Shown again because getTitle can now return the category's own title.
                    showTitle();
                    showCategory();
                }, error -> {
                    progress.setVisibility(View.GONE);
                    showError(error, this::loadCategory);
                });
    }

    private void showCategory() {
        // Cleared first because this runs again for every new view of the same category.
        filtersContainer.removeAllViews();
        // a category built by Gson skips the field's initializer
        if (category.selectedType == null) {
            category.selectedType = SortingType.DEFAULT;
        }
        // Without sorting types there is no sorting control, but the selected type is still sent
        // with each request.
        List<SortingType> sorts = category.sortingTypes == null
                ? new ArrayList<SortingType>() : Arrays.asList(category.sortingTypes);
        if (!sorts.isEmpty()) {
            filtersContainer.addView(SortingViewController.createView(filtersContainer, false, category.selectedType,
                    type -> {
                        // The chosen type is kept on the category, so it outlives the view and
                        // goes into the next request key.
                        category.selectedType = type;
                        loadItems();
                    }, sorts));
        }

        // Kept on the category like the sort, so chosen flags survive view re-creation.
        if (category.filterMap == null) {
            category.filterMap = new HashMap<>();
        }
        if (category.filterings != null) {
            // Only flag filterings get a control; other kinds get none here.
            Stream.of(category.filterings).filter(filtering -> filtering instanceof FilteringFlag).forEach(filtering -> {
                FilteringFlag flag = (FilteringFlag) filtering;
                FilteringFlag.FilterFlagState state = (FilteringFlag.FilterFlagState) category.filterMap.get(flag);
                // An existing state is reused, so a flag chosen before the view was rebuilt stays
                // chosen.
                if (state == null) {
                    state = new FilteringFlag.FilterFlagState(flag);
                    category.filterMap.put(flag, state);
                }
                FlagViewController controller = new FlagViewController(state, flag);
                controllers.add(controller);
                filtersContainer.addView(controller.getView(getContext(), filtersContainer, false));
                // added after getView, whose first notification only sets the button text
                state.addListener(filterListener);
            });
        }
        // With neither a sorting control nor flags, the whole filter bar is hidden.
        filtersContainer.setVisibility(filtersContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        // Items loaded for an earlier view are shown at once; loadItems then returns early unless
        // the sort, the flags or the region changed in the meantime.
        if (loadedRequest != null) {
            showItems();
        }
        loadItems();
    }

    private HashMap<String, Object> chosenFilters() {
        HashMap<String, Object> filters = new HashMap<>();
        // Only flags with a non-null request value are sent, keyed by the flag's id; with none
        // chosen the map is empty.
        if (category.filterMap != null) {
            Stream.of(category.filterMap).filter(entry -> entry.getValue().getRequestValue() != null)
                    .forEach(entry -> filters.put(entry.getKey().getId(), entry.getValue().getRequestValue()));
        }
        return filters;
    }

    private void loadItems() {
        // Sort and flag callbacks can arrive before the category is known or after the view is
        // gone; nothing loads then.
        if (category == null || getView() == null) {
            return;
        }
        String sort = category.selectedType == null ? null : category.selectedType.name();
        HashMap<String, Object> filters = chosenFilters();
        String region = ReferenceApplication.getInstance().getRegion().map(Region::getId).orElse(null);
        // The key joins sort, filter map and region id; for example, the default sort with no
        // flags and no region gives DEFAULT|{}|null.
        String request = sort + "|" + filters + "|" + region;
        if (request.equals(loadedRequest)) {
            return;
        }
        // A request still running for an older choice is dropped, so only the latest choice's
        // answer fills the list.
        unsubscribe(itemsSubscription);
        progress.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        itemsSubscription = Api.getInstance().getItems(category.id, new GetItemsExtra(region, sort, filters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    items.clear();
                    if (list.items != null) {
                        // Each answer item becomes a ShopItem. With a query, only titles
                        // containing it (case-insensitive) stay: query tea keeps Green Tea and
                        // drops items that have no title.
                        items.addAll(Stream.of(list.items).map(ShopItem::from)
                                .filter(item -> query == null || item.title != null
                                        && item.title.toLowerCase().contains(query.toLowerCase()))
                                .collect(Collectors.toList()));
                    }
                    // The key is stored only after a success, so after an error the same choice is
                    // requested again.
                    loadedRequest = request;
                    showItems();
                }, error -> {
                    progress.setVisibility(View.GONE);
                    // The dialog offers loadItems again, which then runs with whatever is chosen
                    // at that moment.
                    showError(error, this::loadItems);
                });
    }

    private void showItems() {
        // Shared by a fresh answer and by a rebuilt view with kept items; the empty text appears
        // only for an empty list.
        progress.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        emptyText.setText(getString(R.string.shop_category_empty));
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showError(Throwable error, Runnable retry) {
        // A fragment that is no longer attached shows no dialog; the dialog's second action does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        Dialogs.showNetworkErrorDialog(getActivity(), error, retry, () -> {
        });
    }

    /**
     * Null-safe, since each subscription field stays null until its first request.
     */
    private static void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Holds the row's views so onBindViewHolder does not look them up again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final WebImageView icon;
        final TextView title;
        final TextView cost;
        final TextView oldCost;

        ItemHolder(View itemView) {
            super(itemView);
            icon = (WebImageView) itemView.findViewById(R.id.shop_category_item_icon);
            title = (TextView) itemView.findViewById(R.id.shop_category_item_title);
            cost = (TextView) itemView.findViewById(R.id.shop_category_item_cost);
            oldCost = (TextView) itemView.findViewById(R.id.shop_category_item_old_cost);
            // The strike-through is set once per holder and stays while the holder is reused.
            oldCost.setPaintFlags(oldCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private class ItemsAdapter extends RecyclerView.Adapter<ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_category_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            final ShopItem item = items.get(position);
            // Titles may carry HTML markup; a null title shows as empty text.
            holder.title.setText(Html.fromHtml(item.title == null ? "" : item.title));
            holder.cost.setText(ConfigUtils.formatCurrency(item.cost.getCurrentCost()));
            if (item.cost.hasOldCost()) {
                holder.oldCost.setText(ConfigUtils.formatCurrency(item.cost.getOldCost()));
                holder.oldCost.setVisibility(View.VISIBLE);
            } else {
                holder.oldCost.setVisibility(View.GONE);
            }
            if (item.getIcon().isPresent()) {
                holder.icon.setUrl(item.getIcon().get());
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a
                // picture line up.
                holder.icon.setVisibility(View.INVISIBLE);
            }
            // The item is final and captured per bind, so a reused row opens the item it shows
            // now.
            holder.itemView.setOnClickListener(v ->
                    FragmentActionHandler.doAction(getActivity(), new Action(ActionType.OPEN_PRODUCT, item.id)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
