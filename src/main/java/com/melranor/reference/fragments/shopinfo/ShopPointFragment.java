/*
 * Displays one ShopPoint as a detail screen. getInstance stores the point in the arguments, and
 * onCreate reads it back into a field. onCreateView binds four text views and feeds the point's
 * values through the ServicePointView show methods. Each show method goes through one helper that
 * sets the text and hides the view when the value is null or empty, so missing data leaves no gap.
 */
package com.melranor.reference.fragments.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melranor.new_api.models.ShopPoint;
import com.melranor.reference.R;
import com.melranor.reference.fragments.BasicContentFragment;
import com.melranor.reference.view.ServicePointView;

/**
 * Details of one shop point: title, address, phone and working hours. Empty values are hidden.
 */
public class ShopPointFragment extends BasicContentFragment implements ServicePointView {
    private static final String POINT_KEY = "ShopPoint";

    private ShopPoint point;
    private TextView title;
    private TextView address;
    private TextView phone;
    private TextView subway;

    /**
     * onCreate and onCreateView assume the arguments and the point are present, so the fragment
     * must be created here.
     */
    public static Fragment getInstance(ShopPoint point) {
        ShopPointFragment fragment = new ShopPointFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(POINT_KEY, point);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        point = (ShopPoint) getArguments().getSerializable(POINT_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_point, container, false);
        title = (TextView) view.findViewById(R.id.shop_point_title);
        address = (TextView) view.findViewById(R.id.shop_point_address);
        phone = (TextView) view.findViewById(R.id.shop_point_phone);
        subway = (TextView) view.findViewById(R.id.shop_point_hours);
        showTitle(point.getTitle());
        showAddress(point.getAddress());
        showPhone(point.getPhone());
        showSubway(point.getWorkingHours());
        return view;
    }

    @Override
    protected String getTitle() {
        // Falls back to the generic shops title when the point or its title is missing or empty.
        return point != null && !TextUtils.isEmpty(point.getTitle()) ? point.getTitle() : getString(R.string.shops);
    }

    @Override
    public void showTitle(String title) {
        show(this.title, title);
    }

    @Override
    public void showAddress(String address) {
        show(this.address, address);
    }

    @Override
    public void showPhone(String phone) {
        show(this.phone, phone);
    }

    /**
     * The point has no subway station; its line shows the working hours.
     */
    @Override
    public void showSubway(String subway) {
        show(this.subway, subway);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both hide the view. The text is set either
     * way, clearing any earlier value.
     */
    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
