/*
 * Carries one hot-news list entry as a flat mutable bean. The sixteen-argument constructor fills
 * every field in declaration order. The no-argument constructor leaves the numbers at zero and the
 * strings and record id at null, to be filled through setters. Each field has a plain getter and
 * setter that does no range or null checks.
 */
package com.cytevan.health.data;

public class LocalHotNewsModel {

    /**
     * Boxed Long, unlike the other numeric fields, so it is null after the no-argument
     * constructor; unboxing that null into a long throws NullPointerException.
     */
    private Long recordId; // 数据表主键id
    private int userId;  // 用户id
    private String answerNickname;  // 用户昵称
    private int targetId;   // 新闻/视频/专题id
    private String title;  // 标题
    private String categoryName;  //专题标签
    private String targetType; // 类型
    private String picAddress;  //图片地址
    /**
     * Kept as an int rather than a boolean, and nothing here limits it to 0 or 1; the same holds
     * for isCollect.
     */
    private int isLike;   // 是否点赞
    private int collectNumbers;   // 收藏数
    private int isCollect;   // 是否收藏
    private int browseNumbers;  // 阅读/观看数
    private int commentNumbers; // 评论数量
    /**
     * The only count held as a long; the other counts are ints and can overflow past
     * Integer.MAX_VALUE.
     */
    private long replyNumber; // 回答数量
    private String slogan;   // 话题标语
    /**
     * Held as a long with no unit conversion done here; callers must agree on the unit.
     */
    private long createTime; // 创建时间戳

    /**
     * Parameter order must match exactly: isLike, collectNumbers, isCollect, browseNumbers and
     * commentNumbers are adjacent ints, so swapping two of them still compiles and silently stores
     * the wrong values.
     */
    public LocalHotNewsModel(Long recordId, int userId, String answerNickname, int targetId, String title, String categoryName, String targetType, String picAddress, int isLike, int collectNumbers, int isCollect, int browseNumbers, int commentNumbers, long replyNumber, String slogan, long createTime) {
        this.recordId = recordId;
        this.userId = userId;
        this.answerNickname = answerNickname;
        this.targetId = targetId;
        this.title = title;
        this.categoryName = categoryName;
        this.targetType = targetType;
        this.picAddress = picAddress;
        this.isLike = isLike;
        this.collectNumbers = collectNumbers;
        this.isCollect = isCollect;
        this.browseNumbers = browseNumbers;
        this.commentNumbers = commentNumbers;
        this.replyNumber = replyNumber;
        this.slogan = slogan;
        this.createTime = createTime;
    }

    /**
     * Leaves every field at its Java default, so it can be filled step by step through the
     * setters.
     */
    public LocalHotNewsModel() {
    }

    /**
     * May return null, as described for the field; check before unboxing.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAnswerNickname() {
        return answerNickname;
    }

    public void setAnswerNickname(String answerNickname) {
        this.answerNickname = answerNickname;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getCollectNumbers() {
        return collectNumbers;
    }

    public void setCollectNumbers(int collectNumbers) {
        this.collectNumbers = collectNumbers;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getBrowseNumbers() {
        return browseNumbers;
    }

    public void setBrowseNumbers(int browseNumbers) {
        this.browseNumbers = browseNumbers;
    }

    public int getCommentNumbers() {
        return commentNumbers;
    }

    public void setCommentNumbers(int commentNumbers) {
        this.commentNumbers = commentNumbers;
    }

    public long getReplyNumber() {
        return replyNumber;
    }

    public void setReplyNumber(long replyNumber) {
        this.replyNumber = replyNumber;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
