/*
 * Hilt entry point in FragmentComponent; injectMyProfileFragment hands a MyProfileFragment to the
 * component, which sets its @Inject members from the bindings installed there.
 */
package com.lorbetor.features.myProfile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.MyProfileFragment;

@OriginatingElement(
    topLevelClass = MyProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyProfileFragment_GeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
