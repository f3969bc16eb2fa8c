/*
 * Page names for onPageOpen; each constant's name is the logged text.
 */
package com.melranor.reference.utils.statistics_new;

/**
 * Names of the pages whose opening is logged (Events.navigation().onPageOpen(name())).
 */
public enum OpenPageEvents {
    login,
    registration,
    shops
}
