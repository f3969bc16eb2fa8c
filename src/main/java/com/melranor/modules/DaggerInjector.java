/*
 * Builds the application's object graph: initialize wires module factories into providers in
 * dependency order, and each inject overload fills one kind of object's fields from those
 * providers. Most providers are wrapped in ScopedProvider, so the HTTP client, Gson,
 * configuration, API objects, cart and similar values are created on first use and then shared by
 * every object injected from this instance. The cart presenter provider is the exception: it is
 * unscoped, so every request builds a fresh presenter around the shared cart model. The Builder
 * gathers the modules, and only AppModule must be supplied, because the application object comes
 * from it.
 */
package com.melranor.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.config.BlockViewFactory;
import com.melranor.config.BlockViewFactory_MembersInjector;
import com.melranor.config.common.ImageUtil;
import com.melranor.config.commonviews.BannerView;
import com.melranor.config.commonviews.BannerView_MembersInjector;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.ReferenceApplication_MembersInjector;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.activity.MainDashboardActivity_MembersInjector;
import com.melranor.reference.fragments.goods.PreCartFragment;
import com.melranor.reference.fragments.goods.PreCartFragment_MembersInjector;
import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.presenter.ICartPresenter;
import com.melranor.reference.push_logic.CampaignReceiver;
import com.melranor.reference.push_logic.CampaignReceiver_MembersInjector;
import com.melranor.reference.utils.LocationProvider;
import com.melranor.reference.utils.LocationProviderRX;
import com.melranor.reference.view.CartViewImpl;
import com.melranor.reference.view.CartViewImpl_MembersInjector;
import com.melranor.reference.views.WebImageView;
import com.melranor.reference.views.WebImageView_MembersInjector;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter_MembersInjector;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerInjector implements Injector {
  /**
   * A ScopedProvider creates its value on the first get() and returns that same instance on every
   * later call.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<IConfiguration> providesConfigProvider;

  private Provider<ApplicationInfo> provideInfoProvider;

  private Provider<ShopApiInterface> provideOldApiInterfaceProvider;

  private Provider<ShopApiExecutor> providesOldApiExecutorProvider;

  private Provider<ShopCache> providesCacheProvider;

  private Provider<ShoppingCart> provideCartProvider;

  private Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  /**
   * Each MembersInjector field fills the injected fields of one target type from the providers it
   * was created with.
   */
  private MembersInjector<ReferenceApplication> referenceApplicationMembersInjector;

  private Provider<ImageUtil> provideImageUtilProvider;

  private MembersInjector<BannerView> bannerViewMembersInjector;

  private Provider<LocationProvider> provideProvider;

  private Provider<LocationProviderRX> provideRxProvider;

  private MembersInjector<MainDashboardActivity> mainDashboardActivityMembersInjector;

  private MembersInjector<WebImageView> webImageViewMembersInjector;

  private MembersInjector<BlockViewFactory> blockViewFactoryMembersInjector;

  private MembersInjector<PhotoGalleryAdapter> photoGalleryAdapterMembersInjector;

  private Provider<SharedPreferences> providesDefauldSharedPreferenceProvider;

  private MembersInjector<CampaignReceiver> campaignReceiverMembersInjector;

  private Provider<ICartModel> providesICartModelProvider;

  /**
   * This is the one provider field not wrapped in ScopedProvider, so each get() yields a new
   * presenter.
   */
  private Provider<ICartPresenter> provideCartPresenterProvider;

  private Provider<DataFormatter> providesDataFormatterProvider;

  private MembersInjector<CartViewImpl> cartViewImplMembersInjector;

  private MembersInjector<PreCartFragment> preCartFragmentMembersInjector;

  /**
   * The builder has already defaulted or checked every module, so initialize can read them
   * directly; the assert only runs when assertions are enabled.
   */
  private DaggerInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The HTTP client and Gson come first because configuration, API and image providers below
    // take them as arguments.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));
    this.provideGsonProvider =
        ScopedProvider.create(NetModule_ProvideGsonFactory.create(builder.netModule));
    // The application provider feeds nearly every later factory, so it must be assigned before any
    // of them.
    this.providesApplicationProvider =
        ScopedProvider.create(
            AppModule_ProvidesApplicationFactory.create(builder.appModule));
    // Configuration needs both the application and Gson, so it follows both.
    this.providesConfigProvider =
        ScopedProvider.create(
            ConfigModule_ProvidesConfigFactory.create(
                builder.configModule, providesApplicationProvider, provideGsonProvider));
    // ApplicationInfo reads the configuration's static data, which is why the configuration
    // provider is assigned first.
    this.provideInfoProvider =
        ScopedProvider.create(
            NetModule_ProvideInfoFactory.create(
                builder.netModule, providesApplicationProvider, providesConfigProvider));
    // Each factory stores the provider references it is given, so a field still unassigned at this
    // point would be captured as null.
    this.provideOldApiInterfaceProvider =
        ScopedProvider.create(
            NetModule_ProvideOldApiInterfaceFactory.create(
                builder.netModule,
                providesApplicationProvider,
                provideInfoProvider,
                providesConfigProvider,
                provideOkHttpClientProvider));
    // The executor depends on the API interface just built and on the same Gson instance.
    this.providesOldApiExecutorProvider =
        ScopedProvider.create(
            NetModule_ProvidesOldApiExecutorFactory.create(
                builder.netModule,
                providesApplicationProvider,
                provideOldApiInterfaceProvider,
                provideGsonProvider));
    // The cache sits on top of the executor, so there is one chain from HTTP client to cache, each
    // step a single shared instance.
    this.providesCacheProvider =
        ScopedProvider.create(
            ShopModule_ProvidesCacheFactory.create(builder.shopModule, providesOldApiExecutorProvider));
    // This cart instance is the one later handed to the cart model, so the application and cart
    // screens see the same cart.
    this.provideCartProvider =
        ScopedProvider.create(
            ShopModule_ProvideCartFactory.create(builder.shopModule, providesApplicationProvider));
    this.uncaughtExceptionHandlerProvider =
        ScopedProvider.create(
            AnaliticsModule_UncaughtExceptionHandlerFactory.create(
                builder.analiticsModule, providesApplicationProvider));
    // The application's injector takes nine providers; most of the network and shop singletons
    // reach the app through this one call.
    this.referenceApplicationMembersInjector =
        ReferenceApplication_MembersInjector.create(
            provideOkHttpClientProvider,
            provideGsonProvider,
            providesConfigProvider,
            provideOldApiInterfaceProvider,
            providesOldApiExecutorProvider,
            providesCacheProvider,
            provideCartProvider,
            provideInfoProvider,
            uncaughtExceptionHandlerProvider);
    // ImageUtil reuses the shared HTTP client, so image and API requests go through one client and
    // its 25-second connect timeout.
    this.provideImageUtilProvider =
        ScopedProvider.create(
            NetModule_ProvideImageUtilFactory.create(
                builder.netModule, providesApplicationProvider, provideOkHttpClientProvider));
    this.bannerViewMembersInjector = BannerView_MembersInjector.create(provideImageUtilProvider);
    // Both location providers are scoped separately, giving one plain and one Rx instance, each
    // shared across injections.
    this.provideProvider =
        ScopedProvider.create(
            LocationModule_ProvideProviderFactory.create(
                builder.locationModule, providesApplicationProvider));
    this.provideRxProvider =
        ScopedProvider.create(
            LocationModule_ProvideRxProviderFactory.create(
                builder.locationModule, providesApplicationProvider));
    // The dashboard receives the shared ImageUtil plus both location providers.
    this.mainDashboardActivityMembersInjector =
        MainDashboardActivity_MembersInjector.create(
            provideImageUtilProvider, provideProvider, provideRxProvider);
    this.webImageViewMembersInjector = WebImageView_MembersInjector.create(provideImageUtilProvider);
    this.blockViewFactoryMembersInjector =
        BlockViewFactory_MembersInjector.create(provideImageUtilProvider);
    this.photoGalleryAdapterMembersInjector =
        PhotoGalleryAdapter_MembersInjector.create(provideImageUtilProvider);
    this.providesDefauldSharedPreferenceProvider =
        ScopedProvider.create(
            AppModule_ProvidesDefauldSharedPreferenceFactory.create(builder.appModule));
    this.campaignReceiverMembersInjector =
        CampaignReceiver_MembersInjector.create(providesDefauldSharedPreferenceProvider);
    // Scoping the cart model means the presenter and PreCartFragment below work on one model
    // instance.
    this.providesICartModelProvider =
        ScopedProvider.create(
            CartModule_ProvidesICartModelFactory.create(builder.cartModule, provideCartProvider));
    // Unscoped: injecting two CartViewImpl objects creates two presenters, but both hold the
    // single cart model from the line above.
    this.provideCartPresenterProvider =
        CartModule_ProvideCartPresenterFactory.create(builder.cartModule, providesICartModelProvider);
    // The formatter has no dependencies besides the config module and is created once on first
    // use.
    this.providesDataFormatterProvider =
        ScopedProvider.create(ConfigModule_ProvidesDataFormatterFactory.create(builder.configModule));
    this.cartViewImplMembersInjector =
        CartViewImpl_MembersInjector.create(
            provideCartPresenterProvider, providesDataFormatterProvider);
    this.preCartFragmentMembersInjector =
        PreCartFragment_MembersInjector.create(providesICartModelProvider);
  }

  /**
   * Each inject overload passes an existing object to its matching members injector, which sets
   * its injected fields; the object is not constructed here.
   */
  @Override
  public void inject(ReferenceApplication application) {
    referenceApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(BannerView bannerView) {
    bannerViewMembersInjector.injectMembers(bannerView);
  }

  @Override
  public void inject(MainDashboardActivity mainDashboardActivity) {
    mainDashboardActivityMembersInjector.injectMembers(mainDashboardActivity);
  }

  @Override
  public void inject(WebImageView webImageView) {
    webImageViewMembersInjector.injectMembers(webImageView);
  }

  @Override
  public void inject(BlockViewFactory blockViewFactory) {
    blockViewFactoryMembersInjector.injectMembers(blockViewFactory);
  }

  @Override
  public void inject(PhotoGalleryAdapter photoGalleryAdapter) {
    photoGalleryAdapterMembersInjector.injectMembers(photoGalleryAdapter);
  }

  @Override
  public void inject(CampaignReceiver campaignReceiver) {
    campaignReceiverMembersInjector.injectMembers(campaignReceiver);
  }

  @Override
  public void inject(CartViewImpl cartView) {
    cartViewImplMembersInjector.injectMembers(cartView);
  }

  @Override
  public void inject(PreCartFragment preCartFragment) {
    preCartFragmentMembersInjector.injectMembers(preCartFragment);
  }

  /**
   * Collects module instances; any left unset, except AppModule, is replaced in build() by a new
   * instance made with its no-argument constructor.
   */
  public static final class Builder {
    private NetModule netModule;

    private AppModule appModule;

    private ConfigModule configModule;

    private ShopModule shopModule;

    private AnaliticsModule analiticsModule;

    private LocationModule locationModule;

    private CartModule cartModule;

    private Builder() {}

    /**
     * For example, builder().appModule(m).build() succeeds with default modules for the rest,
     * while builder().build() throws IllegalStateException naming the AppModule class.
     */
    public Injector build() {
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (shopModule == null) {
        this.shopModule = new ShopModule();
      }
      if (analiticsModule == null) {
        this.analiticsModule = new AnaliticsModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      return new DaggerInjector(this);
    }

    /**
     * Each setter rejects null with a NullPointerException, so a module cannot be cleared back to
     * its default; calling a setter again replaces the earlier value.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    public Builder analiticsModule(AnaliticsModule analiticsModule) {
      this.analiticsModule = Preconditions.checkNotNull(analiticsModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder cartModule(CartModule cartModule) {
      this.cartModule = Preconditions.checkNotNull(cartModule);
      return this;
    }
  }
}
