/*
 * Drives checkout from one network load to one order submission. load fetches DeliveryMethods,
 * which also carries the Payment settings, and showData builds the delivery radio buttons. Every
 * delivery change calls showMethod, which rebuilds the payment buttons and the form fields and
 * recomputes the total. onSendClick reads and checks the inputs and builds an Order from the
 * application's cart. It then either hands the Order to YandexMoneyClient or calls
 * sendNewOrderToServer, whose success either starts PayPal or passes the result to the target
 * fragment. Loaded data and the current choices outlive the view, so a recreated view is redrawn
 * from them without reloading.
 */
package com.melranor.reference.fragments.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melranor.client.models.DeliverFormField;
import com.melranor.client.models.DeliveryFormSelectField;
import com.melranor.client.models.FieldType;
import com.melranor.client.models.SelectItem;
import com.melranor.client.models.ShoppingCart;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.config.common.ConfigUtils;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.Order;
import com.melranor.new_api.models.MelranorError;
import com.melranor.new_api.models.Region;
import com.melranor.new_api.models.order.DeliveryMethod;
import com.melranor.new_api.models.order.DeliveryMethods;
import com.melranor.new_api.models.order.Field;
import com.melranor.new_api.models.order.Payment;
import com.melranor.new_api.models.order.PaymentType;
import com.melranor.new_api.utills.ErrorParser;
import com.melranor.reference.PayPalClient;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.YandexMoneyClient;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.utils.Dialogs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checkout: the buyer picks a delivery method and a payment type and fills in the fields the shop
 * asks for. Cash orders are sent at once; PayPal is paid after the order is sent, Yandex.Money
 * before (YandexMoneyClient sends it when paid). The accepted order goes back to the target
 * fragment (the cart, request 5) as RESULT_OK with SuccessOrderData.
 */
public class ProcedureCheckoutFragment extends InjectAbstractFragment {

    /**
     * View references, bound in onViewCreated, that belong to the current layout only.
     */
    private View progress;
    private View content;
    private RadioGroup deliveryGroup;
    private RadioGroup paymentGroup;
    private TextView noPaymentText;
    private LinearLayout fieldsContainer;
    private TextView summaryText;
    private TextView deliveryCostText;
    private TextView totalText;
    private Button sendButton;

    /**
     * These survive onDestroyView, which is why onViewCreated loads only while deliveryMethods is
     * still null.
     */
    private DeliveryMethods deliveryMethods;
    /**
     * Payment settings taken from the delivery-methods answer. While this is null,
     * availablePaymentTypes offers cash only.
     */
    private Payment payment;
    private DeliveryMethod selectedMethod;
    private PaymentType selectedPayment;
    // inputs by field id
    private final Map<String, View> inputs = new LinkedHashMap<>();
    /**
     * Field definitions keyed like inputs. The filter in showMethod checks it to drop an id
     * already added, so a static field wins over a method field with the same id.
     */
    private final Map<String, DeliverFormField> formFields = new LinkedHashMap<>();

    /**
     * The load is tied to the view and cancelled in onDestroyView. The send is tied to the
     * fragment and cancelled only in onDestroy, so a submitted order keeps going while only the
     * view is torn down.
     */
    private Subscription loadSubscription;
    private Subscription sendSubscription;
    /**
     * True while an order request is in flight. It makes onSendClick return early and keeps the
     * send button disabled when showMethod rebuilds the screen.
     */
    private boolean sending;

