/*
 * Entry point that FragmentComponent implements so Hilt can inject a PrivacyFragment;
 * injectPrivacyFragment sets the fragment's @Inject members and returns nothing.
 */
package com.lorbetor.features.privacyAndTerms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.PrivacyFragment;

@OriginatingElement(
    topLevelClass = PrivacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacyFragment_GeneratedInjector {
  void injectPrivacyFragment(PrivacyFragment privacyFragment);
}
