/*
 * Wires presenters, a SharePref, a gift list adapter and a Context from one FragmentModule into
 * the fields of nineteen fragment types using Dagger. A caller obtains a Builder, supplies the
 * module, and calls build(); the constructor then runs initialize once, which wraps each module
 * method in a Provider and hands those providers to a per-fragment MembersInjector. After that,
 * each inject overload just forwards the fragment to its matching injector. The single SharePref
 * provider is shared by every injector except the login and register ones, so all other fragments
 * draw their SharePref from the same module method.
 */
package zalsano.com.mvp.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zalsano.com.mvp.di.module.FragmentModule;
import zalsano.com.mvp.di.module.FragmentModule_AddSitePresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_AddTeamPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_GiftListPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_GiftOfferPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_HomeFragmentPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_LoginPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyAccountPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyBankDetailsPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyCataloguePresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyCommunicationPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyContextFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyGiftAdapterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyProfilePresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyRegisterPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MySitePresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyTeamPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_MyVideoPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_ProvideSplashPresenterFactory;
import zalsano.com.mvp.di.module.FragmentModule_SharedPref$app_releaseFactory;
import zalsano.com.mvp.di.module.FragmentModule_SupportPresenterFactory;
import zalsano.com.mvp.ui.account.MyAccountContract;
import zalsano.com.mvp.ui.account.MyAccountFragment;
import zalsano.com.mvp.ui.account.MyAccountFragment_MembersInjector;
import zalsano.com.mvp.ui.catalogue.CatalogueContract;
import zalsano.com.mvp.ui.catalogue.CatalogueFragment;
import zalsano.com.mvp.ui.catalogue.CatalogueFragment_MembersInjector;
import zalsano.com.mvp.ui.communication.CommuincationFragment;
import zalsano.com.mvp.ui.communication.CommuincationFragment_MembersInjector;
import zalsano.com.mvp.ui.communication.CommunicationContract;
import zalsano.com.mvp.ui.communication.video.VideoContract;
import zalsano.com.mvp.ui.communication.video.VideoFragment;
import zalsano.com.mvp.ui.communication.video.VideoFragment_MembersInjector;
import zalsano.com.mvp.ui.covid.CovidFragment;
import zalsano.com.mvp.ui.covid.CovidFragment_MembersInjector;
import zalsano.com.mvp.ui.covid.CovidThanksFragment;
import zalsano.com.mvp.ui.covid.CovidThanksFragment_MembersInjector;
import zalsano.com.mvp.ui.gift.GiftContract;
import zalsano.com.mvp.ui.gift.GiftListAdapter;
import zalsano.com.mvp.ui.gift.GiftListFragment;
import zalsano.com.mvp.ui.gift.GiftListFragment_MembersInjector;
import zalsano.com.mvp.ui.home.fragment.HomeFragmentContract;
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment;
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment_MembersInjector;
import zalsano.com.mvp.ui.login.LoginContract;
import zalsano.com.mvp.ui.login.LoginFragment;
import zalsano.com.mvp.ui.login.LoginFragment_MembersInjector;
import zalsano.com.mvp.ui.offer.OfferContract;
import zalsano.com.mvp.ui.offer.OfferFragment;
import zalsano.com.mvp.ui.offer.OfferFragment_MembersInjector;
import zalsano.com.mvp.ui.profile.MyProfileContract;
import zalsano.com.mvp.ui.profile.MyProfileFragment;
import zalsano.com.mvp.ui.profile.MyProfileFragment_MembersInjector;
import zalsano.com.mvp.ui.profile.bank_details.BankDetailsContract;
import zalsano.com.mvp.ui.profile.bank_details.BankDetailsFragment;
import zalsano.com.mvp.ui.profile.bank_details.BankDetailsFragment_MembersInjector;
import zalsano.com.mvp.ui.register.RegisterContract;
import zalsano.com.mvp.ui.register.RegisterFragment;
import zalsano.com.mvp.ui.register.RegisterFragment_MembersInjector;
import zalsano.com.mvp.ui.site.AddSiteContract;
import zalsano.com.mvp.ui.site.AddSiteFragment;
import zalsano.com.mvp.ui.site.AddSiteFragment_MembersInjector;
import zalsano.com.mvp.ui.site.add.MySiteContract;
import zalsano.com.mvp.ui.site.add.MySiteFragment;
import zalsano.com.mvp.ui.site.add.MySiteFragment_MembersInjector;
import zalsano.com.mvp.ui.splash.SplashContract;
import zalsano.com.mvp.ui.splash.SplashFragment;
import zalsano.com.mvp.ui.splash.SplashFragment_MembersInjector;
import zalsano.com.mvp.ui.support.SupportContract;
import zalsano.com.mvp.ui.support.SupportFragment;
import zalsano.com.mvp.ui.support.SupportFragment_MembersInjector;
import zalsano.com.mvp.ui.team.MyTeamContract;
import zalsano.com.mvp.ui.team.MyTeamFragment;
import zalsano.com.mvp.ui.team.MyTeamFragment_MembersInjector;
import zalsano.com.mvp.ui.team.add.AddTeamContract;
import zalsano.com.mvp.ui.team.add.AddTeamFragment;
import zalsano.com.mvp.ui.team.add.AddTeamFragment_MembersInjector;
import zalsano.com.mvp.utils.SharePref;

