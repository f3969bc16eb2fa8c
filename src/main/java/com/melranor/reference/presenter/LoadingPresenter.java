package com.melranor.reference.presenter;

/**
 * Интерфейс диагностирующий состояние загрузки данных.
 */
public interface LoadingPresenter {

    /**
     * Starts loading only when the data is not loaded yet.
     */
    public void startLoadingIfNeed();


    public void initializeNotLoadedViews();


    /**Останавливает загрузку данных*/
    public void stopLoading();
}
