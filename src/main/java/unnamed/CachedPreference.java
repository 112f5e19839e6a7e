package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

/**
 * String preference read lazily and cached in memory.
 */
public final class CachedPreference {
    public final String key;

    public boolean loaded;

    public String cachedValue;

    public final PreferencesHolder preferencesHolder;

    private final String defaultValue;

    public CachedPreference(PreferencesHolder preferencesHolder, String key, String defaultValue) {
        this.preferencesHolder = preferencesHolder;
        Checks.checkString(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    public final String getValue() {
        // Reads the stored value only once, then returns the cached one.
        if (!loaded) {
            // Marked loaded before the read, so the stored value is read at most once. A missing
            // key caches the default value.
            loaded = true;
            cachedValue = preferencesHolder.getSharedPreferences().getString(key, defaultValue);
        }
        return cachedValue;
    }

    @WorkerThread
    public final void setValue(String value) {
        final SharedPreferences sharedPreferences = preferencesHolder.getSharedPreferences();
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        // apply() writes in the background; the cache is updated right away, so later reads see
        // the new value.
        edit.apply();
        cachedValue = value;
    }
}
