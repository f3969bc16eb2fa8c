/*
 * Groups the three built design parts: the screens, the default action bar and the left menu.
 */
package com.melranor.config.prototype;

/**
 * What the configuration says the screens look like.
 */
public interface IDesign {
    IiScreens getScreens();

    /**
     * The action bar of screens that configure none of their own.
     */
    INavigationBar getNavigationBar();

    ILeftMenu getLeftMenu();
}
