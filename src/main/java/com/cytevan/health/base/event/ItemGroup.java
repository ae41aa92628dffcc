package com.cytevan.health.base.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of selectable items, each with an id, a title and a selected flag.
 */
public class ItemGroup {

    private List<Item> items = new ArrayList<>();

    /**
     * A null item produces an empty group instead of a list containing null.
     */
    public ItemGroup(Item item) {
        items.clear();
        if (item != null) {
            items.add(item);
        }

    }

    public ItemGroup(List<Item> items) {
        this.items.clear();
        // The elements are copied into this group's own list, and a null list throws
        // NullPointerException.
        this.items.addAll(items);
    }

    /**
     * The internal list itself is returned, so callers that change it also change the group.
     */
    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        public int id;
        public String title;
        public boolean selected;

        public Item(int id, String title, boolean selected) {
            this.id = id;
            this.title = title;
            this.selected = selected;
        }
    }
}
