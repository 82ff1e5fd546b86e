/*
 * Compiled Rhino form of the application's startup script. It sets the root background to black
 * and creates a tab group with one tab. That tab holds a window titled "Ultimas series" whose
 * content comes from window_feed_series.js. Finally it opens the group. exec and call both lead to
 * runScript, and call first makes sure a top-level call is active. The remaining methods describe
 * the script's three top-level variables to the runtime.
 */
package com.prideto.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class app 
	extends NativeFunction
	implements Script
{
	public static void main(String[] args)
	{
		TiScriptRunner.main(new app(), args);
	}

	private static Object runScript(app script, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// Calls Titanium.UI.setBackgroundColor with Titanium.UI as this, which
		// lastStoredScriptable supplies from the preceding property lookup.
		OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name(cx, scope, "Titanium"),  "UI", cx, scope),  "setBackgroundColor", cx, scope),  ScriptRuntime.lastStoredScriptable(cx),  "#000", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tabGroup"),  OptRuntime.callProp0( ScriptRuntime.getObjectProp( ScriptRuntime.name(cx, scope, "Titanium"),  "UI", cx, scope),  "createTabGroup", cx, scope), cx, scope, "tabGroup");
		// The url property points the window at a separate script, which supplies the window's
		// content.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "window_feed_series"),  OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name(cx, scope, "Titanium"),  "UI", cx, scope),  "createWindow", cx, scope),  ScriptRuntime.lastStoredScriptable(cx),  ScriptRuntime.newObjectLiteral(new Object[] 
		{"title", "backgroundColor", "url"}, new Object[] 
		{"Ultimas series", "", "window_feed_series.js"}, new int[] 
		{0, 0, 0}, cx, scope), cx, scope), cx, scope, "window_feed_series");
		// window_feed_series must already be assigned, because the tab object literal reads it as
		// the tab's window.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tab_feed_series"),  OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name(cx, scope, "Titanium"),  "UI", cx, scope),  "createTab", cx, scope),  ScriptRuntime.lastStoredScriptable(cx),  ScriptRuntime.newObjectLiteral(new Object[] 
		{"icon", "title", "window"}, new Object[] 
		{"KS_nav_views.png", "Series Tv",  ScriptRuntime.name(cx, scope, "window_feed_series")}, new int[] 
		{0, 0, 0}, cx, scope), cx, scope), cx, scope, "tab_feed_series");
		// The tab has to be added before open runs, because open in the next statement displays
		// the group with whatever tabs it holds at that point.
		OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name(cx, scope, "tabGroup"),  "addTab", cx, scope),  ScriptRuntime.lastStoredScriptable(cx),  ScriptRuntime.name(cx, scope, "tab_feed_series"), cx, scope);
		// The result of tabGroup.open becomes the script's return value.
		return  OptRuntime.callProp0( ScriptRuntime.name(cx, scope, "tabGroup"),  "open", cx, scope);
	}

	public app()
	{
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Without an active top-level call, doTopCall sets one up and calls back into call, which
		// then runs runScript.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		return runScript(this, cx, scope, thisObj, args);
	}

	public String getEncodedSource() {
		return "".substring(0, 420);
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
		return 3;
	}

	/**
	 * Indexes follow the order in which runScript binds the variables; any other index returns
	 * "tabGroup".
	 */
	public String getParamOrVarName(int index) {
		switch (index) {
			case 0: return "tabGroup";
			case 1: return "window_feed_series";
			case 2: return "tab_feed_series";
		}
		return "tabGroup";
	}

	public boolean getParamOrVarConst(int index) {
		switch (index) {
		}
		return false;
	}

	public final Object exec(Context cx, Scriptable scope) {
		// Uses scope as both scope and this, with no arguments.
		return call(cx, scope, scope, null);
	}

	private int functionId;

	private Object[] regExps;

}
