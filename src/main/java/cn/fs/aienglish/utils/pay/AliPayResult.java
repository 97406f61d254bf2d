/*
 * Parses an Alipay result string made of key={value} parts joined by semicolons into three fields.
 * A null input leaves every field null, and unrecognised parts are ignored.
 */
package cn.fs.aienglish.utils.pay;

/**
 * 支付宝支付结果：resultStatus={..};memo={..};result={..}
 */
public class AliPayResult {

    private String resultStatus;
    private String memo;
    private String result;

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Splits only at a semicolon that is followed by a known key and an opening brace, so
        // semicolons inside a value stay in place. For example, "memo={a;b};result={x}" splits
        // into "memo={a;b}" and "result={x}".
        for (String part : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("memo=")) {
                memo = value(part, "memo");
            } else if (part.startsWith("result=")) {
                result = value(part, "result");
            }
        }
    }

    private static String value(String part, String key) {
        String value = part.substring(key.length() + 1);
        // Strips one outer pair of braces; a value without both braces is kept as written.
        return value.startsWith("{") && value.endsWith("}") ? value.substring(1, value.length() - 1) : value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
