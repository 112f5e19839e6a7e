/*
 * Hilt entry point installed in FragmentComponent; injectYouBundleServiceDialog takes a
 * SubscriptionDialog, the class @OriginatingElement names, and the component sets that dialog's
 * @Inject members.
 */
package com.lorbetor.features.youbundle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SubscriptionDialog;

@OriginatingElement(
    topLevelClass = SubscriptionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouBundleServiceDialog_GeneratedInjector {
  void injectYouBundleServiceDialog(SubscriptionDialog youBundleServiceDialog);
}
