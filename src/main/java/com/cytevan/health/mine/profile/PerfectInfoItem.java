/*
 * Holder for one profile-completion row that exposes its title, hint and filled state through
 * getters only.
 */
package com.cytevan.health.mine.profile;

/**
 * 完善资料列表的一项：标题、未填写时的提示，以及是否已填写
 */
public class PerfectInfoItem {

    private String title;
    private String hint;
    private boolean filled;

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public boolean isFilled() {
        return filled;
    }
}
