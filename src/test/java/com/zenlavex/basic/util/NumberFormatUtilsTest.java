package com.zenlavex.basic.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** formatDouble rounds to two decimals, half up, on the value as written. */
public class NumberFormatUtilsTest {

    @Test
    public void halfWayValueRoundsUp() {
        assertEquals(2.68, NumberFormatUtils.formatDouble(2.675), 0);
    }
}
