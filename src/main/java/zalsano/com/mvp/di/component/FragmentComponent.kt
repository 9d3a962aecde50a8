/*
 * Dagger component over FragmentModule that injects the app's fragments, with one inject overload
 * per fragment class. Dagger picks the overload by the argument's static type and injects only the
 * members that type declares or inherits, so each fragment must be passed as its concrete class.
 * The component and the module's providers carry no scope, so each inject call receives newly
 * built presenters, adapters and preference helpers rather than shared ones.
 */
package zalsano.com.mvp.di.component

import dagger.Component

import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.ui.account.MyAccountFragment
import zalsano.com.mvp.ui.catalogue.CatalogueFragment
import zalsano.com.mvp.ui.communication.CommuincationFragment
import zalsano.com.mvp.ui.communication.video.VideoFragment
import zalsano.com.mvp.ui.covid.CovidFragment
import zalsano.com.mvp.ui.covid.CovidThanksFragment
import zalsano.com.mvp.ui.gift.GiftListFragment
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment
import zalsano.com.mvp.ui.login.LoginFragment
import zalsano.com.mvp.ui.offer.OfferFragment
import zalsano.com.mvp.ui.profile.MyProfileFragment
import zalsano.com.mvp.ui.profile.bank_details.BankDetailsFragment
import zalsano.com.mvp.ui.register.RegisterFragment
import zalsano.com.mvp.ui.site.AddSiteFragment
import zalsano.com.mvp.ui.site.add.MySiteFragment
import zalsano.com.mvp.ui.splash.SplashFragment
import zalsano.com.mvp.ui.support.SupportFragment
import zalsano.com.mvp.ui.team.MyTeamFragment
import zalsano.com.mvp.ui.team.add.AddTeamFragment

@Component(modules = [FragmentModule::class])
interface FragmentComponent {

    fun inject(myAccountFragment: MyAccountFragment)

    fun inject(catalogueFragment: CatalogueFragment)

    fun inject(commuincationFragment: CommuincationFragment)

    fun inject(videoFragment: VideoFragment)

    fun inject(covidFragment: CovidFragment)

    fun inject(covidThanksFragment: CovidThanksFragment)

    fun inject(giftListFragment: GiftListFragment)

    fun inject(homeFragmentFragment: HomeFragmentFragment)

    fun inject(loginFragment: LoginFragment)

    fun inject(offerFragment: OfferFragment)

    fun inject(myProfileFragment: MyProfileFragment)

    fun inject(bankDetailsFragment: BankDetailsFragment)

    fun inject(registerFragment: RegisterFragment)

    fun inject(addSiteFragment: AddSiteFragment)


    fun inject(mySiteFragment: MySiteFragment)


    fun inject(splashFragment: SplashFragment)

    fun inject(supportFragment: SupportFragment)

    fun inject(myTeamFragment: MyTeamFragment)

    fun inject(addTeamFragment: AddTeamFragment)
}
