/*
 * Finds the ordered-items list by id, casts it to the RecyclerView type of the fragment's field,
 * and stores it there. Unbind sets that field back to null.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class UserOrderedItemsFragment$$ViewBinder<T extends com.melranor.reference.fragments.UserOrderedItemsFragment>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cabinet_ordered_items_list, "field 'orderedItemsRecyclerView'");
    // castView fails, naming the field, if the view with this id is not a RecyclerView.
    target.orderedItemsRecyclerView = finder.castView(view, R.id.cabinet_ordered_items_list, "field 'orderedItemsRecyclerView'");
  }

  @Override
  public void unbind(final T target) {
    target.orderedItemsRecyclerView = null;
  }
}
