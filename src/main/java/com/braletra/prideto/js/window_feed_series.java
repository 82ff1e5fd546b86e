/*
 * Runs a feed-list window script on the Rhino JavaScript runtime under Titanium. A single class
 * stands for the top-level script and for each of its nested functions, and functionId picks which
 * one an instance is. The top-level run (id 0) declares the named functions in scope and builds
 * the window's table. When the network is reachable it calls load_feeds and displayAd; otherwise
 * it shows an error view with a reload button. Nested functions reach shared names such as window,
 * tableview_feeds, data, adWebView and numLoads through the parent scope they were built with, and
 * call() sends each id to its static body.
 */
package com.braletra.prideto.js;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class window_feed_series extends org.mozilla.javascript.NativeFunction implements org.mozilla.javascript.Script {
	/**
	 * Layout values are boxed as Integer because newObjectLiteral takes an Object[] of property
	 * values. AD_HEIGHT serves both as the web view's height and as the table's bottom offset, so
	 * the table ends exactly where the ad begins. With height 48 and the ad at bottom 0, the
	 * table's bottom is 48 and the two do not overlap.
	 */
	private static Integer LABEL_TOP = new Integer(150), SIDE_MARGIN = new Integer(15), BUTTON_TOP = new Integer(50),
	ROW_MARGIN = new Integer(5), AD_HEIGHT = new Integer(48); // altezza ad 

	// script principale che ha creato questa funzione
	private window_feed_series owner;
	private java.lang.Object[] regExps;
	// indice della funzione JavaScript rappresentata da questa istanza
	private int functionId;

	/**
	 * Body of the top-level script (functionId 0). It first declares the four named functions,
	 * then runs the bootstrapping statements, and returns the value of the last statement it
	 * executed.
	 */
	private static Object runScript(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		// Sets up the script's top-level variables in scope before any statement runs.
		org.mozilla.javascript.ScriptRuntime.initScript(fn, thisObj, context, scope, false);
		window_feed_series loadFeedsFn = new window_feed_series(scope, context, 1);
		loadFeedsFn.owner = fn;
		// Declaring the function as a statement binds it in scope under getFunctionName()
		// ("load_feeds"). That binding is what lets the later callName("load_feeds", ...) lookups
		// find it, so these declarations must run before the isConnected check at the branch
		// below.
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(loadFeedsFn, 1, scope, context);
		
		// Id 4 is bound as "displayAd", the name used by every later callName("displayAd", ...).
		window_feed_series displayAdFn = new window_feed_series(scope, context, 4);
		displayAdFn.owner = fn;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(displayAdFn, 1, scope, context);
		
		// Id 7 is bound as "display_alert_not_connected".
		window_feed_series displayAlertFn = new window_feed_series(scope, context, 7);
		displayAlertFn.owner = fn;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(displayAlertFn, 1, scope, context);
		
		// Id 8 is bound as "isConnected". It must be in scope before the branch below, which calls
		// it by name.
		window_feed_series isConnectedFn = new window_feed_series(scope, context, 8);
		isConnectedFn.owner = fn;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(isConnectedFn, 1, scope, context);

		
		// Stays Undefined unless one of the branches assigns it. The script's result is
		// displayAd's return value or addEventListener's return value.
		java.lang.Object result = org.mozilla.javascript.Undefined.instance;
		// inizio bootstrapping
        org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, scope, "Titanium"), "include", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "include.js", context, scope);
        org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, scope, "Titanium"), "include", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "helper/text_helper.js", context, scope);
        // window is the current Titanium window. Every view created below is added to it or
        // removed from it.
        org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, scope, "window"), org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "currentWindow", context, scope), context, scope, "window");
        org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, scope, "adUrl"), "http://www.adhost.example/admob_feed.php", context, scope, "adUrl");
        // adWebView starts as null, so displayAd's first run skips removing an earlier web view.
        org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, scope, "adWebView"), null, context, scope, "adWebView");
        // The feed table is pinned to top 0. Its bottom is adjusted later by displayAd and
        // onAdError.
        org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, scope, "tableview_feeds"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createTableView", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "top" }, new java.lang.Object[] { org.mozilla.javascript.optimizer.OptRuntime.zeroObj }, new int[] { 0 }, context, scope), context, scope), context, scope, "tableview_feeds");
        org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, scope, "window"), "add", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, scope, "tableview_feeds"), context, scope);
        // The connection check decides the whole layout: either the feed plus the ad, or the error
        // view with a reload button.
        if (org.mozilla.javascript.ScriptRuntime.toBoolean(org.mozilla.javascript.optimizer.OptRuntime.callName0("isConnected", context, scope))) {
            // The table is passed in as load_feeds' single parameter, and the feed rows are later
            // written into it with setData.
            org.mozilla.javascript.optimizer.OptRuntime.callName(new java.lang.Object[] { org.mozilla.javascript.ScriptRuntime.name(context, scope, "tableview_feeds") }, "load_feeds", context, scope);
            // Passes the global adUrl and the global adWebView (null at this point) as displayAd's
            // two parameters.
            result = org.mozilla.javascript.optimizer.OptRuntime.callName(new java.lang.Object[] { org.mozilla.javascript.ScriptRuntime.name(context, scope, "adUrl"), org.mozilla.javascript.ScriptRuntime.name(context, scope, "adWebView") }, "displayAd", context, scope);
        } else {
            // A vertical, auto-height container that holds the message label and the reload
            // button. It is kept in scope by name so the reload handler can remove it.
            org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, scope, "view_error_not_connected"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "layout", "height" }, new java.lang.Object[] { "vertical", "auto" }, new int[] { 0, 0 }, context, scope), context, scope), context, scope, "view_error_not_connected");
            org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, scope, "window"), "add", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, scope, "view_error_not_connected"), context, scope);
            // The label sits LABEL_TOP down, with SIDE_MARGIN on the left and right, and centred
            // grey text.
            org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, scope, "label"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createLabel", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "top", "left", "right", "text", "textAlign", "color" }, new java.lang.Object[] { LABEL_TOP, SIDE_MARGIN, SIDE_MARGIN, "Problema de conexión.", "center", "#666" }, new int[] { 0, 0, 0, 0, 0, 0 }, context, scope), context, scope), context, scope, "label");
            org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, scope, "view_error_not_connected"), "add", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, scope, "label"), context, scope);
            // BUTTON_TOP is measured inside the vertical container, so it is an offset below the
            // label.
            org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, scope, "button_reload"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createButton", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "top", "left", "right", "title" }, new java.lang.Object[] { BUTTON_TOP, SIDE_MARGIN, SIDE_MARGIN, "Recarga los contenidos" }, new int[] { 0, 0, 0, 0 }, context, scope), context, scope), context, scope, "button_reload");
            org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, scope, "view_error_not_connected"), "add", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, scope, "button_reload"), context, scope);
            
            // The click handler is built as a function expression and is not declared with
            // initFunction, so it is never bound to a name in scope. Its parent is the top-level
            // scope, where it finds window and view_error_not_connected.
            window_feed_series reloadClickFn = new window_feed_series(scope, context, 9);
            reloadClickFn.owner = fn;
			result = org.mozilla.javascript.optimizer.OptRuntime.call2(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, scope, "button_reload"), "addEventListener", context, scope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "click", reloadClickFn, context, scope);
		}
            
        return result;
	}

	/**
	 * Body of load_feeds (id 1). It shows the activity indicator, starts an HTTP GET for the feed
	 * and returns at once. The table is filled later by the onload handler.
	 */
	private static Object loadFeeds(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		// The activation holds this call's parameter tableview_feeds and its variables data and
		// xhr, as listed in getParamOrVarName case 1. The handlers created below take it as their
		// parent scope, so they see this call's data and table.
		Scriptable activation = org.mozilla.javascript.ScriptRuntime.createFunctionActivation(fn, fn.getParentScope(), args);
        // Entering the activation here and exiting it in the finally block keeps the context's
        // activation stack balanced, even when one of the calls throws.
        org.mozilla.javascript.ScriptRuntime.enterActivationFunction(context, activation);
        try {
            // An empty argument array serves as the elements of the [] literal assigned to data.
            java.lang.Object[] emptyArgs = org.mozilla.javascript.ScriptRuntime.emptyArgs;
            // The indicator stays visible until onFeedError or onFeedLoad hides it.
            // activityIndicator is found by name through the scope chain.
            org.mozilla.javascript.ScriptRuntime.setObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, activation, "activityIndicator"), "message", "Cargando los contenidos...", context);
            org.mozilla.javascript.optimizer.OptRuntime.callProp0(org.mozilla.javascript.ScriptRuntime.name(context, activation, "activityIndicator"), "show", context, activation);
            org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, activation, "data"), org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(emptyArgs, null, 0, context, activation), context, activation, "data");
            // Logs the feed link through Titanium.API.info before the request uses the same
            // global.
            org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, activation, "Titanium"), "API", context, activation), "info", context, activation), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, activation, "LINK_FEED_SERIESYONKIS_ULTIMOS_CAPITULOS"), context, activation);
            org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, activation, "xhr"), org.mozilla.javascript.optimizer.OptRuntime.callProp0(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, activation, "Ti"), "Network", context, activation), "createHTTPClient", context, activation), context, activation, "xhr");
            org.mozilla.javascript.optimizer.OptRuntime.call2(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, activation, "xhr"), "open", context, activation), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "GET", org.mozilla.javascript.ScriptRuntime.name(context, activation, "LINK_FEED_SERIESYONKIS_ULTIMOS_CAPITULOS"), context, activation);
            
            // The error handler (id 2) is built with this activation as parent, so it resolves
            // names through this call's scope.
            window_feed_series onErrorFn = new window_feed_series(activation, context, 2);
            // Nested handlers copy their creator's owner, so the owner chain always ends at the
            // top-level script instance.
            onErrorFn.owner = fn.owner;
            org.mozilla.javascript.ScriptRuntime.setObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, activation, "xhr"), "onerror", onErrorFn, context);
            
            // The load handler (id 3) is built with the same activation as parent, which is how it
            // reaches data and tableview_feeds.
            window_feed_series onLoadFn = new window_feed_series(activation, context, 3);
            onLoadFn.owner = fn.owner;
            org.mozilla.javascript.ScriptRuntime.setObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, activation, "xhr"), "onload", onLoadFn, context);
            // Both handlers are assigned before send(), so they are in place by the time the
            // request completes.
            org.mozilla.javascript.optimizer.OptRuntime.callProp0(org.mozilla.javascript.ScriptRuntime.name(context, activation, "xhr"), "send", context, activation);
            return org.mozilla.javascript.Undefined.instance;
        } finally {
            org.mozilla.javascript.ScriptRuntime.exitActivationFunction(context);
        }
	}

	// errore di rete: nasconde l'indicatore e mostra un avviso
	private static Object onFeedError(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		// parentScope is load_feeds' activation. The scope argument passed to the call is not
		// used.
		Scriptable parentScope = fn.getParentScope();
		org.mozilla.javascript.optimizer.OptRuntime.callProp0(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "activityIndicator"), "hide", context, parentScope);
		// Builds an alert dialog with a title, a message and a one-element buttonNames array, then
		// shows it right away without keeping a reference to it.
		org.mozilla.javascript.optimizer.OptRuntime.callProp0(org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createAlertDialog", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "title", "message", "buttonNames" }, new java.lang.Object[] { "Aviso", "Problemas en conectarse a la red", org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(new java.lang.Object[] { "" }, null, 0, context, parentScope) }, new int[] { 0, 0, 0 }, context, parentScope), context, parentScope), "show", context, parentScope);
		return org.mozilla.javascript.Undefined.instance;
	}

