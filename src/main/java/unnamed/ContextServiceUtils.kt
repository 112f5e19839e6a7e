package unnamed

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.RemoteException
import android.os.storage.StorageManager
import com.bugsnag.android.Logger

/**
 * Attempt to retrieve [ActivityManager] from the given context.
 */
@JvmName("getActivityManagerFrom")
internal fun Context.getActivityManager(): ActivityManager? = try {
    // The safe cast yields null when the service is absent or of another type. A RuntimeException
    // from the lookup also yields null.
    getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
} catch (ex: RuntimeException) {
    null
}

/**
 * Attempt to retrieve [ConnectivityManager] from the given context.
 */
@JvmName("getConnectivityManagerFrom")
internal fun Context.getConnectivityManager(): ConnectivityManager? = try {
    getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
} catch (ex: RuntimeException) {
    null
}


/**
 * Attempt to retrieve [LocationManager] from the given context.
 */
@JvmName("getLocationManager")
internal fun Context.getLocationManager(): LocationManager? = try {
    getSystemService(Context.LOCATION_SERVICE) as? LocationManager
} catch (ex: RuntimeException) {
    null
}


/**
 * Attempt to retrieve [StorageManager] from the given context.
 */
@JvmName("getStorageManagerFrom")
internal fun Context.getStorageManager(): StorageManager? = try {
    getSystemService(Context.STORAGE_SERVICE) as? StorageManager
} catch (ex: RuntimeException) {
    null
}

/**
 * Attempt to register a [BroadcastReceiver] with a given [IntentFilter]
 *
 * @return sticky [Intent] if successful
 */
internal fun Context.registerReceiverSafe(
    broadcastReceiver: BroadcastReceiver?,
    intentFilter: IntentFilter?,
    logger: Logger?
): Intent? {
    // Only these three exception types are caught, and any other exception still reaches the
    // caller. A null result can mean either a failed registration or no matching sticky broadcast.
    return try {
        registerReceiver(broadcastReceiver, intentFilter)
    } catch (exc: SecurityException) {
        logger?.w("Failed to register receiver", exc)
        null
    } catch (exc: RemoteException) {
        logger?.w("Failed to register receiver", exc)
        null
    } catch (exc: IllegalArgumentException) {
        logger?.w("Failed to register receiver", exc)
        null
    }
}

/**
 * Attempt to unregister a [BroadcastReceiver]
 */
internal fun Context.unregisterReceiverSafe(
    broadcastReceiver: BroadcastReceiver?,
    logger: Logger?
) {
    // Failures are logged as warnings and swallowed, so unregistering a receiver that was never
    // registered does not throw.
    try {
        unregisterReceiver(broadcastReceiver)
    } catch (exc: SecurityException) {
        logger?.w("Failed to register receiver", exc)
    } catch (exc: RemoteException) {
        logger?.w("Failed to register receiver", exc)
    } catch (exc: IllegalArgumentException) {
        logger?.w("Failed to register receiver", exc)
    }
}
