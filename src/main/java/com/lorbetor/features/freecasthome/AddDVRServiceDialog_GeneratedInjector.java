package com.lorbetor.features.freecasthome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.AddDvrServiceDialog;

@OriginatingElement(
    topLevelClass = AddDvrServiceDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddDVRServiceDialog_GeneratedInjector {
  void injectAddDVRServiceDialog(AddDvrServiceDialog addDVRServiceDialog);
}
