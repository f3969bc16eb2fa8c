/*
 * Fetches the list of registration fields from the cabinet API, builds one labelled input per
 * field, and on a button click validates the inputs and sends the entered values to be registered.
 * Data passes through three fields in order: the server's field list, then the input views built
 * from it, then the id-to-text map filled by validation and passed to the register call. On a
 * successful registration the access token is stored, this screen is popped, and the profile
 * screen is opened. Server errors appear in a dialog, and input errors appear on the field itself.
 */
package com.melranor.reference.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetItemsWrapper;
import com.melranor.cabinet_api.models.response.CabinetRegFieldResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.CabinetTokenResponse;
import com.melranor.reference.R;
import com.melranor.reference.anotations.NeedInternetAccess;
import com.melranor.reference.utils.CabinetRegFieldView;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.statistics_new.Events;
import com.melranor.reference.utils.statistics_new.OpenPageEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@NeedInternetAccess
public class RegistrationFragment extends InjectAbstractFragment {
    @Bind(R.id.fragment_registration_button)
    protected View registerButton;

    @Bind(R.id.registration_progress_bar)
    protected View loadBar;

    /**
     * Input views in the same order as the server's field list; checkInput walks them in that
     * order.
     */
    List<CabinetRegFieldView> fieldsListViews = new ArrayList<>();
    /**
     * Null until a successful fields response arrives; createRegistrationForm iterates it.
     */
    List<CabinetRegFieldResponse> fieldsListValues;
    /**
     * Emptied and refilled by each checkInput call. Keys are field ids and values are the entered
     * text; only non-empty fields are added.
     */
    HashMap<String, String> registrationRequestParams = new HashMap<>();
    LayoutInflater layoutInflater;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerButton.setOnClickListener((v) -> {
            registrationClick();
        });

        layoutInflater = getLayoutInflater(savedInstanceState);

        final GridLayout fieldsContainer = (GridLayout) view.findViewById(R.id.registration_fields_container);
        // The button stays hidden while the fields load and comes back only after the form is
        // built, so a click always finds a built form.
        registerButton.setVisibility(View.GONE);
        loadBar.setVisibility(View.VISIBLE);
        // share() multicasts the response, so the two filtered subscriptions below do not each
        // start a separate request.
        Observable<CabinetResponse<CabinetItemsWrapper<CabinetRegFieldResponse>>> registrationFields = CabinetApi.getInstance()
        .getRegistrationFields().share();

        // Successful and failed responses are handled by separate subscribers of the shared stream
        subscriptions.add(registrationFields.filter((response)-> !response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((response)-> {
                    // The form is built only from the fields of a response that carries no error.
                    fieldsListValues = response.getData().getItems();
                    createRegistrationForm(fieldsContainer);
                    registerButton.setVisibility(View.VISIBLE);
                    loadBar.setVisibility(View.GONE);
                })
                .doOnError((err) -> Log.d("", "")).subscribe());

        // The spinner goes with the error; the button stays hidden, as there are no fields to send.
        subscriptions.add(registrationFields.filter((response)-> response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((response)-> {
                    loadBar.setVisibility(View.GONE);
                    showError(response.getError());
                })
                .doOnError((err) -> Log.d("", "")).subscribe());
    }

    /**
     * Shows a modal dialog with the server's message and an OK button that only dismisses it. It
     * needs a context, so the fragment must still be attached.
     */
    private void showError(String err) {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.error))
                .setMessage(err)
                .setPositiveButton(getString(R.string.ok), (dialogInterface, which) -> {dialogInterface.dismiss();})
                .show();
    }

    /**
     * Clearing the view list first means checkInput only sees views from this build.
     */
    private void createRegistrationForm(GridLayout fieldsContainer) {
        fieldsListViews.clear();
        for (CabinetRegFieldResponse field : fieldsListValues) {
            CabinetRegFieldView fieldView = new CabinetRegFieldView(getContext());
            fieldView.setRequired(field.isRequired());
            fieldView.setType(field.getType());
            fieldView.setFieldId(field.getId());
            fieldView.getTextView().setText(field.getTitle());
            // Sets up the keyboard and display for each type: for example, a PHONE field gets the
            // phone keypad and formatting as the user types. TEXT keeps the default input
            // settings.
            switch (field.getType()){
                case PASSWORD:
                    // The class and variation flags are OR-ed together, and the transformation
                    // method masks the typed characters.
                    fieldView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    fieldView.getEditText().setTransformationMethod(new PasswordTransformationMethod());
                    break;
                case PHONE:
                    fieldView.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                    fieldView.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
                    break;
                case EMAIL:
                    fieldView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case TEXT:
                    break;
            }
            fieldsListViews.add(fieldView);
            fieldsContainer.addView(fieldView);
        }
    }

    /**
     * The API is called only when every required field has text. Otherwise checkInput has already
     * marked the first empty required field, and nothing is sent.
     */
    private void registrationClick() {
        if (checkInput()) {
            // Shared for the same reason as the fields request, so that both filters below get a
            // single response.
            Observable<CabinetResponse<CabinetTokenResponse>> register = CabinetApi.getInstance()
                    .registerInCabinet(registrationRequestParams).share();

            subscriptions.add(register
                    .filter((response) -> !response.hasError())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((response) -> {
                        // Steps run in order: store the token, pop this screen off the back stack,
                        // then open the profile screen.
                        CabinetApi.getInstance().getAccessTokenHolder().setAccessToken(response.getData().getAccessToken());
                        getFragmentManager().popBackStack();
                        FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(),
                                ProfileFragment.class,
                                true);
                    })
                    .subscribe());

            subscriptions.add(register
                    .filter((response)->response.hasError()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((response)-> {
                        showError(response.getError());
                    })
                    .subscribe());
        }
    }

    /**
     * Returns true only if no required field is empty. Filled fields are copied into the request
     * map as it goes, and the walk stops at the first empty required field. Example: fields [email
     * required, filled], [phone optional, empty], [password required, empty] give a map holding
     * only the email id, a password hint error, and false. Empty optional fields are always left
     * out of the map.
     */
    private boolean checkInput() {
        registrationRequestParams.clear();
        for (CabinetRegFieldView fieldView : fieldsListViews) {
            if (fieldView.getEditText().getText().length() != 0) {
                registrationRequestParams.put(fieldView.getFieldId(), fieldView.getEditText().getText().toString());
            } else if (fieldView.isRequired()) {
                // The error text depends on the field type, with one hint string for each of the
                // four types.
                switch (fieldView.getType()){
                    case PASSWORD:
                        fieldView.setInputError(getString(R.string.password_input_hint));
                        break;
                    case PHONE:
                        fieldView.setInputError(getString(R.string.phone_input_hint));
                        break;
                    case EMAIL:
                        fieldView.setInputError(getString(R.string.email_input_hint));
                        break;
                    case TEXT:
                        fieldView.setInputError(getString(R.string.data_input_hint));
                        break;
                }
                return false;
            }
        }

        return true;
    }

    @Override public void onStart() {
        super.onStart();
        // Logs a page-open event on every start, so it also fires when the screen becomes visible
        // again.
        Events.get(getActivity()).navigation().onPageOpen(OpenPageEvents.registration.name());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_registration;
    }

    @Override
    public String getTitle() {
        return getString(R.string.sign_up);
    }
}
