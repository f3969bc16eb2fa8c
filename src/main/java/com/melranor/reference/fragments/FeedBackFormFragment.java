/*
 * Loads a feedback form by its id, builds one field controller per form field into a vertical
 * container, and posts the collected answers back to the server. onCreate reads the form id.
 * onCreateView shows the progress view and dims the confirm button. onStart then calls updateTask,
 * which fetches the form only while none is cached and calls buildUi. Every controller reports
 * through one shared listener into the answers and correct maps, and each report re-evaluates
 * whether the button can be pressed. Load and send failures show a dialog that either retries or
 * pops the back stack.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.new_api.Api;
import com.melranor.new_api.Handler;
import com.melranor.new_api.methodParameters.ConfirmFormParam;
import com.melranor.new_api.models.MelranorError;
import com.melranor.new_api.models.feedback.Field;
import com.melranor.new_api.models.feedback.Form;
import com.melranor.new_api.models.feedback.FormConfirm;
import com.melranor.reference.R;
import com.melranor.reference.utils.BundleUtils;
import com.melranor.reference.utils.Dialogs;
import com.melranor.reference.views.feed_back.ControllerFactory;
import com.melranor.reference.views.feed_back.FactoryImplimentaiton;
import com.melranor.reference.views.feed_back.IFeedBackFieldController;

import java.util.HashMap;
import java.util.Map;

public class FeedBackFormFragment extends BasicContentFragment
{
    /**
     * Packs the form id into the arguments bundle that onCreate reads back with the same helper.
     */
    public static FeedBackFormFragment getInstance(String argFormId) {
        FeedBackFormFragment feedBackFormFragment = new FeedBackFormFragment();
        feedBackFormFragment.setArguments(BundleUtils.toBundle(new Bundle(), argFormId));
        return feedBackFormFragment;
    }
    @Override
    protected String getTitle()
    {
        return getString(R.string.form_title);
    }

    View progressView;
    private LinearLayout linearLayout;
    Button confirmButton;
    Form form;

    protected String formId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        formId = BundleUtils.fromBundle(getArguments(), String.class);
    }

    private Form testForm = Form.testForm();
    private ControllerFactory factory = new FactoryImplimentaiton();
    /**
     * Both maps are keyed by the Field object, so a field's latest report overwrites its earlier
     * one.
     */
    private HashMap<Field, Boolean> correct = new HashMap<>();
    private HashMap<Field, Object> answers = new HashMap<>();
    /**
     * Stores the field's latest answer and validity, then re-evaluates the button.
     */
    private IFeedBackFieldController.Listener listener = (data, field, isCorrect) ->
    {
        answers.put(field, data);
        correct.put(field, isCorrect);
        notifyDataChanged();
    };

    private void notifyDataChanged()
    {
        // Counts required fields that have reported and are marked correct, and compares that with
        // all required fields. With 3 required fields, where 2 are correct and 1 reported
        // incorrect, 2 != 3 and the button stays inactive. With no required fields, 0 == 0, so it
        // is active.
        boolean canBeSent = Stream.of(form.fields)
                .filter(f -> f.required && correct.containsKey(f))
                .map(f -> correct.get(f)).filter(a -> a).count() == getRequiredCount();
        // The button does not exist until onCreateView has run.
        if (confirmButton != null)
        {
            setButtonActive(canBeSent);
        }
    }

    private void setButtonActive(boolean active)
    {
        // Only clickability changes here; the enabled flag is managed separately by the click
        // handler and the send callbacks.
        confirmButton.setClickable(active);
        // Fades to full opacity whenever it isn't already there, but dims only when it is fully
        // opaque, so a partly faded button is left as it is.
        if (active && confirmButton.getAlpha() != 1f)
        {
            confirmButton.animate().alpha(1);
        } else if (!active && !(confirmButton.getAlpha() < 1f))
        {
            confirmButton.animate().alpha(0.3f);
        }
    }

    private int getRequiredCount(){
        return (int) Stream.of(form.fields).filter(f->f.required).count();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.feedback_fragment, container, false);
        progressView = rootView.findViewById(R.id.progress_view);
        linearLayout = rootView.findViewById(R.id.fields);
        confirmButton = rootView.findViewById(R.id.feedback_confirmButton);
        // Stays visible until buildUi hides it; updateTask treats a visible progress view as
        // fields not yet built.
        progressView.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(v -> {
            sendAnswer();
            // Blocks repeated sends until a failure callback enables the button again.
            confirmButton.setEnabled(false);
        });
        setButtonActive(false);

        return rootView;
    }

    final void sendAnswer()
    {

        progressView.setVisibility(View.VISIBLE);
        // Converts the Field-keyed answers into a map keyed by field id for the request.
        Map<String, Object> map = Stream.of(answers.entrySet())
                .map(entry -> new Pair<>(entry.getKey().id, entry.getValue())).collect(Collectors.toMap(pair -> pair.first, pair -> pair.second));
        Api.getInstance().postForm(formId, map).invoke(new Handler<ConfirmFormParam, FormConfirm>()
        {
            @Override
            public void onResult(FormConfirm formConfirm)
            {
                progressView.setVisibility(View.GONE);

                // The dialog's action pops this fragment off the back stack.
                Dialogs.showExitScreenDialog(getContext(), () -> getFragmentManager().popBackStack(), getString(R.string.form_sent), formConfirm.userMessage);
            }

            @Override
            public void onBadArgument(MelranorError melranorError, ConfirmFormParam confirmFormParam)
            {
                Dialogs.showNetworkErrorDialog(getContext(), melranorError.description, () ->
                {
                    // Retry resends the same answers map.
                    sendAnswer();
                }, () ->
                {
                    getFragmentManager().popBackStack();
                });
                confirmButton.setEnabled(true);
            }

            @Override
            public void onException(Exception ex)
            {
                Dialogs.showNetworkErrorDialog(getContext(), ex.getLocalizedMessage(), () ->
                {
                    sendAnswer();
                }, () ->
                {
                    getFragmentManager().popBackStack();
                });
                confirmButton.setEnabled(true);
            }
        });

    }

    @Override
    public void onStart()
    {
        super.onStart();
        updateTask();
    }

    final void updateTask()
    {
        // The loaded form is cached, so a later onStart does not fetch it again.
        if (form == null)
        {

            Api.getInstance().getForm(formId).invoke(new Handler<String, Form>()
            {
                @Override
                public void onResult(Form form)
                {
                    FeedBackFormFragment.this.form = form;
                    buildUi();
                }

                @Override
                public void onBadArgument(MelranorError melranorError, String s)
                {
                    Dialogs.showNetworkErrorDialog(getContext(), melranorError.description, () ->
                    {

                        updateTask();
                    }, () ->
                    {
                        getFragmentManager().popBackStack();

                    });
                }

                @Override
                public void onException(Exception ex)
                {
                    Dialogs.showNetworkErrorDialog(getContext(), ex.getLocalizedMessage(), () ->
                    {
                        updateTask();
                    }, () ->
                    {
                        getFragmentManager().popBackStack();
                    });
                }
            });
        } else if (progressView.getVisibility() == View.VISIBLE)
        {
            // The form is already loaded but the view was recreated (onCreateView sets progress
            // visible again), so the fields are rebuilt into the new container.
            buildUi();
        }
    }

    final void buildUi()
    {
        // Old answers are discarded, because each rebuild starts the controllers fresh and they
        // report again.
        answers.clear();
        correct.clear();
        for (Field f : form.fields)
        {
            IFeedBackFieldController controller = factory.build(f);
            // Fields for which the factory returns no controller get no view.
            if (controller != null)
            {
               handleField(controller, linearLayout);
            }
        }

        // Keeps the string resource title from getTitle when the form's title is null or empty.
        if (form.title != null && !form.title.isEmpty()) {
            setTitle(form.title);
        }

        progressView.setVisibility(View.GONE);
    }

    /**
     * The type parameters tie the controller's data type to its field type. The shared listener is
     * attached before getView, so any report made while the view is built reaches the maps.
     */
    private <Data, T extends Field<Data>> void handleField(IFeedBackFieldController<Data, T> controller, ViewGroup parent){
        controller.setListener(listener);
        controller.getView(parent.getContext(), parent);
    }

}
