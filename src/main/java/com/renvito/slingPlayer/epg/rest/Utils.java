/*
 * Static helpers for a REST and EPG client layer. They cover building and reading JSON with
 * org.json, reading streams, encoding URL queries, reflective method lookup and calls, resizing
 * bitmaps, parsing app versions, splitting and joining strings, and formatting durations and clock
 * times. Most methods are independent and keep no shared state; the main call chains are
 * appendJsonProperty into the recursive appendJsonValue, getStrings into convertToStringSet,
 * jsonString into jsonToString and isNullValue, mixIn into put, invokeMethod into getMethodImpl,
 * and the time formatters into secondsToHoursMinutesSeconds.
 */
package com.renvito.slingPlayer.epg.rest;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;

import com.bluelinelabs.logansquare.LoganSquare;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Utils {

    // Tag for debugging
    public static final String TAG = "Utils";
    
    public static boolean DEBUG_TIME_SHIFT_ALL = false;
    
    // Some patterns for data validation
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
    /**
     * Accepts 4 to 30 characters drawn only from word characters and the listed punctuation, so
     * any whitespace makes the whole value fail.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^[\\w~`!@#$%^&*()\"',<>?=+{};:|\\.\\-\\[\\]\\/\\\\]{4,30}$", Pattern.CASE_INSENSITIVE);
    /**
     * Exactly five ASCII digits; ZIP+4 forms such as a nine-digit code with a dash do not match.
     */
    private static final Pattern ZIP_CODE_PATTERN = Pattern.compile("^[0-9]{5}$");
    private static final Pattern IPv4_ADDRESS_PATTERN = Pattern.compile("^([0-9]{1,3}\\.){3}[0-9]{1,3}$");
    
    // JSON key names for convenience
    private static final String URL_KEY = "url";
    private static final String DETAILS_KEY = "details";
    
    // Separators for URL query formatting
    private static final String NAME_VALUE_SEPARATOR = "=";    
    /**
     * Used by format to join pairs as name=value and separate them with '&'.
     */
    private static final String PARAMETER_SEPARATOR = "&";
    

    /**
     * Appends each source entry that equals() finds absent from target, keeping source order;
     * since added entries join target, duplicates inside source are added once. Capacity is
     * reserved for the worst case only when target is an ArrayList, and target must be mutable.
     */
    public static void addAllUnique(List target, List source) {
        if (target instanceof ArrayList) {
            ((ArrayList<?>)target).ensureCapacity(target.size() + source.size());
        }
        for (Object entry : source) {
            if (!target.contains(entry)) {
                target.add(entry);
            }
        }
    }
    
    /**
     * A List is taken as an Object and rendered by the Collection branch of appendJsonValue as a
     * JSON array, followed by a comma.
     */
    public static StringBuilder appendJsonProperty(StringBuilder builder, String name, List valueList) {
        return appendJsonProperty(builder, name, valueList, true);
    }
    
    public static StringBuilder appendJsonProperty(StringBuilder builder, String name, Object valueObject) {
        return appendJsonProperty(builder, name, valueObject, true);
    }
    
    /**
     * Writes one line of the form "name": value, then an optional comma and a newline. Example:
     * name id, value 5, addComma true gives "id": 5, plus newline. A null value writes nothing at
     * all, so callers building a comma list must handle the final comma themselves. The name is
     * appended without escaping, so it must not contain quotes or backslashes.
     */
    public static StringBuilder appendJsonProperty(StringBuilder builder, String name, Object valueObject, boolean addComma) {
        if (valueObject != null) {
            builder.append('\"').append(name).append('\"').append(": ");
            appendJsonValue(builder, valueObject);
            if (addComma) {
                builder.append(",");
            }
            builder.append("\n");
        }
        return builder;
    }
    
    /**
     * Strings are escaped and quoted by JSONObject.quote, collections recurse into a bracketed
     * comma list, and a DateTime is quoted around its toString text. Any other type is appended
     * raw through toString, which suits numbers, booleans and JSONObject or JSONArray values.
     */
    private static StringBuilder appendJsonValue(StringBuilder builder, Object valueObject) {
        if (valueObject != null) {
            if (valueObject instanceof String) {
                builder.append(JSONObject.quote((String)valueObject));
            } else if (valueObject instanceof Collection<?>) {
                builder.append("[");
                boolean firstValue = true;
                for (Object itemObject : (Collection<?>)valueObject) {
                    if (!firstValue) {
                        builder.append(",");
                    }
                    appendJsonValue(builder, itemObject);
                    firstValue = false;
                }
                builder.append("]");
            } else if (valueObject instanceof DateTime) {
                builder.append("\"").append(valueObject).append("\"");
            } else {
                builder.append(valueObject);
            }
        }
        return builder;
    }

    /**
     * Decodes as UTF-8. Read errors are logged and null is returned. The stream is always closed,
     * so only a failing close throws. A null stream gives "".
     */
    public static String convertStreamToString(java.io.InputStream is) throws IOException
    {
        String ret = "";
        if (is != null) {
            Writer writer = new StringWriter();
            // The reader decodes into this 1024-char buffer, and each chunk is copied into the
            // StringWriter until read returns -1.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                SpmLogger.LOGString(TAG, "Exception: " + e.toString());
                return null;
            } finally {
                is.close();
            }
            ret = writer.toString();
        }
        return ret;
    }
    
    /**
     * optString turns each element into its text form, so numbers and nested values become strings
     * and order and duplicates are kept; a null array gives an empty list.
     */
    public static List<String> convertToStringList(JSONArray jsonArray) {
        List<String> list = new ArrayList<String>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String entry = jsonArray.optString(i);
                if (entry != null) {
                    list.add(entry);
                }
            }
        }
        return list;
    }
    
    /**
     * Same conversion as convertToStringList, but the HashSet drops duplicates and loses element
     * order.
     */
    public static Set<String> convertToStringSet(JSONArray jsonArray) {
        Set<String> set = new HashSet<String>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String itemString = jsonArray.optString(i);
                if (itemString != null) {
                    set.add(itemString);
                }
            }
        }
        return set;
    }
    
    /**
     * Method used to copy the raw data stream.
     *  
     * @param is
     *            - input stream
     * @return the RAW data
     */
    public static ByteArrayOutputStream copyRawData(final InputStream is)
    {
        // A null stream or any read error gives null, and partial data read before an error is
        // discarded. The stream is not closed here; the caller keeps ownership of it.
        ByteArrayOutputStream rawData = null;
        if (is == null)
        {
            return rawData;
        }

        try
        {
            rawData = new ByteArrayOutputStream();
            final int BUFFER_SIZE = 4096;
            byte[] buf = new byte[BUFFER_SIZE];

            int r = -1;
            while ((r = is.read(buf)) != -1)
            {
                rawData.write(buf, 0, r);
            }
        } 
        catch (Exception e)
        {
            rawData = null;
        }
        return rawData;
    }

    /**
     * Form-encodes with URLEncoder, so a space becomes '+'. A null charset falls back to
     * ISO-8859-1, and an unknown charset name surfaces as an unchecked IllegalArgumentException.
     */
    private static String encode(final String content, final String charset) {
        try {
            return URLEncoder.encode(content, charset != null ? charset : "ISO-8859-1");
        } catch (UnsupportedEncodingException problem) {
            throw new IllegalArgumentException(problem);
        }
    }

    /**
     * Builds a form-encoded query string without a leading '?'. A null value becomes an empty
     * value, and '&' is added only once result already holds text. Example: pairs (q, "a b") and
     * (n, null) give q=a+b&n=.
     */
    public static String format(final List<? extends NameValuePair> parameters, final String charset) {
        final StringBuilder result = new StringBuilder();
        for (final NameValuePair parameter : parameters) {
            final String encodedName = encode(parameter.getName(), charset);
            final String value = parameter.getValue();
            final String encodedValue = value != null ? encode(value, charset) : "";
            if (result.length() > 0)
                result.append(PARAMETER_SEPARATOR);
            result.append(encodedName);
            result.append(NAME_VALUE_SEPARATOR);
            result.append(encodedValue);
        }
        return result.toString();
    }
    
    /**
     * optString yields an empty string for a missing key, and DateTime.parse rejects that like any
     * malformed text, so both cases return defaultValue. json itself must not be null.
     */
    public static DateTime getDateTime(JSONObject json, String key, DateTime defaultValue) {
        String dateTimeString = json.optString(key);
        try {
            return DateTime.parse(dateTimeString);
        } catch (Exception e) {
            return defaultValue;
        }
    }
    
    public static String getDeviceName() {
        return "Android" + Device.getDeviceType();
    }
    
    /**
     * Maps a plain EditorInfo action constant to a label for logging. The value is compared whole,
     * so an imeOptions value that also carries flag bits falls to UNKNOWN.
     */
    public static String getImeActionString(int ime) {
        String imeName;
        switch (ime) {
        case EditorInfo.IME_ACTION_UNSPECIFIED:
            imeName = "UNSPECIFIED";
            break;
        case EditorInfo.IME_ACTION_GO:
            imeName = "GO";
            break;
        case EditorInfo.IME_ACTION_SEARCH:
            imeName = "SEARCH";
            break;
        case EditorInfo.IME_ACTION_SEND:
            imeName = "SEND";
            break;
        case EditorInfo.IME_ACTION_NEXT:
            imeName = "NEXT";
            break;
        case EditorInfo.IME_ACTION_DONE:
            imeName = "DONE";
            break;
        case EditorInfo.IME_ACTION_PREVIOUS:
            imeName = "PREVIOUS";
            break;
        default:
            imeName = "UNKNOWN";
            break;
        }
        return imeName;
    }

    /**
     * Looks up by name only and ignores parameter types, so with overloads the first match found
     * by getDeclaredMethods is returned, and that order is not specified by the platform.
     */
    public static Method getMethod(Class<?> classObject, String methodName) {
        return getMethodImpl(classObject, methodName);
    }
    
    // Searches the declared methods (including private ones) of the class and then of its superclasses
    private static Method getMethodImpl(Class<?> classObject, String methodName) {
        if (classObject == null || methodName == null) return null;
        Method[] declaredMethods = classObject.getDeclaredMethods();
        if (declaredMethods != null) {
            for (Method declaredMethod : declaredMethods) {
                if (declaredMethod.getName().equals(methodName)) return declaredMethod;
            }
        }
        return getMethodImpl(classObject.getSuperclass(), methodName);
    }

    /**
     * Method that scales the input bitmap to the new image size
     * 
     * @param bm
     *            - Bitmap image to be resized
     * @param newWidth
     *            - New Width
     * @param newHeight
     *            - New Height
     * @return the new resized bitmap.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        // bm must not be null. When the size already matches, the same instance is returned rather
        // than a copy, so callers must not recycle the input while still using the result.
        int width = bm.getWidth();
        int height = bm.getHeight();

        // Nothing to do here for same size
        if (width == newWidth && height == newHeight)
            return bm;

        // Scale factors are computed per axis, so aspect ratio is not preserved. Example: 200x100
        // to 100x100 gives 0.5 horizontally and 1.0 vertically. createBitmap is later called with
        // filter false, so sampling is nearest-neighbour.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Inserts /s/x/<width> before the last path segment, only when "cms/images" appears after
     * index 0 and targetWidth is from 1 to sourceWidth - 1. Example: x/cms/images/a.jpg with
     * source 800 and target 400 becomes x/cms/images/s/x/400/a.jpg. Otherwise the URL is returned
     * unchanged, and sourceUrl must not be null.
     */
    public static String getScaledCmsImageUrl(String sourceUrl, int sourceWidth, int targetWidth) {
        String imageUrl = sourceUrl;
        if (imageUrl.indexOf("cms/images") > 0) {
            int width = targetWidth;
            if (width >= 1 && width < sourceWidth) {
                int offset = imageUrl.lastIndexOf('/');
                imageUrl = imageUrl.substring(0, offset) + "/s/x/" + width + imageUrl.substring(offset);
            }
        }
        return imageUrl;
    }
    
    /**
     * Text equal to "null" in any letter case maps to null, and so does a defaultValue of "null"
     * when the key is missing.
     */
    public static String getString(JSONObject json, String key, String defaultValue) {
        String stringValue = json.optString(key, defaultValue);
        return ("null".equalsIgnoreCase(stringValue)) ? null : stringValue;
    }
    
    /**
     * Never returns null: a JSON array becomes the set of its string forms, a lone string becomes
     * a one-item set, and a missing key or any other value type, such as a number, gives an empty
     * set.
     */
    public static Set<String> getStrings(JSONObject json, String key) {
        Object objectValue = json.opt(key);
        Set<String> stringSet = null;
        if (objectValue instanceof JSONArray) {
            stringSet = convertToStringSet((JSONArray)objectValue);
        } else if (objectValue instanceof String) {
            stringSet = new HashSet<String>();
            stringSet.add((String)objectValue);
        } else {
            stringSet = new HashSet<String>();
        }
        return stringSet;
    }
    
    /**
     * Same instant as getUTCTime, but the DateTime carries the UTC zone, so its fields and
     * toString read in UTC and not in the device zone.
     */
    public static DateTime getUTCDateTime() {
        return new DateTime(getUTCTime(), DateTimeZone.UTC);
    }

    /**
     * Epoch milliseconds do not depend on a time zone, so this equals System.currentTimeMillis;
     * the UTC wrapper does not change the value.
     */
    public static long getUTCTime() {
        return new DateTime(System.currentTimeMillis(), DateTimeZone.UTC).getMillis();
    }
    

    /**
     * Returns an empty string when the package lookup fails, and null if the manifest declares no
     * versionName.
     */
    public static String getVersion(Context context) {
        String version = "";
        try {
            version = (context.getPackageManager().getPackageInfo(context.getPackageName(), 0)).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            SpmLogger.LOGString(TAG, "Exception: " + e.toString());
        }
        return version;
    }

    /**
     * Packs major.minor.patch into major*10000 + minor*100 + patch. Example: 2.5.13 gives 20513.
     * Parts after the third are ignored. A part that fails to parse stops parsing but keeps
     * earlier parts, so 1.2.3-beta gives 10200. The result is unique only while minor and patch
     * stay below 100.
     */
    public static int getVersionAsInt(String versionString) {
        int versionNumber = 0;
        if (versionString == null || versionString.length() == 0)
            return versionNumber;

        String[] numbers = versionString.split("\\.");
        try {
            if (numbers.length > 0)
                versionNumber += (Integer.parseInt(numbers[0]) * 10000);
            if (numbers.length > 1)
                versionNumber += (Integer.parseInt(numbers[1]) * 100);
            if (numbers.length > 2)
                versionNumber += Integer.parseInt(numbers[2]);
        } catch (Exception e) {
            SpmLogger.LOGString(TAG, "Exception: " + e.toString());
        }
        return versionNumber;
    }

    /**
     * Returns 0 when the package lookup fails, so 0 cannot be told apart from a real zero code.
     */
    public static int getVersionCode(Context context) {
        int version = 0;
        try {
            version = (context.getPackageManager().getPackageInfo(context.getPackageName(), 0)).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            SpmLogger.LOGString(TAG, "Exception: " +  e.toString());
        }
        return version;
    }
    
    /**
     * The method is found by name alone, so the arguments must fit that method's parameters or
     * invoke throws IllegalArgumentException. setAccessible lets private and protected methods be
     * called, and a null instanceObject throws NullPointerException before the lookup.
     */
    public static Object invokeMethod(Object instanceObject, String methodName, Object... parameters) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        Method method = getMethod(instanceObject.getClass(), methodName);
        if (method == null) {
            throw new NoSuchMethodException(instanceObject.getClass().getName() + "." + methodName + "(" + Arrays.toString(parameters) + ")");
        }
        method.setAccessible(true);
        return method.invoke(instanceObject, parameters);
    }
    
    /**
     * Case-insensitive comparison; value must not be null.
     */
    private static boolean isNullValue(String value) {
        return value.toLowerCase().equals("null");
    }
    
    /**
     * Walks upward from the view's own parent, so a view is never treated as its own parent. A
     * null at either end gives false.
     */
    public static boolean isParentOfView(View view, ViewParent testParent) {
        if (testParent == null || view == null)
            return false;
        ViewParent nextParent = view.getParent();
        while (nextParent != null) {
            if (nextParent.equals(testParent))
                return true;
            nextParent = nextParent.getParent();
        }
        return false;
    }

    /**
     * Compares year and day-of-year in the device's default time zone. The current date's fields
     * must be read before setTimeInMillis replaces the calendar's time, which is why they are
     * taken first.
     */
    public static boolean isToday(long utcMillis) {
        Calendar calendar = Calendar.getInstance();
        int todayYear = calendar.get(Calendar.YEAR);
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(utcMillis);
        return today == calendar.get(Calendar.DAY_OF_YEAR) && todayYear == calendar.get(Calendar.YEAR);
    }
    
    /**
     * Strictly later than the current instant; a time equal to now, or null, gives false.
     */
    public static boolean isUpcoming(DateTime time) {
        return time != null && time.isAfterNow();
    }
    
    /**
     * Null or empty gives an empty string. Each element's toString is used, so a null element
     * throws NullPointerException. Example: [a, b] with "," gives a,b.
     */
    public static String join(List<? extends Object> list, String seperator) {
        int count = (list == null) ? 0 : list.size();
        if (count == 0) return "";
        StringBuilder joined = new StringBuilder(list.get(0).toString());
        for (int i = 1; i < count; i++) {
            joined.append(seperator);
            joined.append(list.get(i).toString());
        }
        return joined.toString();
    }
    
    /**
     * Same rules as the List overload, applied to an array.
     */
    public static String join(Object[] array, String separator) {
        int count = (array == null) ? 0 : array.length;
        if (count == 0) return "";
        StringBuilder joined = new StringBuilder(array[0].toString());
        for (int i = 1; i < count; i++) {
            joined.append(separator);
            joined.append(array[i].toString());
        }
        return joined.toString();
    }
    
    /**
     * Returns null for a null object or key, a missing key, JSON null, or a string equal to "null"
     * in any case; any failure inside the lookup is logged and also yields null.
     */
    public static String jsonString(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null) return null;
        try {
            return jsonToString(jsonObject.opt(key));
        } catch (Exception e) {
             SpmLogger.LOGString(TAG, "Exception: " + e.toString());
            return null;
        }
    }
    
    /**
     * Non-string values use toString, so the number 5 gives "5" and a nested object gives its JSON
     * text.
     */
    public static String jsonToString(Object object) {
        if (object == null || object == JSONObject.NULL || object instanceof String && isNullValue((String)object)) return null;
        return (object instanceof String) ? (String)object : object.toString();
    }
    
    /**
     * Only the first JSON value in the text is parsed. Parse errors are ignored, and a top-level
     * scalar such as a number or string matches neither branch, so in those cases dataLoader is
     * not called at all.
     */
    public static void load(JSONDataLoader dataLoader, String jsonString) {
        Object jsonObject = null;
        try {
            jsonObject = new JSONTokener(jsonString).nextValue();
        } catch(JSONException e) {}
        if (jsonObject instanceof JSONObject) {
            dataLoader.load((JSONObject)jsonObject);
        } else if (jsonObject instanceof JSONArray) {
            dataLoader.load((JSONArray)jsonObject);
        }
    }
    
    public static void logStackTrace(String TAG, String msg) {
    	try {
    		throw new RuntimeException(msg);
    	} catch (Exception e) { }
    }
    
    /**
     * Copies every key of srcJSON into dstJSON, replacing values already present under the same
     * key. Each write goes through put, so a rejected value is skipped without an error.
     */
    public static void mixIn(JSONObject dstJSON, JSONObject srcJSON) {
        if (dstJSON == null || srcJSON == null) return;
        Iterator<?> keys = srcJSON.keys();
        String next;
        while (keys.hasNext()) {
            next = (String)keys.next();
            Object val = srcJSON.opt(next);
            if (val != null) put(dstJSON, next, val);
        }
    }
    
    public static ArrayList<String> parseStringList(String listString) {
        return parseStringList(listString, ",");
    }
    
    /**
     * Splits on the separator as literal text and not as a regex, trims each piece, and keeps
     * empty pieces. Trace of "a, b,,c" with ",": a, then b, then an empty piece, then indexOf
     * returns -1 so the loop breaks and c is added from the tail. Result: [a, b, "", c]. "a,"
     * gives [a, ""] and an empty input gives [""]; null input or separator gives null.
     */
    public static ArrayList<String> parseStringList(String listString, String seperator) {
        if (listString == null || seperator == null) return null;
        ArrayList<String> list = new ArrayList<String>();
        try {
            int length = listString.length();
            int seperatorLength = seperator.length();
            int start = 0;
            while (start < length) {
                int end = listString.indexOf(seperator, start);
                if (start > end) break;
                String string = (start < end) ? listString.substring(start, end) : "";
                list.add(string.trim());
                start = end + seperatorLength;
            }
            String string = (start < length) ? listString.substring(start, length) : "";
            list.add(string.trim());
        } catch (Exception e) {
             SpmLogger.LOGString(TAG, "Exception: " + e.toString());
        }
        return list;
    }
    
    /**
     * Constructs an exception only to capture the caller's current stack, then prints it with msg
     * to standard error.
     */
    public static void printStackTrace(String msg) {
    	try {
    		throw new RuntimeException(msg);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * JSONException is swallowed in every put overload. For example, org.json rejects a NaN or
     * infinite number, so such a put silently stores nothing.
     */
    public static void put(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {}
    }
    
    // Overloaded methods to work with non-objects
    public static void put(JSONObject jsonObject, String key, boolean value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {}
    }
    
    public static void put(JSONObject jsonObject, String key, double value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {}
    }
    
    public static void put(JSONObject jsonObject, String key, int value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {}
    }
    
    public static void put(JSONObject jsonObject, String key, long value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {}
    }
    
    /**
     * A DateTime is stored as its ISO text. A null value goes through org.json's put with null,
     * which removes any mapping already held under key.
     */
    public static void put(JSONObject jsonObject, String key, DateTime value) {
        // Stores the date-time as its string form
        try {
            if (value == null) {
                jsonObject.put(key, null);
            } else {
                jsonObject.put(key, value.toString());
            }
        } catch (Exception e) {}
    }
    
    /**
     * Cuts at the first '.' without rounding, for example 12.75 gives 12. A leading dot gives "0"
     * (.5 gives 0), and text without a dot is returned unchanged. timeValue must not be null.
     */
    public static String removeFraction(String timeValue) {
        String whole = timeValue;
        int offset = timeValue.indexOf('.');
        if (offset > 0) {
            whole = timeValue.substring(0, offset);
        } else if (offset == 0) {
            whole = "0";
        }
        return whole;
    }
    
    /**
     * Passing no seconds label means seconds are never shown and no sign is added.
     */
    public static String secondsToHoursMinutes(long seconds, String hours, String minutes) {
        return secondsToHoursMinutesSeconds(seconds, hours, minutes, null, false);
    }
    
    /**
     * Zero returns "0s" whatever labels are given. Integer division truncates toward zero before
     * abs, so negative input splits like its magnitude. Trace for 3725 with labels h, m, s: m=62,
     * h=1, min=2, sec=5, giving "1h 2m 05s". Minutes also print at 0 when hours and seconds both
     * show, as in "1h 0m 05s". A ":" label suppresses the trailing space. When no part qualifies,
     * such as 30 seconds with no seconds label, the result is an empty string.
     */
    public static String secondsToHoursMinutesSeconds(long seconds, String hours, String minutes, String seconds_str, boolean signed) {
        if (seconds == 0) return "0s";
        final long m = Math.abs(seconds / 60);
        final int h = (int)(m / 60);
        final int min = (int)(m - h * 60);
        final int sec = (int)(Math.abs(seconds) - h * 3600 - 60 * min);
        final boolean showSeconds = seconds_str != null && sec > 0;
        StringBuilder sb = new StringBuilder();
        if (signed) sb.append((seconds >= 0) ? "+ " : "- ");
        if (h > 0) {
            sb.append(String.valueOf(h)).append(hours);
            if (!hours.equals(":")) sb.append(' ');
        }
        if (min > 0 || (h > 0 && showSeconds)) {
            sb.append(String.valueOf(min)).append(minutes);
            if (!minutes.equals(":")) sb.append(' ');
        }
        if (showSeconds) {
            sb.append(String.format(Locale.getDefault(), "%02d", sec));
            sb.append(seconds_str);
        }
        return sb.toString();
    }
    
    /**
     * Includes the full trace with any causes, as printStackTrace writes it.
     */
    public static String stackTraceToString(Throwable throwable) {
    	StringWriter sw = new StringWriter();
    	PrintWriter pw = new PrintWriter(sw);
    	throwable.printStackTrace(pw);
    	String trace = sw.toString();
    	pw.close();
    	return trace;
    }
    
    /**
     * Puts the thread's description on the first line when a thread is given, then one frame per
     * line. stackTrace must not be null.
     */
    public static String stackTraceToString(Thread thread, StackTraceElement[] stackTrace) {
        StringBuffer sb = new StringBuffer();
    	if (thread != null) sb.append(thread.toString()).append('\n');
    	for (StackTraceElement elemnet : stackTrace) {
    		sb.append(elemnet.toString()).append('\n');
    	}
        return sb.toString();
    }
    
    /**
     * Uses the default locale and zone. Times on another day get a weekday prefix, and AM and PM
     * are lowercased. Example, in English: 3:05pm today, Tue 3:05pm otherwise.
     */
    public static String timeToFormattedTime(long utcMillis) {
        Date time = new Date(utcMillis);
        String format = "h:mma";
        if (!isToday(utcMillis)) format = "E " + format;
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(time).replace("AM", "am").replace("PM", "pm");
    }
    
    /**
     * Milliseconds are truncated to whole seconds, and ":" is used as both unit label. Trace for
     * 3725000: 1 hour, 2 minutes and 5 seconds give 1:2:05. Anything under one second gives "0s".
     */
    public static String timeToString(long millis) {
        return secondsToHoursMinutesSeconds(millis / 1000, ":", ":", "", false);
    }

    /**
     * LoganSquare serializes types it has mappers for. An IOException is printed and turned into
     * an empty string, so callers cannot tell a failure from empty output.
     */
    public static String toJSON(Object instance) {
        try {
            return LoganSquare.serialize(instance);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
