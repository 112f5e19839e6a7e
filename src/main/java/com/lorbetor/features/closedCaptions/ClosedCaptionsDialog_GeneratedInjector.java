/*
 * Members-injection entry point for ClosedCaptionsDialog: the fragment component implements
 * injectClosedCaptionsDialog, setting each injected field of the dialog passed to it from bindings
 * that component can reach.
 */
package com.lorbetor.features.closedCaptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ClosedCaptionsDialog;

@OriginatingElement(
    topLevelClass = ClosedCaptionsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ClosedCaptionsDialog_GeneratedInjector {
  void injectClosedCaptionsDialog(ClosedCaptionsDialog closedCaptionsDialog);
}
