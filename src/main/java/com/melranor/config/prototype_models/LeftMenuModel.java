/*
 * Plain Gson holder for the left menu section. menuItems starts empty, and when
 * LeftMenuItemConverter reads the rows, a row of unknown type gives a null entry.
 */
package com.melranor.config.prototype_models;

import java.util.ArrayList;
import java.util.List;

/**
 * The left menu: region row texts (translation keys), its icon (drawable name) and the rows.
 */
public class LeftMenuModel {
    public String changeRegionIcon;
    public String changeRegionEmpty;
    public String changeRegionTitleLoading;
    public String changeRegionDialogTitle;
    public String changeRegionDialogMessage;
    public String changeRegionDialogOk;
    public String changeRegionDialogCancel;
    public String searchHintText;
    public List<LeftMenuItem> menuItems = new ArrayList<>();
}
