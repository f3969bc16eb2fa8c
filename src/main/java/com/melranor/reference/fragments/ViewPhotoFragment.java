/*
 * Shows one photo in a zoomable web image view with an optional caption, and uses the given title
 * as the screen title. getInstance stores the title, URL and description both in fields and, as a
 * three-element array, in the arguments. onCreate reads them back from that array, so they survive
 * when the fragment is recreated.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranor.reference.R;
import com.melranor.reference.views.WebTouchImageView;

public class ViewPhotoFragment extends BasicContentFragment {
    private String title;
    private String photoUrl;
    private String description;

    private TextView text;

    /**
     * Flipped by each tap on the caption; true gives the caption an opaque white background and
     * false a translucent one.
     */
    private boolean deep = false;

    public static ViewPhotoFragment getInstance(String photoUrl, String description, String title) {
        ViewPhotoFragment photoFragment = new ViewPhotoFragment();
        photoFragment.description = description;
        photoFragment.photoUrl = photoUrl;
        photoFragment.title = title;
        Bundle bundle = new Bundle(3);
        // The order here (title, URL, description) must match the indexes 0, 1 and 2 that onCreate
        // reads.
        bundle.putStringArray("data", new String[]{title, photoUrl, description});
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_photo, container, false);

        WebTouchImageView imageView = (WebTouchImageView) contentView.findViewById(R.id.webImageView);
        imageView.setUrl(photoUrl);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        text = (TextView) contentView.findViewById(R.id.text);
        // A null or empty description hides the caption view entirely.
        if (TextUtils.isEmpty(description)) {
            text.setVisibility(View.GONE);
        } else
            text.setText(description);

        text.setOnClickListener(view -> {
            deep = !deep;
            text.setBackgroundColor(ActivityCompat.getColor(view.getContext(), deep ? R.color.white : R.color.white_alpha));
        });
        return contentView;
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected View getProgressView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by getInstance; if they are missing, the lookup or the indexing
        // fails.
        String[] data = getArguments().getStringArray("data");
        title = data[0];
        photoUrl = data[1];
        description = data[2];
    }
}
