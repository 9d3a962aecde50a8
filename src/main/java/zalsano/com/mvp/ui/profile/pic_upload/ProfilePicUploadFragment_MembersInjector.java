/*
 * Fills the sharePref field of a ProfilePicUploadFragment from a Provider captured by the
 * constructor or the static create factory, calling get once for each injectMembers invocation.
 */
package zalsano.com.mvp.ui.profile.pic_upload;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class ProfilePicUploadFragment_MembersInjector
    implements MembersInjector<ProfilePicUploadFragment> {
  private final Provider<SharePref> sharePrefProvider;

  public ProfilePicUploadFragment_MembersInjector(Provider<SharePref> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<ProfilePicUploadFragment> create(
      Provider<SharePref> sharePrefProvider) {
    return new ProfilePicUploadFragment_MembersInjector(sharePrefProvider);
  }

  @Override
  public void injectMembers(ProfilePicUploadFragment instance) {
    // Null targets fail immediately with NullPointerException, and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharePref = sharePrefProvider.get();
  }
}
