/*
 * Hilt entry point installed in FragmentComponent; injectMySubscriptionDetailsViewMoreFragment
 * accepts a SubscriptionFragment, the class named by @OriginatingElement, and the component fills
 * that fragment's @Inject members on the call.
 */
package com.lorbetor.features.mySubscriptionViewMore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SubscriptionFragment;

@OriginatingElement(
    topLevelClass = SubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MySubscriptionDetailsViewMoreFragment_GeneratedInjector {
  void injectMySubscriptionDetailsViewMoreFragment(SubscriptionFragment mySubscriptionDetailsViewMoreFragment);
}
