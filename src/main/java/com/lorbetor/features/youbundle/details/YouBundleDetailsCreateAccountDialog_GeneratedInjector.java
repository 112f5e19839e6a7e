package com.lorbetor.features.youbundle.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.YouBundleDetailsCreateAccountDialog;

@OriginatingElement(
    topLevelClass = YouBundleDetailsCreateAccountDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouBundleDetailsCreateAccountDialog_GeneratedInjector {
  void injectYouBundleDetailsCreateAccountDialog(YouBundleDetailsCreateAccountDialog youBundleDetailsCreateAccountDialog);
}
