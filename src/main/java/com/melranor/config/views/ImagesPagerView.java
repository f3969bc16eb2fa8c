/*
 * A ViewPager of BannerView pages. showData copies the items into a list that BannersAdapter
 * reads; each page is a new BannerView built from its item and removed when the pager destroys it.
 * onMeasure always derives the height from the width.
 */
package com.melranor.config.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.config.common.LoadableView;
import com.melranor.config.commonviews.BannerView;
import com.melranor.config.models.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of banner images. Its height follows its width, so it also works inside a scroll view.
 */
public class ImagesPagerView extends ViewPager implements LoadableView<List<ImageItem>> {
    private static final float HEIGHT_TO_WIDTH = 0.45f;

    private final List<ImageItem> items = new ArrayList<>();

    public ImagesPagerView(Context context) {
        super(context);
        setAdapter(new BannersAdapter());
    }

    /**
     * An empty list hides the pager.
     */
    @Override
    public void showData(List<ImageItem> data) {
        items.clear();
        if (data != null)
            items.addAll(data);
        // The pager must learn of a changed count before its next layout, because ViewPager throws
        // when the adapter's count changes without notifyDataSetChanged.
        getAdapter().notifyDataSetChanged();
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored: a pager 1080 px wide gets exactly 1080 × 0.45 = 486
        // px.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * HEIGHT_TO_WIDTH);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private class BannersAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is all
            // that is needed.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BannerView view = new BannerView(container.getContext());
            view.setItem(items.get(position));
            // LayoutParams here are ViewPager's, which fill the page.
            container.addView(view, new LayoutParams());
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is rebuilt after showData.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
