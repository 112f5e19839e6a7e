package com.lorbetor.features.freecasthome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.AddDVRServiceDialog;

@OriginatingElement(
    topLevelClass = AddDVRServiceDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddDVRServiceDialog_GeneratedInjector {
  void injectAddDVRServiceDialog(AddDVRServiceDialog addDVRServiceDialog);
}
