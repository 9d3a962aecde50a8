/*
 * Fills a VideoFragment's presenter and sharePref fields. create wraps the two providers in a new
 * injector, and injectMembers rejects a null fragment and then copies one value from each provider
 * into it.
 */
package zalsano.com.mvp.ui.communication.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalsano.com.mvp.utils.SharePref;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoContract.Presenter> presenterProvider;

  private final Provider<SharePref> sharePrefProvider;

  public VideoFragment_MembersInjector(Provider<VideoContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<VideoContract.Presenter> presenterProvider,
      Provider<SharePref> sharePrefProvider) {
    return new VideoFragment_MembersInjector(presenterProvider, sharePrefProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields are only set here, so any code in the fragment that reads presenter or
    // sharePref must run after this call.
    instance.presenter = presenterProvider.get();
    instance.sharePref = sharePrefProvider.get();
  }
}
