/*
 * Shows a multi-choice flag filter as a titled row whose button lists the selected flags. Tapping
 * the row opens a MultiSpinner over every flag key in the shared state; confirming writes each
 * choice back into the state's selected-flags map and notifies listeners. The constructor
 * registers this controller as a listener, so onChange redraws the button text after each
 * notification. onChange does nothing until getView has stored the button view.
 */
package com.melranor.reference.filters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.client.models.filters.FilterState;
import com.melranor.client.models.filters.FilteringFlag;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.views.MultiSpinner;

import java.util.List;

public class FlagViewController extends FilterViewController<FilteringFlag.FilterFlagState, FilteringFlag> {

    public FlagViewController(FilteringFlag.FilterFlagState state, FilteringFlag filter) {
        super(state, filter);
        // Because of this registration, each notifyListeners call on the shared state, from any
        // holder, reaches onChange here.
        m_state.addListener(this);
    }


    @Override
    @NonNull
    public View getView(Context context, ViewGroup parent, boolean addView) {
        final View resultView = LayoutInflater.from(context).inflate(R.layout.filter_flag_view, parent, addView);
        ((TextView) resultView.findViewById(R.id.filter_view_title)).setText(m_filter.getTitle());
        title = (TextView) resultView.findViewById(R.id.button);
        title.setText(context.getString(R.string.choose));
        resultView.setOnClickListener((view) -> {
            final MultiSpinner multiSpinner = new MultiSpinner(context);

            // The three lists share one index: position i in titlesId, titles and checks all refer
            // to the same flag key, and the confirm callback relies on that to map checkedItems
            // back to keys.
            final List<String> titlesId = Stream.of(m_state.getFlags().keySet()).collect(Collectors.toList());
            final List<String> titles = Stream.of(titlesId).map(m_filter::getTitle).collect(Collectors.toList());
            boolean[] checks = new boolean[titles.size()];
            for(int j = 0; j < checks.length; j++) {
                checks[j] = m_state.getSelectedFlags().get(titlesId.get(j));
            }

            // On confirm, every item's state is written back, not just the changed ones, then
            // listeners are notified once for the whole batch.
            multiSpinner.setItems(titles, checks, m_filter.getTitle(),(checkedItems) -> {
                for(int i = 0; i < checkedItems.length; i++) {
                    m_state.getSelectedFlags().put(titlesId.get(i), checkedItems[i]);
                }
                m_state.notifyListeners();
            });
            multiSpinner.setTitle(m_filter.getTitle());
            multiSpinner.performClick();
        });
        // Notifying here, after title is assigned, fills the button with the current selection
        // right away instead of leaving the "choose" text.
        m_state.notifyListeners();
        return resultView;
    }

    private TextView title;

    @Override
    public void onChange(FilterState value) {
        FilteringFlag.FilterFlagState newValue = (FilteringFlag.FilterFlagState) value;
        if (title == null) {
            return;
        }
        // Keys are taken in m_filter.getKeys() order and kept only where the selected value is
        // true; the label comes from the state's flag map. With keys a, b, c and selections {a:
        // true, b: false, c: true}, the result holds the labels of a and c, shown as "A, C".
        List<String> selectedTitle = Stream.of(m_filter.getKeys()).filter(newValue.getSelectedFlags()::get).map(k -> m_state.getFlags().get(k)).collect(Collectors.toList());
        String newTitle = "";
        if (selectedTitle.size() == 0) {
            title.setText(ReferenceApplication.getInstance().getBaseContext().getString(R.string.choose));
        } else {
            newTitle += selectedTitle.get(0);
            for (int i = 1; i < selectedTitle.size(); i++) {
                newTitle += ", " + selectedTitle.get(i);
            }
            if (newTitle.length() > 0) {
                title.setText(newTitle);
            } else if (title.getMeasuredWidth() > title.getPaint().measureText(newTitle)) {
                newTitle = newTitle + "...";
            }
            title.setText(newTitle);
        }
    }
}
