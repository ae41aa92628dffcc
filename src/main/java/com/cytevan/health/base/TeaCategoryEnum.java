/*
 * Display styles for tea categories. Each constant pairs an index and a Chinese name with a
 * background drawable, a text colour and a tag drawable. getCategoryEnum finds the style for a
 * category name and falls back to GREEN_TEA, so callers get a usable style even for blank or
 * unlisted names.
 */
package com.cytevan.health.base;

import android.graphics.Color;

import com.cytevan.health.base.util.StringUtils;

public enum  TeaCategoryEnum{
    /**
     * Text colours are parsed once, when the enum class is initialised. WHITE_TEA and VEGETABLE
     * use #333333 text and all the others use #FFFFFF.
     */
    GREEN_TEA(1, "绿茶", R.drawable.drawable_rect_gradient_7ec4a8_65ab90, Color.parseColor("#FFFFFF"), R.drawable.drawable_rectangle_stroke_63aa8e_solid_1a64ab8f_radius_1),
    YELLOW_TEA(2, "黄茶", R.drawable.drawable_rect_gradient_edd58f_e9b41e, Color.parseColor("#FFFFFF"), R.drawable.drawable_rectangle_stroke_f6ce60_solid_1af6ce60_radius_1),
    BLACK_TEA(3, "红茶", R.drawable.drawable_rect_gradient_ffcdcc_ce8583, Color.parseColor("#FFFFFF"), R.drawable.drawable_rectangle_stroke_ce8583_solid_1ace8583_radius_1),
    OOLONG_TEA(4, "乌龙茶", R.drawable.drawable_rect_gradient_7999c3_bdd2ec, Color.parseColor("#FFFFFF"), R.drawable.drawable_rectangle_stroke_7999c3_solid_1a7999c3_radius_1),
    WHITE_TEA(5, "白茶", R.drawable.drawable_rect_gradient_f0ede2_ede9df, Color.parseColor("#333333"), R.drawable.drawable_rectangle_stroke_999999_solid_f8f6f2_radius_1),
    DARK_TEA(6, "黑茶", R.drawable.drawable_rect_gradient_626262_333333, Color.parseColor("#FFFFFF"), R.drawable.drawable_rectangle_stroke_333333_solid_66333333_radius_1),
    HERB_TEA(7, "花草茶", R.drawable.drawable_rect_gradient_f1979e_de6d6f, Color.parseColor("#FFFFFF"), R.drawable.drawable_rectangle_stroke_de6d6f_solid_1ade6d6f_radius_1),
    VEGETABLE(8, "应季", R.drawable.drawable_rectangle_stroke_color_333333_1, Color.parseColor("#333333"), R.drawable.drawable_rectangle_stroke_de6d6f_solid_1ade6d6f_radius_1);

    /**
     * Runs from 1 to 8 in declaration order.
     */
    private int index;
    private String name;
    private int bgDrawable;
    private int textColor;
    private int tagDrawable;

    private TeaCategoryEnum(int index, String name, int bgDrawable, int textColor, int tagDrawable) {
        this.index = index;
        this.name = name;
        this.bgDrawable = bgDrawable;
        this.textColor = textColor;
        this.tagDrawable = tagDrawable;
    }

    /**
     * Matches name by exact equality. Example: 红茶 gives BLACK_TEA, while an empty string or a name
     * not listed here, such as a misspelling, gives GREEN_TEA.
     */
    public static TeaCategoryEnum getCategoryEnum(String categoryName){
        if (StringUtils.isEmpty(categoryName)){
            return GREEN_TEA;
        }
        for (TeaCategoryEnum teaCategoryEnum : TeaCategoryEnum.values()){
            if (teaCategoryEnum.getName().equals(categoryName)){
                return teaCategoryEnum;
            }
        }
        return GREEN_TEA;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters change the shared constant, so renaming a category changes what getCategoryEnum
     * matches for the whole process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getBgDrawable() {
        return bgDrawable;
    }

    public void setBgDrawable(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTagDrawable() {
        return tagDrawable;
    }

    public void setTagDrawable(int tagDrawable) {
        this.tagDrawable = tagDrawable;
    }
}
