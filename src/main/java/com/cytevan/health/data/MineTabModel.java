/*
 * Holds one tab's position, label and selection flag as public fields; the two-argument
 * constructor leaves the tab unselected.
 */
package com.cytevan.health.data;

/**
 * 分页标签类.
 */
public class MineTabModel {

    public int index;

    public String tabName;

    public boolean isSelected;

    public MineTabModel() {
    }


    public MineTabModel(int index, String tabName) {
        this(index, tabName, false);
    }


    public MineTabModel(int index, String tabName, boolean isSelected) {
        this.index = index;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }

}
