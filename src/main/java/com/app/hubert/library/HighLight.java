/*
 * Holds one highlight target, made of a shape, a radius and a target view. From the view it
 * derives its on-screen rectangle and half of its longer side. With no target view, both derived
 * values fall back to zero or an empty rectangle.
 */
package com.app.hubert.library;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public int getRadius() {
        return radius;
    }


    public enum Type {

        CIRCLE,//圆形
        RECTANGLE, //矩形
        OVAL, //椭圆
        ROUND_RECTANGLE, //圆角矩形

    }

    private Type shape;
    private int radius;
    private View targetView;

    /**
     * 获取View的宽 高 中较长的一条边的一半
     */
    public int getViewRadius() {
        int ret = 0;
        if (targetView != null) {
            int w = targetView.getWidth();
            int h = targetView.getHeight();
            // Each side is halved before taking the max, so a 120x80 view gives max(60, 40) = 60.
            // Integer division drops an odd pixel.
            ret = Math.max(w / 2, h / 2);
        }
        return ret;
    }

    /**
     * 获取View的位置
     */
    public RectF getTargetRect() {
        RectF ret = new RectF();
        if (targetView != null) {
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            ret.left = location[0];
            ret.top = location[1];
            ret.right = ret.left + targetView.getWidth();
            ret.bottom = ret.top + targetView.getHeight();
        }
        return ret;
    }

    public Type getShape() {
        return shape;
    }
}