    @Override
    public int getLayoutRes() {
        return R.layout.shop_checkout_fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.shop_checkout_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.shop_checkout_progress);
        content = view.findViewById(R.id.shop_checkout_content);
        deliveryGroup = (RadioGroup) view.findViewById(R.id.shop_checkout_delivery_methods);
        paymentGroup = (RadioGroup) view.findViewById(R.id.shop_checkout_payment_types);
        noPaymentText = (TextView) view.findViewById(R.id.shop_checkout_no_payment);
        fieldsContainer = (LinearLayout) view.findViewById(R.id.shop_checkout_fields);
        summaryText = (TextView) view.findViewById(R.id.shop_checkout_summary);
        deliveryCostText = (TextView) view.findViewById(R.id.shop_checkout_delivery_cost);
        totalText = (TextView) view.findViewById(R.id.shop_checkout_total);
        sendButton = (Button) view.findViewById(R.id.shop_checkout_send);
        sendButton.setOnClickListener(v -> onSendClick());

        // Either fetch once, or redraw from data still held after the view was recreated.
        if (deliveryMethods == null) {
            load();
        } else {
            showData();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling the load stops its callback from touching views of a destroyed layout. inputs
        // is cleared because its views belong to that layout.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        inputs.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (sendSubscription != null) {
            sendSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    //------------------------------------ loading ----------------------------------------------

    private void load() {
        progress.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        // The request runs on the IO scheduler and results arrive on the main thread, since both
        // callbacks touch views.
        loadSubscription = Api.getInstance().getDeliveryMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(methods -> {
                            deliveryMethods = methods;
                            // the methods answer carries the payment data as well
                            payment = methods.payment;
                            showData();
                        },
                        error -> {
                            // Once detached there is no activity to host a dialog, so the error is
                            // dropped.
                            if (getActivity() == null) return;
                            // Retry calls load again; the other action leaves checkout through
                            // close.
                            Dialogs.showNetworkErrorDialog(getActivity(), error, this::load, this::close);
                        });
    }

    private void showData() {
        progress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        summaryText.setText(getString(R.string.shop_checkout_items_x,
                String.valueOf(getCart().getItemsCount()), ConfigUtils.formatCurrency(getCart().getItemsCost())));

        // The listener is removed before the rebuild, so removing and checking buttons cannot fire
        // it and call showMethod mid-rebuild.
        deliveryGroup.setOnCheckedChangeListener(null);
        deliveryGroup.removeAllViews();
        // When the server lists no methods, a single default method is used, so methods[0] always
        // exists.
        DeliveryMethod[] methods = deliveryMethods.methods != null && deliveryMethods.methods.length > 0
                ? deliveryMethods.methods : new DeliveryMethod[]{DeliveryMethod.getDefault()};
        // Only the first showing picks methods[0]; a redraw keeps the earlier choice.
        if (selectedMethod == null) {
            selectedMethod = methods[0];
        }
        for (DeliveryMethod method : methods) {
            RadioButton button = new RadioButton(getContext());
            // Each button needs a unique id for RadioGroup's single selection and for the
            // findViewById lookup in the listener.
            button.setId(View.generateViewId());
            button.setTag(method);
            button.setText(method.getTitle() + " — " + deliveryCostLabel(method));
            deliveryGroup.addView(button);
            // Matching is by id, and selectedMethod is then pointed at the instance in this array.
            // If no id matches, no button is checked but selectedMethod keeps its value.
            if (method.getId() != null && method.getId().equals(selectedMethod.getId())) {
                selectedMethod = method;
                button.setChecked(true);
            }
        }
        // Attached only after the initial check above, so that check does not fire it; showMethod
        // is instead called once explicitly below.
        deliveryGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            if (checked != null) {
                selectedMethod = (DeliveryMethod) checked.getTag();
                showMethod();
            }
        });
        showMethod();
    }

    private String deliveryCostLabel(DeliveryMethod method) {
        // Pickup shows the pickup label whatever the cost. Otherwise a cost of 0 or less shows as
        // free, e.g. 0 gives the free label and 300 gives the formatted 300.
        if (method.isPickup()) {
            return getString(R.string.shop_pickup);
        }
        return method.getDeliveryCost() > 0 ? ConfigUtils.formatCurrency(method.getDeliveryCost())
                : getString(R.string.shop_delivery_free);
    }

    /**
     * Payment types and fields of the selected method.
     */
    private void showMethod() {
        // payment types the method accepts and the app can take
        paymentGroup.setOnCheckedChangeListener(null);
        paymentGroup.removeAllViews();
        List<PaymentType> types = availablePaymentTypes(selectedMethod);
        // A payment choice survives a method change only if the new method still offers it.
        // Otherwise the first offered type is taken, or null when there is none.
        if (!types.contains(selectedPayment)) {
            selectedPayment = types.isEmpty() ? null : types.get(0);
        }
        for (PaymentType type : types) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setTag(type);
            button.setText(paymentTitle(type));
            paymentGroup.addView(button);
            // The buttons are checked while no listener is set, so selectedPayment is not
            // reassigned here.
            button.setChecked(type == selectedPayment);
        }
        paymentGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            if (checked != null) selectedPayment = (PaymentType) checked.getTag();
        });
        // When nothing can be paid, a notice replaces the empty group.
        noPaymentText.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);

        // static fields first, then the method's own
        fieldsContainer.removeAllViews();
        // Both maps are cleared together with the views, so they describe only the fields on
        // screen.
        inputs.clear();
        formFields.clear();
        // Stream.ofNullable treats a missing array as empty. Fields without an id are skipped, and
        // because addField fills formFields during forEach, a later duplicate is dropped, e.g. a
        // static "email" followed by a method "email" shows one field.
        Stream.concat(Stream.ofNullable(deliveryMethods.staticFields), Stream.ofNullable(selectedMethod.getFields()))
                .filter(field -> field.getId() != null && !formFields.containsKey(field.getId()))
                .forEach(field -> addField(toFormField(field)));

        deliveryCostText.setText(getString(R.string.shop_delivery_cost_x, deliveryCostLabel(selectedMethod)));
        totalText.setText(getString(R.string.shop_order_total_x, ConfigUtils.formatCurrency(orderTotal())));
        // Sending needs at least one payment type and no request in flight.
        sendButton.setEnabled(!types.isEmpty() && !sending);
    }

    /**
     * A method listing no payment types is taken to accept cash. Cash is kept whenever accepted,
     * PayPal and Yandex.Money only when the payment settings have data for that type, and every
     * other type is dropped. distinct removes repeats in the method's order, e.g. [paypal, cash,
     * paypal] without PayPal data gives [cash].
     */
    private List<PaymentType> availablePaymentTypes(DeliveryMethod method) {
        List<PaymentType> accepted = method.getPaymentTypes();
        if (accepted == null || accepted.isEmpty()) {
            accepted = new ArrayList<>();
            accepted.add(PaymentType.cash);
        }
        return Stream.of(accepted)
                .filter(type -> type == PaymentType.cash
                        || ((type == PaymentType.paypal || type == PaymentType.yandex_money)
                        && payment != null && payment.hasDataForType(type)))
                .distinct()
                .collect(Collectors.toList());
    }

    private String paymentTitle(PaymentType type) {
        switch (type) {
            case paypal:
                return getString(R.string.shop_payment_paypal);
            case yandex_money:
                return getString(R.string.shop_payment_yandex_money);
            default:
                return getString(R.string.shop_payment_cash);
        }
    }

    /**
     * SELECT fields become a DeliveryFormSelectField with their values as SelectItems, an empty
     * array when values is null. Every other field keeps the type returned by FieldType.fromName.
     */
    private static DeliverFormField toFormField(Field field) {
        FieldType type = FieldType.fromName(field.getType());
        if (type == FieldType.SELECT) {
            SelectItem[] items = Stream.ofNullable(field.values)
                    .map(value -> new SelectItem(value.id, value.title))
                    .toArray(SelectItem[]::new);
            return new DeliveryFormSelectField(field.getId(), field.getTitle(), field.isRequired(), items);
        }
        return new DeliverFormField(field.getId(), field.getTitle(), type, field.isRequired());
    }

    private void addField(DeliverFormField field) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View row = inflater.inflate(R.layout.shop_checkout_field, fieldsContainer, false);
        TextView title = (TextView) row.findViewById(R.id.shop_checkout_field_title);
        // Required fields get a trailing asterisk, e.g. "Phone *".
        title.setText(field.isRequired() ? field.getTitle() + " *" : field.getTitle());
        EditText edit = (EditText) row.findViewById(R.id.shop_checkout_field_edit);
        Spinner spinner = (Spinner) row.findViewById(R.id.shop_checkout_field_select);
        View input;
        // The row layout holds both an EditText and a Spinner; the unused one is hidden and the
        // other becomes the field's input.
        if (field instanceof DeliveryFormSelectField) {
            edit.setVisibility(View.GONE);
            SelectItem[] items = ((DeliveryFormSelectField) field).getSelectItems();
            ArrayAdapter<SelectItem> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            input = spinner;
        } else {
            spinner.setVisibility(View.GONE);
            // The keyboard follows the field type, and any other type gets plain text with
            // sentence capitalisation.
            switch (field.getType()) {
                case PHONE:
                    edit.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case EMAIL:
                    edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case TEXTAREA:
                    edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    edit.setMinLines(3);
                    break;
                default:
                    edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    break;
            }
            edit.setHint(field.getTitle());
            input = edit;
        }
        fieldsContainer.addView(row);
        // readValues and checkFields rely on both maps sharing the same id for the same field.
        inputs.put(field.getId(), input);
        formFields.put(field.getId(), field);
    }

    /**
     * Reads every input in field order. A spinner yields the selected item's id, or an empty
     * string when nothing is selected. A text field yields its trimmed text, so whitespace-only
     * input counts as empty.
     */
    private Map<String, String> readValues() {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, View> entry : inputs.entrySet()) {
            View input = entry.getValue();
            if (input instanceof Spinner) {
                Object item = ((Spinner) input).getSelectedItem();
                values.put(entry.getKey(), item instanceof SelectItem ? ((SelectItem) item).getId() : "");
            } else {
                values.put(entry.getKey(), ((EditText) input).getText().toString().trim());
            }
        }
        return values;
    }

    //------------------------------------ sending ----------------------------------------------

    /**
     * Required fields must be filled before anything is sent.
     */
    private boolean checkFields(Map<String, String> values) {
        // Every field is checked rather than stopping at the first failure, so all errors show at
        // once.
        View firstWrong = null;
        for (DeliverFormField field : formFields.values()) {
            String value = values.get(field.getId());
            View input = inputs.get(field.getId());
            String error = null;
            if (field.isRequired() && (value == null || value.isEmpty())) {
                error = getString(R.string.shop_field_required);
            }
            // A text field takes the error directly, and null clears an earlier one. A spinner has
            // no error display, so a non-null error goes on the title view found through the
            // spinner's parent.
            if (input instanceof EditText) {
                ((EditText) input).setError(error);
            } else if (error != null) {
                TextView title = (TextView) ((View) input.getParent()).findViewById(R.id.shop_checkout_field_title);
                title.setError(error);
            }
            if (error != null && firstWrong == null) {
                firstWrong = input;
            }
        }
        // Focus moves to the topmost field in error, and nothing is sent.
        if (firstWrong != null) {
            firstWrong.requestFocus();
            return false;
        }
        return true;
    }

    private void onSendClick() {
        // Taps are ignored while sending, or until both a method and a payment type are chosen.
        if (sending || selectedMethod == null || selectedPayment == null) {
            return;
        }
        ShoppingCart cart = getCart();
        // With an empty cart, checkout is closed instead of sending.
        if (cart.getItemsCount() == 0) {
            close();
            return;
        }
        Map<String, String> values = readValues();
        if (!checkFields(values)) {
            return;
        }
        // The region id is sent only when the application has a region; otherwise it is null.
        Order order = new Order(Order.itemsOf(cart.getItemList()), selectedMethod.getId(), selectedPayment.getId(),
                values, ReferenceApplication.getInstance().getRegion().map(Region::getId).orElse(null));
        // orderTotal includes delivery, so the amount handed over matches the total shown on
        // screen.
        if (selectedPayment == PaymentType.yandex_money) {
            // paid first; YandexMoneyClient sends the order as paid
            YandexMoneyClient.getInstance().startPayment(payment.yandexMoney, getActivity(), order, this, orderTotal());
        } else {
            // Cash and PayPal both start with an unpaid send whose status is null.
            sendNewOrderToServer(order, null);
        }
    }

    /**
     * Sends the order with the given status (null for a new unpaid order). A PayPal order that is
     * not yet paid goes on to PayPal; any other answer goes back to the cart.
     */
    public void sendNewOrderToServer(Order order, String status) {
        // The status is written into the order itself, so a retry from the network dialog resends
        // the same status.
        order.status = status;
        // Set before subscribing, so further taps are ignored during the request.
        setSending(true);
        sendSubscription = Api.getInstance().sendOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderData -> {
                    setSending(false);
                    if (getActivity() == null) return;
                    // Only an unpaid PayPal send continues to PayPal, which receives the server's
                    // order data. Sends with a status, and all cash orders, go straight to the
                    // result.
                    if (PaymentType.paypal.getId().equals(order.payment) && status == null) {
                        PayPalClient.getInstance().startPaymentPayment(payment.paypal, getActivity(), orderData);
                    } else {
                        deliverResult(orderData);
                    }
                }, error -> {
                    setSending(false);
                    if (getActivity() == null) return;
                    // An error the server describes is shown as a plain message without retry. Any
                    // other failure gets the network dialog, whose retry resends and whose dismiss
                    // does nothing.
                    Optional<MelranorError> serverError = ErrorParser.getOptionalError(error);
                    if (serverError.isPresent()) {
                        new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                                .setTitle(getString(R.string.error))
                                .setMessage(serverError.get().description)
                                .setPositiveButton(getString(R.string.ok), null)
                                .show();
                    } else {
                        Dialogs.showNetworkErrorDialog(getActivity(), error,
                                () -> sendNewOrderToServer(order, status), () -> {
                                });
                    }
                });
    }

    /**
     * The target and request code are read before popBackStack. The order is then handed to the
     * target's onActivityResult under the SuccessOrderData class name as the extra key. Without a
     * target the screen just closes.
     */
    private void deliverResult(SuccessOrderData orderData) {
        Fragment target = getTargetFragment();
        int requestCode = getTargetRequestCode();
        getFragmentManager().popBackStack();
        if (target != null) {
            Intent data = new Intent();
            data.putExtra(SuccessOrderData.class.getName(), orderData);
            target.onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }

    private void setSending(boolean sending) {
        this.sending = sending;
        // Views are updated only once onViewCreated has bound them.
        if (sendButton != null) {
            sendButton.setEnabled(!sending);
            progress.setVisibility(sending ? View.VISIBLE : View.GONE);
        }
    }

    private void close() {
        // getFragmentManager returns null once the fragment is detached, so a late dialog action
        // does nothing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The cart's cost plus the selected method's delivery (none for pickup).
     */
    private int orderTotal() {
        // Pickup never adds delivery, e.g. items 1000 with delivery 300 give 1300, or 1000 for
        // pickup. This needs selectedMethod, which showData sets before any caller runs.
        return getCart().getItemsCost() + (selectedMethod.isPickup() ? 0 : selectedMethod.getDeliveryCost());
    }

    /**
     * Every cart read goes to the application's cart, so counts and totals reflect its current
     * content.
     */
    private static ShoppingCart getCart() {
        return ReferenceApplication.getInstance().getCart();
    }
}
