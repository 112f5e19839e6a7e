/*
 * Hilt entry point installed in FragmentComponent; injectTermsFragment fills the @Inject members
 * of the TermsFragment passed in, the class @OriginatingElement names.
 */
package com.lorbetor.features.privacyAndTerms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.TermsFragment;

@OriginatingElement(
    topLevelClass = TermsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TermsFragment_GeneratedInjector {
  void injectTermsFragment(TermsFragment termsFragment);
}
