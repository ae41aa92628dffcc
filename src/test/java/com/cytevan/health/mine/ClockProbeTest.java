package com.cytevan.health.mine;

import com.cytevan.health.base.util.UiUtils;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class ClockProbeTest extends MineTestCase {
    @Test
    public void probe() throws Exception {
        long a = System.currentTimeMillis();
        System.out.println("PROBE1 " + UiUtils.isFastClick() + " " + a);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        System.out.println("PROBE2 " + UiUtils.isFastClick() + " " + System.currentTimeMillis() + " " + android.os.SystemClock.uptimeMillis());
        Thread.sleep(100);
        System.out.println("PROBE3 " + UiUtils.isFastClick() + " " + System.currentTimeMillis());
    }
}
