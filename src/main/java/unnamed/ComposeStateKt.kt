/*
 * Exposes Compose state helpers as top-level functions, each forwarding its arguments unchanged to
 * one of five holder objects: SnapshotFlows, DerivedStates, SnapshotStates, MutationPolicies and
 * ProducedStates. No state is kept here. The functions marked @Composable can only be called from
 * composable code, while the others can also be called outside composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DerivedStateObserver
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.StateFactoryMarker

import kotlinx.coroutines.flow.Flow

import kotlin.coroutines.CoroutineContext

/**
 * The bound T : R lets a Flow of a narrower type back a State of a wider type, so initial may be a
 * value T never takes, such as null for a Flow<String> with R = String?. context is passed on as
 * given, including null.
 */
@Composable
fun <T : R, R> collectAsState(flow: Flow<T>, initial: R, context: CoroutineContext?): State<R> {
    return SnapshotFlows.collectAsState(flow, initial, context)
}

fun getDerivedStateObserver(): ArrayVector<DerivedStateObserver> {
    return DerivedStates.getDerivedStateObserver()
}

@StateFactoryMarker
fun <T> derivedStateOfWithPolicy(policy: SnapshotMutationPolicy<T>, function: () -> T): State<T> {
    return DerivedStates.derivedStateOfWithPolicy(policy, function)
}

@StateFactoryMarker
fun <T> derivedStateOf(function: () -> T): State<T> {
    return DerivedStates.derivedStateOf(function)
}

@StateFactoryMarker
fun <T> mutableStateListOf(): StateList<T> {
    return SnapshotStates.mutableStateListOf()
}

@StateFactoryMarker
fun <T> mutableStateListOfValues(vararg os: T): StateList<T> {
    return SnapshotStates.mutableStateListOfValues(*os)
}

@StateFactoryMarker
fun <K, V> mutableStateMapOf(): StateMap<K, V> {
    return SnapshotStates.mutableStateMapOf()
}

/**
 * The default policy comes from this file's structuralEqualityPolicy, which forwards to
 * MutationPolicies, and is evaluated on each call that omits it.
 */
@StateFactoryMarker
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> {
    return SnapshotStates.mutableStateOf(value, policy)
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> {
    return MutationPolicies.structuralEqualityPolicy()
}

@Composable
fun <T> produceStateWithTwoKeys(initialValue: T, key1: Any?, key2: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    return ProducedStates.produceStateWithTwoKeys(initialValue, key1, key2, producer)
}

@Composable
fun <T> produceStateWithoutKeys(initialValue: T, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    return ProducedStates.produceStateWithoutKeys(initialValue, producer)
}

/**
 * keys is handed on as an array, not spread, unlike mutableStateListOfValues, which spreads its
 * vararg with *.
 */
@Composable
fun <T> produceStateWithKeys(initialValue: T, keys: Array<out Any?>, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    return ProducedStates.produceStateWithKeys(initialValue, keys, producer)
}

fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> {
    return MutationPolicies.neverEqualPolicy()
}

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> {
    return SnapshotStates.rememberUpdatedState(newValue)
}

fun <T> asFlow(function: () -> T): Flow<T> {
    return SnapshotFlows.asFlow(function)
}

fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> {
    return MutationPolicies.referentialEqualityPolicy()
}
