/*
 * Takes a new user through the personal area against the test server. The steps are: registration
 * with a missing name, the profile, an order sent through Api, logging out, a wrong and then a
 * correct login, and screens left before their answers arrive. The server state carries through
 * all the steps, so the order sent mid-test is the one My orders lists later. errorMapping feeds
 * failed Retrofit requests to CabinetApi.wrapObservable and checks the error each one becomes.
 */
package com.melranor.reference;

import static org.junit.Assert.*;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.Order;
import com.melranor.reference.fragments.*;
import com.melranor.reference.utils.CabinetRegFieldView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.*;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedString;
import rx.Observable;

/** The personal area as a new user goes through it, and how CabinetApi maps failed requests. */
public class CabinetTest extends AppTestBase {

    private TextView input(int id) {
        // The text input is the second child of the login row with the given id.
        return (TextView) ((ViewGroup) current().getView().findViewById(id)).getChildAt(1);
    }

    private void openPersonalArea() {
        openFromMenu("Personal area");
        waitFor("login", () -> current() instanceof LoginFragment && current().getView() != null);
    }

    private void logIn(String password) {
        input(R.id.fragment_login_email).setText("ann@mail.example");
        input(R.id.fragment_login_password).setText(password);
        current().getView().findViewById(R.id.fragment_login_button_login).performClick();
    }

    /** open() starts a screen that asks the server; the user leaves it before the answer comes. */
    private void leaveBeforeAnswer(Runnable open) {
        open.run();
        // Pending transactions run before the back press, so the new screen really starts its
        // request before the user leaves it.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        controller.get().onBackPressed();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // The looper then runs for one more second so that late answers reach the screen that was
        // left; a crash there fails the test through idle.
        long until = System.currentTimeMillis() + 1000;
        waitFor("the answer", () -> System.currentTimeMillis() > until);
    }

    private void profileShows(String... shown) {
        // The screen type and all the given texts must hold together, because the profile fills in
        // after its request returns.
        waitFor("profile", () -> current() instanceof ProfileFragment && texts(current().getView()).containsAll(Arrays.asList(shown)));
    }

