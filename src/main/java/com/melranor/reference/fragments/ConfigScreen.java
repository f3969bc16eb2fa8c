/*
 * Builds a config-driven screen. Each view creation inflates config_screen, asks the screen model
 * for its blocks with the current context, and adds one view per block, in model order, to the
 * config_screen_blocks column. getScreen decides which screen is shown and also supplies the
 * title, so a subclass switches both by overriding it.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melranor.config.ApiProviderFactory;
import com.melranor.config.BlockViewFactory;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.common.Config;
import com.melranor.config.prototype.IScreen;
import com.melranor.reference.R;

/**
 * A screen described by the configuration: its blocks top to bottom in a scrolling column. Opened
 * as is, it shows the main page.
 */
public class ConfigScreen extends BasicContentFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.config_screen, container, false);
        LinearLayout blocksLayout = (LinearLayout) root.findViewById(R.id.config_screen_blocks);
        BlockViewFactory factory = new BlockViewFactory(new ApiProviderFactory());
        // The blocks are asked for again on every view creation, so a screen returning from the
        // back stack is rebuilt from the model.
        for (BlockModel block : getScreen().blocks(getContext())) {
            // Blocks of an unknown type are null in the model and are skipped.
            View blockView = factory.createView(getActivity(), blocksLayout, block);
            if (blockView != null)
                blocksLayout.addView(blockView);
        }
        return root;
    }

    protected IScreen getScreen() {
        // Read from Config on every call, so the title and the blocks both come from the current
        // design.
        return Config.get().design().getScreens().mainPage();
    }

    @Override
    protected String getTitle() {
        return getScreen().title(getContext());
    }
}
