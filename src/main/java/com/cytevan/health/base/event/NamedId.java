/*
 * Pairs a public int id with a public title; both may be set after construction.
 */
package com.cytevan.health.base.event;

public class NamedId {
    public String title;
    public int id;

    public NamedId() {
    }

    public NamedId(int id, String title) {
        this.title = title;
        this.id = id;
    }
}
