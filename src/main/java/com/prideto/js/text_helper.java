/*
 * Compiled Rhino form of a script that defines two helper functions. A single class serves three
 * roles selected by functionId: 0 is the top-level script, 1 is parseHtmlToSeriesArray and 2 is
 * trim. Running the script (id 0) builds one instance for each function and binds it by name in
 * scope. Each of those instances wraps its regular expression in regExps[0] when it is
 * constructed. The regular expressions are compiled once into static fields shared by every
 * instance. call and the metadata methods switch on functionId, so each instance answers for its
 * own function.
 */
package com.prideto.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class text_helper 
	extends NativeFunction
	implements Script
{
	/**
	 * Compiled patterns shared by all instances; each function instance wraps its own copy in its
	 * scope.
	 */
	private static Object parseHtmlRegExp;
	private static Object trimRegExp;
	private static boolean regExpsInitialized;

	public static void main(String[] args)
	{
		TiScriptRunner.main(new text_helper(), args);
	}

	private static Object runParseHtmlToSeriesArray(text_helper script, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		// Names are resolved in the scope the function was defined in, not in the caller's scope.
		Scriptable varScope = script.getParentScope();
		// A call with no arguments is padded, so the html parameter reads as undefined instead of
		// indexing past the array.
		Object[] __args__ = (args.length < 1) 
		                     ? ScriptRuntime.padArguments(args, 1)
		                     : args;
		Object html = __args__[0];
		// Uses JavaScript String.match with a global pattern, which returns an array of every
		// matching li element, or null when there is none. For example, html containing two <li
		// class="page_item_">…</li> items yields a two-element array.
		return  OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(html, "match", cx, varScope),  ScriptRuntime.lastStoredScriptable(cx), script.regExps[0], cx, varScope);
	}

	private static Object runTrim(text_helper script, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		Scriptable varScope = script.getParentScope();
		Object[] __args__ = (args.length < 1) 
		                     ? ScriptRuntime.padArguments(args, 1)
		                     : args;
		Object text = __args__[0];
		// The global flag lets replace remove whitespace from both ends, so "  a b  " becomes "a
		// b" while the inner space stays.
		return  OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, varScope),  ScriptRuntime.lastStoredScriptable(cx), script.regExps[0], "", cx, varScope);
	}

	private static Object runScript(text_helper script, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// The constructor with id 1 compiles and wraps the parse pattern. initFunction then binds
		// the instance under its function name, which lets script code call
		// parseHtmlToSeriesArray.
		text_helper parseHtmlToSeriesArray = new text_helper(scope, cx, 1);
		parseHtmlToSeriesArray.scriptInstance = script;
		OptRuntime.initFunction(parseHtmlToSeriesArray, 1, scope, cx);
		text_helper trim = new text_helper(scope, cx, 2);
		trim.scriptInstance = script;
		OptRuntime.initFunction(trim, 1, scope, cx);
		// Only the functions are defined here, so the script itself returns undefined.
		return Undefined.instance;
	}

	public text_helper()
	{
		// The no-argument constructor stands for the top-level script, so it prepares no regular
		// expressions.
		functionId = 0;
	}

	public text_helper(Scriptable scope, Context cx, int functionId)
	{
		this.functionId = functionId;
		// Any id other than 2, including 1, gets the parse pattern.
		switch (functionId) {
			default:
				initParseHtmlToSeriesArray(cx, scope);
				break;
			case 2:
				initTrim(cx, scope);
				break;
		}
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		if (!ScriptRuntime.hasTopCall(cx)) {
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
		// Ids other than 1 and 2 run the top-level script.
		switch (functionId) {
			default:
				return runScript(this, cx, scope, thisObj, args);

			case 1:
				return runParseHtmlToSeriesArray(this, cx, scope, thisObj, args);

			case 2:
				return runTrim(this, cx, scope, thisObj, args);
		}
	}

	public String getEncodedSource() {
			switch (functionId) {
			case 0:
				return "".substring(0, 190);

			case 1:
				return "".substring(1, 129);

			case 2:
				return "".substring(131, 188);
		}
		return "".substring(0, 190);
	}

	public String getFunctionName() {
			switch (functionId) {
			case 1:
				return "parseHtmlToSeriesArray";

			case 2:
				return "trim";
		}
		return "";
	}

	public int getLanguageVersion() {
		return 0;
	}

	public int getParamCount() {
			switch (functionId) {
			case 0:
				return 0;

			case 1:
				return 1;

			case 2:
				return 1;
		}
		return 0;
	}

	public int getParamAndVarCount() {
			switch (functionId) {
			case 0:
				return 2;

			case 1:
				return 2;

			case 2:
				return 1;
		}
		return 2;
	}

	/**
	 * For the script, index 0 names the first function and index 1 the second. For
	 * parseHtmlToSeriesArray, index 0 is its parameter html.
	 */
	public String getParamOrVarName(int index) {
			switch (functionId) {
			default:
				switch (index) {
					default: return "parseHtmlToSeriesArray";
					case 1: return "trim";
				}

			case 1:
				switch (index) {
					default: return "html";
					case 1: return "array_matches";
				}

			case 2:
				switch (index) {
					default: return "text";
				}
		}
	}

	public boolean getParamOrVarConst(int index) {
			switch (functionId) {
			case 0:
				switch (index) {
				}
				break;

			case 1:
				switch (index) {
				}
				break;

			case 2:
				switch (index) {
				}
		}
		return false;
	}

	private final void initParseHtmlToSeriesArray(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
		Object[] array = new Object[1];
		RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
		initRegExps(rep, cx);
		// Wrapping creates a RegExp object for this scope around the shared compiled pattern.
		array[0] = rep.wrapRegExp(cx, scope, parseHtmlRegExp);
		regExps = array;
	}

	private final void initTrim(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
		Object[] array = new Object[1];
		RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
		initRegExps(rep, cx);
		array[0] = rep.wrapRegExp(cx, scope, trimRegExp);
		regExps = array;
	}

	/**
	 * Synchronized, and guarded by the flag, so the patterns are compiled once even when function
	 * instances are built on several threads.
	 */
	private static synchronized void initRegExps(RegExpProxy rep, Context cx) {
		if (regExpsInitialized) return;
		// The non-greedy .*? makes each match end at the first closing </li>. Because JavaScript's
		// dot does not match line breaks, an item that spans lines is not matched.
		parseHtmlRegExp = rep.compileRegExp(cx, "<li class=\"page_item_\">.*?<\\/li>", "g");
		trimRegExp = rep.compileRegExp(cx, "^\\s+|\\s+$", "g");
		regExpsInitialized = true;
	}

	public final Object exec(Context cx, Scriptable scope) {
		// Runs the instance as the top-level script, with scope as both scope and this.
		return call(cx, scope, scope, null);
	}

	private text_helper scriptInstance;

	private int functionId;

	private Object[] regExps;

}
