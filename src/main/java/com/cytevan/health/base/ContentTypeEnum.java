/*
 * Catalogue of content kinds, each with a numeric id, a type name string, a title string resource
 * and an icon resource. Lookups map a type name to its id or to its constant by scanning values()
 * in declaration order.
 */
package com.cytevan.health.base;

public enum ContentTypeEnum {
    HERB_TEA(1001, "tea-herb", R.string.text_tea_herb, R.mipmap.ic_content_tea),
    COMMON_TEA(1002, "tea-six", R.string.text_tea_common, R.mipmap.ic_content_tea),
    ARTICLE(1003, "health-article", R.string.news_healthy_article, R.mipmap.ic_content_article),
    MEDIA(1004, "media-course", R.string.news_tea_media, R.mipmap.ic_content_media),
    ILLNESS(1005, "illness-illness", R.string.search_type_illness, R.mipmap.ic_default),
    OFFLINE_ACTIVITY(1006, "tea-activity", R.string.news_tea_activity, R.mipmap.ic_default),
    TEA_FRUIT(1007, "tea-drink", R.string.vegetable_fruit, R.mipmap.ic_content_tea),
    DIMSUM(1008, "tea-cake", R.string.dimsum, R.mipmap.ic_content_tea),
    CHOICENESS(1009, "choiceness", R.string.choiceness, R.mipmap.ic_default),
    FORUM_QUESTION(1010, "forum-question", R.string.forum_question, R.mipmap.ic_content_question),
    FORUM_ANSWER(1011, "forum-answer", R.string.forum_answer, R.mipmap.ic_content_question),
    USER_PHYSICAL_QUESTION(1012, "gather-question", R.string.user_physical_question, R.mipmap.ic_default),
    TEA_PLAN(1013, "tea-plan", R.string.tea_plan, R.mipmap.ic_default),
    TEA_LIFE_MANAGEMENT(1014, "tea-life-management", R.string.tea_life_management, R.mipmap.ic_default),
    TAGGING_PHYSIQUE(1015, "tagging-physique", R.string.user_physical_question, R.mipmap.ic_default);

    private int typeId;
    private String typeName;
    private int title;
    private int iconResId;

    ContentTypeEnum(int typeId, String typeName, int title, int iconResId) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.title = title;
        this.iconResId = iconResId;
    }

    /**
     * Returns -1 when no constant has this name. A null name never matches, because equals(null)
     * is false. Example: "health-article" gives 1003.
     */
    public static int getTypeId(String typeName) {
        for (ContentTypeEnum c : ContentTypeEnum.values()) {
            if (c.getTypeName().equals(typeName)) {
                return c.getTypeId();
            }
        }
        return -1;
    }

    /**
     * Same scan as getTypeId but returns the constant, or null when nothing matches, so callers
     * must check for null.
     */
    public static ContentTypeEnum getContentType(String typeName) {
        for (ContentTypeEnum c : ContentTypeEnum.values()) {
            if (c.getTypeName().equals(typeName)) {
                return c;
            }
        }
        return null;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Each enum constant is a single shared instance, so this setter changes the id for every user
     * of the constant for the rest of the process.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Changing the name also changes what both lookups match.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
