/*
 * Hilt entry point in FragmentComponent; injectPlayNowFragment takes a PlayNowDialog, so the
 * dialog gets its @Inject members from the fragment-level component.
 */
package com.lorbetor.features.playnow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.PlayNowDialog;

@OriginatingElement(
    topLevelClass = PlayNowDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayNowFragment_GeneratedInjector {
  void injectPlayNowFragment(PlayNowDialog playNowFragment);
}
