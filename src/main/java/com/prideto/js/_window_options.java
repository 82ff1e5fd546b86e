/*
 * Compiled Rhino form of a Titanium script that fills the current window. It takes
 * Titanium.UI.currentWindow, wraps a new view in a scrollable view that it adds to the window,
 * then puts a table view bound to an empty data array inside that view. Execution enters through
 * exec or call. call makes sure a top-level call is active before runScript runs the statements in
 * order. The name and count methods describe the script's five top-level variables to the runtime.
 */
package com.prideto.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class _window_options 
	extends NativeFunction
	implements Script
{
	public static void main(String[] args)
	{
		TiScriptRunner.main(new _window_options(), args);
	}

	private static Object runScript(_window_options script, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		// Declares the script's top-level variables in scope before any statement assigns them.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "window"),  ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name(cx, scope, "Titanium"),  "UI", cx, scope),  "currentWindow", cx, scope), cx, scope, "window");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "view"),  OptRuntime.callProp0( ScriptRuntime.getObjectProp( ScriptRuntime.name(cx, scope, "Titanium"),  "UI", cx, scope),  "createView", cx, scope), cx, scope, "view");
		// view must already be bound here, because the scrollable view is created with a views
		// array whose only entry is that view.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "scrollView"),  OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name(cx, scope, "Titanium"),  "UI", cx, scope),  "createScrollableView", cx, scope),  ScriptRuntime.lastStoredScriptable(cx),  ScriptRuntime.newObjectLiteral(new Object[] 
		{"views"}, new Object[] 
		{OptRuntime.newArrayLiteral(new Object[] 
		{ScriptRuntime.name(cx, scope, "view")}, null, 0, cx, scope)}, new int[] 
		{0}, cx, scope), cx, scope), cx, scope, "scrollView");
		OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name(cx, scope, "window"),  "add", cx, scope),  ScriptRuntime.lastStoredScriptable(cx),  ScriptRuntime.name(cx, scope, "scrollView"), cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"),  OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");
		// The table view is created with the data array, which is still empty, so it starts with
		// zero rows.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "l_tableview"),  OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name(cx, scope, "Titanium"),  "UI", cx, scope),  "createTableView", cx, scope),  ScriptRuntime.lastStoredScriptable(cx),  ScriptRuntime.newObjectLiteral(new Object[] 
		{"data"}, new Object[] 
		{ScriptRuntime.name(cx, scope, "data")}, new int[] 
		{0}, cx, scope), cx, scope), cx, scope, "l_tableview");
		// The result of view.add becomes the script's return value.
		return OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name(cx, scope, "view"),  "add", cx, scope),  ScriptRuntime.lastStoredScriptable(cx),  ScriptRuntime.name(cx, scope, "l_tableview"), cx, scope);
	}

	public _window_options()
	{
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// With no top-level call active, doTopCall sets one up and calls back into call, which
		// then reaches runScript.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		return runScript(this, cx, scope, thisObj, args);
	}

	public String getEncodedSource() {
		return "".substring(0, 296);
	}

	public String getFunctionName() {
		return "";
	}

	public int getLanguageVersion() {
		return 0;
	}

	public int getParamCount() {
		return 0;
	}

	public int getParamAndVarCount() {
		return 5;
	}

	/**
	 * Indexes 0 to 4 match the count of 5 above and the order of the variables in runScript; any
	 * other index falls back to "window".
	 */
	public String getParamOrVarName(int index) {
		switch (index) {
			case 0: return "window";
			case 1: return "view";
			case 2: return "scrollView";
			case 3: return "data";
			case 4: return "l_tableview";
		}
		return "window";
	}

	public boolean getParamOrVarConst(int index) {
		switch (index) {
		}
		return false;
	}

	public final Object exec(Context cx, Scriptable scope) {
		// Runs the script with the given scope serving as both scope and this, and with no
		// arguments.
		return call(cx, scope, scope, null);
	}

	private int functionId;

	private Object[] regExps;

}
