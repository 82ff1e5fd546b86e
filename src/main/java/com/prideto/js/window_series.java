/*
 * Fetches a web page and shows up to ten parsed entries from it as labelled rows of a table in the
 * current window, as a Rhino script class. One class plays two roles, chosen by functionId: id 0
 * is the top-level script and id 1 is the response handler that the script creates and attaches to
 * the HTTP client as onload. The script sets the scope variables window, url, data and xhr, then
 * sends a GET request. The handler resolves those same names in the scope it was created with, so
 * they must be set before send is called.
 */
package com.prideto.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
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
	 * Boxed constants: five is each label's top, bottom and right value, and ten caps the number
	 * of rows.
	 */
	private static Integer five = new Integer(5);
	private static Integer ten = new Integer(10);
	private Object[] extraArgs;
	/**
	 * Selects which body call runs and which metadata the getters report: 1 is the response
	 * handler, any other value is the top-level script.
	 */
	private int functionId;
	/**
	 * Set to the script that creates the handler.
	 */
	private window_series parent;

	/**
	 * Body of the top-level script. Each getPropFunctionAndThis stores its receiver, which
	 * lastStoredScriptable then supplies as this, so that pair must stay adjacent.
	 */
	private static Object runScript(window_series script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares the script's top-level variables in scope before any of them is assigned.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		Callable includeFunction = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope);
		OptRuntime.call1(includeFunction, ScriptRuntime.lastStoredScriptable(cx), "text_helper.js", cx, scope);
		Scriptable windowRef = ScriptRuntime.bind(cx, scope, "window");
		Object titanium = ScriptRuntime.name(cx, scope, "Titanium");
		Object ui = ScriptRuntime.getObjectProp(titanium, "UI", cx, scope);
		Object currentWindow = ScriptRuntime.getObjectProp(ui, "currentWindow", cx, scope);
		ScriptRuntime.setName(windowRef, currentWindow, cx, scope, "window");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "url"), "http://www.seriesyonkis.com/lista-series.php", cx, scope, "url");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "xhr"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "Network", cx, scope), "createHTTPClient", cx, scope), cx, scope, "xhr");
		Object client = ScriptRuntime.name(cx, scope, "xhr");
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(client, "open", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "GET", ScriptRuntime.name(cx, scope, "url"), cx, scope);
		Object onloadTarget = ScriptRuntime.name(cx, scope, "xhr");
		// The response handler is this class again, created with function id 1
		window_series onloadHandler = new window_series(scope, cx, 1);
		onloadHandler.parent = script;
		// The handler is attached before send, so the response can find it.
		ScriptRuntime.setObjectProp(onloadTarget, "onload", onloadHandler, cx);
		// Returns whatever the client's send returns.
		return OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "xhr"), "send", cx, scope);
	}

	/**
	 * Body of the onload handler. thisObj is the client onload is called on, so responseText is
	 * read from it. Names resolve in getParentScope, the scope given at construction, where window
	 * and data were set.
	 */
	private static Object onResponse(window_series function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable parentScope = function.getParentScope();
		Object responseText = ScriptRuntime.getObjectProp(thisObj, "responseText", cx);
		Object[] callArgs = new Object[]{responseText};
		Object seriesArray = OptRuntime.callName(callArgs, "parseHtmlToSeriesArray", cx, parentScope);
		// Separate counter for data slots that starts at 0 like i and advances with it, so row k
		// lands in data[k].
		Double index = OptRuntime.zeroObj;
		ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "i"), OptRuntime.zeroObj, cx, parentScope, "i");
		// Adds a row with a label for each of the first ten parsed entries
		while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, parentScope, "i"), ten) && ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, parentScope, "i"), ScriptRuntime.getObjectProp(seriesArray, "length", cx, parentScope)))
		{
			Object rowModuleOwner = ScriptRuntime.name(cx, parentScope, "Ti");
			Object rowModule = ScriptRuntime.getObjectProp(rowModuleOwner, "UI", cx, parentScope);
			Object row = OptRuntime.callProp0(rowModule, "createTableViewRow", cx, parentScope);
			Object labelModuleOwner = ScriptRuntime.name(cx, parentScope, "Ti");
			Object labelModule = ScriptRuntime.getObjectProp(labelModuleOwner, "UI", cx, parentScope);
			Callable createLabel = ScriptRuntime.getPropFunctionAndThis(labelModule, "createLabel", cx, parentScope);
			// Parallel key and value arrays for an object literal. The zero-filled int array marks
			// each entry as an ordinary property.
			Object[] labelKeys = new Object[5];
			labelKeys[0] = "text";
			labelKeys[1] = "top";
			labelKeys[2] = "bottom";
			labelKeys[3] = "right";
			labelKeys[4] = "textAlign";
			Object[] labelValues = new Object[5];
			Object counter = ScriptRuntime.name(cx, parentScope, "i");
			// The label text is the entry at position i of the parsed array.
			labelValues[0] = ScriptRuntime.getObjectElem(seriesArray, counter, cx, parentScope);
			labelValues[1] = five;
			labelValues[2] = five;
			labelValues[3] = five;
			labelValues[4] = "left";
			Object labelProperties = ScriptRuntime.newObjectLiteral(labelKeys, labelValues, new int[5], cx, parentScope);
			Object label = OptRuntime.call1(createLabel, ScriptRuntime.lastStoredScriptable(cx), labelProperties, cx, parentScope);
			Callable addFunction = ScriptRuntime.getPropFunctionAndThis(row, "add", cx, parentScope);
			OptRuntime.call1(addFunction, ScriptRuntime.lastStoredScriptable(cx), label, cx, parentScope);
			Object data = ScriptRuntime.name(cx, parentScope, "data");
			Double currentIndex = index;
			// Post-increment: with index 0 the row goes to data[0] and index becomes 1.
			index = OptRuntime.wrapDouble(1.0D + ScriptRuntime.toNumber(index));
			ScriptRuntime.setObjectElem(data, currentIndex, row, cx);
			// Advances the scope variable i, which the loop condition rereads on each pass. The
			// loop stops at the smaller of ten and the array length, so a length of 3 gives rows 0
			// to 2 and a length of 0 gives none.
			ScriptRuntime.nameIncrDecr(parentScope, "i", cx, 2);
		}
		// One table is built from data and added to the window, even when no rows were made.
		Object titanium = ScriptRuntime.name(cx, parentScope, "Titanium");
		Object ui = ScriptRuntime.getObjectProp(titanium, "UI", cx, parentScope);
		Callable createTableView = ScriptRuntime.getPropFunctionAndThis(ui, "createTableView", cx, parentScope);
		Object[] tableKeys = new Object[1];
		tableKeys[0] = "data";
		Object[] tableValues = new Object[1];
		tableValues[0] = ScriptRuntime.name(cx, parentScope, "data");
		Object tableProperties = ScriptRuntime.newObjectLiteral(tableKeys, tableValues, new int[1], cx, parentScope);
		Object tableView = OptRuntime.call1(createTableView, ScriptRuntime.lastStoredScriptable(cx), tableProperties, cx, parentScope);
		Object window = ScriptRuntime.name(cx, parentScope, "window");
		Callable windowAdd = ScriptRuntime.getPropFunctionAndThis(window, "add", cx, parentScope);
		OptRuntime.call1(windowAdd, ScriptRuntime.lastStoredScriptable(cx), tableView, cx, parentScope);
		return Undefined.instance;
	}

	/**
	 * Used by main as the top-level script; it skips initFunction.
	 */
	public window_series()
	{
		this.functionId = 0;
	}

	/**
	 * Builds a callable function bound to scope, which later becomes its parent scope.
	 */
	public window_series(Scriptable scope, Context cx, int id)
	{
		this.functionId = id;
		initFunction(cx, scope);
	}

	private final void initFunction(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	public static void main(String[] args)
	{
		// Hands the script instance to the Titanium runner with the command-line arguments.
		TiScriptRunner.main(new window_series(), args);
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// A first entry with no top call goes through doTopCall, which comes back into call.
		if (!ScriptRuntime.hasTopCall(cx))
		{
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
		else
			switch (this.functionId)
			{
			default:
				return runScript(this, cx, scope, thisObj, args);
			case 1:
				return onResponse(this, cx, scope, thisObj, args);
			}

	}

	/**
	 * Runs the script with scope as both scope and this, and null args.
	 */
	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	public String getEncodedSource()
	{
		String str;
		switch (this.functionId)
		{
		default:
			str = ""
					.substring(0, 671);
			break;
		case 1:
			str = ""
					.substring(237, 652);
			break;
		}
		return str;
	}

	/**
	 * Empty name for every id.
	 */
	public String getFunctionName()
	{
		switch (this.functionId)
		{
		default:
			return "";
		}
	}

	public int getLanguageVersion()
	{
		return 0;
	}

	/**
	 * The script declares 4 variables and the handler, through fall-through, 6, which matches
	 * getParamOrVarName.
	 */
	public int getParamAndVarCount()
	{
		switch (this.functionId)
		{
		default:
			return 4;
		case 1:
		}
		return 6;
	}

	public int getParamCount()
	{
		switch (this.functionId)
		{
		default:
			return 0;
		case 1:
		}
		return 0;
	}

	/**
	 * Reports no variable as const for any id or index.
	 */
	public boolean getParamOrVarConst(int index)
	{
		boolean isConst = false;
		switch (this.functionId)
		{
		default:
			switch (index)
			{
			default:
				return isConst;
			}
		case 1:
			switch (index)
			{
			default:
				return isConst;
			}
		}
	}

	/**
	 * Index 0, and any index not listed, gives the first name of each list; for the handler, index
	 * 5 falls through to tableview.
	 */
	public String getParamOrVarName(int index)
	{
		String str;
		switch (this.functionId)
		{
		default:
			switch (index)
			{
			default:
				str = "window";
				return str;
			case 1:
				str = "url";
				return str;
			case 2:
				str = "data";
				return str;
			case 3:
				str = "xhr";
				return str;
			}
		case 1:
			switch (index)
			{
			default:
				str = "doc";
				return str;
			case 1:
				str = "array_matches";
				return str;
			case 2:
				str = "i";
				return str;
			case 3:
				str = "row";
				return str;
			case 4:
				str = "label";
				return str;
			case 5:
			}
			str = "tableview";
			return str;
		}
	}
}
