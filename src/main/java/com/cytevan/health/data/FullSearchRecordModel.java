/*
 * Holds one search record as a keyword and tag name pair, both plain mutable strings that no
 * method checks.
 */
package com.cytevan.health.data;

public class FullSearchRecordModel {
    private String tagName; // 标签名称
    private String keyWord; // 搜索关键字

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Arguments come keyword first and tag name second, which is the reverse of the field order
     * above.
     */
    public FullSearchRecordModel(String keyWord, String tagName) {
        this.tagName = tagName;
        this.keyWord = keyWord;
    }
}
