package com.cytevan.health.base.util;

import java.util.Locale;

/**
 * A count split into number and unit, e.g. 12345 gives "1.2" and "万"; counts under 10000 have no
 * unit.
 */
public class FormattedCount {

    private final String number;
    private final String unit;

    public FormattedCount(long count) {
        if (count < 10000) {
            number = String.valueOf(count);
            unit = "";
        } else {
            number = String.format(Locale.CHINA, "%.1f", count / 10000.0);
            unit = "万";
        }
    }

    public CharSequence getNumber() {
        return number;
    }

    public CharSequence getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        return number + unit;
    }
}
