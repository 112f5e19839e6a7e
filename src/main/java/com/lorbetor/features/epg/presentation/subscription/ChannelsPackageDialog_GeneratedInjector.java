/*
 * Fragment-component entry point whose method, injectChannelsPackageDialog, takes a
 * ChannelPackageDialog, the originating class, and assigns its injected members from the bindings
 * reachable in the fragment component.
 */
package com.lorbetor.features.epg.presentation.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ChannelPackageDialog;

@OriginatingElement(
    topLevelClass = ChannelPackageDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChannelsPackageDialog_GeneratedInjector {
  void injectChannelsPackageDialog(ChannelPackageDialog channelPackageDialog);
}
