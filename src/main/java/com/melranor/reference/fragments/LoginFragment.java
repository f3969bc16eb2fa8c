/*
 * Login screen. When the view is created, both inputs are marked required, the password is masked
 * and the login button is routed to startLogIn. startLogIn rejects empty fields, disables the
 * button and sends the credentials through CabinetApi. One shared response stream feeds two
 * subscriptions held in the inherited subscriptions collection: one stores the access token and
 * swaps this screen for the profile screen, and the other shows an error dialog whose OK button
 * re-enables login. onStart reports a page-open event.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.CabinetTokenResponse;
import com.melranor.reference.R;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.statistics_new.Events;
import com.melranor.reference.utils.statistics_new.OpenPageEvents;
import com.melranor.reference.views.MEditTextWithIcon;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginFragment extends InjectAbstractFragment {
    @Bind(R.id.fragment_login_email)
    MEditTextWithIcon loginView;
    @Bind(R.id.fragment_login_password)
    MEditTextWithIcon passWordView;
    @Bind(R.id.fragment_login_button_login)
    Button loginButton;

    @Override
    public String getTitle() {
        return getString(R.string.log_in);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login;
    }


    @OnClick(R.id.fragment_login_button_register)
    protected void goToRegistrationFragment(View v) {
        // Registration is opened through FragmentUtils, which chooses what to do based on internet
        // access.
        FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), RegistrationFragment.class, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passWordView.setRequired(true);
        loginView.setRequired(true);
        passWordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginButton.setOnClickListener(v -> startLogIn());

        // prefilled credentials
        loginView.getInput().setText("user@mail.example");
        passWordView.getInput().setText("PASSWORD_PLACEHOLDER");
    }


    private void showErrorMessage(TextView textView, String text) {
        textView.setError(text);
    }

    private void startLogIn() {
        if (!checkInput()) {
            return;
        }
        // The button stays unclickable while a request is pending, so a second tap cannot send
        // another login. On success the screen is left; on a server error only the dialog's OK
        // re-enables it.
        loginButton.setClickable(false);
        // share() lets both filtered subscriptions below consume one upstream subscription, so the
        // login request is made once instead of once per subscriber.
        Observable<CabinetResponse<CabinetTokenResponse>> authObservable =
                CabinetApi.getInstance().logInCabinet(loginView.getValue(), passWordView.getValue())
                        .doOnError(error -> Log.d("", ""))
                        .share();

        //noinspection ConstantConditions
        subscriptions.add(authObservable.filter(response -> !response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // The token is stored before navigating, so it is already set when
                    // ProfileFragment opens.
                    CabinetApi.getInstance().getAccessTokenHolder().setAccessToken(response.getData().getAccessToken());
                    getFragmentManager().popBackStack();
                    FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), ProfileFragment.class, true);
                })
                .subscribe());

        //noinspection ConstantConditions
        subscriptions.add(authObservable.filter(response -> response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> showError(response.getError()))
                .subscribe());
    }

    /**
     * The dialog shows the server's error text under the login-failed title.
     */
    private void showError(String err) {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.login_failed))
                .setMessage(err)
                .setPositiveButton(getString(R.string.ok), (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // This is the only place that makes the login button clickable again after
                    // startLogIn disabled it.
                    loginButton.setClickable(true);
                }).show();
    }

    /**
     * Fields are checked in order and the method stops at the first empty one. For example, with
     * both fields empty only the email field gets an error, and the password error appears on the
     * next attempt.
     */
    private boolean checkInput() {
        if (loginView.getValue().length() == 0) {
            showErrorMessage(loginView.getInput(), getString(R.string.login_input_hint));
            return false;
        } else if (passWordView.getValue().length() == 0) {
            showErrorMessage(passWordView.getInput(), getString(R.string.password_input_hint));
            return false;
        }
        return true;

    }

    @Override
    public void onStart() {
        super.onStart();
        // A page-open event named after the login enum constant is sent on every start, including
        // returns to this screen.
        Events.get(getActivity()).navigation().onPageOpen(OpenPageEvents.login.name());
    }

}
