/*
 * Shows a scrollable list of modification values taken from the fragment arguments and, when the
 * user picks one, closes itself and reports the pick to its target fragment. The arguments supply
 * a wrapped value list and a display style, and both go to the list adapter together with a choice
 * callback that pops the back stack and calls the target's onActivityResult directly.
 */
package com.melranor.reference.fragments.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.melranor.client.models.offer_modifications.OfferModification;
import com.melranor.client.models.offer_modifications.OfferModificationValues;
import com.melranor.reference.R;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.views.adapters.ModificationsExtendedListAdapter;

import java.util.List;

public class ModificationsFragment extends InjectAbstractFragment {
    LinearLayoutManager layoutManager;

    @Bind(R.id.modificationsList)
    protected RecyclerView modificationsRecyclerView;
    ModificationsExtendedListAdapter extendedAdapter;
    List<OfferModificationValues> modificationsList;

    /**
     * Request code sent with each chosen value so the target's onActivityResult can tell this
     * result apart from others.
     */
    private static final int REQUEST_CODE_MODIFICATION_VALUE = 99;

    /**
     * Holds the most recent pick and stays null until the first one.
     */
    private String chosenModification = null;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_modifications;
    }

    @Override
    public String getTitle() {
        return  getString(R.string.modifications);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getContext());
        modificationsRecyclerView.setLayoutManager(layoutManager);
        Bundle bundle = getArguments();
        // Both argument keys must be set by the caller, since a null bundle or a missing list
        // would throw a NullPointerException here.
        OfferModification.OfferModificationsValuesListWrapper wrapper = (OfferModification.OfferModificationsValuesListWrapper) bundle.get("ModificationsList");
        modificationsList = wrapper.getList();
        OfferModification.ModificationStyle type = (OfferModification.ModificationStyle) bundle.get("ModificationsType");

        // Closes this screen and hands the chosen value back to the target fragment
        extendedAdapter = new ModificationsExtendedListAdapter(modificationsList, type, item -> {
            chosenModification = item;
            // popBackStack is asynchronous, so the target fragment can still be reached when the
            // result is delivered below.
            getFragmentManager().popBackStack();
            Intent intent = new Intent();
            intent.putExtra("itemID", chosenModification);
            // The picked value goes under itemID with result code 1, and a target fragment must
            // have been set by whoever opened this screen.
            getTargetFragment().onActivityResult(REQUEST_CODE_MODIFICATION_VALUE, 1, intent);
            return "";
        });

        modificationsRecyclerView.setAdapter(extendedAdapter);
    }

    /**
     * Callback that receives a single chosen value as a string.
     */
    public interface OnChooseModificationValue {
        String onResult(String value);
    }
}
