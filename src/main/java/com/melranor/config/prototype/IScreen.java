/*
 * A built config screen: its title, its blocks from top to bottom, and its action bar, each read
 * with a Context.
 */
package com.melranor.config.prototype;

import android.content.Context;

import com.melranor.config.block_models.BlockModel;

import java.util.List;

public interface IScreen {
    String title(Context context);

    /**
     * May hold nulls for blocks of an unknown type.
     */
    List<BlockModel> blocks(Context context);

    INavigationBar navigationBar(Context context);
}
