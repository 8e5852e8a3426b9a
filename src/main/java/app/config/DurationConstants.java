/*
 * Millisecond multipliers for time units, held as constants on a source-retained annotation.
 */
package app.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 时间单位（毫秒）
 */

public class DurationConstants {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
        int MSEC = 1;
        int SEC = 1000;
        /**
         * Derived values are MIN = 60000, HOUR = 3600000 and DAY = 86400000 milliseconds, all
         * within int range.
         */
        int MIN = 60 * SEC;
        int HOUR = 60 * MIN;
        int DAY = 24 * HOUR;

    }
}