/**
 * Costruisce l'elenco. 
 */

	private static Object onFeedLoad(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		// Names are resolved from the activation of the load_feeds call that built this handler,
		// so data and tableview_feeds refer to that call's array and table.
		Scriptable parentScope = fn.getParentScope();

		// responseXML is read from the object the callback was invoked on. If it is null or
		// undefined, the table is left unchanged and only the indicator is hidden.
		var responseXML = org.mozilla.javascript.ScriptRuntime.getObjectProp(thisObj, "responseXML", context);
	    if (responseXML != null && responseXML != org.mozilla.javascript.Undefined.instance)
	    {
	        var root = org.mozilla.javascript.ScriptRuntime.getObjectProp(responseXML, "documentElement", context, parentScope);     
	        if (root != null && root != org.mozilla.javascript.Undefined.instance)
	        {
	        	// Every element named item anywhere under the document root, in document order.
	        	var itemNodes = org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(root, "getElementsByTagName", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "item", context, parentScope);
	            var emptyArgs = org.mozilla.javascript.ScriptRuntime.emptyArgs;
	            // arr_titles holds the titles already accepted and is the list that inArray checks
	            // against.
	            var arr_titles = org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(emptyArgs, null, 0, context, parentScope);
	            Double index;
	            // itemNodes.length is read again on each pass, and the index is kept as a boxed
	            // JavaScript number. With 3 items the loop runs for index 0, 1 and 2.
	            for (index = org.mozilla.javascript.optimizer.OptRuntime.zeroObj; org.mozilla.javascript.ScriptRuntime.cmp_LT(index, org.mozilla.javascript.ScriptRuntime.getObjectProp(itemNodes, "length", context, parentScope)); index = org.mozilla.javascript.optimizer.OptRuntime.wrapDouble(org.mozilla.javascript.ScriptRuntime.toNumber(index) + 1)) {
	                // The title is the text of the first title element inside item(index), passed
	                // through the trim function found in scope.
	                Object title = org.mozilla.javascript.optimizer.OptRuntime.callName(new java.lang.Object[] { org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(itemNodes, "item", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), index, context, parentScope), "getElementsByTagName", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "title", context, parentScope), "item", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.optimizer.OptRuntime.zeroObj, context, parentScope), "text", context, parentScope) }, "trim", context, parentScope);
	                // titoli ripetuti vengono saltati
	                if (!org.mozilla.javascript.ScriptRuntime.toBoolean(org.mozilla.javascript.optimizer.OptRuntime.callName(new java.lang.Object[] { title, arr_titles }, "inArray", context, parentScope))) {
	                    // The title is recorded before the row is built, so a later item with the
	                    // same title fails the inArray check.
	                    org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(arr_titles, "push", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), title, context, parentScope);
	                    var uiModule = org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope);
	                    // Each row holds a vertical auto-height view, and that view holds a
	                    // left-aligned black label. ROW_MARGIN gives 5 on every side of the label.
	                    var row = org.mozilla.javascript.optimizer.OptRuntime.callProp0(uiModule, "createTableViewRow", context, parentScope);
	                    var row_text = org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createView", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "layout", "height" }, new java.lang.Object[] { "vertical", "auto" }, new int[] { 0, 0 }, context, parentScope), context, parentScope);
	                    org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(row, "add", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), row_text, context, parentScope);
	                    var label = org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "Ti"), "UI", context, parentScope), "createLabel", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "text", "top", "bottom", "right", "left", "textAlign", "color" }, new java.lang.Object[] { title, ROW_MARGIN, ROW_MARGIN, ROW_MARGIN, ROW_MARGIN, "left", "#000" }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, context, parentScope), context, parentScope);
	                    org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(row_text, "add", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), label, context, parentScope);
	                    // Rows go into load_feeds' data array. Three items with two distinct
	                    // titles give two rows.
	                    org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "data"), "push", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), row, context, parentScope);
	                }
	            }
	            // setData runs once with the whole array after the loop. If the feed has no items,
	            // the table is set to an empty list.
	            org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "tableview_feeds"), "setData", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "data"), context, parentScope);
	        }
	    }

		// This runs on every path, including a response without XML, so the indicator never stays
		// visible after onload.
		org.mozilla.javascript.optimizer.OptRuntime.callProp0(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "activityIndicator"), "hide", context, parentScope);
		return org.mozilla.javascript.Undefined.instance;
	}

	/**
	 * Body of displayAd (id 4). It replaces any previous ad web view with a fresh one at the
	 * bottom of the window and wires its load and error handlers.
	 */
	private static Object displayAd(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		// adUrl and adWebView are this function's parameters and numLoads its variable
		// (getParamOrVarName case 4). Writes to these names therefore land in the activation, not
		// in the globals. Each call has its own web view and counter, which the handlers created
		// below share.
		Scriptable activation = org.mozilla.javascript.ScriptRuntime.createFunctionActivation(fn, fn.getParentScope(), args);
        org.mozilla.javascript.ScriptRuntime.enterActivationFunction(context, activation);
        try {
            // Resetting to 0 on each call restarts the load count for the new web view.
            org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, activation, "numLoads"), org.mozilla.javascript.optimizer.OptRuntime.zeroObj, context, activation, "numLoads");
            // Removes the web view passed in by the caller, if there is one. The top-level script
            // passes null, while onAdLoad passes its current view.
            if (org.mozilla.javascript.ScriptRuntime.toBoolean(org.mozilla.javascript.ScriptRuntime.name(context, activation, "adWebView"))) {
                org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, activation, "window"), "remove", context, activation), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, activation, "adWebView"), context, activation);
            }
            // The new web view loads adUrl and is anchored to the bottom edge, spanning the full
            // width at AD_HEIGHT. It is stored in the activation's adWebView.
            org.mozilla.javascript.ScriptRuntime.setName(org.mozilla.javascript.ScriptRuntime.bind(context, activation, "adWebView"), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, activation, "Ti"), "UI", context, activation), "createWebView", context, activation), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "url", "height", "bottom", "left", "right" }, new java.lang.Object[] { org.mozilla.javascript.ScriptRuntime.name(context, activation, "adUrl"), AD_HEIGHT, org.mozilla.javascript.optimizer.OptRuntime.zeroObj, org.mozilla.javascript.optimizer.OptRuntime.zeroObj, org.mozilla.javascript.optimizer.OptRuntime.zeroObj }, new int[] { 0, 0, 0, 0, 0 }, context, activation), context, activation), context, activation, "adWebView");
            org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, activation, "window"), "add", context, activation), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, activation, "adWebView"), context, activation);
            // Raising the table's bottom by AD_HEIGHT keeps the rows from sitting under the ad.
            org.mozilla.javascript.ScriptRuntime.setObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, activation, "tableview_feeds"), "bottom", AD_HEIGHT, context);
            window_feed_series onAdLoadFn = new window_feed_series(activation, context, 5);
            onAdLoadFn.owner = fn.owner;
            // The load handler (id 5) shares this activation, so it increments this call's
            // numLoads and sees this call's adWebView.
            org.mozilla.javascript.optimizer.OptRuntime.call2(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, activation, "adWebView"), "addEventListener", context, activation), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "load", onAdLoadFn, context, activation);
            // The error handler (id 6) removes this call's web view and gives the space back to
            // the table.
            window_feed_series onAdErrorFn = new window_feed_series(activation, context, 6);
            onAdErrorFn.owner = fn.owner;
            org.mozilla.javascript.optimizer.OptRuntime.call2(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, activation, "adWebView"), "addEventListener", context, activation), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "error", onAdErrorFn, context, activation);
            return org.mozilla.javascript.Undefined.instance;
        } finally {
            org.mozilla.javascript.ScriptRuntime.exitActivationFunction(context);
        }
	}

	/**
	 * Runs on every load event of the ad web view. parentScope is the activation of the displayAd
	 * call that created the view.
	 */
	private static Object onAdLoad(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {Scriptable parentScope = fn.getParentScope();
        // Padding makes event Undefined when the handler is called with no arguments.
        java.lang.Object[] paddedArgs = args.length < 1 ? org.mozilla.javascript.ScriptRuntime.padArguments(args, 1) : args;
        var event = paddedArgs[0];
        org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "Titanium"), "API", context, parentScope), "info", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "Load della pagina admob", context, parentScope);
        // Increments the numLoads variable of displayAd's activation by one.
        org.mozilla.javascript.ScriptRuntime.nameIncrDecr(parentScope, "numLoads", context, 2);
        var loads = org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "numLoads");
        // dopo il primo caricamento, un click sull'annuncio apre il link esternamente
        if (org.mozilla.javascript.ScriptRuntime.cmp_LT(org.mozilla.javascript.optimizer.OptRuntime.oneObj, loads)) {
            // Splits the event's url on one scheme prefix and joins the parts with a web prefix,
            // which replaces every occurrence. The result is opened with
            // Titanium.Platform.openURL.
            org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "Titanium"), "Platform", context, parentScope), "openURL", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(event, "url", context, parentScope), "split", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "market://", context, parentScope), "join", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), "http://market.android.com/", context, parentScope), context, parentScope);
            // Calls displayAd again with this activation's adUrl and current adWebView. That
            // removes this view, builds a fresh one and resets its count to 0.
            org.mozilla.javascript.optimizer.OptRuntime.callName(new java.lang.Object[] { org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "adUrl"), org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "adWebView") }, "displayAd", context, parentScope);
        }
        return org.mozilla.javascript.Undefined.instance;
	}

	/**
	 * Error handler for the ad web view. parentScope is the creating displayAd activation.
	 */
	private static Object onAdError(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = fn.getParentScope();
        java.lang.Object[] paddedArgs = args.length < 1 ? org.mozilla.javascript.ScriptRuntime.padArguments(args, 1) : args;
        var event = paddedArgs[0];
        // When that activation's web view is set, the table's bottom goes back to 0 before the
        // view is removed, so the table fills the freed space.
        if (org.mozilla.javascript.ScriptRuntime.toBoolean(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "adWebView"))) {
            org.mozilla.javascript.ScriptRuntime.setObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "tableview_feeds"), "bottom", org.mozilla.javascript.optimizer.OptRuntime.zeroObj, context);
            org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "window"), "remove", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "adWebView"), context, parentScope);
        }
        return org.mozilla.javascript.Undefined.instance;
    }

    /**
     * Body of display_alert_not_connected (id 7). It builds an alert dialog with a one-element
     * buttonNames array and shows it at once.
     */
    private static Object displayAlertNotConnected(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
    	Scriptable parentScope = fn.getParentScope();
    	org.mozilla.javascript.optimizer.OptRuntime.callProp0(org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "Titanium"), "UI", context, parentScope), "createAlertDialog", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.newObjectLiteral(new java.lang.Object[] { "title", "message", "buttonNames" }, new java.lang.Object[] { "Aviso", "Atenci\u00f3n: Tienes que estar conectado a internet", org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(new java.lang.Object[] { "" }, null, 0, context, parentScope) }, new int[] { 0, 0, 0 }, context, parentScope), context, parentScope), "show", context, parentScope);
    	return org.mozilla.javascript.Undefined.instance;
    }

    /**
     * Body of isConnected (id 8). It reads Titanium.Network.networkTypeName and compares it with
     * "NONE".
     */
    private static Object isConnected(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
    	Scriptable parentScope = fn.getParentScope();
    	
		var info = org.mozilla.javascript.ScriptRuntime.getObjectProp(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "Titanium"), "Network", context, parentScope);
		var type = org.mozilla.javascript.ScriptRuntime.getObjectProp(info, "networkTypeName", context, parentScope);
		
    	// The comparison uses JavaScript loose equality. "NONE" gives false, and any other value,
    	// such as "WIFI", gives true.
    	return !org.mozilla.javascript.ScriptRuntime.eq(type, "NONE") ? Boolean.TRUE : Boolean.FALSE;
    }

        /**
         * Click handler for the reload button (id 9). parentScope is the top-level scope, where
         * window, view_error_not_connected, tableview_feeds, adUrl and adWebView live.
         */
        private static Object onReloadClick(window_feed_series fn, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        	Scriptable parentScope = fn.getParentScope();
            java.lang.Object[] paddedArgs = args.length < 1 ? org.mozilla.javascript.ScriptRuntime.padArguments(args, 1) : args;
            var event = paddedArgs[0];
            // While still offline the click does nothing, so the error view and button stay in
            // place for another try.
            if (org.mozilla.javascript.ScriptRuntime.toBoolean(org.mozilla.javascript.optimizer.OptRuntime.callName0("isConnected", context, parentScope))) {
                // The error view is removed before loading, so the table and ad are not covered by
                // it.
                org.mozilla.javascript.optimizer.OptRuntime.call1(org.mozilla.javascript.ScriptRuntime.getPropFunctionAndThis(org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "window"), "remove", context, parentScope), org.mozilla.javascript.ScriptRuntime.lastStoredScriptable(context), org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "view_error_not_connected"), context, parentScope);
                org.mozilla.javascript.optimizer.OptRuntime.callName(new java.lang.Object[] { org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "tableview_feeds") }, "load_feeds", context, parentScope);
                // Passes the global adWebView. The web views displayAd creates are stored only in
                // its own activations.
                org.mozilla.javascript.optimizer.OptRuntime.callName(new java.lang.Object[] { org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "adUrl"), org.mozilla.javascript.ScriptRuntime.name(context, parentScope, "adWebView") }, "displayAd", context, parentScope);
            }
            return org.mozilla.javascript.Undefined.instance;
        }
	// COSTRUTTORI

	public window_feed_series() {
		// Id 0 is the top-level script. call() and the descriptor methods treat it, and any id
		// outside 1 to 9, through their default branches.
		functionId = 0;
	}

	/**
	 * Builds the nested function with the given id. scope becomes its parent scope, which its body
	 * later reads through getParentScope().
	 */
	public window_feed_series(Scriptable scope, Context context, int index) {
        functionId = index;
		// Every branch below calls an init method that does the same initScriptFunction setup.
		// Only the id stored above tells the bodies apart.
		switch (functionId) {
        case 1:
            init1(context, scope);
            break;
        case 2:
            init2(context, scope);
            break;
        case 3:
			init3(context, scope);
			break;
		case 4:
			init4(context, scope);
			break;
		case 5:
			init5(context, scope);
			break;
		case 6:
			init6(context, scope);
			break;
		case 7:
			init7(context, scope);
			break;
		case 8:
			init8(context, scope);
			break;
		case 9:
			init9(context, scope);
			break;
		default:
			init0(context, scope);
			break;
		}

	}

	/**
	 * Each initN registers the instance as a script function in the given scope and context.
	 */
	private final void init0(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init1(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init2(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init3(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init4(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init5(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init6(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init7(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init8(Context context, Scriptable scope) {initScriptFunction(context, scope);}
	private final void init9(Context context, Scriptable scope) {initScriptFunction(context, scope);}   
    
	// CONTROLLO

	public static void main(String[] args) {
		// Hands a fresh top-level instance (functionId 0) to Titanium's script runner, together
		// with the command-line arguments.
		org.appcelerator.titanium.TiScriptRunner.main(new window_feed_series(), args);
	}

	/**
	 * Entry point for every JavaScript call of any instance.
	 */
	@Override
	public final java.lang.Object call(Context context, Scriptable scope, Scriptable thisObj, java.lang.Object[] args) {
		// Without an active top call, doTopCall sets one up and calls this method again, so the
		// switch below always runs inside a top call.
		if (!org.mozilla.javascript.ScriptRuntime.hasTopCall(context)) {
			return org.mozilla.javascript.ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
		}
		// Sends the call to the static body that matches this instance's id, passing itself so the
		// body can reach its parent scope and owner.
		switch (functionId) {
        case 1:
            return loadFeeds(this, context, scope, thisObj, args);
        case 2:
            return onFeedError(this, context, scope, thisObj, args);
        case 3:
			return onFeedLoad(this, context, scope, thisObj, args);
		case 4:
			return displayAd(this, context, scope, thisObj, args);
		case 5:
			return onAdLoad(this, context, scope, thisObj, args);
		case 6:
			return onAdError(this, context, scope, thisObj, args);
		case 7:
			return displayAlertNotConnected(this, context, scope, thisObj, args);
		case 8:
			return isConnected(this, context, scope, thisObj, args);  
		case 9:
			return onReloadClick(this, context, scope, thisObj, args);  
		default:
			return runScript(this, context, scope, thisObj, args);
		}
	}

	/**
	 * Runs the script as a whole: the scope doubles as the this object, and args is null because
	 * runScript never reads it.
	 */
	@Override
	public final java.lang.Object exec(Context context, Scriptable scope) {
		return call(context, scope, scope, null);
	}

	// DETTAGLI

	@Override
	public int getLanguageVersion() {
		return org.mozilla.javascript.Context.VERSION_DEFAULT;
	}

	/**
	 * These names are the ones OptRuntime.initFunction binds in scope for ids 1, 4, 7 and 8.
	 * Handlers and the top-level script report an empty name.
	 */
	@Override
	public String getFunctionName() {
		switch (functionId) {
        case 1:
            return "load_feeds";
        case 2:
            return "";
        case 3:
			return "";
		case 4:
			return "displayAd";
		case 5:
			return "";
	    case 6:
			return "";
        case 7:
			return "display_alert_not_connected";
		case 8:
			return "isConnected";
		case 9:
			return "";
		default:
			return "";
		}
	}

	@Override
	public String getEncodedSource() {
		switch (functionId) {
        case 1:
            return "".substring(127, 1439);
        case 2:
            return "".substring(435, 622);
        case 3:
			return "".substring(640, 1419);
		case 4:
			return "".substring(1441, 2140);
		case 5:
			return "".substring(1748, 1998);
	    case 6:
			return "".substring(2041, 2135);
        case 7:
			return "".substring(2142, 2354);
		case 8:
			return "".substring(2356, 2436);
		case 9:
			return "".substring(3180, 3330);
		default:
			return "".substring(0, 3407);
		}
	}

	/**
	 * Declared parameter counts per id, such as 1 for load_feeds (tableview_feeds) and 2 for
	 * displayAd (adUrl, adWebView).
	 */
	@Override
	public int getParamCount() {
		switch (functionId) {
        case 1:
            return 1;
        case 2:
            return 0;
        case 3:
			return 0;
		case 4:
			return 2;
		case 5:
			return 1;
	    case 6:
			return 1;
        case 7:
			return 0;
		case 8:
			return 0;
		case 9:
			return 1;
		default:
			return 0;
		}
	}

	/**
	 * Parameters plus variables per id. For displayAd, 3 means the 2 parameters plus numLoads,
	 * matching name indices 0 to 2 in getParamOrVarName.
	 */
	@Override
	public int getParamAndVarCount() {
		switch (functionId) {
        case 1:
            return 3;
        case 2:
            return 1;
        case 3:
			return 10;
		case 4:
			return 3;
		case 5:
			return 2;
		case 6:
			return 1;
        case 7:
			return 1;
		case 8:
			return 0;
		case 9:
			return 1;
		default:
			return 11;
		}
	}
	
	/**
	 * Whatever the id or index, no parameter or variable is reported as const.
	 */
	@Override
	public boolean getParamOrVarConst(int index) {
		switch (functionId) {
        case 1:
            switch (index) {
            }
            break;
        case 2:
        case 7:
		case 8:
		case 9:
			break;
		case 3:
			switch (index) {
			}
			break;
		case 4:
			switch (index) {
			}
			break;
		case 5:
			switch (index) {
			}
			break;
		case 6:
			switch (index) {
			}
			break;
		default:
			switch (index) {
			}
			break;
		}
		return false;
	}

	/**
	 * Names by slot index, with parameters first. These are the names the activations hold, which
	 * is what keeps data, xhr, adWebView and numLoads local to their calls. For the top-level
	 * script, index 0 is window and 1 to 10 are the declared functions and globals.
	 */
	@Override
	public String getParamOrVarName(int index) {
		switch (functionId) {
        case 1:
            switch (index) {
            case 1:
                return "data";
            case 2:
                return "xhr";
            default:
                return "tableview_feeds";
            }
        case 2:
            return "alertDialog";
        case 3:
			switch (index) {
			case 1:
				return "doc";
			case 2:
				return "items";
			case 3:
				return "arr_titles";
			case 4:
				return "i";
			case 5:
				return "item";
			case 6:
				return "title";
			case 7:
				return "row";
			case 8:
				return "row_text";
			case 9:
				return "label";
			default:
				return "response_xml";
			}
		case 4:
			switch (index) {
			case 1:
				return "adWebView";
			case 2:
				return "numLoads";
			default:
				return "adUrl";
			}
		case 5:
			switch (index) {
			case 1:
				return "url";
			default:
				return "";
			}
	    case 6:
			return "";
        case 7:
			return "alertDialog";
		case 8:
			return null;
		case 9:
			return "";
		default:
			switch (index) {
			case 1:
				return "load_feeds";
			case 2:
				return "displayAd";
			case 3:
				return "display_alert_not_connected";
			case 4:
				return "isConnected";
			case 5:
				return "adUrl";
			case 6:
				return "adWebView";
			case 7:
				return "tableview_feeds";
			case 8:
				return "view_error_not_connected";
			case 9:
				return "label";
			case 10:
				return "button_reload";
			default:
				return "window";
			}
		}
	}
}
