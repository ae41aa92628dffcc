package com.cytevan.health.tealibrary.detail.introduction;

/**
 * A row of the foldable introduction list: a parent row or the child row it unfolds.
 */
public class IntroItemModel {

    /**
     * Whether the row's child is showing.
     */
    public boolean expanded;

    /**
     * The view type: 0 for a parent row, 1 for a child row.
     */
    public int viewType;
}
