package com.cytevan.health.mine;

import com.cytevan.health.stubserver.Main;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * History a user made on earlier days, put into the stand-in server (which keeps no clock to go
 * back to): the days the user signed the daily card before today.
 */
final class ServerHistory {

    private ServerHistory() {
    }

    /** The user of this token signed the daily card on each of the last {@code days} days before today. */
    @SuppressWarnings("unchecked")
    static void signedOnDaysBefore(String token, int days) throws Exception {
        Object store = field(Main.class, null, "lastStore");
        Object user = ((Map<String, Object>) field(store.getClass(), store, "byToken")).get(token);
        Set<String> signDays = (Set<String>) field(user.getClass(), user, "signDays");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 1; i <= days; i++) {
            signDays.add(day.format(new Date(System.currentTimeMillis() - i * 24L * 3600 * 1000)));
        }
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
