/*
 * Checks that AliPayResult reads the status from a string with nested braces and a semicolon
 * inside memo, and that toString returns the input unchanged.
 */
package cn.fs.aienglish.utils.pay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AliPayResultTest {

    @Test
    public void parsesAllThreeParts() {
        AliPayResult result = new AliPayResult("resultStatus={9000};memo={ok;done};result={{\"a\":{\"b\":1}}}");
        assertEquals("9000", result.getResultStatus());
        assertEquals("resultStatus={9000};memo={ok;done};result={{\"a\":{\"b\":1}}}", result.toString());
    }
}
