/*
 * Drives the feedback form end to end through the AppTestBase helpers against the stub server's
 * state, and separately checks ErrorParser on hand-built Retrofit errors. The main test must run
 * in order. First, a pick made before leaving for Cart must be gone on return. Then the required
 * select is validated, its two-item cap is tested, and the server's form f1 is closed and reopened
 * around a send and its retry. assertDim moves the main looper on by a second before reading the
 * button, so delayed main-thread work has run first.
 */
package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melranor.new_api.models.MelranorError;
import com.melranor.new_api.utills.ErrorParser;
import com.melranor.reference.fragments.FeedBackFormFragment;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/** The feedback form from the left menu: fields, required select, refused send with retry, sent. */
public class FeedbackTest extends AppTestBase {

    @Test
    public void formIsCheckedRefusedRetriedAndSent() {
        launch();
        openFromMenu("Feedback");
        // The "Call me back" checkbox is used as the sign that the form fields have arrived from
        // the server.
        waitFor("form fields", () -> findByText(current().getView(), "Call me back") != null);
        // a pick on a form left and come back to counts no more: the rebuilt form stays dim
        click(current().getView(), "Выбать");
        dialog().getListView().performItemClick(null, 0, 0);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        openFromMenu("Cart");
        // Back pops Cart off the stack and returns to a rebuilt feedback form.
        controller.get().onBackPressed();
        waitFor("form fields", () -> texts(current().getView()).containsAll(
                java.util.Arrays.asList("What is it about? *", "Call me back")));
        View root = current().getView();
        Button send = root.findViewById(R.id.feedback_confirmButton);
        assertDim(send, true);
        TextView select = (TextView) findByText(root, "Выбать");

        // the required select left empty: error on it, send stays dim
        select.performClick();
        idle();
        // Confirming with nothing checked is what should put the error on the select.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(select.getError());
        assertDim(send, true);

        select.performClick();
        idle();
        ListView list = dialog().getListView();
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 1, 1); // past the maximum of 2: refused
        // The checked count stays at 2, so the third click at index 1 did not take.
        assertEquals(2, list.getCheckedItemCount());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((android.widget.CheckBox) findByText(root, "Call me back")).performClick();
        idle();
        assertNull(select.getError());
        String picked = select.getText().toString(); // picks come in HashSet order
        // The picks are rows 0 and 2, shown as Delivery and Prices, each followed by ";\n", in
        // either order.
        assertTrue(picked, picked.equals("Delivery;\nPrices;\n") || picked.equals("Prices;\nDelivery;\n"));
        assertDim(send, false);

        // the server refuses: error dialog; retry after it reopens sends again
        server.getState().setFormOpen("f1", false);
        send.performClick();
        waitFor("error dialog", () -> texts(dialog().getWindow().getDecorView()).contains("Network error"));
        assertTrue(texts(dialog().getWindow().getDecorView()).toString().contains("does not take answers now"));
        assertTrue(server.getState().getFormAnswers("f1").isEmpty());
        server.getState().setFormOpen("f1", true);
        // The error dialog's positive button is the retry; f1 is reopened just before it, so the
        // second send is accepted.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("sent dialog", () -> texts(dialog().getWindow().getDecorView()).contains("Form sent"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Thank you! We have received your feedback."));
        String kept = server.getState().getFormAnswers("f1").toString();
        // The stored answer holds the topic keys "delivery" and "price" in either order, plus
        // call_back true.
        assertTrue(kept, kept.matches("\\[\\{\"topics\":\\[(\"delivery\",\"price\"|\"price\",\"delivery\")],\"call_back\":true}]"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(current() instanceof FeedBackFormFragment);
    }

    @Test
    public void errorParserReadsOnlyErrorBodies() {
        // Only a body shaped as response.error plus description yields a MelranorError; the next
        // three calls show that other JSON, non-JSON and a body-less network error all give an
        // empty Optional.
        MelranorError e = ErrorParser.getOptionalError(httpError("{\"response\":{\"error\":\"form_closed\",\"description\":\"Closed\"}}")).get();
        assertEquals("Closed", e.description);
        assertFalse(ErrorParser.getOptionalError(httpError("{\"message\":\"x\"}")).isPresent());
        assertFalse(ErrorParser.getOptionalError(httpError("<html>")).isPresent());
        assertFalse(ErrorParser.getOptionalError(RetrofitError.networkError("u", new IOException())).isPresent());
    }

    private static RetrofitError httpError(String body) {
        // Wraps the given body as application/json in a 400 response, so that only the body
        // differs between cases.
        return RetrofitError.httpError("u", new Response("u", 400, "Bad", Collections.emptyList(),
                new TypedByteArray("application/json", body.getBytes())), null, null);
    }

    private static void assertDim(View send, boolean dim) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Dim means both alpha below 1 and not clickable; the two must agree in either state.
        assertEquals(dim, send.getAlpha() < 1f);
        assertEquals(!dim, send.isClickable());
    }
}
