/*
 * Through this FragmentComponent entry point, injectMySubscriptionDetailsFragment receives a
 * SubscriptionDetailFragment and has Hilt set its @Inject members; @OriginatingElement binds the
 * entry point to that same class.
 */
package com.lorbetor.features.mySubscriptionsDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SubscriptionDetailFragment;

@OriginatingElement(
    topLevelClass = SubscriptionDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MySubscriptionDetailsFragment_GeneratedInjector {
  void injectMySubscriptionDetailsFragment(SubscriptionDetailFragment mySubscriptionDetailsFragment);
}
