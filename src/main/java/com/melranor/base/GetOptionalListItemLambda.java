/*
 * Turns an Optional holding a List into a Function from index to element; each apply unboxes the
 * Integer and calls Functional.getOptionalListItem, so an empty Optional or a bad index fails when
 * apply runs, not at create.
 */
package com.melranor.base;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;


/**
 * Function that keeps one Optional and passes it, with each Integer argument, to
 * Functional.getOptionalListItem. Other argument types throw ClassCastException.
 */
final class GetOptionalListItemLambda implements Function {
    private final Optional optionalList;

    private GetOptionalListItemLambda(Optional optionalList) {
        this.optionalList = optionalList;
    }

    public static Function create(Optional optionalList) {
        return new GetOptionalListItemLambda(optionalList);
    }

    @Override
    public Object apply(Object obj) {
        return Functional.getOptionalListItem(this.optionalList, (Integer) obj);
    }
}
