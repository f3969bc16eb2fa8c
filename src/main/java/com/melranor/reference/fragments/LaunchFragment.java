/*
 * While this screen is resumed, the host activity's navigation bar takes the main page settings
 * from Config. When the view is destroyed, the default bar from Config is put back. Both happen
 * only if the activity implements FragmentUtils.ActionBarView. The title also comes from the main
 * page configuration.
 */
package com.melranor.reference.fragments;

import android.app.Activity;

import com.melranor.config.common.Config;
import com.melranor.config.prototype.INavigationBar;
import com.melranor.reference.utils.FragmentUtils;

public class LaunchFragment extends ConfigScreen {

    @Override
    public void onResume() {
        super.onResume();
        //обновляем navigation bar
        Activity activity = getActivity();
        INavigationBar model = Config.get().design().getScreens().mainPage().navigationBar(activity);
        if (activity instanceof FragmentUtils.ActionBarView)
            ((FragmentUtils.ActionBarView) activity).configure(model);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //возвращаем умолчания
        Activity activity = getActivity();
        INavigationBar model = Config.get().design().getNavigationBar();
        // Activities that do not implement ActionBarView are left unchanged.
        if (activity instanceof FragmentUtils.ActionBarView)
            ((FragmentUtils.ActionBarView) activity).configure(model);
    }

    @Override
    protected String getTitle() {
        return Config.get().design().getScreens().mainPage().title(getContext());
    }
}
