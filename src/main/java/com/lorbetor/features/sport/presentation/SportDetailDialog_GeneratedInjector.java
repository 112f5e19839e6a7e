/*
 * Hilt entry point in FragmentComponent; injectSportDetailDialog takes a SportItemDialog, the
 * class in @OriginatingElement, and the component sets its @Inject members.
 */
package com.lorbetor.features.sport.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SportItemDialog;

@OriginatingElement(
    topLevelClass = SportItemDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SportDetailDialog_GeneratedInjector {
  void injectSportDetailDialog(SportItemDialog sportDetailDialog);
}
