/*
 * Rhino script body that builds the current window's interface. It binds window to
 * Titanium.UI.currentWindow, creates a view, wraps that view in a scrollable view added to the
 * window, and places a table view backed by an empty data array inside the view. Execution enters
 * through call or exec and runs in runScript, while main hands an instance to TiScriptRunner. The
 * metadata overrides list the five top-level variables in the order runScript assigns them.
 */
package com.braletra.prideto.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class _window_options extends NativeFunction implements Script {
    private int functionId = 0;
    private _window_options dcpFunction;
    private Object[] regExps;

    /**
     * Runs the statements in order after initScript has declared the script's variables in the
     * scope. Each bind-then-setName pair assigns a top-level variable, so later steps read earlier
     * results back by name. The method returns whatever view.add returns.
     */
    private static Object runScript(_window_options script, Context __context, Scriptable __scope, Scriptable __thisObj, Object[] __args) {
        ScriptRuntime.initScript(script, __thisObj, __context, __scope, false);
        Object __retval__ = Undefined.instance;
        ScriptRuntime.setName(ScriptRuntime.bind(__context, __scope, "window"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__context, __scope, "Titanium"), "UI", __context, __scope), "currentWindow", __context, __scope), __context, __scope, "window");
        ScriptRuntime.setName(ScriptRuntime.bind(__context, __scope, "view"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(__context, __scope, "Titanium"), "UI", __context, __scope), "createView", __context, __scope), __context, __scope, "view");
        // The scrollable view is created from the literal {views: [view]}, so view must already be
        // bound by the step before. lastStoredScriptable supplies Titanium.UI as the this value
        // for createScrollableView.
        ScriptRuntime.setName(ScriptRuntime.bind(__context, __scope, "scrollView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__context, __scope, "Titanium"), "UI", __context, __scope), "createScrollableView", __context, __scope), ScriptRuntime.lastStoredScriptable(__context), ScriptRuntime.newObjectLiteral(new Object[]{"views"}, new Object[]{OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.name(__context, __scope, "view")}, null, 0, __context, __scope)}, new int[]{0}, __context, __scope), __context, __scope), __context, __scope, "scrollView");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__context, __scope, "window"), "add", __context, __scope), ScriptRuntime.lastStoredScriptable(__context), ScriptRuntime.name(__context, __scope, "scrollView"), __context, __scope);
        // data starts as an empty array and becomes the table's data property, so this script
        // gives the table no rows.
        ScriptRuntime.setName(ScriptRuntime.bind(__context, __scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, __context, __scope), __context, __scope, "data");
        ScriptRuntime.setName(ScriptRuntime.bind(__context, __scope, "l_tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__context, __scope, "Titanium"), "UI", __context, __scope), "createTableView", __context, __scope), ScriptRuntime.lastStoredScriptable(__context), ScriptRuntime.newObjectLiteral(new Object[]{"data"}, new Object[]{ScriptRuntime.name(__context, __scope, "data")}, new int[]{0}, __context, __scope), __context, __scope), __context, __scope, "l_tableview");
        // The table goes into the view, not the window. It reaches the screen through the
        // scrollable view, which already holds that view.
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__context, __scope, "view"), "add", __context, __scope), ScriptRuntime.lastStoredScriptable(__context), ScriptRuntime.name(__context, __scope, "l_tableview"), __context, __scope);
    }

    /**
     * Lets the script be launched on its own through TiScriptRunner, which receives a fresh
     * instance and the command-line arguments.
     */
    public static void main(String[] args) {
        TiScriptRunner.main(new _window_options(), args);
    }

    /**
     * When the context has no active top-level call, doTopCall sets one up and calls back into
     * this method. On that second pass the check fails, and control falls through to runScript.
     */
    @Override
	public final Object call(Context __ctx, Scriptable __scope, Scriptable __thisObj, Object[] __args) {
        if (!ScriptRuntime.hasTopCall(__ctx)) {
            return ScriptRuntime.doTopCall(this, __ctx, __scope, __thisObj, __args);
        }
        return runScript(this, __ctx, __scope, __thisObj, __args);
    }

    /**
     * Script entry point: the scope serves as both the scope and the this object, and no arguments
     * are passed.
     */
    public final Object exec(Context cx, Scriptable scope) {
        return call(cx, scope, scope, null);
    }

    @Override
	public String getEncodedSource() {
        return "".substring(0, 296);
    }

    @Override
	public String getFunctionName() {
        return "";
    }

    @Override
	public int getLanguageVersion() {
        return 0;
    }

    /**
     * Matches the five names that getParamOrVarName returns for indices 0 to 4.
     */
    @Override
	public int getParamAndVarCount() {
        return 5;
    }

    /**
     * Returns zero because the script takes no parameters, so all five slots are variables.
     */
    @Override
	public int getParamCount() {
        return 0;
    }

    @Override
	public boolean getParamOrVarConst(int index) {
        switch (index) {
            default:
                break;
        }
        return false;
    }

    /**
     * Maps an index to a variable name in assignment order. Any index outside 0 to 4 falls back to
     * window.
     */
    @Override
	public String getParamOrVarName(int index) {
        switch(index) {
            case 0x00000000:
                return "window";
            case 0x00000001:
                return "view";
            case 0x00000002:
                return "scrollView";
            case 0x00000003:
                return "data";
            case 0x00000004:
                return "l_tableview";
            default:
                return "window";
        }
    }
};
