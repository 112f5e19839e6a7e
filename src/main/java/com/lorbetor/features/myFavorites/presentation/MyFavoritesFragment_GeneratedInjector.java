/*
 * Hilt entry point installed in FragmentComponent; injectMyFavoritesFragment takes a
 * ContentTabsFragment, the class named in @OriginatingElement, and fills that fragment's @Inject
 * members.
 */
package com.lorbetor.features.myFavorites.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ContentTabsFragment;

@OriginatingElement(
    topLevelClass = ContentTabsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyFavoritesFragment_GeneratedInjector {
  void injectMyFavoritesFragment(ContentTabsFragment myFavoritesFragment);
}