    @Test
    public void registerProfileOrdersLogOutLogIn() {
        launch();
        openPersonalArea();
        // The register screen is left before its fields arrive; the Sign up tap below opens it
        // again.
        leaveBeforeAnswer(() -> current().getView().findViewById(R.id.fragment_login_button_register).performClick());
        click(current().getView(), "Sign up");
        waitFor("fields", () -> ((ViewGroup) current().getView().findViewById(R.id.registration_fields_container)).getChildCount() == 4);
        // left through the menu and come back to: Sign up checks the rebuilt fields only
        openFromMenu("Cart");
        controller.get().onBackPressed();
        waitFor("fields", () -> ((ViewGroup) current().getView().findViewById(R.id.registration_fields_container)).getChildCount() == 4);
        ViewGroup fields = current().getView().findViewById(R.id.registration_fields_container);
        // The name is left empty to get the required-field error, and the other three values are
        // valid.
        String[] values = {"", "ann@mail.example", "5551234567", "secret"};
        for (int i = 0; i < 4; i++) ((CabinetRegFieldView) fields.getChildAt(i)).getEditText().setText(values[i]);
        EditText name = ((CabinetRegFieldView) fields.getChildAt(0)).getEditText();
        click(current().getView(), "Sign up");
        assertEquals("Fill in this field", name.getError().toString());
        name.setText("Ann");
        click(current().getView(), "Sign up");
        // The 10 digits entered show formatted as a phone number.
        profileShows("Ann", "ann@mail.example", "(555) 123-4567");

        click(current().getView(), "My orders");
        waitFor("no orders", () -> texts(current().getView()).contains("You have no orders yet"));
        Map<String, String> f = new HashMap<>();
        f.put("name", "Ann");
        f.put("phone", "5551234567");
        f.put("address", "Main st 1");
        // Two units of i1, courier and cash, sent directly through Api with the same name and
        // phone, outside the screens.
        Order order = new Order(Collections.singletonList(new Order.Item("i1", 2)), "courier", "cash", f, null);
        // toBlocking waits on this thread for the answer, and the id is what the order card must
        // show.
        String id = Api.getInstance().sendOrder(order).toBlocking().first().getId();
        controller.get().onBackPressed();
        profileShows("Ann");
        click(current().getView(), "My orders");
        // The card must hold exactly these four texts; 50 280 is 2 × 24 990 plus the 300 courier
        // cost.
        waitFor("order card", () -> texts(current().getView()).equals(
                Arrays.asList(id, "Accepted", "Cost: 50 280 RUB", "Delivery: Courier")));
        ((View) findByText(current().getView(), id).getParent().getParent()).performClick();
        waitFor("ordered items", () -> current() instanceof UserOrderedItemsFragment
                && texts(current().getView()).equals(Arrays.asList("Nova X1 64 GB", "24 990 RUB", "2 шт.")));
        // Leaving for the cart and coming back must show the same ordered items again.
        openFromMenu("Cart");
        controller.get().onBackPressed();
        waitFor("the same items", () -> current() instanceof UserOrderedItemsFragment
                && texts(current().getView()).equals(Arrays.asList("Nova X1 64 GB", "24 990 RUB", "2 шт.")));

        // The first back goes from the items to the orders list, the second back goes to the
        // profile.
        controller.get().onBackPressed();
        controller.get().onBackPressed();
        profileShows("Ann");
        click(current().getView(), "Log out");
        waitFor("main page", () -> current() instanceof ConfigScreen);
        openPersonalArea();
        logIn("wrong");
        // The wrong password gives a dialog, and both its title and its message are checked.
        waitFor("login failed", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("Login failed", "Wrong login or password")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A correct login is left before its answer, then the login is done again in full.
        leaveBeforeAnswer(() -> logIn("secret"));
        openPersonalArea();
        logIn("secret");
        profileShows("Ann", "ann@mail.example");

        // the server is down: the error answers of screens already left are dropped
        click(current().getView(), "My orders");
        waitFor("orders", () -> texts(current().getView()).contains(id));
        // From here every request fails; the orders list above was loaded before the stop.
        server.stop();
        // Back to the profile starts a new request, and that screen is left before the request's
        // error returns.
        leaveBeforeAnswer(() -> controller.get().onBackPressed()); // the profile asks again
        openFromMenu("Personal area");
        // Opening the personal area again shows the error raised by the failed request.
        dialog("Unexpected error");
        // Another failing request is started and left at once; the test passes if the app does not
        // crash.
        leaveBeforeAnswer(() -> current().getView().findViewById(R.id.cabinet_show_orders_btn).performClick());
    }

    private String mapped(RetrofitError e) {
        List<CabinetResponse<?>> out = new ArrayList<>();
        // The error has to arrive as a normal item, because subscribe is given no error handler.
        CabinetApi.getInstance().wrapObservable(Observable.<CabinetResponse<Object>>error(e)).subscribe(out::add);
        // The mapped item may be delivered through the main looper, hence the wait.
        waitFor("mapped", () -> !out.isEmpty());
        // Gives e.g. "true Taken": whether an error is flagged, then its text.
        return out.get(0).hasError() + " " + out.get(0).getError();
    }

    private static Response response(int status, String body) {
        // Response with URL "u", the given status, no headers and a plain-text body.
        return new Response("u", status, "", new ArrayList<>(), new TypedString(body));
    }

    @Test
    public void errorMapping() {
        GsonConverter json = new GsonConverter(new Gson());
        String body = "{\"status\":\"ERROR\",\"message\":\"Taken\"}";
        // A 409 with a JSON error body gives the body's message.
        assertEquals("true Taken", mapped(RetrofitError.httpError("u", response(409, body), json, Object.class)));
        // A network failure and a 502 whose body is not JSON both fall back to the general error
        // text.
        assertEquals("true Unexpected error", mapped(RetrofitError.networkError("u", new IOException("down"))));
        assertEquals("true Unexpected error", mapped(RetrofitError.httpError("u", response(502, "<html>Bad gateway</html>"), json, Object.class)));
    }
}
