/*
 * Declares the component that joins the seven listed modules under one Singleton scope and fills
 * the injected fields of objects created elsewhere. Each inject overload takes one such instance
 * (the application, an activity, a fragment, views, an adapter, a receiver or the block factory)
 * and sets its members from the shared graph. A singleton binding is shared across these targets
 * only when they are injected through the same component instance.
 */
package com.melranor.modules;

import com.melranor.config.BlockViewFactory;
import com.melranor.config.commonviews.BannerView;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.goods.PreCartFragment;
import com.melranor.reference.push_logic.CampaignReceiver;
import com.melranor.reference.view.CartViewImpl;
import com.melranor.reference.views.WebImageView;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app's component; DaggerInjector is its generated implementation.
 */
@Singleton
@Component(modules = {NetModule.class, AppModule.class, ConfigModule.class, ShopModule.class,
        AnaliticsModule.class, LocationModule.class, CartModule.class})
public interface Injector {
    void inject(ReferenceApplication application);

    void inject(BannerView bannerView);

    void inject(MainDashboardActivity mainDashboardActivity);

    void inject(WebImageView webImageView);

    void inject(BlockViewFactory blockViewFactory);

    void inject(PhotoGalleryAdapter photoGalleryAdapter);

    void inject(CampaignReceiver campaignReceiver);

    void inject(CartViewImpl cartView);

    void inject(PreCartFragment preCartFragment);
}
