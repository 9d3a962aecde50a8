/*
 * Dagger module behind FragmentComponent that builds a fresh presenter for each contract a
 * fragment asks for. The login, home, profile and bank-details presenters also get a SharePref,
 * assembled from the app-wide private preferences file and a new editor for it. No provider is
 * scoped, so every injection creates new presenters, and every internal call to sharedPref creates
 * a new SharePref and editor. Data shared between screens can therefore only live in the
 * preferences file itself.
 */
package zalsano.com.mvp.di.module

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import java.util.ArrayList

import zalsano.com.mvp.ui.account.MyAccountContract
import zalsano.com.mvp.ui.catalogue.CatalogueContract
import zalsano.com.mvp.ui.catalogue.CataloguePresenter
import zalsano.com.mvp.ui.communication.CommunicationContract
import zalsano.com.mvp.ui.communication.CommunicationPresenter
import zalsano.com.mvp.ui.communication.video.VideoContract
import zalsano.com.mvp.ui.communication.video.VideoPresenter
import zalsano.com.mvp.ui.gift.Gift
import zalsano.com.mvp.ui.gift.GiftContract
import zalsano.com.mvp.ui.gift.GiftListAdapter
import zalsano.com.mvp.ui.gift.GiftListPresenter
import zalsano.com.mvp.ui.home.fragment.HomeFragmentContract
import zalsano.com.mvp.ui.home.fragment.HomeFragmentPresenter
import zalsano.com.mvp.ui.login.LoginContract
import zalsano.com.mvp.ui.login.LoginPresenter
import zalsano.com.mvp.ui.myaccount.MyAccountPresenter
import zalsano.com.mvp.ui.myaccount.MySitePresenter
import zalsano.com.mvp.ui.myaccount.MyTeamPresenter
import zalsano.com.mvp.ui.offer.OfferContract
import zalsano.com.mvp.ui.offer.OfferPresenter
import zalsano.com.mvp.ui.profile.MyProfileContract
import zalsano.com.mvp.ui.profile.MyProfilePresenter
import zalsano.com.mvp.ui.profile.bank_details.BankDetailsContract
import zalsano.com.mvp.ui.profile.bank_details.BankDetailsPresenter
import zalsano.com.mvp.ui.register.RegisterContract
import zalsano.com.mvp.ui.register.RegisterPresenter
import zalsano.com.mvp.ui.site.AddSiteContract
import zalsano.com.mvp.ui.site.AddSitePresenter
import zalsano.com.mvp.ui.site.add.MySiteContract
import zalsano.com.mvp.ui.splash.SplashContract
import zalsano.com.mvp.ui.splash.SplashPresenter
import zalsano.com.mvp.ui.support.SupportContract
import zalsano.com.mvp.ui.support.SupportPresenter
import zalsano.com.mvp.ui.team.MyTeamContract
import zalsano.com.mvp.ui.team.add.AddTeamContract
import zalsano.com.mvp.ui.team.add.AddTeamPresenter
import zalsano.com.mvp.utils.SharePref

/**
 * Most presenters below take the context given here. It must be an Activity for myGiftAdapter() to
 * work.
 */
@Module
class FragmentModule(private var context: Context) {

    /**
     * SplashPresenter is the only presenter built here without the module's context.
     */
    @Provides
    fun provideSplashPresenter(): SplashContract.Presenter {
        return SplashPresenter()
    }

    @Provides
    fun giftListPresenter(): GiftContract.Presenter {
        return GiftListPresenter(context)
    }


    @Provides
    fun giftOfferPresenter(): OfferContract.Presenter {
        return OfferPresenter(context)
    }

    @Provides
    fun supportPresenter(): SupportContract.Presenter {
        return SupportPresenter(context)
    }

    @Provides
    fun loginPresenter(): LoginContract.Presenter {
        // The login and home presenters take SharePref through their constructors, unlike the
        // profile and bank-details presenters below.
        return LoginPresenter(context, sharedPref())
    }

    @Provides
    fun homeFragmentPresenter(): HomeFragmentContract.Presenter {
        return HomeFragmentPresenter(context, sharedPref())
    }

    @Provides
    fun myRegisterPresenter(): RegisterContract.Presenter {
        return RegisterPresenter(context)
    }

    @Provides
    fun myCommunicationPresenter(): CommunicationContract.Presenter {
        return CommunicationPresenter(context)
    }

    @Provides
    fun myVideoPresenter(): VideoContract.Presenter {
        return VideoPresenter(context)
    }


    @Provides
    fun mySitePresenter(): MySiteContract.Presenter {
        return MySitePresenter(context)
    }

    @Provides
    fun addSitePresenter(): AddSiteContract.Presenter {
        return AddSitePresenter(context)
    }

    @Provides
    fun addTeamPresenter(): AddTeamContract.Presenter {
        return AddTeamPresenter(context)
    }

    @Provides
    fun myTeamPresenter(): MyTeamContract.Presenter {
        return MyTeamPresenter(context)
    }

    @Provides
    fun myAccountPresenter(): MyAccountContract.Presenter {
        return MyAccountPresenter(context)
    }

    @Provides
    fun myProfilePresenter(): MyProfileContract.Presenter {
        // SharePref is assigned through also after construction, so the presenter's constructor
        // and init code run before sharePref is set; also returns that same presenter with the
        // field filled.
        return MyProfilePresenter(context).also { it.sharePref = sharedPref() }
    }

    @Provides
    fun myBankDetailsPresenter(): BankDetailsContract.Presenter {
        return BankDetailsPresenter(context).also { it.sharePref = sharedPref() }
    }

    @Provides
    fun myCataloguePresenter(): CatalogueContract.Presenter {
        return CataloguePresenter(context)
    }


    /**
     * The cast is checked only when this adapter is provided, so a non-Activity context fails here
     * with ClassCastException, not when the module is created; the adapter starts with an empty
     * list.
     */
    @Provides
    fun myGiftAdapter(): GiftListAdapter {
        return GiftListAdapter(context as Activity, ArrayList<Gift>())
    }

    /**
     * Binds the constructor context as Context, the same object the presenters above receive.
     */
    @Provides
    fun myContext(): Context {
        return context
    }

    /**
     * Both the lookup and the file name go through applicationContext, so every SharePref built
     * here reads one preferences file named after the package, whichever context was passed;
     * MODE_PRIVATE keeps the file to this app.
     */
    @Provides
    internal fun provideSharedPreferences(): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            context.applicationContext.packageName,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Android returns the same SharedPreferences object for a given name within a process, but
     * each SharePref built here gets its own new editor.
     */
    @Provides
    internal fun sharedPref(): SharePref {
        return SharePref(context, provideSharedPreferences(), provideSharedPreferencesEditor())
    }

    @Provides
    internal fun provideSharedPreferencesEditor(): SharedPreferences.Editor {
        // Each call makes a new Editor whose changes stay pending until apply or commit is called
        // on it.
        return provideSharedPreferences().edit()
    }

}
