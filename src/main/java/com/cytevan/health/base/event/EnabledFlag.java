/*
 * Wraps one public, mutable boolean set at construction.
 */
package com.cytevan.health.base.event;

public class EnabledFlag {
    public boolean flag;

    public EnabledFlag(boolean flag) {
        this.flag = flag;
    }
}
