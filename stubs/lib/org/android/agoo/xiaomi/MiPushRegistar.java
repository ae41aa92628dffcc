// Stand-in for the Umeng Xiaomi push channel (org.android.agoo.xiaomi), not served by Maven
// Central; the real one registers with Mi push on Xiaomi devices only. This machine has no Mi push
// service, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

/**
 * Registers the Xiaomi vendor channel.
 */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
