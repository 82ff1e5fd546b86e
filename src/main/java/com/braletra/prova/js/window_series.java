/*
 * Loads a text helper into a Titanium window, fetches a listing page with an HTTP GET, and on load
 * turns the parsed response into table rows added to the current window. One class serves as both
 * the top-level script (id 0) and the nested onload function (id 1), and call picks the body by
 * id. runScript must run first, because it creates and attaches the id 1 instance before any
 * response can arrive. Both bodies share the scope names window, url, data and xhr.
 */
package com.braletra.prova.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class window_series extends NativeFunction implements Script
{

	/**
	 * These are boxed Integers because Rhino's comparison and object-literal calls take Object
	 * values. ROW_COUNT caps the table at ten rows.
	 */
	private static Integer PADDING = new Integer(5);
	private static Integer ROW_COUNT = new Integer(10);
	/**
	 * Links the onload instance back to the script instance that created it; runScript sets it.
	 */
	private window_series outer;
	private Object[] regexps;
	/**
	 * Selects which body call runs and which metadata the getters return: 0 for the top-level
	 * script, 1 for the onload handler.
	 */
	private int id;

	private static Object runScript(window_series script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{

		// Runs before any setName, so the script's top-level variables exist in the scope for the
		// bind calls below to find.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "text_helper.js", cx, scope)
		;
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "window"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "window");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "url"), "http://www.seriesyonkis.com/lista-series.php", cx, scope, "url");
		// Starts empty; only onResponse fills it, after the response arrives.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "xhr"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "Network", cx, scope), "createHTTPClient", cx, scope), cx, scope, "xhr");
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "xhr"), "open", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "GET", ScriptRuntime.name(cx, scope, "url"), cx, scope)
		;
		// the nested function (id 1) becomes the HTTP client's onload handler
		Object httpClient = ScriptRuntime.name(cx, scope, "xhr");
		// Built with the script's scope as its parent, which onResponse later reads back to reach
		// data and window.
		window_series onloadHandler = new window_series(scope, cx, 1);
		onloadHandler.outer = script;
		ScriptRuntime.setObjectProp(httpClient, "onload", onloadHandler, cx)
		;
		return OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "xhr"), "send", cx, scope);
	}

	private static Object onResponse(window_series script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{

		// Swaps the caller's scope for the parent scope captured at construction, so data and
		// window resolve to the values runScript set.
		scope = script.getParentScope();
		Object arrayMatches = OptRuntime.callName(new Object[] { ScriptRuntime.getObjectProp(thisObj, "responseText", cx) }, "parseHtmlToSeriesArray", cx, scope);
		Object label;

		// counter indexes data in step with i. With 3 matches the loop runs for i = 0, 1 and 2 and
		// stores rows at data[0..2]. With 25 matches it stops once i reaches ROW_COUNT, 10.
		Double counter = OptRuntime.zeroObj;
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "i"), OptRuntime.zeroObj, cx, scope, "i");
		// Both limits are checked on every pass, so an empty match array adds no rows and the
		// table is built empty.
		while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "i"), ROW_COUNT) && ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.getObjectProp(arrayMatches, "length", cx, scope))) {
			Object row = OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createTableViewRow", cx, scope);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), (label = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "text",
					"top",
					"bottom",
					"right",
					"textAlign" }, new Object[] { ScriptRuntime.getObjectElem(arrayMatches, ScriptRuntime.name(cx, scope, "i"), cx, scope),
					PADDING,
					PADDING,
					PADDING,
					"left" }, new int[] { 0,
					0,
					0,
					0,
					0 }, cx, scope), cx, scope)), cx, scope)
			;
			Object dataArray = ScriptRuntime.name(cx, scope, "data");
			Double nextCounter = OptRuntime.wrapDouble(ScriptRuntime.toNumber(counter) + 1.0D);
			ScriptRuntime.setObjectElem(dataArray, counter, row, cx);
			// post-increment of the loop variable
			ScriptRuntime.nameIncrDecr(scope, "i", cx, 2);
			counter = nextCounter;
		}

		// The table is built once, after the loop, from the whole data array.
		Object tableView = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "data" }, new Object[] { ScriptRuntime.name(cx, scope, "data") }, new int[] { 0 }, cx, scope), cx, scope)
		;
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "window"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), tableView, cx, scope);
		return Undefined.instance;
	}

	public window_series()
	{
		// The no-argument form is the top-level script used by main; it skips initFunction.
		this.id = 0;
	}

	public window_series(Scriptable scope, Context cx, int id)
	{
		this.id = id;
		initFunction(cx, scope);
	}

	private final void initFunction(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	public static void main(String[] args)
	{
		TiScriptRunner.main(new window_series(), args);
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// With no top call active, doTopCall sets one up and calls back into this method.
		if (!ScriptRuntime.hasTopCall(cx)) {
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
		switch (this.id) {
		case 1:
			return onResponse(this, cx, scope, thisObj, args);
		}

		// Any id other than 1 runs the top-level body.
		return runScript(this, cx, scope, thisObj, args);
	}

	public final Object exec(Context cx, Scriptable scope)
	{
		// Uses the scope both as scope and as this, with null arguments.
		return call(cx, scope, scope, null);
	}

	public String getEncodedSource()
	{
		switch (this.id) {
		case 1:
			return "".substring(237, 652);
		}
		return "".substring(0, 671);
	}

	public String getFunctionName()
	{
		switch (this.id) {
		}
		return "";
	}

	public int getLanguageVersion()
	{
		return 0;
	}

	public int getParamAndVarCount()
	{
		// Matches getParamOrVarName. id 1 has six names: doc at index 0 plus five locals. The top
		// level has four: window at index 0, then url, data and xhr.
		switch (this.id) {
		case 1:
			return 6;
		}

		return 4;
	}

	public int getParamCount()
	{
		// Neither body declares parameters, so both report zero.
		switch (this.id) {
		}
		return 0;
	}

	public boolean getParamOrVarConst(int i)
	{
		// No name is constant, whatever the id or index.
		switch (this.id) {
		case 1:
			switch (i) {
			}
			return false;
		}
		switch (i) {
		}

		return false;
	}

	public String getParamOrVarName(int i)
	{
		switch (this.id) {
		case 1:
			switch (i) {
			case 1:
				return "array_matches";
			case 2:
				return "i";
			case 3:
				return "row";
			case 4:
				return "label";
			case 5:
				return "tableview";
			}

			return "doc";
		}
		switch (i) {
		case 1:
			return "url";
		case 2:
			return "data";
		case 3:
			return "xhr";
		}

		return "window";
	}
}
