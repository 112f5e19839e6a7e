/*
 * Fragment-component entry point whose method injectConfirmSubscriptionDialog takes a
 * PackageDetailFragment, the originating class, and assigns that fragment's injected members from
 * the fragment component's bindings.
 */
package com.lorbetor.features.epg.presentation.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.PackageDetailFragment;

@OriginatingElement(
    topLevelClass = PackageDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmSubscriptionDialog_GeneratedInjector {
  void injectConfirmSubscriptionDialog(PackageDetailFragment packageDetailFragment);
}
