package com.melranor.reference.views.registration;

import android.util.Pair;
import android.view.ViewGroup;

import com.melranor.userProfile.ResponseParams.RegField;

import rx.Observable;

public interface IRegFieldView {
    /**
     * @param parent - parentView that will contain field
     * @param field  - description of field to show
     */
    void showRegFieldView(ViewGroup parent, RegField field);

    /**
     * Emits the entered text paired with the field it belongs to.
     */
    Observable<Pair<String, RegField>> changeText();

    /**
     * Emits whether the field's current value is valid.
     */
    Observable<Boolean> correct();
}
