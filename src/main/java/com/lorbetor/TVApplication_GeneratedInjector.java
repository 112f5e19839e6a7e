/*
 * Declares the inject method that the application component exposes; Hilt_TVApplication casts its
 * component to this interface to fill in a TVApplication's members.
 */
package com.lorbetor;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TVApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TVApplication_GeneratedInjector {
    void injectTVApplication(TVApplication TVApplication);
}
