/*
 * Holds the fixed texts for each state of the cash bonus dialog: title, description, confirm label
 * and a scheme link. CashBonusDialog reads the first three. ZERO_BONUS has an empty link, while
 * the other three constants share one link.
 */
package com.cytevan.health.library.bonus;

public enum CashBonusDialogEnum {

    /**
     * 恭喜你，完成任务可随机翻倍，最高10倍
     */
    BASIC_BONUS("恭喜你", "完成任务可随机翻倍\n最高10倍", "我要翻倍", "lchh://lchhhost/red_packet"),

    /**
     * 恭喜你，完成任务可刮开金额
     */
    FAKE_BONUS("恭喜你", "完成任务可刮开金额", "我要开奖", "lchh://lchhhost/red_packet"),

    /**
     * 来晚了~，今日健康红包已瓜分完，明天记得早点来哦~
     */
    ZERO_BONUS("来晚了~", "今日健康红包已瓜分完\n明天记得早点来哦~", "我知道了", ""),

    /**
     * 恭喜你，今日红包任务已完成
     */
    DOUBLE_BONUS("恭喜你", "今日红包任务已完成", "立即查看", "lchh://lchhhost/red_packet");

    private String title;

    private String introduce;

    private String confirmText;

    private String schemeUrl;

    CashBonusDialogEnum(String title, String introduce, String confirmText, String schemeUrl) {
        this.title = title;
        this.introduce = introduce;
        this.confirmText = confirmText;
        this.schemeUrl = schemeUrl;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Enum constants are single shared instances, so a setter here changes the text that every
     * later dialog of that type shows.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
