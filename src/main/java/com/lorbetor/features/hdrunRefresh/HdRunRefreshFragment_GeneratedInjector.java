package com.lorbetor.features.hdrunRefresh;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.DeviceInfoDialogFragment;

@OriginatingElement(
    topLevelClass = DeviceInfoDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HdRunRefreshFragment_GeneratedInjector {
  void injectHdRunRefreshFragment(DeviceInfoDialogFragment hdRunRefreshFragment);
}
