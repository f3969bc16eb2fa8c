/*
 * Gives the built screens; the main page is the only one.
 */
package com.melranor.config.prototype;

public interface IiScreens {
    IScreen mainPage();
}
