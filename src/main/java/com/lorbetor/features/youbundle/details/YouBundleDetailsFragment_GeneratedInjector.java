/*
 * Hilt entry point installed in FragmentComponent; injectYouBundleDetailsFragment accepts a
 * SubscriptionBundleFragment, the class given to @OriginatingElement, and the component fills that
 * fragment's @Inject members when it is called.
 */
package com.lorbetor.features.youbundle.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SubscriptionBundleFragment;

@OriginatingElement(
    topLevelClass = SubscriptionBundleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouBundleDetailsFragment_GeneratedInjector {
  void injectYouBundleDetailsFragment(SubscriptionBundleFragment youBundleDetailsFragment);
}
