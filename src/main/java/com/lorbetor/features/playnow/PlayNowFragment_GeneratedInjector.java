package com.lorbetor.features.playnow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.PlayNowFragment;

@OriginatingElement(
    topLevelClass = PlayNowFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayNowFragment_GeneratedInjector {
  void injectPlayNowFragment(PlayNowFragment playNowFragment);
}
