/*
 * Defines the activity-scoped subcomponent, which is created under
 * TVApplication_HiltComponents$ActivityRetainedC because that class lists this one's builder
 * module. Besides injecting MainActivity through MainActivity_GeneratedInjector, its entry-point
 * interfaces let an activity fetch default view-model factories and the builders for the fragment
 * and view subcomponents. Its Builder is what ActivityComponentBuilder resolves to, so every
 * activity component is created through it.
 */
package com.lorbetor;

import com.lorbetor.features.MainActivity_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import unnamed.NavigationModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import unnamed.ActivityWrapperModule;

/**
 * Listing the FragmentC and ViewC builder modules makes those two subcomponents children of this
 * one, so they can see every binding visible here.
 */
@Subcomponent(
    modules = {
        NavigationModule.class,
        HiltWrapper_ActivityModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        ActivityWrapperModule.class,
        TVApplication_HiltComponents$FragmentCBuilderModule.class,
        TVApplication_HiltComponents$ViewCBuilderModule.class
    }
)
@ActivityScoped
public abstract class TVApplication_HiltComponents$ActivityC
    implements
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {
  }
}
