package com.melranor.reference.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**Интерфейс описывающий базовый набор состояний Activity.*/
public interface LifeCyclePresenter {

    /**Вызывается сразу после открытия Activity.*/
    public void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Called when the Activity becomes visible.
     */
    public void onStart();


    public void onPause();

    /**
     * Called to store state into outState before the Activity can be destroyed.
     */
    public void onSavedState(@NonNull Bundle outState);
}
