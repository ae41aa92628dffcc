/*
 * Holds unread answer and like counts read by Gson; hasUnread is true when either count is above
 * zero, so zero or negative values count as none.
 */
package com.cytevan.health.userlibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 未读数目对象。
 */

public class UnreadCount {

    /**
     * 未读回答数目。
     */
    @SerializedName("unreadAnswerNumber")
    private long unreadAnswerCount;

    /**
     * 未读赞数目。
     */
    @SerializedName("unreadPraiseMeNumber")
    private long unreadPraiseCount;

    /**
     * 判断是否有未读消息。
     */
    public boolean hasUnread() {
        return unreadAnswerCount > 0 || unreadPraiseCount > 0;
    }
}
