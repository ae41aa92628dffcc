/*
 * Wraps one public, mutable boolean set at construction.
 */
package com.cytevan.health.base.event;

public class BoolHolder {
    public boolean flag;

    public BoolHolder(boolean flag) {
        this.flag = flag;
    }
}
