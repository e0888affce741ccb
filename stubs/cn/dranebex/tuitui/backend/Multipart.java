/**
 * Stand-in for the app's server, its upload side: a small multipart/form-data parser for
 * sys/uploadFile. Text parts are read in their own charset, gb2312 when none is given (the app's
 * MultipartRequest sends them so); the file part "fileUd" is kept as bytes.
 */
package cn.dranebex.tuitui.backend;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {
    private static final byte[] HEAD_END = {'\r', '\n', '\r', '\n'};

    String fileName;
    byte[] file;

    /** Puts the text parts into fields and keeps the fileUd part. */
    Multipart(byte[] body, String contentType, Map<String, String> fields) {
        String boundary = param(contentType, "boundary");
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" after the boundary closes the body
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, HEAD_END, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = param(head, "name");
            String fn = param(head, "filename");
            if ("fileUd".equals(name)) {
                fileName = fn;
                file = content;
            } else if (name != null && fn == null) {
                fields.put(name, new String(content, charset(param(head, "charset"))));
            }
            pos = next;
        }
    }

    /** The value of key=value or key="value" in a header, or null. */
    private static String param(String header, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=(\"([^\"]*)\"|[^;\\s]+)").matcher(header);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static Charset charset(String name) {
        try {
            return Charset.forName(name == null ? "GB2312" : name);
        } catch (RuntimeException e) {
            return StandardCharsets.UTF_8;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
