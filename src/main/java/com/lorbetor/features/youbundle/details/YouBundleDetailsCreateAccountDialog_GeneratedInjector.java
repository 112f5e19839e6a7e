/*
 * Hilt entry point in FragmentComponent for SubscriptionDialogFragment; the component implements
 * injectYouBundleDetailsCreateAccountDialog, which takes that fragment and sets its @Inject
 * members from bindings at fragment level and above.
 */
package com.lorbetor.features.youbundle.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SubscriptionDialogFragment;

@OriginatingElement(
    topLevelClass = SubscriptionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouBundleDetailsCreateAccountDialog_GeneratedInjector {
  void injectYouBundleDetailsCreateAccountDialog(SubscriptionDialogFragment youBundleDetailsCreateAccountDialog);
}
