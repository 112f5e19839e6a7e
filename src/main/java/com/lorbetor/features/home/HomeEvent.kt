/*
 * Events the home screen can receive; only a refresh request is defined.
 */
package com.lorbetor.features.home

sealed interface HomeEvent {
    data object Refresh : HomeEvent
}
