/*
 * Hilt entry point in FragmentComponent through which a SettingsFragment receives its @Inject
 * members; @OriginatingElement names SettingsFragment as the class this entry point belongs to.
 */
package com.lorbetor.features.myAccount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SettingsFragment;

@OriginatingElement(
    topLevelClass = SettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
