// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served), on the served X5 WebView: the page
// calls the @JavascriptInterface methods of objects registered by namespace through window._dsbridge.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends com.tencent.smtt.sdk.WebView {
    private final Map<String, Object> objects = new HashMap<>();

    /** Built from a layout (the web page layouts' web_view). */
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Registers object under namespace ("" for methods the page calls without a prefix). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            synchronized (objects) {
                objects.put(namespace == null ? "" : namespace, object);
            }
        }
    }

    public void removeJavascriptObject(String namespace) {
        synchronized (objects) {
            objects.remove(namespace == null ? "" : namespace);
        }
    }

    /**
     * The object the page sees as window._dsbridge. call("ns.method", '{"data": arg, "_dscbstub":
     * "cb"}') runs method(arg) of the object under ns, or method(arg, handler) when the page passed a
     * callback name, whose complete(value) then calls window[cb](value). It returns
     * '{"code": 0, "data": result}', or code -1 when there is no such method.
     */
    public final class Bridge {
        @JavascriptInterface
        public String call(String name, String argJson) {
            int dot = name == null ? -1 : name.lastIndexOf('.');
            String namespace = dot < 0 ? "" : name.substring(0, dot);
            String methodName = dot < 0 ? name : name.substring(dot + 1);
            Object target;
            synchronized (objects) {
                target = objects.get(namespace);
            }
            Object arg = null;
            String callback = null;
            try {
                JSONObject json = new JSONObject(argJson == null ? "{}" : argJson);
                arg = json.opt("data");
                callback = json.optString("_dscbstub", null);
            } catch (JSONException e) {
                return result(-1, "bad arguments: " + e.getMessage());
            }
            Method async = find(target, methodName, Object.class, CompletionHandler.class);
            Method sync = find(target, methodName, Object.class);
            try {
                // This stub takes the asynchronous overload only when the page passed a callback
                // or no synchronous overload exists, unlike DSBridge, which uses the asynchronous
                // overload whenever the target has one.
                if (async != null && (callback != null || sync == null)) {
                    final String cb = callback;
                    async.invoke(target, arg, (CompletionHandler<Object>) value -> answer(cb, value));
                    return result(0, null);
                }
                if (sync != null) {
                    return result(0, sync.invoke(target, arg));
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                return result(-1, String.valueOf(cause));
            }
            return result(-1, "no method " + name);
        }
    }

    private static Method find(Object target, String name, Class<?>... parameters) {
        if (target == null || name == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(name, parameters);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String result(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data == null ? "" : JSONObject.wrap(data)).toString();
        } catch (JSONException e) {
            return "{\"code\":-1,\"data\":\"\"}";
        }
    }

    /** Hands value to the page's callback, on the main thread, and drops the callback. */
    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        String script = "(function(){var f=window[" + JSONObject.quote(callback) + "];if(typeof f=='function'){f("
                + result(0, value) + ".data);delete window[" + JSONObject.quote(callback) + "];}})();";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(script, null));
        }
    }
}