/**
 * Holds one MembersInjector per fragment type and the providers they read from; all fields are set
 * in initialize, so the object is fully wired before build() returns it.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Injector fields are assigned once in initialize and never reassigned, and each one is used by
   * exactly one inject overload.
   */
  private MembersInjector<SplashFragment> splashFragmentMembersInjector;

  private MembersInjector<GiftListFragment> giftListFragmentMembersInjector;

  private MembersInjector<OfferFragment> offerFragmentMembersInjector;

  private MembersInjector<SupportFragment> supportFragmentMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<HomeFragmentFragment> homeFragmentFragmentMembersInjector;

  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  private MembersInjector<CommuincationFragment> commuincationFragmentMembersInjector;

  private MembersInjector<VideoFragment> videoFragmentMembersInjector;

  private MembersInjector<AddTeamFragment> addTeamFragmentMembersInjector;

  private MembersInjector<MyTeamFragment> myTeamFragmentMembersInjector;

  private MembersInjector<AddSiteFragment> addSiteFragmentMembersInjector;

  private MembersInjector<MySiteFragment> mySiteFragmentMembersInjector;

  private MembersInjector<MyAccountFragment> myAccountFragmentMembersInjector;

  private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;

  private MembersInjector<CatalogueFragment> catalogueFragmentMembersInjector;

  private MembersInjector<BankDetailsFragment> bankDetailsFragmentMembersInjector;

  private MembersInjector<CovidFragment> covidFragmentMembersInjector;

  private MembersInjector<CovidThanksFragment> covidThanksFragmentMembersInjector;

  /**
   * Provider fields wrap FragmentModule methods; no caching wrapper is applied in this class, so
   * whether repeated get() calls give the same instance depends on the module and its factories.
   */
  private Provider<SplashContract.Presenter> provideSplashPresenterProvider;

  /**
   * The only provider passed to more than one injector: seventeen of the nineteen injectors take
   * it, all except login and register.
   */
  private Provider<SharePref> sharedPref$app_releaseProvider;

  private Provider<GiftContract.Presenter> giftListPresenterProvider;

  /**
   * Used only by the gift list injector, together with the gift list presenter and the Context
   * provider.
   */
  private Provider<GiftListAdapter> MyGiftAdapterProvider;

  /**
   * The Context provider is passed to no injector other than the gift list one, so other fragments
   * get no Context from this component.
   */
  private Provider<Context> myContextProvider;

  private Provider<OfferContract.Presenter> giftOfferPresenterProvider;

  private Provider<SupportContract.Presenter> supportPresenterProvider;

  private Provider<LoginContract.Presenter> loginPresenterProvider;

  private Provider<HomeFragmentContract.Presenter> homeFragmentPresenterProvider;

  private Provider<RegisterContract.Presenter> MyRegisterPresenterProvider;

  private Provider<CommunicationContract.Presenter> MyCommunicationPresenterProvider;

  private Provider<VideoContract.Presenter> MyVideoPresenterProvider;

  private Provider<AddTeamContract.Presenter> addTeamPresenterProvider;

  private Provider<MyTeamContract.Presenter> myTeamPresenterProvider;

  private Provider<AddSiteContract.Presenter> addSitePresenterProvider;

  private Provider<MySiteContract.Presenter> mySitePresenterProvider;

  private Provider<MyAccountContract.Presenter> myAccountPresenterProvider;

  private Provider<MyProfileContract.Presenter> myProfilePresenterProvider;

  private Provider<CatalogueContract.Presenter> myCataloguePresenterProvider;

  private Provider<BankDetailsContract.Presenter> myBankDetailsPresenterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked that a module
   * is present before initialize reads builder.fragmentModule.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned Builder is empty until fragmentModule(...) is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field must be assigned before the injector that uses it is created, because
   * create(...) receives the field's current value; moving an injector line above its provider
   * would hand it null and fail only later, at injection time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // All factories here receive the same builder.fragmentModule, so every dependency in this
    // component comes from one module instance.
    this.provideSplashPresenterProvider =
        FragmentModule_ProvideSplashPresenterFactory.create(builder.fragmentModule);

    // Created before the splash injector because that injector is the first to need it, and reused
    // by every later injector that takes a SharePref.
    this.sharedPref$app_releaseProvider =
        FragmentModule_SharedPref$app_releaseFactory.create(builder.fragmentModule);

    // Argument order matters: SplashFragment_MembersInjector.create takes the presenter provider
    // first and the SharePref provider second, while some other injectors, such as the gift list,
    // offer and support ones, take SharePref first.
    this.splashFragmentMembersInjector =
        SplashFragment_MembersInjector.create(
            provideSplashPresenterProvider, sharedPref$app_releaseProvider);

    // Three providers are built back to back here because the gift list injector needs four
    // dependencies at once.
    this.giftListPresenterProvider =
        FragmentModule_GiftListPresenterFactory.create(builder.fragmentModule);

    this.MyGiftAdapterProvider = FragmentModule_MyGiftAdapterFactory.create(builder.fragmentModule);

    this.myContextProvider = FragmentModule_MyContextFactory.create(builder.fragmentModule);

    // The gift list fragment is the one type that receives four values: SharePref, its presenter,
    // the adapter and a Context, in that order.
    this.giftListFragmentMembersInjector =
        GiftListFragment_MembersInjector.create(
            sharedPref$app_releaseProvider,
            giftListPresenterProvider,
            MyGiftAdapterProvider,
            myContextProvider);

    this.giftOfferPresenterProvider =
        FragmentModule_GiftOfferPresenterFactory.create(builder.fragmentModule);

    // Offer fragment gets SharePref and the offer presenter, with SharePref passed first.
    this.offerFragmentMembersInjector =
        OfferFragment_MembersInjector.create(sharedPref$app_releaseProvider, giftOfferPresenterProvider);

    this.supportPresenterProvider =
        FragmentModule_SupportPresenterFactory.create(builder.fragmentModule);

    // Support fragment follows the same SharePref-first order as the offer fragment.
    this.supportFragmentMembersInjector =
        SupportFragment_MembersInjector.create(sharedPref$app_releaseProvider, supportPresenterProvider);

    // The login presenter provider is the only dependency for the login fragment.
    this.loginPresenterProvider = FragmentModule_LoginPresenterFactory.create(builder.fragmentModule);

    // Unlike most injectors, this one takes no SharePref provider, so LoginFragment gets only its
    // presenter from this component.
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);

    this.homeFragmentPresenterProvider =
        FragmentModule_HomeFragmentPresenterFactory.create(builder.fragmentModule);

    this.homeFragmentFragmentMembersInjector =
        HomeFragmentFragment_MembersInjector.create(
            sharedPref$app_releaseProvider, homeFragmentPresenterProvider);

    this.MyRegisterPresenterProvider =
        FragmentModule_MyRegisterPresenterFactory.create(builder.fragmentModule);

    // Register fragment, like login, receives only its presenter and no SharePref.
    this.registerFragmentMembersInjector =
        RegisterFragment_MembersInjector.create(MyRegisterPresenterProvider);

    this.MyCommunicationPresenterProvider =
        FragmentModule_MyCommunicationPresenterFactory.create(builder.fragmentModule);

    // Presenter first, SharePref second; the same order is used by the video, team, site, account,
    // profile, catalogue and bank details injectors below.
    this.commuincationFragmentMembersInjector =
        CommuincationFragment_MembersInjector.create(
            MyCommunicationPresenterProvider, sharedPref$app_releaseProvider);

    this.MyVideoPresenterProvider =
        FragmentModule_MyVideoPresenterFactory.create(builder.fragmentModule);

    this.videoFragmentMembersInjector =
        VideoFragment_MembersInjector.create(MyVideoPresenterProvider, sharedPref$app_releaseProvider);

    this.addTeamPresenterProvider =
        FragmentModule_AddTeamPresenterFactory.create(builder.fragmentModule);

    this.addTeamFragmentMembersInjector =
        AddTeamFragment_MembersInjector.create(addTeamPresenterProvider, sharedPref$app_releaseProvider);

    this.myTeamPresenterProvider = FragmentModule_MyTeamPresenterFactory.create(builder.fragmentModule);

    this.myTeamFragmentMembersInjector =
        MyTeamFragment_MembersInjector.create(myTeamPresenterProvider, sharedPref$app_releaseProvider);

    this.addSitePresenterProvider =
        FragmentModule_AddSitePresenterFactory.create(builder.fragmentModule);

    this.addSiteFragmentMembersInjector =
        AddSiteFragment_MembersInjector.create(
            addSitePresenterProvider, sharedPref$app_releaseProvider);

    this.mySitePresenterProvider = FragmentModule_MySitePresenterFactory.create(builder.fragmentModule);

    this.mySiteFragmentMembersInjector =
        MySiteFragment_MembersInjector.create(mySitePresenterProvider,sharedPref$app_releaseProvider);

    this.myAccountPresenterProvider =
        FragmentModule_MyAccountPresenterFactory.create(builder.fragmentModule);

    this.myAccountFragmentMembersInjector =
        MyAccountFragment_MembersInjector.create(
            myAccountPresenterProvider, sharedPref$app_releaseProvider);

    this.myProfilePresenterProvider =
        FragmentModule_MyProfilePresenterFactory.create(builder.fragmentModule);

    this.myProfileFragmentMembersInjector =
        MyProfileFragment_MembersInjector.create(
            myProfilePresenterProvider, sharedPref$app_releaseProvider);

    this.myCataloguePresenterProvider =
        FragmentModule_MyCataloguePresenterFactory.create(builder.fragmentModule);

    this.catalogueFragmentMembersInjector =
        CatalogueFragment_MembersInjector.create(
            myCataloguePresenterProvider, sharedPref$app_releaseProvider);

    this.myBankDetailsPresenterProvider =
        FragmentModule_MyBankDetailsPresenterFactory.create(builder.fragmentModule);

    this.bankDetailsFragmentMembersInjector =
        BankDetailsFragment_MembersInjector.create(
            myBankDetailsPresenterProvider, sharedPref$app_releaseProvider);

    // The two covid fragments have no presenter provider here; SharePref is their only injected
    // dependency.
    this.covidFragmentMembersInjector =
        CovidFragment_MembersInjector.create(sharedPref$app_releaseProvider);

    // Last step of initialize; after this every injector field is non-null and any inject overload
    // can be called.
    this.covidThanksFragmentMembersInjector =
        CovidThanksFragment_MembersInjector.create(sharedPref$app_releaseProvider);
  }

  @Override
  public void inject(SplashFragment fragment) {
    // Each inject overload only delegates; the fragment must already exist, and injection fills
    // its fields without creating it.
    splashFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GiftListFragment fragment) {
    giftListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OfferFragment fragment) {
    offerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SupportFragment fragment) {
    supportFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragmentFragment fragment) {
    homeFragmentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    registerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommuincationFragment fragment) {
    commuincationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VideoFragment fragment) {
    videoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddTeamFragment fragment) {
    addTeamFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyTeamFragment fragment) {
    myTeamFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddSiteFragment fragment) {
    addSiteFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MySiteFragment fragment) {
    mySiteFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyAccountFragment fragment) {
    myAccountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyProfileFragment fragment) {
    myProfileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CatalogueFragment fragment) {
    catalogueFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BankDetailsFragment fragment) {
    bankDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CovidFragment fragment) {
    covidFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CovidThanksFragment fragment) {
    covidThanksFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the module before construction; build() can be called more than once, and each call
   * creates a new component with its own set of providers over the same module.
   */
  public static final class Builder {
    /**
     * Stays null until fragmentModule(...) is called; build() rejects that state rather than
     * letting factories be created with a missing module.
     */
    private FragmentModule fragmentModule;

    private Builder() {}

    /**
     * Returns the FragmentComponent interface type, so callers reach only the inject methods and
     * not the wiring fields.
     */
    public FragmentComponent build() {
      // Without a module no provider could be created, so this fails early with a message naming
      // the module class, for example "zalsano.com.mvp.di.module.FragmentModule must be set".
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Calling this more than once keeps only the last module passed; it returns this so calls can
     * be chained before build().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Dagger's Preconditions.checkNotNull throws a NullPointerException on null, so a null
      // module is rejected here rather than in build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
