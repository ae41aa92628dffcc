package com.cytevan.health.tealibrary.data;

/**
 * 搜索记录或热门搜索的一项
 */
public class SearchItem {
}
