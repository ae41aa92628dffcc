package com.cytevan.health.tealibrary.data;

import java.util.List;

/**
 * A named block with a visibility flag, an optional title and label list, a page index and a
 * pinned flag. The constructors and setItems keep the caller's list reference, so later changes to
 * that list show through getItems.
 */
public class ContentBlock {

    private String name;

    private boolean visible;

    private String title;

    /**
     * Public with no getter, so readers use the field directly. setPosition writes this same
     * field. It defaults to 0.
     */
    public int position;

    private List<Label> items;

    /**
     * Starts at -1. The full constructor sets -1 again, so every constructor leaves it at -1 until
     * setPageIndex is called.
     */
    private int pageIndex = -1;

    private boolean pinned = false;

    public static class Label {

        private String label;

        private boolean enabled = true;

        /**
         * Labels made with this constructor are enabled.
         */
        public Label(String label) {
            this(label, true);
        }

        public Label(String label, boolean enabled) {
            this.label = label;
            this.enabled = enabled;
        }

        public String getLabel() {
            return label;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Leaves name, title and items null, visible and pinned false, and pageIndex at -1.
     */
    public ContentBlock() {}

    /**
     * Leaves items null, so callers of getItems must handle null.
     */
    public ContentBlock(boolean visible, String name) {
        this(visible, name, null);
    }

    public ContentBlock(boolean visible, String name, List<Label> items) {
        this(visible, name, items, false);
    }

    /**
     * The other argument constructors end here. Pinned is false unless given, pageIndex is -1 and
     * title stays null.
     */
    public ContentBlock(boolean visible, String name, List<Label> items, boolean pinned) {
        this.visible = visible;
        this.name = name;
        this.items = items;
        this.pageIndex = -1;
        this.pinned = pinned;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Label> getItems() {
        return items;
    }

    public void setItems(List<Label> items) {
        this.items = items;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
