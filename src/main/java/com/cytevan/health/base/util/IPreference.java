/*
 * Key-value storage contract whose shared implementation is reached through
 * PreferenceFactory.create.
 */
package com.cytevan.health.base.util;

import android.content.Context;

public interface IPreference {

    /**
     * Value kinds the implementation's reader switches on to pick the matching SharedPreferences
     * getter.
     */
    enum DataType {
        /**
         * {@link Integer}
         */
        INTEGER,

        /**
         * {@link Long}
         */
        LONG,

        /**
         * {@link Boolean}
         */
        BOOLEAN,

        /**
         * {@link Float}
         */
        FLOAT,

        /**
         * {@link String}
         */
        STRING,

        /**
         * {@link java.util.Set} of {@link String}
         */
        STRING_SET
    }

    /**
     * Interface fields are implicitly static and final, so this single factory object is shared by
     * all users.
     */
    IPreference.PreferenceFactory provider = new IPreference.PreferenceFactory();

    void remove(String key);

    String getString(String key);

    int getInt(String key);

    long getLong(String key);

    boolean getBoolean(String key);

    <T> void put(String key, T value);

    class PreferenceFactory {
        /**
         * Every call returns the same PreferenceImpl instance, and only the context passed on the
         * first call is kept.
         */
        public static IPreference create(Context context) {
            return PreferenceImpl.getInstance(context);
        }
    }
}
