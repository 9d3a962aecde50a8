package zalsano.com.mvp.ui.profile.pic_upload

import javax.inject.Inject

import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.utils.SharePref

/**
 * The profile picture screen; ProfilePicUploadFragment_MembersInjector sets its preferences.
 */
class ProfilePicUploadFragment : BaseFragment() {

    @Inject
    lateinit var sharePref: SharePref
}
