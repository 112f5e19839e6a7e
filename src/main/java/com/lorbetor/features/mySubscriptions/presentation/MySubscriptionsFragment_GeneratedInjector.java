/*
 * Hilt entry point for MySubscriptionsFragment: FragmentComponent implements this interface, so a
 * call to injectMySubscriptionsFragment sets the fragment's @Inject members using bindings from
 * that component and its parents.
 */
package com.lorbetor.features.mySubscriptions.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.MySubscriptionsFragment;

@OriginatingElement(
    topLevelClass = MySubscriptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MySubscriptionsFragment_GeneratedInjector {
  void injectMySubscriptionsFragment(MySubscriptionsFragment mySubscriptionsFragment);
}
