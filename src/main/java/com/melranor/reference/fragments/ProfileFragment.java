/*
 * Shows the signed-in user's cabinet profile. Each onStart checks the stored access token: without
 * a valid token it leaves for the login screen, otherwise it requests the profile. The profile and
 * log-out responses are each split into two complementary filtered streams. The success stream
 * updates the screen and ShopDataStorage; the error stream shows a dialog. The view fields are
 * filled by the matching view binder before these methods touch them.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.reference.R;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.ShopDataStorage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileFragment extends InjectAbstractFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    @Override
    public String getTitle() {
        return getString(R.string.personal_area_title);
    }

    @Bind(R.id.cabinet_profile_spinner)
    protected View loadBar;

    @Bind(R.id.cabinet_user_data_container)
    protected LinearLayout profileLayout;

    @Bind(R.id.cabinet_show_orders_btn)
    protected Button showOrdersBtn;

    @Bind(R.id.cabinet_profile_name)
    protected TextView userName;

    @Bind(R.id.cabinet_profile_email)
    protected TextView userEmail;

    @Bind(R.id.cabinet_profile_phone)
    protected TextView userPhone;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    private void startProfileMaking() {
        // share() lets both filtered branches below read from one upstream request while both are
        // subscribed.
        Observable<CabinetResponse<CabinetProfileResponse>> profileGetting = CabinetApi.getInstance().getUserProfile().share();
        // The subscription is kept in subscriptions, the collection this class inherits from its
        // base class.
        subscriptions.add(profileGetting
                .filter(response -> !response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(profile -> {
                    userName.setText(profile.getData().getName());
                    userEmail.setText(profile.getData().getEmail());
                    userPhone.setText(profile.getData().getPhone());
                    // Example: a successful response hides the spinner and reveals the filled-in
                    // name, email and phone container in one step.
                    loadBar.setVisibility(View.GONE);
                    profileLayout.setVisibility(View.VISIBLE);
                    // The profile is also kept in the shared store, so screens that use
                    // ShopDataStorage can read it later.
                    ShopDataStorage.getInstance().setProfileInfo(profile.getData());
                })
                .doOnError(err -> {
                    Log.d("", "");
                })
                .subscribe());

        // Because this filter is the exact negation of the one above, each response reaches
        // exactly one of the two branches.
        subscriptions.add(profileGetting
                .filter(response -> response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> showError(response.getError()))
                .doOnError(err -> {
                    Log.d("", "");
                })
                .subscribe());
    }

    @OnClick(R.id.cabinet_log_out_btn)
    public void logOut() {
        Observable<CabinetResponse<Void>> loggingOut = CabinetApi.getInstance().logOut().share();
        loggingOut
                .filter(response -> !response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // Order matters here: the token and cached profile are cleared and saved
                    // before navigating away, so the next screen sees a logged-out state.
                    CabinetApi.getInstance().getAccessTokenHolder().clearAccessToken();
                    ShopDataStorage.getInstance().setProfileInfo(null);
                    ShopDataStorage.getInstance().trySave();
                    FragmentUtils.doOpenFragmentDependsOnInternetAccess(ProfileFragment.this.getActivity(), ConfigScreen.class, true);
                })
                .doOnError(err -> {
                    Log.d("", "");
                })
                .subscribe();

        // Error branch of log-out: the token and stored profile are left untouched and only a
        // dialog is shown.
        loggingOut
                .filter(response -> response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> showError(response.getError()))
                .doOnError(err -> {
                    Log.d("", "");
                })
                .subscribe();
    }

    @OnClick(R.id.cabinet_show_orders_btn)
    public void showUserOrders() {
        // Opens the orders list for the current user through the shared navigation helper.
        FragmentUtils.doOpenFragmentDependsOnInternetAccess(ProfileFragment.this.getActivity(), UserOrdersFragment.class, true);
    }

    private void showError(String err) {
        // A simple dialog with the server's error text; its OK button only dismisses it.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.error))
                .setMessage(err)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
            // The check runs on every start, so the profile is re-requested each time the fragment
            // becomes visible again.
            if (!CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken()) {
                // The top back-stack entry is popped before the login screen is opened.
                getFragmentManager().popBackStack();
                FragmentUtils.doOpenFragmentDependsOnInternetAccess(ProfileFragment.this.getActivity(), LoginFragment.class, true);
            } else {
                startProfileMaking();
            }
    }

}
