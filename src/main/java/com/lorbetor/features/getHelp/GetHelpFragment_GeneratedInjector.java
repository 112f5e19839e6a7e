package com.lorbetor.features.getHelp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.GetHelpFragment;

@OriginatingElement(
    topLevelClass = GetHelpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GetHelpFragment_GeneratedInjector {
  void injectGetHelpFragment(GetHelpFragment getHelpFragment);
}
