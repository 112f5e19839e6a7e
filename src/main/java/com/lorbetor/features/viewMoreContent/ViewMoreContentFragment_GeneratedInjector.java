/*
 * Hilt entry point in FragmentComponent; injectViewMoreContentFragment accepts a
 * MoreContentFragment and has the component fill that fragment's @Inject members, with
 * @OriginatingElement naming the same class.
 */
package com.lorbetor.features.viewMoreContent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.MoreContentFragment;

@OriginatingElement(
    topLevelClass = MoreContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ViewMoreContentFragment_GeneratedInjector {
  void injectViewMoreContentFragment(MoreContentFragment viewMoreContentFragment);
}
