/*
 * Defines the eight daily cash bonus tasks. Each task has an index, a code string, a display name,
 * an icon and the scheme link opened when the task starts. Every constant uses the five-argument
 * constructor, which fills in the shared button backgrounds and the to-do and done labels, so all
 * tasks look the same. READ_ARTICLES and SHARE_ARTICLES share a link, and the two fitness plan
 * tasks share an icon. The static lookups scan values() in declaration order to turn a name into a
 * code, or a code or name into the constant.
 */
package com.cytevan.health.library.bonus;

/**
 * 现金红包任务枚举
 */
public enum CashBonusTaskEnum {

    /**
     * 完善个人资料
     */
    PROFILE(1, "userInformation", "完善个人资料", R.mipmap.ic_cash_bonus_profile,
            "lchh://lchhhost/user_info"),

    /**
     * 免费订阅健康日刊
     */
    SUBSCRIBE_DAILY(2, "subscriptionJournal", "免费订阅健康日刊", R.mipmap.ic_cash_bonus_subscribe_daily,
            "lchh://lchhhost/physique_test?type=2&is_subscribe_daily=true"),

    /**
     * 制定一个调理计划
     */
    SUBSCRIBE_FITNESS_PLAN(3, "conditioningPlan", "制定一个调理计划", R.mipmap.ic_cash_bonus_subscribe_plan,
            "lchh://lchhhost/plan_list"),

    /**
     * 阅读健康好文
     */
    READ_ARTICLES(4, "readFivesArticle", "阅读健康好文", R.mipmap.ic_cash_bonus_read_articles,
            "lchh://lchhhost/home?checkCashBonus=false"),

    /**
     * 健康一式跟练
     */
    PRACTICE_DAILY(5, "aFormulaPractice", "健康一式跟练", R.mipmap.ic_cash_bonus_practice_daily,
            "lchh://lchhhost/daily_detail?is_open_daily=false"),

    /**
     * 调理计划打卡
     */
    SIGN_FITNESS_PLAN(6, "conditioningPlanPunch", "调理计划打卡", R.mipmap.ic_cash_bonus_subscribe_plan,
            "lchh://lchhhost/plan_detail"),

    /**
     * 分享2篇健康好文
     */
    SHARE_ARTICLES(7, "shareTwoArticle", "分享2篇健康好文", R.mipmap.ic_cash_bonus_share,
            "lchh://lchhhost/home?checkCashBonus=false"),

    /**
     * 体验1次智能问茶
     */
    ILLNESS(8, "experienceOneAskTea", "体验1次智能问茶", R.mipmap.ic_cash_bonus_illness,
            "lchh://lchhhost/disease_main");

    /**
     * 索引
     */
    private int index;

    /**
     * 任务code
     */
    private String code;

    /**
     * 任务名字
     */
    private String name;

    /**
     * 图标
     */
    private int iconRes;

    /**
     * 按钮背景
     */
    private int actionTodoBgRes;

    /**
     * 按钮背景已完成
     */
    private int actionDoneBgRes;

    /**
     * 按钮文字
     */
    private String actionTodoText;

    /**
     * 按钮已完成文字
     */
    private String actionDoneText;

    /**
     * 跳转链接
     */
    private String schemeUrl;

    /**
     * Delegates to the full constructor with the default backgrounds and labels. A task with its
     * own button look would need the nine-argument constructor.
     */
    CashBonusTaskEnum(int index, String code, String name, int iconRes, String schemeUrl) {
        this(index, code, name, iconRes, R.drawable.drawable_semi_round_gradient_fc6f54_ff3a4b_selector, R.drawable.drawable_semi_round_solid_f0f3f6, "去完成", "已完成", schemeUrl);
    }

    CashBonusTaskEnum(int index, String code, String name, int iconRes, int actionTodoBgRes, int actionDoneBgRes,
                      String actionTodoText, String actionDoneText, String schemeUrl) {
        // The index runs from 1 to 8 in declaration order. It is separate from ordinal(), which
        // starts at 0.
        this.index = index;
        this.code = code;
        this.name = name;
        this.iconRes = iconRes;
        this.actionTodoBgRes = actionTodoBgRes;
        this.actionDoneBgRes = actionDoneBgRes;
        this.actionTodoText = actionTodoText;
        this.actionDoneText = actionDoneText;
        this.schemeUrl = schemeUrl;
    }

    /**
     * 根据name获取任务的code
     *
     * @param name 任务名字
     * @return 任务code
     */
    public static String getCodeByName(String name) {
        // Matches the exact name; for example, the name of PROFILE gives "userInformation". An
        // unknown name, or a null one (equals(null) is false), returns an empty string rather than
        // null.
        for (CashBonusTaskEnum taskEnum : CashBonusTaskEnum.values()) {
            if (taskEnum.getName().equals(name)) {
                return taskEnum.code;
            }
        }
        return "";
    }


    /**
     * Returns null when no constant has this code, including a null code, so callers must check
     * the result before using it.
     */
    public static CashBonusTaskEnum getTaskObjectByCode(String code) {
        for (CashBonusTaskEnum taskEnum : CashBonusTaskEnum.values()) {
            if (taskEnum.getCode().equals(code)) {
                return taskEnum;
            }
        }
        return null;
    }


    /**
     * Uses the same exact-match scan as getCodeByName but returns the constant itself, or null
     * when the name is unknown.
     */
    public static CashBonusTaskEnum getTaskObjectByName(String name) {
        for (CashBonusTaskEnum taskEnum : CashBonusTaskEnum.values()) {
            if (taskEnum.getName().equals(name)) {
                return taskEnum;
            }
        }
        return null;
    }


    public int getIndex() {
        return index;
    }

    /**
     * Constants are shared single instances, so any setter here changes what every later lookup
     * and every row sees. For example, a changed code alters the result of getTaskObjectByCode.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getActionTodoBgRes() {
        return actionTodoBgRes;
    }

    public void setActionTodoBgRes(int actionTodoBgRes) {
        this.actionTodoBgRes = actionTodoBgRes;
    }

    public int getActionDoneBgRes() {
        return actionDoneBgRes;
    }

    public void setActionDoneBgRes(int actionDoneBgRes) {
        this.actionDoneBgRes = actionDoneBgRes;
    }

    public String getActionTodoText() {
        return actionTodoText;
    }

    public void setActionTodoText(String actionTodoText) {
        this.actionTodoText = actionTodoText;
    }

    public String getActionDoneText() {
        return actionDoneText;
    }

    public void setActionDoneText(String actionDoneText) {
        this.actionDoneText = actionDoneText;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
