/*
 * Loads the user's orders from the cabinet API and shows them in a RecyclerView. The spinner is
 * hidden once a successful response arrives, and an empty-state text appears when that response
 * holds no orders. One shared request feeds two subscriptions: responses without an error refill
 * the list the adapter holds and notify it, and responses with an error open a dialog whose OK
 * button pops the back stack. Both subscriptions are added to the inherited subscriptions
 * collection.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetItemsWrapper;
import com.melranor.cabinet_api.models.response.CabinetOrdersResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.reference.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserOrdersFragment extends InjectAbstractFragment {

    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled in
     * place and never replaced.
     */
    List<CabinetOrdersResponse> orders = new ArrayList<>();

    @Bind(R.id.cabinet_orders_list)
    protected RecyclerView ordersRecyclerView;

    @Bind(R.id.cabinet_orders_spinner)
    protected View loadSpinner;

    @Bind(R.id.empty_orders_text)
    protected View emptyOrdersText;

    LinearLayoutManager layoutManager;

    UserOrdersAdapter ordersAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadOrders runs before the adapter exists; the steps that use ordersAdapter come after
        // observeOn(mainThread), which delivers them through the main looper after this method has
        // returned.
        loadOrders();
        layoutManager = new LinearLayoutManager(getContext());
        ordersAdapter = new UserOrdersAdapter(getActivity(), orders);
        ordersRecyclerView.setLayoutManager(layoutManager);
        ordersRecyclerView.setAdapter(ordersAdapter);
    }

    private void loadOrders() {
        // One shared request: the first chain handles successful responses, the second one errors
        Observable<CabinetResponse<CabinetItemsWrapper<CabinetOrdersResponse>>> ordersGetting =
                CabinetApi.getInstance().getUserOrders().share();

        subscriptions.add(ordersGetting
                .filter(response -> !response.hasError())
                .doOnNext(response -> loadSpinner.setVisibility(View.GONE))
                .filter(response -> response.getData() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    orders.clear();
                    orders.addAll(response.getData().getItems());
                    ordersAdapter.notifyDataSetChanged();
                    emptyOrdersText.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                })
                .doOnError(throwable -> Log.d("", ""))
                .subscribe());

        subscriptions.add(ordersGetting
                .filter(response -> response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> showError(response.getError()))
                .doOnError(throwable -> Log.d("", ""))
                .subscribe());
    }

    private void showError(String err) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.error))
                    .setMessage(err)
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        dialog.dismiss();
                        // Pressing OK also leaves this screen by popping the back stack.
                        getFragmentManager().popBackStack();
                    })
                    .show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user_orders;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_orders);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
