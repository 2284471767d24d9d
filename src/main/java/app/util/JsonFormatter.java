/*
 * Pretty-prints a JSON string for logs by scanning it one character at a time. The scan tracks the
 * nesting depth and whether it is inside a quoted string. It breaks lines after openers and commas
 * and before closers, indenting by depth, and drops whitespace found outside strings.
 * unescapeUnicode works separately and turns four-hex-digit unicode escapes back into characters.
 * Both methods return null for null input.
 */
package app.util;

/**
 * json格式化输出，用于日志
 */
public class JsonFormatter {

    /**
     * One indentation step, which newLine appends once per nesting level, so changing it changes
     * every formatted line.
     */
    public static final String INDENT = "    ";

    /**
     * 按层级换行缩进，引号内的内容原样保留
     */
    public static String formatJson(String json) {
        if (json == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int level = 0;
        // While inString is true, every character is copied verbatim, including spaces, braces,
        // commas and colons.
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                // After a backslash, the next character is copied without being looked at, so an
                // escaped quote does not end the string; the bounds check covers a backslash that
                // is the last character.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c);
                    // The depth goes up before the line break, so the first member is indented one
                    // step deeper than its opener.
                    newLine(sb, ++level);
                    break;
                case '}':
                case ']':
                    // The depth goes down before the break so the closer lines up with its opener:
                    // {"a":1} becomes {, a new line with four spaces and "a": 1, then a new line
                    // with }. If there are more closers than openers the level goes negative, and
                    // newLine then adds no indent at all.
                    newLine(sb, --level);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c);
                    newLine(sb, level);
                    break;
                case ':':
                    // The colon gets one space after it; any spacing in the input is already
                    // dropped by the whitespace rule below.
                    sb.append(": ");
                    break;
                default:
                    // Whitespace outside strings is dropped, so existing formatting is replaced
                    // rather than added to.
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    private static void newLine(StringBuilder sb, int level) {
        sb.append('\n');
        // Zero or negative levels leave just the line break.
        for (int i = 0; i < level; i++) {
            sb.append(INDENT);
        }
    }

    /**
     * 将 \\uXXXX 形式的转义还原为对应字符
     */
    public static String unescapeUnicode(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The escape needs the backslash, a u and four hex digits at positions i+2 to i+5, so
            // i+5 must still be inside the string.
            if (c == '\\' && i + 5 < s.length() && s.charAt(i + 1) == 'u') {
                try {
                    // The four hex digits 0041, for example, become 'A'. If they are not valid
                    // hex, the exception is swallowed and the backslash is copied as an ordinary
                    // character.
                    sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                    // Together with the loop's own increment, this moves past all six characters
                    // of the escape.
                    i += 5;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
