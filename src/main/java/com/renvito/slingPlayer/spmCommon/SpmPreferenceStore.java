package com.renvito.slingPlayer.spmCommon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This is a singleton class. This class will be responsible to open, store and close preferences.
 */
public class SpmPreferenceStore {

    /** SPMCOMMON_APP_VERSION key is for application version. */
    public static final        String                 APP_VERSION                        = "SPMCOMMON_APP_VERSION";

    /** _sbPreferenceStore is holder for SpmPreferenceStore */
    private static SpmPreferenceStore _sbPreferenceStore;

    /** _sharedPreferenceEditor is SharedPreferences.Editor */
    private SharedPreferences.Editor _sharedPreferenceEditor;

    /** _sharedPreferences holds the instance of SharedPreferences */
    private static SharedPreferences _sharedPreferences;

    /**
    *    
    * SpmPreferenceStore constructor
    *                    
    **/

    private SpmPreferenceStore() {
        // The editor stays null until initializePreferenceStore is called with editPreference
        // true, and every setter returns false until then.
        _sharedPreferenceEditor = null;
    }

    /**
     *
     * This singleton class will initialize, if needed, next time onwards it will return the same's object.
     *                  
     * @return SpmPreferenceStore
     *                     
     **/
    public static synchronized SpmPreferenceStore  InitSMPreferenceStore() {
        // Synchronized so that concurrent first calls create only one instance. Every later call
        // returns that same object.
        if (null == _sbPreferenceStore) {
            _sbPreferenceStore = new SpmPreferenceStore();
        }

        return(_sbPreferenceStore);
    }

    /**
    * 
    * This gets the singleton object.
    *
     * @return SpmPreferenceStore
     *              
    **/
    public static SpmPreferenceStore getSBPreferenceStore() {
        // This read is not synchronized and returns null until InitSMPreferenceStore has run once.
        return(_sbPreferenceStore);
    }

    /**
     *     
     * This function reads the float value related to given key.
     *
     * @param key - Key related to preference.
     * @param defaultValue - default value
     * @return return float value if succeeded otherwise -1.
     *      
     **/
    public float getFloatValue(final String key, final float defaultValue) {
        // Returns -1 before initialization and also when the stored value equals defaultValue, so
        // a missing key and a stored default look the same. Example: a stored 2.5 read with
        // default 2.5 gives -1.
        float value = -1;
        if (null != _sharedPreferences) {
            value = _sharedPreferences.getFloat(key, defaultValue);
            if (value == defaultValue) {
                value = -1;
            }
        }

        return(value);
    }

    /**
     *
     * This function reads the integer value related to given key.
     *
     * @param key - Key related to preference.
     * @param defaultValue - default Value
     * @return returns read value.
     *  
     **/
    public synchronized int getIntegerValue(final String key,
            final int defaultValue) {
        // Unlike getFloatValue, a value equal to the default is returned unchanged. -1 comes back
        // only when the store has not been initialized.
        int value = -1;
        if (null != _sharedPreferences) {
            value = _sharedPreferences.getInt(key, defaultValue);
        }

        return(value);
    }

    /**
    *
    * This function reads the long value related to given key
    *
    * @param key - Key related to preference.
    * @param defaultValue - default value
    * @return returns long value.
    *    
    **/
    public synchronized long getLongValue(final String key,
            final long defaultValue) {
        long value = -1;
        if (null != _sharedPreferences) {
            value = _sharedPreferences.getLong(key, defaultValue);
        }

        return(value);
    }

    /**
     *
     * This function reads the string value related to given key
     *
     * @param key - Key related to preference.
     * @param defaultValue - default value
     * @return returns string value.
     *     
     **/
    public String getStringValue(final String key, final String defaultValue) {

        String value = null;

        if (null != _sharedPreferences) {
            // getString throws ClassCastException when the key holds a value that is not a string.
            // In that case value stays null.
            try {
                value = _sharedPreferences.getString(key, defaultValue);
            } catch (Exception e) {}

            // A stored string equal to defaultValue is reported as null, the same as a missing
            // key.
            if ((null != value) && (value.equals(defaultValue))) {
                value = null;
            }
        }

        return(value);
    }

    /**
     *
     * This function should get called if context is valid, it should be this activity's context.
     * This will remain valid till application is active. This is first function need to be called to use Preference.
     *
     * @param context - pass 'this' as a context most of the time.
     *                  
     **/
    public synchronized Boolean initializePreferenceStore(final Context context,
            Boolean editPreference, String pref) {
        // The SharedPreferences object is static and assigned only once, so the pref name of the
        // first successful call wins. Later calls with another name still use the first file.
        if (null == _sharedPreferences) {
            _sharedPreferences = context.getSharedPreferences(pref,
                    Context.MODE_PRIVATE);
            if (null != _sharedPreferences) {
                if (editPreference) {
                    _sharedPreferenceEditor = _sharedPreferences.edit();
                }
                return(true);
            } else {
                return(false);
            }
        } else {
            // When editPreference is false, an editor from an earlier call is kept. Once any
            // caller has asked for writes, they stay enabled.
            if (editPreference) {
                _sharedPreferenceEditor = _sharedPreferences.edit();
            }
            return(true);
        }
    }

    /**
     *
     * This function can be called to commit the cached values into file.
     *    
     **/
    public Boolean saveAll() {
        Boolean success = false;
        if ((null != _sharedPreferences) && (null != _sharedPreferenceEditor)) {
            // commit() writes synchronously on the calling thread. Every setter calls this method,
            // so each single put is written to the file at once.
            success = _sharedPreferenceEditor.commit();
        }
        return(success);
    }

    /**
     *     
     * This function will write a key-value pair for float into preference file.
     *
     * @param key - Key related to preference.
     * @param value - float value of preference.
     * @return true or false.
     *     
     **/
    public Boolean setFloatValue(final String key, final float value) {
        Boolean success = false;
        // Without an editor nothing is stored, not even in memory, and the call returns false.
        if ((null != _sharedPreferences) && (null != _sharedPreferenceEditor)) {
            _sharedPreferenceEditor.putFloat(key, value);
            success = saveAll();
        }

        return(success);
    }

    /**
    *    
    * This function will write a key-value pair for integer into preference file.
    *
    * @param key - Key related to preference.
    * @param value - integer value of preference.
    * @return true or false.
    *            
    **/
    public synchronized Boolean setIntegerValue(final String key,
            final int value) {
        Boolean success = false;
        if ((null != _sharedPreferences) && (null != _sharedPreferenceEditor)) {
            _sharedPreferenceEditor.putInt(key, value);
            success = saveAll();
        }

        return(success);
    }

    /**
    *    
    * This function will write a key-value pair for long into preference file.
    *
    * @param key - Key related to preference.
    * @param value - long value of preference.
    * @return true or false.
    *      
    **/
    public synchronized Boolean setLongValue(final String key, final long value) {
        Boolean success = false;
        if ((null != _sharedPreferences) && (null != _sharedPreferenceEditor)) {
            _sharedPreferenceEditor.putLong(key, value);
            success = saveAll();
        }

        return(success);
    }

    /**
     *         
     * This function will write a key-value pair for String into preference file.
     *
     * @param key - Key related to preference.
     * @param value - String value of preference.
     * @return true or false.
     *   
     **/
    public Boolean setStringValue(final String key, final String value) {
        Boolean success = false;
        if ((null != _sharedPreferences) && (null != _sharedPreferenceEditor)) {
            _sharedPreferenceEditor.putString(key, value);
            success = saveAll();
        }

        return(success);
    }
}
