package com.lorbetor.features.mySubscriptionsDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.MySubscriptionDetailsFragment;

@OriginatingElement(
    topLevelClass = MySubscriptionDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MySubscriptionDetailsFragment_GeneratedInjector {
  void injectMySubscriptionDetailsFragment(MySubscriptionDetailsFragment mySubscriptionDetailsFragment);
}
