/*
 * Runs the region picker as an Rx source. Each subscription builds a text field over a list inside
 * an AlertDialog. Edits feed a BehaviorSubject whose texts are switch-mapped into region searches,
 * and each answer refills two parallel lists and the adapter. A tap goes through PickRegionLambda
 * to pickRegion, which stops the search, emits the region once, completes and closes the dialog;
 * searchSubscription is shared by call, the dismiss listener and pickRegion.
 */
package com.melranor.reference.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.new_api.Api;
import com.melranor.new_api.models.Region;
import com.melranor.reference.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * The region search dialog: the typed text is sent to the region search as it changes, the answer
 * fills the list, and a tap on a region emits it (as a one-element list) and closes the dialog.
 * Closing the dialog without a pick emits nothing.
 */
@SuppressWarnings("unchecked")
class RegionSearchDialog implements Observable.OnSubscribe<List<Region>> {
    final MainDashboardActivity activity;
    final String hint;
    Subscription searchSubscription;

    RegionSearchDialog(MainDashboardActivity mainDashboardActivity, String hint) {
        this.activity = mainDashboardActivity;
        this.hint = hint;
    }

    @Override
    public void call(Subscriber<? super List<Region>> subscriber) {
        Context context = this.activity.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setHint(hint);
        ListView listView = new ListView(context);
        layout.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // regions: what a tap picks; titles: what the list shows (same order)
        List<Region> regions = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);

        // Created before the click listener so that PickRegionLambda can capture the dialog it
        // must close; the cancel button has no listener and only closes it.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(this.activity.getString(R.string.choose_region))
                .setView(layout)
                .setNegativeButton(this.activity.getString(R.string.cancel), null)
                .create();
        listView.setOnItemClickListener(PickRegionLambda.create(this, subscriber, regions, dialog));

        // the empty text asks for every region, so the list is full before anything is typed
        BehaviorSubject<CharSequence> texts = BehaviorSubject.create((CharSequence) "");
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                texts.onNext(s.toString());
            }
        });
        // switchMap drops the running search when a newer text arrives, so a slow answer for an
        // old text can't overwrite the list for the current one. The first map has to yield
        // Strings, since SearchRegionsLambda casts to String.
        searchSubscription = texts
                .map(CharSequenceToStringLambda.create())
                .switchMap(SearchRegionsLambda.create())
                .map(GetRegionsLambda.create())
                .subscribe(ShowFoundRegionsLambda.create(regions, titles, adapter));
        // Every way of closing ends the search. After a pick, stopSearch has already run, so this
        // call finds null and does nothing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                stopSearch();
            }
        });
        dialog.show();
    }

    /**
     * The search for one text; a failed search leaves the list as it is.
     */
    static Object searchRegions(String text) {
        // Outer spaces are dropped and blank text becomes null: "  Ab " searches "Ab", while "   "
        // is sent as null, like the initial empty text.
        String search = text.trim();
        // The request runs on the io scheduler and delivers on the main thread, where the adapter
        // may be changed.
        return Api.getInstance().getRegions(search.isEmpty() ? null : search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Both lists are refilled from the same received list, so titles[i] labels regions[i]. Each
     * title is String.valueOf of its element, and the adapter is told last, once both lists are
     * complete.
     */
    static void showFoundRegions(List regions, List titles, ArrayAdapter adapter, List received) {
        regions.clear();
        regions.addAll(received);
        titles.clear();
        titles.addAll(Stream.of((List<?>) received).map(String::valueOf).collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
    }

    void pickRegion(Subscriber subscriber, List regions, AlertDialog dialog, AdapterView parent, View view, int position, long id) {
        // A position outside the current list, such as -1, is ignored and the dialog stays open.
        if (position < 0 || position >= regions.size())
            return;
        stopSearch();
        // An already unsubscribed subscriber gets nothing, but the dialog still closes.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(Collections.singletonList(regions.get(position)));
            subscriber.onCompleted();
        }
        dialog.dismiss();
    }

    void stopSearch() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
            searchSubscription = null;
        }
    }
}
