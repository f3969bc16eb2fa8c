/*
 * Base for the Robolectric UI tests. Each test starts a shop server on port 18080 before it runs
 * and stops it afterwards. Helpers find views by their visible text, tap them and then run the
 * main looper with idle, which also fails the test with any exception the app left on the main
 * thread. waitFor repeats idle and a condition for up to 15 seconds, because server answers come
 * from other threads. launch must run before any helper that uses controller or current.
 */
package com.melranor.reference;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.utils.FragmentActionHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.ShopServer;

/** Starts the stand-in shop server for each test and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Builds the expected cost and quantity texts with the app's DataFormatter.
     */
    static final DataFormatter F = new DataFormatter();
    protected ShopServer server;
    protected ActivityController<MainDashboardActivity> controller;
    /** What the app threw on the main thread, where a device would have closed it. */
    private static Throwable crash;

    @Before
    public void startServer() throws Exception {
        // crash is static, so it is reset for each test; a value left over would fail the next
        // test's first idle.
        crash = null;
        // Exceptions that reach this thread's uncaught handler are stored rather than ending the
        // run, and idle turns them into a failure.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e);
        // @After stops the server even when a test fails, so every test gets the fixed port anew.
        server = ShopServer.start(18080);
    }

    @After
    public void stopServer() {
        // server is null when start threw in startServer.
        if (server != null) server.stop();
    }

    /** Starts the launcher activity the way Android does (the Application is already created). */
    protected MainDashboardActivity launch() {
        // setup creates, starts, resumes and shows the activity; the idle then runs the tasks
        // those steps posted.
        controller = Robolectric.buildActivity(MainDashboardActivity.class).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        // Runs every task due on the main looper, then fails with the stored crash as the cause.
        shadowOf(Looper.getMainLooper()).idle();
        if (crash != null) throw new AssertionError("the app crashed", crash);
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        // 15 seconds of wall-clock time, with a 20 ms sleep after each failed check.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                // A null result counts as not yet, and so does an exception such as a missing
                // view.
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception ignored) {
                // not there yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws, so no caller continues after a timeout.
        fail("timed out waiting for " + what);
    }

    protected Fragment current() {
        // Null until a fragment is placed; conditions calling getView on it then throw, and
        // waitFor counts that as not yet.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped together with all its children, so only what a user could see
        // is listed.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        // Children are walked in index order, e.g. a row holding a title and then a price gives
        // [title, price].
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    protected static View findByText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // The whole text must match, not a part of it; the first match in depth-first order is
        // returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static View tap(View v) {
        v.performClick();
        idle();
        return v;
    }

    /** Taps the text, or the first view above it that takes clicks. */
    protected static void click(View root, String text) {
        // With no visible match v is null and the climb throws NullPointerException; the climb
        // also throws when no ancestor takes clicks.
        View v = findByText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** Opens the left menu with the menu button and taps the item. */
    protected void openFromMenu(String item) {
        // The drawer is opened first, since findByText skips the menu items while the drawer is
        // closed.
        controller.get().getIActionBar().getMenuIcon().performClick();
        idle();
        // No idle follows this tap; callers wait for the resulting screen themselves.
        findByText(controller.get().findViewById(R.id.left_drawer), item).performClick();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog showing the text. */
    protected static AlertDialog dialog(String text) {
        // isShowing is checked because the latest dialog may already be dismissed; before any
        // dialog exists the null throws and counts as not yet.
        waitFor(text, () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && findByText(d.getWindow().getDecorView(), text) != null;
        });
        return dialog();
    }

    protected static void pick(ListView list, String title) {
        // Items match by String.valueOf, so an item's toString must be its title; every matching
        // item is clicked.
        for (int i = 0; i < list.getCount(); i++)
            if (title.equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(list.getChildAt(i), i, i);
        idle();
    }

    static void answer(String button) {
        tap(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    void add(String id) {
        // Opens the product screen by an action rather than by navigation.
        FragmentActionHandler.doAction(controller.get(), new Action(ActionType.OPEN_PRODUCT, id));
        // tap returns its argument, so the condition holds once the button is found and clicked;
        // until then the tap throws and waitFor retries.
        waitFor(id, () -> tap(findByText(current().getView(), "Add to cart")) != null);
    }

    static EditText field(View v, String title) {
        // Required fields are labelled with the title plus a star; the edit box is found under the
        // label's parent, and a title with no such label throws.
        return (EditText) ((View) findByText(v, title + " *").getParent()).findViewById(R.id.shop_checkout_field_edit);
    }

    /** From the cart: checkout by courier, payment type, name, phone, address (null: left empty), send. */
    View checkout(String payment, String address) {
        tap(current().getView().findViewById(R.id.fragment_cart_purchase));
        // The courier option's label includes its cost, 300 formatted by F, so the exact text
        // selects it.
        waitFor("checkout", () -> tap(findByText(current().getView(), "Courier — " + F.formatCost(300))) != null);
        View v = current().getView();
        tap(findByText(v, payment));
        field(v, "Name").setText("Ivan");
        field(v, "Phone").setText("+7 900 1002030");
        // A null address sets an empty text, which leaves the required field empty.
        field(v, "Address").setText(address);
        // The form view is returned without waiting, so callers can read its errors or wait for
        // the result.
        tap(v.findViewById(R.id.shop_checkout_send));
        return v;
    }
}
