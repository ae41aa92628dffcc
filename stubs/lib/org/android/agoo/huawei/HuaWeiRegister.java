// Stand-in for the Umeng Huawei push channel (org.android.agoo.huawei), not served by Maven
// Central; the real one registers with Huawei push on Huawei devices only. This machine has no
// Huawei push service, so registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

/**
 * Registers the Huawei vendor channel.
 */
public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
