/*
 * Declares the application-wide Dagger component, which Dagger implements by combining the
 * bindings of the fourteen listed modules into one graph. Each implemented interface adds methods
 * the implementation must provide: one injects the application object, and others let the
 * activity-retained and service component managers get builders for their child components, whose
 * subcomponents the two builder modules declare. The class body is empty because all its methods
 * come from those interfaces.
 */
package com.lorbetor;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import unnamed.AnalyticsModule;
import unnamed.AppModule;
import unnamed.LocalModule;
import unnamed.ConfigModule;
import unnamed.DispatcherModule;
import unnamed.CoroutineScopeModule;
import unnamed.StartModule;
import unnamed.NetworkModule;
import unnamed.RepositoryModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import unnamed.UseCaseModule;

@Singleton
@Component(
        modules = {NetworkModule.class,
                LocalModule.class,
                ApplicationContextModule.class,
                AnalyticsModule.class,
                DispatcherModule.class,
                StartModule.class,
                HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                ConfigModule.class,
                AppModule.class,
                CoroutineScopeModule.class,
                RepositoryModule.class,
                TVApplication_HiltComponents$ActivityRetainedCBuilderModule.class,
                TVApplication_HiltComponents$ServiceCBuilderModule.class,
                UseCaseModule.class})
public abstract class TVApplicationComponent
        implements TVApplication_GeneratedInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {

}
