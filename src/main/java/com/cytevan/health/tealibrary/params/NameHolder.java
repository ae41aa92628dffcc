package com.cytevan.health.tealibrary.params;

/**
 * Title: NameHolder
 */
public class NameHolder {

    private String name;

    /**
     * Creates an instance of NameHolder.
     *
     * @param name the name string
     */
    public NameHolder(String name) {
        this.name = name;
    }

    /**
     * Getter method of name.
     *
     * @return the name string
     */
    public String getName() {
        return name;
    }
}
