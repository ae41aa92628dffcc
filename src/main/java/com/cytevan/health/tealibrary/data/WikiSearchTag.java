package com.cytevan.health.tealibrary.data;

/**
 * 茶百科搜索标签
 */
public class WikiSearchTag {

    /**
     * 标签名称
     */
    public String name;
}
