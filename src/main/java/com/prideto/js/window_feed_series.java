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

    private static Integer five = new Integer(5);
    private window_feed_series parentScript;
    private Object[] savedArgs;

    private static Object _c_script_0(window_feed_series script, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        ScriptRuntime.initScript(script, thisObj, context, scope, false);
        Object attemptedAssignment;
        attemptedAssignment = Undefined.instance;
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Titanium"), "include", context, scope), ScriptRuntime.lastStoredScriptable(context), "text_helper.js", context, scope);
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "window"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "currentWindow", context, scope), context, scope, "window");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "url"), "http://feeds.feedburner.com/ultimoscapitulos?format=xml", context, scope, "url");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, scope), context, scope, "data");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "xhr"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "Network", context, scope), "createHTTPClient", context, scope), context, scope, "xhr");
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "xhr"), "open", context, scope), ScriptRuntime.lastStoredScriptable(context), "GET", ScriptRuntime.name(context, scope, "url"), context, scope);
        Object tmp0 = ScriptRuntime.name(context, scope, "xhr");
        Object newObjValue = new window_feed_series(scope, context, 1);
        ((window_feed_series)newObjValue).parentScript = script;
        ScriptRuntime.setObjectProp(tmp0, "onload", newObjValue, context);
        attemptedAssignment = OptRuntime.callProp0(ScriptRuntime.name(context, scope, "xhr"), "send", context, scope);
        return attemptedAssignment;
    }

    private static Object _c_anonymous_1(window_feed_series script, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable temporaryScope = script.getParentScope();
        Object tmpObjValue, tmpAssignValue, tmpAssignLeft;
        tmpAssignValue = Undefined.instance;
        tmpObjValue = ScriptRuntime.getObjectProp(thisObj, "responseXML", context);
        tmpAssignLeft = ScriptRuntime.getObjectProp(tmpObjValue, "documentElement", context, temporaryScope);
        Object doc = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(tmpAssignLeft, "getElementsByTagName", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), "item", context, temporaryScope);
        Double loopIndex = OptRuntime.zeroObj;
        tmpObjValue = ScriptRuntime.getObjectProp(doc, "length", context, temporaryScope);
        while (ScriptRuntime.cmp_LT(loopIndex, tmpObjValue)) {
            Object row = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, temporaryScope, "Ti"), "UI", context, temporaryScope), "createTableViewRow", context, temporaryScope);
            Object box = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, temporaryScope, "Titanium"), "UI", context, temporaryScope), "createView", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {"layout", "height"}, new Object[] {"vertical", "auto"}, new int[] {0, 0}, context, temporaryScope), context, temporaryScope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), box, context, temporaryScope);
            Object item = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(doc, "item", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), loopIndex, context, temporaryScope);
            Double item_0 = OptRuntime.zeroObj;
            Object tmp0 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(item, "getElementsByTagName", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), "title", context, temporaryScope);
            tmp0 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(tmp0, "item", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), item_0, context, temporaryScope);
            tmp0 = ScriptRuntime.getObjectProp(tmp0, "text", context, temporaryScope);
            Object tmpOpt = OptRuntime.callName(new Object[] {tmp0}, "trim", context, temporaryScope);
            Object label = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, temporaryScope, "Ti"), "UI", context, temporaryScope), "createLabel", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {"text", "top", "bottom", "right", "left", "textAlign", "color"}, new Object[] {tmpOpt, five, five, five, five, "left", "#000"}, new int[] {0, 0, 0, 0, 0, 0, 0}, context, temporaryScope), context, temporaryScope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(box, "add", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), label, context, temporaryScope);
            item_0 = OptRuntime.zeroObj;
            tmp0 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(item, "getElementsByTagName", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), "pubDate", context, temporaryScope);
            tmp0 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(tmp0, "item", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), item_0, context, temporaryScope);
            tmp0 = ScriptRuntime.getObjectProp(tmp0, "text", context, temporaryScope);
            tmpOpt = OptRuntime.callName(new Object[] {tmp0}, "trim", context, temporaryScope);
            tmpAssignValue = ScriptRuntime.add("Publicado el ", tmpOpt);
            tmpOpt = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, temporaryScope, "Ti"), "UI", context, temporaryScope), "createLabel", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {"text", "top", "bottom", "right", "left", "textAlign", "color"}, new Object[] {tmpAssignValue, five, five, five, five, "left", "#666"}, new int[] {0, 0, 0, 0, 0, 0, 0}, context, temporaryScope), context, temporaryScope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(box, "add", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), tmpOpt, context, temporaryScope);
            ScriptRuntime.setObjectElem(ScriptRuntime.name(context, temporaryScope, "data"), loopIndex, row, context);
            loopIndex = OptRuntime.wrapDouble(ScriptRuntime.toNumber(loopIndex) + 1.0);
            tmpObjValue = ScriptRuntime.getObjectProp(doc, "length", context, temporaryScope);
        }
        tmpAssignValue = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, temporaryScope, "Titanium"), "UI", context, temporaryScope), "createTableView", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {"data", "headerTitle"}, new Object[] {ScriptRuntime.name(context, temporaryScope, "data"), "Ultimos capitulos de series televisivas"}, new int[] {0, 0}, context, temporaryScope), context, temporaryScope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, temporaryScope, "window"), "add", context, temporaryScope), ScriptRuntime.lastStoredScriptable(context), tmpAssignValue, context, temporaryScope);
        return Undefined.instance;
    }

    public window_feed_series() {
    }

    public window_feed_series(Scriptable scope, Context context, int id) {
        this.functionId = id;
        init(context, scope);
    }

    private final void init(Context context, Scriptable scope) {
        switch (functionId) {
        default:
        {
            initScriptFunction(context, scope);
            break;
        }
        }
    }

    private int functionId;

    public static void main(String[] args) {
        TiScriptRunner.main(new window_feed_series(), args);
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        if (!ScriptRuntime.hasTopCall(context)) {
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
        }
        switch (functionId) {
        default:
        {
            return _c_script_0(this, context, scope, thisObj, args);
        }
        case 1:
        {
            return _c_anonymous_1(this, context, scope, thisObj, args);
        }
        }
    }

    @Override
    public final Object exec(Context context, Scriptable scope) {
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
