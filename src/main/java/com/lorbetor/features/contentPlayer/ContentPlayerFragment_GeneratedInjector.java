package com.lorbetor.features.contentPlayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.PlayerFragment2;

@OriginatingElement(
    topLevelClass = PlayerFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentPlayerFragment_GeneratedInjector {
  void injectContentPlayerFragment(PlayerFragment2 playerFragment);
}
