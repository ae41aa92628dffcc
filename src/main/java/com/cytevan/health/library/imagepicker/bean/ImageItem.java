package com.cytevan.health.library.imagepicker.bean;

import java.io.Serializable;

/**
 * 选中的一张图片
 */
public class ImageItem implements Serializable {

    //图片的本地路径
    public String path;
}
