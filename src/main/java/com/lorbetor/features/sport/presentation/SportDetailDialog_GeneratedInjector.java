package com.lorbetor.features.sport.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SportDetailDialog;

@OriginatingElement(
    topLevelClass = SportDetailDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SportDetailDialog_GeneratedInjector {
  void injectSportDetailDialog(SportDetailDialog sportDetailDialog);
}
