/*
 * Runs a Titanium script that fetches an XML feed with an HTTP GET and, once the response loads,
 * fills the current window with a table holding one row per feed item, showing its title and
 * publication date. One class plays two roles, chosen by functionId: 0 is the top-level script and
 * 1 is the onload callback, and call dispatches between them. runScript binds window, url, data
 * and xhr in the scope, attaches a callback instance to xhr.onload and only then sends. onResponse
 * resolves those same names through its parent scope, appends rows to data, and finally adds the
 * table to window.
 */
package com.prideto.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class window_feed_series extends NativeFunction implements Script {

    /**
     * A shared boxed 5 used as the top, bottom, left and right values in both label literals.
     */
    private static Integer five = new Integer(5);
    /**
     * Set by runScript on the onload handler so that it points at the script instance that created
     * it.
     */
    private window_feed_series parentScript;
    private Object[] savedArgs;

    /**
     * Body of the top-level script; each JavaScript global is created with bind plus setName, so
     * onResponse can later find it by name.
     */
    private static Object runScript(window_feed_series script, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        ScriptRuntime.initScript(script, thisObj, context, scope, false);
        // The include runs before any other statement, so anything it defines exists before the
        // request is built.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Titanium"), "include", context, scope), ScriptRuntime.lastStoredScriptable(context), "text_helper.js", context, scope);
        // window holds Titanium.UI.currentWindow, which onResponse adds the finished table to.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "window"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "currentWindow", context, scope), context, scope, "window");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "url"), "http://feeds.feedburner.com/ultimoscapitulos?format=xml", context, scope, "url");
        // data starts as an empty array, and onResponse fills it by index.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, scope), context, scope, "data");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "xhr"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "Network", context, scope), "createHTTPClient", context, scope), context, scope, "xhr");
        // open is called first, the onload handler is attached next, and send comes last, so the
        // callback is in place before any response can arrive.
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "xhr"), "open", context, scope), ScriptRuntime.lastStoredScriptable(context), "GET", ScriptRuntime.name(context, scope, "url"), context, scope);
        Object client = ScriptRuntime.name(context, scope, "xhr");
        // Id 1 makes call route this instance to onResponse, and giving it the same scope lets it
        // resolve url, data and window there.
        window_feed_series onloadHandler = new window_feed_series(scope, context, 1);
        onloadHandler.parentScript = script;
        ScriptRuntime.setObjectProp(client, "onload", onloadHandler, context);
        // Only the result of send is returned here; the table is built when onload fires, not
        // during this call.
        return OptRuntime.callProp0(ScriptRuntime.name(context, scope, "xhr"), "send", context, scope);
    }

    private static Object onResponse(window_feed_series function, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Names are looked up in the function's parent scope, which is the script scope, rather
        // than in the scope passed to call.
        Scriptable parentScope = function.getParentScope();
        // Relies on thisObj being the HTTP client that onload was invoked on.
        Object responseXML = ScriptRuntime.getObjectProp(thisObj, "responseXML", context);
        Object documentElement = ScriptRuntime.getObjectProp(responseXML, "documentElement", context, parentScope);
        // Collects every item element of the document; if there are none, the loop never runs and
        // the table is created with an empty data array.
        Object items = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(documentElement, "getElementsByTagName", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "item", context, parentScope);
        // The loop index is a JavaScript number boxed as a Double, starting at 0.
        Double loopIndex = OptRuntime.zeroObj;
        Object length = ScriptRuntime.getObjectProp(items, "length", context, parentScope);
        // Does a JavaScript < comparison, and length is read again at the end of each pass.
        while (ScriptRuntime.cmp_LT(loopIndex, length)) {
            Object row = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope), "createTableViewRow", context, parentScope);
            // A vertical container with auto height, so the two labels stack and set the row's
            // height.
            Object rowText = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createView", context, parentScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {"layout", "height"}, new Object[] {"vertical", "auto"}, new int[] {0, 0}, context, parentScope), context, parentScope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", context, parentScope), ScriptRuntime.lastStoredScriptable(context), rowText, context, parentScope);
            Object item = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(items, "item", context, parentScope), ScriptRuntime.lastStoredScriptable(context), loopIndex, context, parentScope);
            Object node = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(item, "getElementsByTagName", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "title", context, parentScope);
            // Only the first title element inside each item is used.
            node = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(node, "item", context, parentScope), ScriptRuntime.lastStoredScriptable(context), OptRuntime.zeroObj, context, parentScope);
            node = ScriptRuntime.getObjectProp(node, "text", context, parentScope);
            // trim is called as a global function name resolved in the parent scope, not as a
            // string method.
            Object title = OptRuntime.callName(new Object[] {node}, "trim", context, parentScope);
            Object label = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope), "createLabel", context, parentScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {"text", "top", "bottom", "right", "left", "textAlign", "color"}, new Object[] {title, five, five, five, five, "left", "#000"}, new int[] {0, 0, 0, 0, 0, 0, 0}, context, parentScope), context, parentScope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(rowText, "add", context, parentScope), ScriptRuntime.lastStoredScriptable(context), label, context, parentScope);
            node = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(item, "getElementsByTagName", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "pubDate", context, parentScope);
            node = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(node, "item", context, parentScope), ScriptRuntime.lastStoredScriptable(context), OptRuntime.zeroObj, context, parentScope);
            node = ScriptRuntime.getObjectProp(node, "text", context, parentScope);
            Object pubDate = OptRuntime.callName(new Object[] {node}, "trim", context, parentScope);
            // Uses JavaScript string concatenation, so a pubDate of "X" becomes "Publicado el X".
            Object dataPubblicato = ScriptRuntime.add("Publicado el ", pubDate);
            // Same layout as the title label, but drawn in grey (#666) instead of black.
            Object dateLabel = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope), "createLabel", context, parentScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {"text", "top", "bottom", "right", "left", "textAlign", "color"}, new Object[] {dataPubblicato, five, five, five, five, "left", "#666"}, new int[] {0, 0, 0, 0, 0, 0, 0}, context, parentScope), context, parentScope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(rowText, "add", context, parentScope), ScriptRuntime.lastStoredScriptable(context), dateLabel, context, parentScope);
            // Sets data[i] = row, so rows keep feed order; with three items, data ends up holding
            // indices 0, 1 and 2.
            ScriptRuntime.setObjectElem(ScriptRuntime.name(context, parentScope, "data"), loopIndex, row, context);
            // Converts i with toNumber, adds 1 and boxes the result again for the next comparison.
            loopIndex = OptRuntime.wrapDouble(ScriptRuntime.toNumber(loopIndex) + 1.0);
            length = ScriptRuntime.getObjectProp(items, "length", context, parentScope);
        }
        // The table is built only after the loop, from the fully filled data array plus a fixed
        // header title.
        Object tableview = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createTableView", context, parentScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {"data", "headerTitle"}, new Object[] {ScriptRuntime.name(context, parentScope, "data"), "Ultimos capitulos de series televisivas"}, new int[] {0, 0}, context, parentScope), context, parentScope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, parentScope, "window"), "add", context, parentScope), ScriptRuntime.lastStoredScriptable(context), tableview, context, parentScope);
        // The callback returns undefined to its caller.
        return Undefined.instance;
    }

    /**
     * Used by main; functionId stays 0, so call runs the top-level script path, and init is not
     * called here.
     */
    public window_feed_series() {
    }

    /**
     * The id chooses which body call will run, and init prepares the instance as a script
     * function.
     */
    public window_feed_series(Scriptable scope, Context context, int id) {
        this.functionId = id;
        init(context, scope);
    }

    /**
     * Every id takes the same path through initScriptFunction.
     */
    private final void init(Context context, Scriptable scope) {
        switch (functionId) {
        default:
        {
            initScriptFunction(context, scope);
            break;
        }
        }
    }

    /**
     * 0 selects the top-level script and 1 selects the onload handler.
     */
    private int functionId;

    /**
     * Passes a top-level script instance to TiScriptRunner to be run.
     */
    public static void main(String[] args) {
        TiScriptRunner.main(new window_feed_series(), args);
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // When no top call is active, doTopCall sets one up and calls back into call, so the
        // dispatch below always runs inside a top call.
        if (!ScriptRuntime.hasTopCall(context)) {
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
        }
        switch (functionId) {
        default:
        {
            return runScript(this, context, scope, thisObj, args);
        }
        case 1:
        {
            return onResponse(this, context, scope, thisObj, args);
        }
        }
    }

    @Override
    public final Object exec(Context context, Scriptable scope) {
        // Runs the script with scope serving as both scope and this; args is null, which runScript
        // never reads.
        return call(context, scope, scope, null);
    }

    @Override
    public String getEncodedSource() {
        switch (functionId) {
        default:
            return ""
                .substring(0, 1257);
        case 1:
            return ""
                .substring(248, 1238);
        }
    }

    @Override
    public String getFunctionName() {
        switch (functionId) {
        default:
            return "";
        }
    }

    @Override
    public int getLanguageVersion() {
        return 0;
    }

    @Override
    public int getParamAndVarCount() {
        switch (functionId) {
        case 1:
            return 10;
        default:
            return 4;
        }
    }

    @Override
    public int getParamCount() {
        switch (functionId) {
        default:
            return 0;
        }
    }

    @Override
    public boolean getParamOrVarConst(int index) {
        switch (functionId) {
        case 1:
            switch (index) {
            default:
                return false;
            }
        default:
            switch (index) {
            default:
                return false;
            }
        }
    }

    @Override
    public String getParamOrVarName(int index) {
        switch (functionId) {
        case 1:
            switch (index) {
            case 1:
                return "items";
            case 2:
                return "i";
            case 3:
                return "row";
            case 4:
                return "row_text";
            case 5:
                return "item";
            case 6:
                return "title";
            case 7:
                return "label";
            case 8:
                return "data_pubblicato";
            case 9:
                return "tableview";
            default:
                return "doc";
            }
        default:
            switch (index) {
            case 1:
                return "url";
            case 2:
                return "data";
            case 3:
                return "xhr";
            default:
                return "window";
            }
        }
    }

}
