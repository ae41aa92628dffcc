/*
 * Plain mutable pair of an int id and a name, with no JSON annotations and no equality beyond
 * Object's.
 */
package com.cytevan.health.userlibrary.data;

/**
 * Description: 具有名称和 id 属性的列表的 item。
 */

public class NamedItem {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
