/*
 * Runs a Titanium screen script on the Rhino runtime. It includes a helper script, binds the
 * current window, an empty data array and an HTTP client into the scope, opens a GET request,
 * registers an onload handler and sends the request. One class serves as both the top-level script
 * and the handler, and functionId picks which body call runs and what the metadata getters report.
 * When the response arrives, the handler builds one table row per item element of the returned
 * XML, stores the rows in the shared data array, then adds a table view holding them to the
 * window. The handler reaches the script's state only through names such as data and window in the
 * script's scope, so the script must run first.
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

public class window_feed_series extends NativeFunction implements Script
{

	/**
	 * Runs the instance as a top-level script, using the scope as both the lookup scope and this,
	 * with no arguments; call then picks the body by functionId.
	 */
	@Override
	public Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	// Top-level script: opens the feed request and registers the onload handler.
	private static Object runScript(window_feed_series script, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
		// Rhino's initScript declares the script's top-level variables on thisObj before any
		// statement runs, so the bindings below have a place to land.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		do		
		{
			// The helper is included first so what it defines is in the scope before later
			// statements run; the handler later calls trim by name, resolved in this scope.
			Object tmp = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis((ScriptRuntime.name(cx, scope, "Titanium")), "include", cx, scope)), ScriptRuntime.lastStoredScriptable(cx), "text_helper.js", cx, scope));		
		} while(false);
		do		
		{
			Object tmp = ((ScriptRuntime.getObjectProp((ScriptRuntime.getObjectProp((ScriptRuntime.name(cx, scope, "Titanium")), "UI", cx, scope)), "currentWindow", cx, scope)));
			// bind finds the scope object holding window and setName stores the value there; the
			// handler reads window back from this same scope.
			tmp = (ScriptRuntime.setName((ScriptRuntime.bind(cx, scope, "window")), tmp, cx, scope, "window"));
		} while(false);
		do		
		{
			Object tmp = "http://feeds.feedburner.com/ultimoscapitulos?format=xml";
			tmp = (ScriptRuntime.setName((ScriptRuntime.bind(cx, scope, "url")), tmp, cx, scope, "url"));
		} while(false);
		do		
		{
			// data starts as an empty array and must exist before the response arrives, because
			// the handler fills it by index and passes it to the table view.
			Object tmp = (OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope));
			tmp = (ScriptRuntime.setName((ScriptRuntime.bind(cx, scope, "data")), tmp, cx, scope, "data"));
		} while(false);
		do		
		{
			Object tmp = ((OptRuntime.callProp0((ScriptRuntime.getObjectProp((ScriptRuntime.name(cx, scope, "Ti")), "Network", cx, scope)), "createHTTPClient", cx, scope)));
			tmp = (ScriptRuntime.setName((ScriptRuntime.bind(cx, scope, "xhr")), tmp, cx, scope, "xhr"));
		} while(false);
		do		
		{
			Object tmp = "GET";
			Object tmp2;
			tmp2 = (ScriptRuntime.name(cx, scope, "url"));
		// open receives GET and the value of url read back from the scope.
		tmp = (OptRuntime.call2((ScriptRuntime.getPropFunctionAndThis((ScriptRuntime.name(cx, scope, "xhr")), "open", cx, scope)), ScriptRuntime.lastStoredScriptable(cx), tmp, tmp2, cx, scope));
		} while(false);
		do		
		{
			Object tmp = (ScriptRuntime.name(cx, scope, "xhr"));
			// The handler is a second instance with functionId 1; its constructor makes this scope
			// its parent, which onResponse uses for every name lookup.
			window_feed_series onloadHandler = new window_feed_series(scope, cx, 1);
			onloadHandler.outer = script;
			tmp = (ScriptRuntime.setObjectProp(tmp, "onload", onloadHandler, cx));
		} while(false);
		do		
		{
			// send comes last, after onload is set, so the handler is in place before the request
			// goes out; its result becomes the script's result.
			return ((OptRuntime.callProp0((ScriptRuntime.name(cx, scope, "xhr")), "send", cx, scope)));
		} while(false);
	}

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
		// Without an active top call, doTopCall sets one up and calls back into this method, which
		// then takes this branch.
		if(ScriptRuntime.hasTopCall(cx))
		{
			switch(functionId)
			{
			// functionId 0, or any value other than 1, runs the top-level script.
			default:
				return runScript(this, cx, scope, thisObj, args);

			case 1:
				return onResponse(this, cx, scope, thisObj, args);
			}
		} else
		{
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
	}

	// onload handler: builds one table row per feed item and adds the table to the window.
	private static Object onResponse(window_feed_series function, Context cx, Scriptable parentScope, Scriptable thisObj, Object args[])
	{
		// The passed scope is replaced by the scope captured when the handler was built, so data,
		// window, Ti and trim resolve where the script bound them.
		parentScope = function.getParentScope();
		Object items;
		Object row;
		Object view;
		Object item;
		Object title;
		Object label;
		Object data_pubblicato;
		Object publishedDate, tableview, dateLabel;
		do		
		{
			Object tmp = ((thisObj));
			// The response is read from thisObj, the object the handler is called on, not from an
			// argument.
			tmp = (ScriptRuntime.getObjectProp(tmp, "responseXML", cx));
			tmp = (ScriptRuntime.getObjectProp(tmp, "documentElement", cx, parentScope));
			tmp = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp, "getElementsByTagName", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), "item", cx, parentScope));
			items = tmp;
		} while(false);
		do		
		{
			// d is the loop index, a boxed number starting at 0 and checked against items.length
			// before each pass: with 3 items it takes 0, 1 and 2 and stops at 3; with none the
			// body never runs and the table gets an empty data array.
			Double d = (OptRuntime.zeroObj);
rowLoop:
			do
			{
				Object tmp = (items);
				tmp = (ScriptRuntime.getObjectProp(tmp, "length", cx, parentScope));
				if(!ScriptRuntime.cmp_LT(d, tmp))
				{
					break rowLoop;
				}
				do
				{
					do
					{
						Object tmp2 = ((OptRuntime.callProp0((ScriptRuntime.getObjectProp((ScriptRuntime.name(cx, parentScope, "Ti")), "UI", cx, parentScope)), "createTableViewRow", cx, parentScope)));
						row = tmp2;
					} while(false);
					do
					{
						Object tmp2 = ((ScriptRuntime.getObjectProp((ScriptRuntime.name(cx, parentScope, "Titanium")), "UI", cx, parentScope)));
						// A vertical view with automatic height stacks the two labels added below,
						// title first, date second.
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "createView", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral((new Object[] {
							"layout", "height"
						}), (new Object[] {
							"vertical", "auto"
						}), (new int[] {
							0, 0
						}), cx, parentScope), cx, parentScope));
						view = tmp2;
					} while(false);
					do
					{
						Object tmp2 = (row);
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "add", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), view, cx, parentScope));
					} while(false);
					do
					{
						Object tmp2 = (items);
						// item(d) picks the d-th item element, matching the index the row is
						// stored at in data.
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "item", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), d, cx, parentScope));
						item = tmp2;
					} while(false);
					do
					{
						Object tmp2 = (item);
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "getElementsByTagName", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), "title", cx, parentScope));
						// Only the first title element of the item is used, and its text is
						// trimmed by the trim function found in the scope.
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "item", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope));
						tmp2 = (ScriptRuntime.getObjectProp(tmp2, "text", cx, parentScope));
						tmp2 = (OptRuntime.callName(new Object[] {
							tmp2
						}, "trim", cx, parentScope));
						title = tmp2;
					} while(false);
					do
					{
						Object tmp2 = ((ScriptRuntime.getObjectProp((ScriptRuntime.name(cx, parentScope, "Ti")), "UI", cx, parentScope)));
						// margin gives the same padding on all four sides; the title is drawn in
						// black.
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "createLabel", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral((new Object[] {
							"text", "top", "bottom", "right", "left", "textAlign", "color"
						}), (new Object[] {
							title, margin, margin, margin, margin, "left", "#000"
						}), (new int[] {
							0, 0, 0, 0, 0, 0, 0
						}), cx, parentScope), cx, parentScope));
						label = tmp2;
					} while(false);
					do
					{
						Object tmp2 = (view);
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "add", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), label, cx, parentScope));
					} while(false);
					do
					{
						Object tmp2 = (item);
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "getElementsByTagName", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), "pubDate", cx, parentScope));
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "item", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope));
						tmp2 = (ScriptRuntime.getObjectProp(tmp2, "text", cx, parentScope));
						tmp2 = (OptRuntime.callName(new Object[] {
							tmp2
						}, "trim", cx, parentScope));
						publishedDate = tmp2;
					} while(false);
					do
					{
						Object tmp2 = (publishedDate);
						// For a trimmed date string D this yields the label text "Publicado el D".
						tmp2 = (ScriptRuntime.add("Publicado el ", tmp2));
						data_pubblicato = tmp2;
					} while(false);
					do
					{
						Object tmp2 = ((ScriptRuntime.getObjectProp((ScriptRuntime.name(cx, parentScope, "Ti")), "UI", cx, parentScope)));
						// Same layout as the title label, but in gray.
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "createLabel", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral((new Object[] {
							"text", "top", "bottom", "right", "left", "textAlign", "color"
						}), (new Object[] {
							data_pubblicato, margin, margin, margin, margin, "left", "#666"
						}), (new int[] {
							0, 0, 0, 0, 0, 0, 0
						}), cx, parentScope), cx, parentScope));
						dateLabel = tmp2;
					} while(false);
					do
					{
						Object tmp2 = (view);
						tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(tmp2, "add", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), dateLabel, cx, parentScope));
					} while(false);
					do
					{
						Object tmp2 = row;
						// Storing at index d keeps the rows in the feed's item order.
						ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, parentScope, "data"), d, tmp2, cx);
					} while(false);
				} while(false);
				// d stays a boxed number so it can be passed straight to item and setObjectElem on
				// the next pass.
				d = (OptRuntime.wrapDouble(ScriptRuntime.toNumber(d) + 1.0D));
			} while(true);
		} while(false);
		// The table view is built once, after the loop, from the filled data array and a fixed
		// header title.
		tableview = ((OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis((ScriptRuntime.getObjectProp((ScriptRuntime.name(cx, parentScope, "Titanium")), "UI", cx, parentScope)), "createTableView", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral((new Object[] {
			"data", "headerTitle"
		}), (new Object[] {
			ScriptRuntime.name(cx, parentScope, "data"), "Ultimos capitulos de series televisivas"
		}), (new int[] {
			0, 0
		}), cx, parentScope), cx, parentScope)));
		do
		{
			Object tmp2 = tableview;
			tmp2 = (OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis((ScriptRuntime.name(cx, parentScope, "window")), "add", cx, parentScope)), ScriptRuntime.lastStoredScriptable(cx), tmp2, cx, parentScope));
		} while(false);
		return Undefined.instance;
	}

	/**
	 * Builds a nested body: functionId picks the body and init makes the given scope its parent.
	 */
	public window_feed_series(Scriptable scope, Context cx, int i)
	{
		functionId = i;
		init(cx, scope);
	}

	/**
	 * Shared by all instances; every label uses it for its top, bottom, right and left values.
	 */
	private static Integer margin = new Integer(5);
	/**
	 * Set on each handler to the top-level script instance that created it.
	 */
	private window_feed_series outer;
	private Object regExps[];
	private static final String sourceA = "";
	private static final String sourceB = "";

	private final void init(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	/**
	 * Entry point that passes a top-level instance and the command-line arguments to
	 * TiScriptRunner.
	 */
	public static void main(String args[])
	{
		TiScriptRunner.main(new window_feed_series(), args);
	}

	/**
	 * Top-level script instance; no parent scope is set here, and exec supplies the scope.
	 */
	public window_feed_series()
	{
		functionId = 0;
	}

	/**
	 * Slot counts per body: 4 for the script (window, url, data, xhr) and 10 for the handler,
	 * matching the names getParamOrVarName reports.
	 */
	@Override
	public int getParamAndVarCount()
	{
		switch(functionId)
		{
		default:
			return 4;

		case 1:
			return 10;
		}
	}

	/**
	 * Neither body declares parameters, so both report 0.
	 */
	@Override
	public int getParamCount()
	{
		switch(functionId)
		{
		default:
			return 0;
		}
	}

	@Override
	public String getFunctionName()
	{
		switch(functionId)
		{
		default:
			return "";
		}
	}
	@Override
	public int getLanguageVersion(){ return 0; }
	/**
	 * No slot in either body is marked constant.
	 */
	@Override
	public boolean getParamOrVarConst(int index){
		switch(functionId)
		{
		default:
			switch(index)
			{
			default:
				return false;
			}

		case 1:
			switch(index)
			{
			default:
				return false;
			}
		}
	}
	/**
	 * In each body the default branch covers index 0 and any index without its own case, so slot 0
	 * is window in the script and doc in the handler.
	 */
	@Override
	public String getParamOrVarName(int index){
		switch(functionId)
		{
		default:
			switch(index)
			{
			default:
				return "window";

			case 1:
				return "url";

			case 2:
				return "data";

			case 3:
				return "xhr";
			}

		case 1:
			switch(index)
			{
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
		}
	}
	@Override
	public String getEncodedSource(){
		switch(functionId)
		{
		default:
			return sourceA.substring(0,1257);

		case 1:
			return sourceB.substring(248,1238);
		}
	}

	/**
	 * 0 selects the top-level script and 1 the onload handler; any other value falls to the
	 * default branches and behaves like the script.
	 */
	private int functionId = 0;
}
