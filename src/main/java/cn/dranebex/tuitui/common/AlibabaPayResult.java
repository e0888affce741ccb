/*
 * Splits the raw pay result on ';' and keeps only the resultStatus and result values; memo and
 * other parts are ignored, and a missing or malformed part leaves its field null.
 */
package cn.dranebex.tuitui.common;

/**
 * Parses the string from Alipay's PayTask.pay(): "resultStatus={..};memo={..};result={..}".
 */
public class AlibabaPayResult {
	private String resultStatus;
	private String result;

	public AlibabaPayResult(String rawResult) {
		for (String part : rawResult.split(";")) {
			// Must be tested before "result", since "resultStatus" also starts with "result".
			if (part.startsWith("resultStatus")) {
				resultStatus = getValue(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = getValue(part, "result");
			}
		}
	}

	/** The text between "key={" and the last "}". */
	private String getValue(String part, String key) {
		String prefix = key + "={";
		// Uses the last brace so inner braces stay in the value: "result={a}" gives end 9, prefix
		// length 8, value "a".
		int end = part.lastIndexOf("}");
		if (!part.startsWith(prefix) || end < prefix.length()) {
			return null;
		}
		return part.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
