package com.lorbetor.features.freecasthome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.DVRServiceQRCodeDialog;

@OriginatingElement(
    topLevelClass = DVRServiceQRCodeDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DVRServiceQRCodeDialog_GeneratedInjector {
  void injectDVRServiceQRCodeDialog(DVRServiceQRCodeDialog dvrServiceQRCodeDialog);
}
