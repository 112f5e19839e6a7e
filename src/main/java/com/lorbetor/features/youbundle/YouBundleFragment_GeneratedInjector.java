/*
 * Hilt entry point in FragmentComponent; injectYouBundleFragment accepts a
 * BundleSubscriptionsFragment and fills its @Inject members from the bindings that component and
 * its parent components hold.
 */
package com.lorbetor.features.youbundle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.BundleSubscriptionsFragment;

@OriginatingElement(
    topLevelClass = BundleSubscriptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouBundleFragment_GeneratedInjector {
  void injectYouBundleFragment(BundleSubscriptionsFragment youBundleFragment);
}
