/*
 * Models authentication as one of two singleton states: authenticated or unauthenticated.
 */
package unnamed

sealed class AuthState {
    data object Authenticated: AuthState()
    data object Unauthenticated: AuthState()
}
