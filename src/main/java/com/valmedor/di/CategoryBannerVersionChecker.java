/*
 * Receives a remote banner file version and starts a CDN load in GlobalScope when that version
 * exceeds the stored one or equals 0.
 */
package com.valmedor.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

public final class CategoryBannerVersionChecker implements Function1 {
  public final CDNFileLoader cdnFileLoader;

  public CategoryBannerVersionChecker(CDNFileLoader cdnFileLoader) {
    this.cdnFileLoader = cdnFileLoader;
  }

  @Override
  public final Object invoke(Object remoteVersion) {
    long remoteVersionValue = (Long) remoteVersion;
    // With a stored version of 5, remote 6 loads, remote 5 skips, and remote 0 always loads.
    if (remoteVersionValue > this.cdnFileLoader.sharedPref.getLong("CATEGORY_BANNER_FILE_VERSION")
        || remoteVersionValue == 0L) {
      BuildersKt.c(GlobalScope.INSTANCE, null, null, new CDNFileLoader$loadCategoryBannersFromCDN$1$1(
          this.cdnFileLoader, null), 3);
    }
    return Unit.INSTANCE;
  }
}
