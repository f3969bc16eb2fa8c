/*
 * Draws a five-star rating as a horizontal row of star images inflated from one layout.
 * Constructors add nothing, so the row stays empty until setUp or setValue runs. setValue stores
 * the new score, removes the old stars and rebuilds the row.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melranor.reference.R;
import com.melranor.reference.view.IRatingBar;

public class MelranorRatingBar extends LinearLayout implements IRatingBar {
    /**
     * Starts at the maximum, so a plain setUp call shows a full score.
     */
    private int value = 5;
    private final int maxValue = 5;

    public MelranorRatingBar(Context context) {
        super(context);
    }

    public MelranorRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MelranorRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stars are appended to any that already exist; setValue clears the row first for that reason.
     */
    public void setUp() {
        ImageView star;
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (int index = 0; index < this.value; ++index) {
            star = (ImageView) layoutInflater.inflate(R.layout.view_start_select, this, false);
            addView(star);
        }
        // The remaining positions up to five get the ui_star_margin image; for a value of 3 that
        // means three stars as inflated and then two replaced ones.
        for (int index = this.value; index < maxValue; ++index) {
            star = (ImageView) layoutInflater.inflate(R.layout.view_start_select, this, false);
            star.setImageResource(R.drawable.ui_star_margin);
            addView(star);
        }
    }

    @Override
    public void setValue(@IntRange(from = 0, to = maxValue) int value) {
        this.value = value;
        // Rebuilding from scratch keeps the row at exactly five stars whatever the previous value
        // was.
        removeAllViews();
        setUp();
    }

    @Override
    public void setInvisible() {
        setVisibility(View.GONE);
    }
}
