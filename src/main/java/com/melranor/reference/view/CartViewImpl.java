/*
 * Shows the cart as a fragment that renders state through its ICartView methods and passes user
 * actions on to an injected presenter. onCreate injects the presenter and formatter, and
 * onViewCreated hands this view to the presenter once the layout exists. An inner adapter draws
 * the rows: its plus, minus and delete buttons call the presenter, a row tap opens the product,
 * and updateItem edits its list in place. The purchase button opens the checkout fragment with
 * this fragment as its target. A successful result with request code 5 comes back through
 * onActivityResult and is forwarded to the presenter.
 */
package com.melranor.reference.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.client.models.CartItem;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.config.common.ConfigUtils;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.fragments.order.ProcedureCheckoutFragment;
import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.presenter.ICartPresenter;
import com.melranor.reference.utils.FragmentActionHandler;
import com.melranor.reference.utils.ImageUtils;
import com.melranor.reference.views.WebImageView;
import com.melranor.reference.views.adapters.ClickableHolder;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CartViewImpl extends InjectAbstractFragment implements ICartView {
    @Bind(R.id.fragment_cart_purchase)
    protected Button cartPurchaseBtn;
    @Bind(R.id.hintText)
    protected TextView hint;
    @Bind(R.id.fragment_cart_view_items)
    protected RecyclerView items;
    @Bind(R.id.checkoutFooter)
    protected View checkoutFooter;
    @Bind(R.id.fragment_cart_count)
    protected TextView count;
    @Bind(R.id.fragment_cart_total_cost)
    protected TextView totalCost;
    @Bind(R.id.min_order_price_view)
    protected TextView minOrderPriceView;

    /**
     * Set by injection in onCreate and null before then.
     */
    @Inject
    protected ICartPresenter presenter;
    @Inject
    protected DataFormatter formatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onViewCreated, so presenter and formatter are ready when the
        // presenter first gets this view.
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this view only after the layout exists, so the bound fields can be
        // used by anything it calls back.
        presenter.onUiCreated(this);
    }

    @OnClick(R.id.fragment_cart_purchase)
    public void goToCart(View view) {
        ProcedureCheckoutFragment fragment = new ProcedureCheckoutFragment();
        // request code 5 is matched in onActivityResult
        fragment.setTargetFragment(this, 5);
        // The checkout fragment replaces the placeholder's content and goes on the back stack, so
        // Back returns to the cart. The custom anims slide in on enter and fade on pop.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter,
                                     R.anim.exit,
                                     android.R.anim.fade_in,
                                     android.R.anim.fade_out)
                .replace(R.id.fragment_placeholder, fragment)
                .addToBackStack("")
                .commit();
    }

    @Override
    public void showProducts(List<CartItem> cartItems) {
        // Every call sets a new layout manager and adapter, rebuilding the whole list. updateItem
        // handles single-row changes without a rebuild.
        items.setLayoutManager(new LinearLayoutManager(getContext()));
        items.setAdapter(new CartAdapter(cartItems));
        // The 16 dp gap is converted to pixels before it reaches the decoration.
        // Added once, so later calls do not widen the gaps.
        if (items.getItemDecorationCount() == 0)
            items.addItemDecoration(new VerticalSpaceItemDecoration(ImageUtils.convertToPx(getContext(), 16)));
        // This is the reverse of showEmptyCart: footer and list are shown and the hint is hidden.
        checkoutFooter.setVisibility(View.VISIBLE);
        items.setVisibility(View.VISIBLE);
        hint.setVisibility(View.GONE);
    }

    @Override
    public void showInfo(int totalCost, int totalProducts) {
        // The formatter turns the raw counts and cost into display text.
        this.count.setText(formatter.formatQuantity(totalProducts));
        this.totalCost.setText(formatter.formatCost(totalCost));
    }

    @Override
    public void showEmptyCart() {
        checkoutFooter.setVisibility(View.GONE);
        items.setVisibility(View.GONE);
        hint.setVisibility(View.VISIBLE);
    }

    @Override
    public void askForDelete(ShopItem item, Consumer<Boolean> answer) {
        // answer receives true for Delete and false for Cancel. A dialog closed any other way
        // calls neither. Html.fromHtml strips the title's markup before it goes into the message.
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(getString(R.string.remove_item_question))
                .setMessage(String.format(getString(R.string.remove_item_x), Html.fromHtml(item.title)))
                .setPositiveButton(getString(R.string.delete), (dialog, which) -> answer.accept(true))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> answer.accept(false))
                .show();
    }

    /**
     * showProducts must run first, because it installs the CartAdapter that this call casts to.
     */
    @Override
    public void updateItem(CartItem item) {
        ((CartAdapter) items.getAdapter()).updateItem(item);
    }

    @Override
    public void exit() {
        // Removes the top entry of the fragment manager's back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void showMinOrderCost(boolean show, Double minOrderCost) {
        // show true disables purchase and reveals the warning. The text is set even when the view
        // is hidden, so minOrderCost is formatted in both cases.
        cartPurchaseBtn.setEnabled(!show);
        minOrderPriceView.setVisibility(show ? View.VISIBLE : View.GONE);
        minOrderPriceView.setText(String.format(getString(R.string.min_order_cost_required),
                ConfigUtils.formatCurrency(minOrderCost)));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cart_view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.cart_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored. For request 5, data must carry a SuccessOrderData
        // stored under that class's name.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    SuccessOrderData orderData =
                            (SuccessOrderData) data.getSerializableExtra(SuccessOrderData.class.getName());
                    presenter.onSuccessOrderCallback(getActivity(), orderData);
                    break;
            }
        }
    }

    /**
     * The fields are package-private so the view binder in the same package can assign them.
     */
    public static class CartItemHolder extends ClickableHolder {
        @Bind(R.id.fragment_cart_item_icon)
        WebImageView icon;
        @Bind(R.id.fragment_cart_item_title)
        TextView title;
        @Bind(R.id.fragment_cart_item_cost)
        TextView costPerItem;
        @Bind(R.id.fragment_cart_remove_button)
        TextView minus;
        @Bind(R.id.fragment_cart_add_button)
        TextView plus;
        @Bind(R.id.fragment_cart_item_count)
        TextView count;
        @Bind(R.id.fragment_cart_item_total_cost)
        TextView totalCost;
        @Bind(R.id.fragment_cart_delete_button)
        ImageView delete;

        public CartItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tints the delete icon with the button background color each time a holder is
            // created.
            delete.setColorFilter(ActivityCompat.getColor(itemView.getContext(), R.color.ui_button_background));
        }
    }

    private class CartAdapter extends RecyclerView.Adapter<CartItemHolder> {
        /**
         * The constructor stores the caller's list itself, not a copy, so the add, set and remove
         * calls in updateItem change that same list.
         */
        private List<CartItem> cartItems = Collections.emptyList();

        public CartAdapter(List<CartItem> cartItems) {
            this.cartItems = cartItems;
        }

        private void updateCostAndCount(final CartItemHolder holder, CartItem item) {
            // For example, count 3 at a current cost of 250 shows formatCost(750).
            holder.totalCost.setText(formatter.formatCost(item.count * item.shopItem.cost.getCurrentCost()));
            holder.costPerItem.setText(formatter.formatCost(item.shopItem.cost.getCurrentCost()));
            holder.count.setText(String.valueOf(item.count));
        }

        @Override
        public CartItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new CartItemHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_cart_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final CartItemHolder holder, int position) {
            final CartItem item = getItem(position);

            holder.title.setText(item.shopItem.title);
            holder.costPerItem.setText(formatter.formatCost(item.shopItem.cost.getOldCost()));
            // This runs after the old-cost line, so the per-item label ends up showing the current
            // cost.
            updateCostAndCount(holder, item);

            // An icon that is present is turned into a thumbnail URL. Without an icon the view is
            // INVISIBLE, not GONE, so the row keeps its layout.
            Optional<String> url = item.shopItem.getIcon().map(ImageUtils::processThumbUrl);
            if (url.isPresent()) {
                holder.icon.setUrl(url.get());
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }

            // Listeners are reset on every bind because holders are recycled; each must act on the
            // item now at this position.
            holder.plus.setOnClickListener(view -> presenter.onAddToCart(item.shopItem));
            holder.minus.setOnClickListener(view -> presenter.onRemoveFromCart(item.shopItem));
            holder.delete.setOnClickListener(view -> presenter.onDeleteFromCart(item.shopItem));
            // A tap on the total cost acts as one on the row.
            holder.totalCost.setOnClickListener(view -> holder.itemView.performClick());
            // A row tap sends an OPEN_PRODUCT action with the shop item's id to the action
            // handler.
            holder.itemView.setOnClickListener(view ->
                    FragmentActionHandler.doAction(CartViewImpl.this.getActivity(),
                            new Action(ActionType.OPEN_PRODUCT, item.shopItem.id)));
        }

        private CartItem getItem(int i) {
            return cartItems.get(i);
        }

        @Override
        public int getItemCount() {
            return cartItems.size();
        }

        public void setCartItems(List<CartItem> cartItems) {
            this.cartItems = cartItems;
            this.notifyDataSetChanged();
        }

        /**
         * Rows are matched by shopItem equality, and every matching row is updated. With no match
         * the item is appended at the end. For example, with [A×2, B×1], updating B×0 removes
         * index 1, and updating C×1 appends at index 2.
         */
        public void updateItem(CartItem cartItem) {
            boolean find = false;
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItem.shopItem.equals(getItem(i).shopItem)) {
                    find = true;
                    updateListAndNotify(cartItem, i);
                }
            }
            if (!find) {
                cartItems.add(cartItem);
                notifyItemInserted(cartItems.size() - 1);
            }
        }

        private void updateListAndNotify(CartItem cartItem, int i) {
            // A count of zero or less removes the row instead of replacing it.
            if (cartItem.count > 0) {
                cartItems.set(i, cartItem);
                notifyItemChanged(i);
            } else {
                cartItems.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Adds a fixed bottom gap under every row except the last, so the gap appears only between
     * rows.
     */
    public static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The gap is in pixels.
         */
        private final int mVerticalSpaceHeight;

        public VerticalSpaceItemDecoration(int mVerticalSpaceHeight) {
            this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With 5 items, positions 0 to 3 get the gap and position 4 gets none.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = mVerticalSpaceHeight;
            }
        }
    }
}
