/*
 * Parses the query part of a URL into a map of decoded values; if parsing fails partway, the pairs
 * read so far are kept.
 */
package app.ui.util;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * URL参数解析
 */
public final class UrlParamParser {

    public static final HashMap<String, String> parseParams(String paramsStr) {
        HashMap<String, String> map = new HashMap<>();

        try {
            if (paramsStr.length() > 0) {
                // With no '?', indexOf gives -1, so the whole string counts as the query:
                // "a=1&b=2" yields a=1 and b=2.
                String ignoreHostStr = paramsStr.substring(StringsKt.indexOf(paramsStr, "?", 0, false) + 1);
                List<String> params_ignoreHost = StringsKt.split(ignoreHostStr, new String[]{"&"}, false, 0);

                int i = 0;

                for (int i_ignoreHost = params_ignoreHost.size() - 1; i <= i_ignoreHost; ++i) {
                    String element = params_ignoreHost.get(i);

                    List<String> it_final = StringsKt.split(element, new String[]{"="}, false, 0);

                    // A piece without '=' makes get(1) throw, which stops the loop; a repeated
                    // name keeps its last value; URLDecoder turns '+' into a space. A null input
                    // throws inside the try and yields an empty map.
                    map.put(it_final.get(0), URLDecoder.decode(it_final.get(1)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }
}
