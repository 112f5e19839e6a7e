package com.lorbetor.features.youbundle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.YouBundleServiceDialog;

@OriginatingElement(
    topLevelClass = YouBundleServiceDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouBundleServiceDialog_GeneratedInjector {
  void injectYouBundleServiceDialog(YouBundleServiceDialog youBundleServiceDialog);
}
