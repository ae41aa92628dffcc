/*
 * Maps body-constitution ids 1 to 16 to their Chinese names and back, by scanning values() in
 * declaration order.
 */
package com.cytevan.health.base;

import com.cytevan.health.base.util.StringUtils;

public enum PhysicalEnum {
    PHYSICAL_YANGXU(1, "阳虚质"),
    PHYSICAL_YINGXU(2, "阴虚质"),
    PHYSICAL_QIXU(3, "气虚质"),
    PHYSICAL_TANSHI(4, "痰湿质"),
    PHYSICAL_SHIRE(5, "湿热质"),
    PHYSICAL_XUEYU(6, "血瘀质"),
    PHYSICAL_TEBING(7, "特禀质"),
    PHYSICAL_QIYU(8, "气郁质"),
    PHYSICAL_PINGHE(9, "平和质"),
    PHYSICAL_QIYINLIANGXU(10, "气阴两虚"),
    PHYSICAL_QIZHIXUEYU(11, "气滞血瘀"),
    PHYSICAL_QIXUXUEYU(12, "气虚血瘀"),
    PHYSICAL_QIXUSHIWEN(13, "气虚湿蕴"),
    PHYSICAL_QIZHITANNING(14, "气滞痰凝"),
    PHYSICAL_YINYANGLIANGXU(15, "阴阳两虚"),
    PHYSICAL_TANYUJIAOZU(16, "痰瘀交阻");

    private int physicalId;
    private String physicalName;

    PhysicalEnum(int physicalId, String physicalName) {
        this.physicalId = physicalId;
        this.physicalName = physicalName;
    }

    /**
     * Returns null for an id outside 1 to 16. Example: 9 gives the name of PHYSICAL_PINGHE.
     */
    public static String getNameById(int physicalId) {
        for (PhysicalEnum p : PhysicalEnum.values()) {
            if (p.getPhysicalId() == physicalId) {
                return p.getPhysicalName();
            }
        }
        return null;
    }

    /**
     * Empty input and unknown names both give -1. Matching is exact string equality, so a name
     * with extra spaces is not found.
     */
    public static int getIdByName(String physicalName) {
        if (StringUtils.isEmpty(physicalName)) return -1;
        for (PhysicalEnum p : PhysicalEnum.values()) {
            if (p.getPhysicalName().equals(physicalName)) {
                return p.getPhysicalId();
            }
        }
        return -1;
    }

    public int getPhysicalId() {
        return physicalId;
    }

    /**
     * Setters change the shared enum constant, and with it what both lookups return for the whole
     * process.
     */
    public void setPhysicalId(int physicalId) {
        this.physicalId = physicalId;
    }

    public String getPhysicalName() {
        return physicalName;
    }

    public void setPhysicalName(String physicalName) {
        this.physicalName = physicalName;
    }
}
