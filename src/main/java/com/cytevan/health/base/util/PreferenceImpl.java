/*
 * Stores typed values in one private SharedPreferences file through a lazily created singleton.
 * Writes choose an editor method from the value's runtime type and are applied asynchronously.
 * Reads choose a getter from a DataType and fall back to fixed defaults for missing keys.
 */
package com.cytevan.health.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

class PreferenceImpl implements IPreference {
    private static final Object lock = new Object();

    /**
     * Only the first call creates the instance, so the context given then and the fixed file name
     * serve the whole process. Holding lock around the synchronized initInstance means concurrent
     * first calls build a single instance.
     */
    public static IPreference getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                initInstance(context, "com_cytevan_health_sp");
            }
        }

        return instance;
    }

    private static synchronized void initInstance(Context context, String name) {
        if (instance == null) {
            instance = new PreferenceImpl(context, name);
        }
    }

    private static IPreference instance;

    private SharedPreferences preferences;

    public PreferenceImpl(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        putValue(editor, key, value);
        // apply queues the disk write without blocking, and the new value is visible to reads on
        // this object at once.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, DataType dataType) {
        return (T) readValue(key, dataType);
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public String getString(String key) {
        return getValue(key, DataType.STRING);
    }

    @Override
    public int getInt(String key) {
        // The result is unboxed. A missing key yields -1, and a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return getValue(key, DataType.INTEGER);
    }

    @Override
    public long getLong(String key) {
        return getValue(key, DataType.LONG);
    }

    @Override
    public boolean getBoolean(String key) {
        return getValue(key, DataType.BOOLEAN);
    }

    /**
     * Put the value to {@link SharedPreferences}
     */
    private void putValue(SharedPreferences.Editor editor, String key, Object value) {
        // A null key, a null value or any type not listed here is silently dropped, and put then
        // writes nothing; a Double, for example, is not converted.
        if (key != null) {
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else if (value instanceof String) {
                editor.putString(key, String.valueOf(value));
            }
        }
    }

    /**
     * Read the value
     */
    private Object readValue(String key, DataType dataType) {
        Object target = null;

        // Missing-key defaults are -1 for integer, long and float, false for boolean, and null for
        // string and string set. So getInt cannot tell a stored -1 from an absent key.
        switch (dataType) {
            case INTEGER:
                target = preferences.getInt(key, -1);
                break;

            case FLOAT:
                target = preferences.getFloat(key, -1);
                break;

            case BOOLEAN:
                target = preferences.getBoolean(key, false);
                break;

            case LONG:
                target = preferences.getLong(key, -1);
                break;

            case STRING:
                target = preferences.getString(key, null);
                break;

            case STRING_SET:
                target = preferences.getStringSet(key, null);
                break;
        }

        return target;
    }
}
