package com.dratanor.freehotmoviehub;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringCipherTest {

    @Test
    public void halvesEachCodeLessKeywordAndFixedKeyBothCycling() {
        // 'h' + 'a' + 'E' = 270 and 'i' + 'a' + 'x' = 322, doubled; the odd 541 halves as 540 does
        assertEquals("hi", new StringCipher().transform("\u021d\u0284", "a"));
    }
}
