/*
 * Hilt entry point installed in FragmentComponent; injectSubscriptionDialog takes a
 * SubscriptionDetailsFragment, the class given to @OriginatingElement, and the component sets that
 * instance's @Inject members.
 */
package com.lorbetor.features.mySubscriptions.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SubscriptionDetailsFragment;

@OriginatingElement(
    topLevelClass = SubscriptionDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionDialog_GeneratedInjector {
  void injectSubscriptionDialog(SubscriptionDetailsFragment subscriptionDialog);
}
