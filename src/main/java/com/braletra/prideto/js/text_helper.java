/*
 * Runs a small JavaScript text-helper script as a Rhino function object, where one class stands
 * for both the top-level script and six script functions, selected by functionId. Running the
 * top-level instance through exec or call reaches runScript, which builds instances with ids 1 to
 * 6 and binds each into the scope through OptRuntime.initFunction. Later calls on those instances
 * are dispatched by functionId to a static method that carries out the JavaScript steps (match,
 * replace, substr, element reads, RegExp exec) through ScriptRuntime helpers. Regular expressions
 * are compiled once into static fields shared by all instances, then wrapped per instance into
 * regExps. The remaining methods report each id's name, parameter count and variable names to the
 * runtime.
 */
package com.braletra.prideto.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Implements Script so the top-level instance can be run with exec, and extends NativeFunction so
 * each per-id instance can be called from script code through call.
 */
public class text_helper extends NativeFunction implements Script {
	

	// Selects which compiled function this instance represents (0 is the top-level script).
	private int functionId = 0;
	/**
	 * Set by runScript on every function instance to the top-level instance that created it.
	 */
	private text_helper script;
	/**
	 * Filled by the init method the constructor picks: the parse-html, trim and contains-ad inits
	 * store one wrapped RegExp at index 0, while parseDate, inArray and csvToArray leave it null
	 * because they read no pattern from it.
	 */
	private java.lang.Object[] regExps;
	
	/**
	 * Compiled patterns shared by all instances; they are written only inside the synchronized
	 * initRegExps, and regExpsReady keeps them from being compiled twice.
	 */
	private static java.lang.Object htmlItemRegExp;
	private static java.lang.Object trimRegExp;
	private static java.lang.Object heightRegExp;
	private static boolean regExpsReady = false;
	
	/**
	 * Boxed numbers reused as substr and element-index arguments so each call does not have to box
	 * them again.
	 */
	private static java.lang.Integer EIGHT = new java.lang.Integer(8);
	private static java.lang.Integer TEN = new java.lang.Integer(10);
	private static java.lang.Integer TWO = new java.lang.Integer(2);
	private static java.lang.Integer FIVE = new java.lang.Integer(5);
	private static java.lang.Integer FOUR = new java.lang.Integer(4);
	private static java.lang.Integer THREE = new java.lang.Integer(3);

	
	
	/**
	 * Evaluates html.match(regExps[0]) with the global list-item pattern; because of the g flag
	 * the result is an array of every matched item string, or null when nothing matches, and the
	 * lazy .*? makes each match end at the first closing li tag.
	 */
	private static java.lang.Object parseHtmlToSeriesArray(text_helper self, Context cx, Scriptable scope, Scriptable thisObj, java.lang.Object[] args) {
		final Scriptable parentScope = self.getParentScope();
		// padArguments fills missing arguments with undefined, so calling with no argument still
		// yields a value to look up match on.
		java.lang.Object html = (args.length < 1) ? ScriptRuntime.padArguments(args, 1)[0] : args[0];
		Callable matchFunction = ScriptRuntime.getPropFunctionAndThis(html, 
																         "match", cx, parentScope);
		// Reads the this object saved by the preceding getPropFunctionAndThis; it has to come
		// directly after that lookup, before any other lookup replaces the stored value.
		Scriptable matchThis = ScriptRuntime.lastStoredScriptable(cx);
		return org.mozilla.javascript.optimizer.OptRuntime.call1(
                matchFunction, matchThis, self.regExps[0], cx, parentScope);
		
	}
	
	/**
	 * Evaluates text.replace(/^\s+|\s+$/g, ""), dropping leading and trailing whitespace but
	 * keeping inner spaces; for example "  a b  " becomes "a b".
	 */
	private static java.lang.Object trim(text_helper self, Context cx, Scriptable scope, Scriptable thisObj, java.lang.Object[] args) {
		final Scriptable parentScope = self.getParentScope();
		java.lang.Object text = (args.length < 1) ?  ScriptRuntime.padArguments(args, 1)[0] : args[0];
		Callable replaceFunction = ScriptRuntime.getPropFunctionAndThis(text, 
                "replace", cx, parentScope);
		Scriptable replaceThis = ScriptRuntime.lastStoredScriptable(cx);
		return org.mozilla.javascript.optimizer.OptRuntime.call2(
                replaceFunction, replaceThis, self.regExps[0], "", cx, parentScope);
	}
	
	/**
	 * Reorders a date string laid out as year-month-day into day/month/year by fixed character
	 * positions, returning "" when the value is shorter than ten characters; for example
	 * "abcd-ef-gh" gives substr(8,2) "gh", substr(5,2) "ef" and substr(0,4) "abcd", so the result
	 * is "gh/ef/abcd". The separator characters at positions 4 and 7 are not checked.
	 */
	private static java.lang.Object parseDate(text_helper self, Context cx, Scriptable scope, Scriptable thisObj, java.lang.Object[] args) {
		final Scriptable parentScope = self.getParentScope();
		java.lang.Object date = (args.length < 1) ?  ScriptRuntime.padArguments(args, 1)[0] : args[0];
		java.lang.Object output = "";
		
		java.lang.Object length = ScriptRuntime.getObjectProp(date, "length", cx, parentScope);        	
    	// Tests 10 <= length; when date has no numeric length the comparison is false and the
    	// empty output is returned.
    	boolean longEnough = ScriptRuntime.cmp_LE(TEN, length);
    	
    	if (longEnough) {
        	Callable daySubstr = ScriptRuntime.getPropFunctionAndThis(date, 
                                                                         "substr", cx, parentScope);
        	Scriptable dayThis = ScriptRuntime.lastStoredScriptable(cx);

    		Callable monthSubstr = ScriptRuntime.getPropFunctionAndThis(date, 
                    "substr", cx, parentScope);
			Scriptable monthThis = ScriptRuntime.lastStoredScriptable(cx);
			
			Callable yearSubstr = ScriptRuntime.getPropFunctionAndThis(date, 
                    "substr", cx, parentScope);
			Scriptable yearThis = ScriptRuntime.lastStoredScriptable(cx);
    		

        	// Begins from the empty string output, so each ScriptRuntime.add joins strings instead
        	// of adding numbers, in the order day, "/", month, "/", year.
        	output = ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(output,
                    org.mozilla.javascript.optimizer.OptRuntime.call2(
                    daySubstr, dayThis, EIGHT, TWO, cx, parentScope), cx),"/"),			    
                    org.mozilla.javascript.optimizer.OptRuntime.call2(
                    monthSubstr, monthThis, FIVE, TWO, cx, parentScope), cx),"/"),
                    org.mozilla.javascript.optimizer.OptRuntime.call2(
                    yearSubstr, yearThis,org.mozilla.javascript.optimizer.OptRuntime.zeroObj, FOUR, cx, parentScope), cx);
        }
		return output;
	}
	
	/**
	 * Linear scan of haystack that returns true at the first element loosely equal (JavaScript ==)
	 * to needle, so needle "1" matches element 1; an empty haystack or no match returns false.
	 */
	private static java.lang.Object inArray(text_helper self, Context cx, Scriptable scope, Scriptable thisObj, java.lang.Object[] args) {
		final Scriptable parentScope = self.getParentScope();
		java.lang.Object exists = Boolean.FALSE;
		// With fewer than two arguments both values come from one padded copy, so a missing needle
		// or haystack becomes undefined.
		java.lang.Object needle = (args.length < 2) ?  ScriptRuntime.padArguments(args, 2)[0] : args[0];
		java.lang.Object haystack = (args.length < 2) ?  ScriptRuntime.padArguments(args, 2)[1] : args[1];
		java.lang.Object length = ScriptRuntime.getObjectProp(haystack, "length", cx, parentScope);
    	java.lang.Double index = org.mozilla.javascript.optimizer.OptRuntime.zeroObj;
    	
    	boolean inRange = ScriptRuntime.cmp_LT(index, length);
    	
    	while (inRange) {
    		java.lang.Object element = ScriptRuntime.getObjectElem(haystack, index, cx, parentScope);
     	 
    		if (ScriptRuntime.eq(element, needle)) {
    			exists = Boolean.TRUE;
    			return exists;
    		}
          
           // The counter is kept as a boxed Double, so each step makes a new object holding index
           // + 1 and the loop bound is compared again.
           index = new java.lang.Double(index + 1);
            
           inRange = ScriptRuntime.cmp_LT(index, length);
            
    	}
		return exists;
		
	}
	
	/**
	 * Uses the non-global pattern for the exact text height="48"; match gives null when it is
	 * absent, and that null or undefined is turned into false, any match into true.
	 */
	private static java.lang.Object containsAd(text_helper self, Context cx, Scriptable scope, Scriptable thisObj, java.lang.Object[] args) {
		final Scriptable parentScope = self.getParentScope();
		java.lang.Object text = (args.length < 1) ?  ScriptRuntime.padArguments(args, 1)[0] : args[0];
		Callable matchFunction = ScriptRuntime.getPropFunctionAndThis(text, 
                "match", cx, parentScope);
		Scriptable matchThis = ScriptRuntime.lastStoredScriptable(cx);
		java.lang.Object matches = org.mozilla.javascript.optimizer.OptRuntime.call1(
                matchFunction, matchThis, self.regExps[0], cx, parentScope);
		return (matches == null || matches == org.mozilla.javascript.Undefined.instance) ? Boolean.FALSE : Boolean.TRUE;
	}
	
	/**
	 * Parses delimited text into an array of rows, each an array of field strings. A global RegExp
	 * is run repeatedly with exec, each call continuing from the previous match; group 1 is the
	 * separator before the field, group 2 a quoted value and group 3 an unquoted value. For
	 * example "a,b\nc" gives "a" (matched at the start, empty separator), then "b" (separator
	 * ","), then a new row for "\nc", so the result is [["a","b"],["c"]].
	 */
	private static java.lang.Object csvToArray(text_helper self, Context cx, Scriptable scope, Scriptable thisObj, java.lang.Object[] args) {
		final Scriptable parentScope = self.getParentScope();
		java.lang.Object strData = (args.length < 2) ?  ScriptRuntime.padArguments(args, 2)[0] : args[0];
		java.lang.Object delimiterArg = (args.length < 2) ?  ScriptRuntime.padArguments(args, 2)[1] : args[1];
		java.lang.Object arrData = org.mozilla.javascript.Undefined.instance;
		
		// Any falsy delimiter argument, including a missing one or "", is replaced by a comma.
		java.lang.Object strDelimiter = ScriptRuntime.toBoolean(delimiterArg) ? delimiterArg : ",";
    	// The pattern reads: the delimiter escaped by a backslash, a line break or start of input,
    	// then either a double-quoted field with doubled quotes allowed inside, or a run of
    	// characters that are not quotes, the delimiter or line breaks; flags g and i.
    	java.lang.Object objPattern = ScriptRuntime.newObject(ScriptRuntime.name(cx, parentScope, 
                "RegExp"), cx, parentScope, new java.lang.Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((java.lang.Object) ScriptRuntime.add((java.lang.Object) ScriptRuntime.add((java.lang.Object) ScriptRuntime.add("(\\",strDelimiter),"|\\r?\\n|\\r|^)"),"(?:\"([^\"]*(?:\"\"[^\"]*)*)\"|"),"([^\"\\"),strDelimiter,cx),"\\r\\n]*))"),
    			"gi"});
    	// Starting with one empty row ensures the first field has a row to join before any line
    	// break is seen.
    	arrData = org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(new java.lang.Object[]{org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null,
                0, cx, parentScope)}, null, 0, cx, parentScope);
    	java.lang.Object arrMatches = null;
    	do {
		Callable execFunction = ScriptRuntime.getPropFunctionAndThis(objPattern, 
                "exec", cx, parentScope);
		Scriptable execThis = ScriptRuntime.lastStoredScriptable(cx);
		arrMatches = org.mozilla.javascript.optimizer.OptRuntime.call1(
                execFunction, execThis, strData, cx, parentScope);
	    java.lang.Object strMatchedValue = org.mozilla.javascript.Undefined.instance;
	    // A null result from exec means no further field; the loop condition then ends the
	    // do-while.
	    if (ScriptRuntime.toBoolean(arrMatches)) {
			java.lang.Object strMatchedDelimiter = ScriptRuntime.getObjectElem(arrMatches, 
                    org.mozilla.javascript.optimizer.OptRuntime.oneObj, cx, parentScope);
			java.lang.Object delimiterLength = ScriptRuntime.getObjectProp(strMatchedDelimiter, 
                    "length", cx, parentScope);
			// A new delimiter other than the field delimiter starts a new row.
			if (ScriptRuntime.toBoolean(delimiterLength) && !ScriptRuntime.eq(strMatchedDelimiter,strDelimiter)) {
				Callable pushFunction = ScriptRuntime.getPropFunctionAndThis(arrData, 
                        "push", cx, parentScope);
				Scriptable pushThis = ScriptRuntime.lastStoredScriptable(cx);
				java.lang.Object newRow = org.mozilla.javascript.optimizer.OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, parentScope);
				org.mozilla.javascript.optimizer.OptRuntime.call1(
                        pushFunction, pushThis, newRow, cx, parentScope);
			}
			java.lang.Object quotedValue = ScriptRuntime.getObjectElem(arrMatches, TWO, cx, parentScope);
			if (! ScriptRuntime.toBoolean(quotedValue)) {
				strMatchedValue = ScriptRuntime.getObjectElem(arrMatches, THREE, cx, parentScope);
			}else{
				quotedValue = ScriptRuntime.getObjectElem(arrMatches, TWO, cx, parentScope);
				Callable replaceFunction = ScriptRuntime.getPropFunctionAndThis(quotedValue, 
                        "replace", cx, parentScope);
				Scriptable replaceThis = ScriptRuntime.lastStoredScriptable(cx);
				// Inside a quoted field each doubled quote is changed to a single quote, so "x""y"
				// yields x"y.
				java.lang.Object doubleQuotePattern = ScriptRuntime.newObject(ScriptRuntime.name(cx, parentScope, "RegExp"), cx, parentScope, new java.lang.Object[]{"\"\"","g"});
				strMatchedValue = org.mozilla.javascript.optimizer.OptRuntime.call2(
                        replaceFunction, replaceThis, doubleQuotePattern, "\"", cx, parentScope);
			}
			// Appends the field to the last row, arrData[arrData.length - 1], that is, the row
			// most recently opened by a line break.
			Callable rowPushFunction = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectElem(arrData, org.mozilla.javascript.optimizer.OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arrData, 
                    "length", cx, parentScope)) - ScriptRuntime.toNumber(org.mozilla.javascript.optimizer.OptRuntime.oneObj))), cx, parentScope), 
                    "push", cx, parentScope);
			Scriptable rowPushThis = ScriptRuntime.lastStoredScriptable(cx);
			org.mozilla.javascript.optimizer.OptRuntime.call1(
                    rowPushFunction, rowPushThis, strMatchedValue, cx, parentScope);
	    }
	    
		} while (ScriptRuntime.toBoolean(arrMatches));
		return arrData;
		
	}
	
	/**
	 * Top-level body: initScript sets up the script's top-level variables on the scope, then one
	 * function object is built for each id 1 to 6 and passed to initFunction, which binds it into
	 * the scope under the name from getFunctionName. The args are ignored and undefined is
	 * returned.
	 */
	private static java.lang.Object runScript(text_helper script, Context cx, Scriptable scope, Scriptable thisObj, java.lang.Object[] args) {
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		text_helper val = new text_helper(scope, cx, 1);
		val.script = script;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(val,
            1, scope, cx);
		val = new text_helper(scope, cx, 2);
		val.script = script;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(val,
            1, scope, cx);
		val = new text_helper(scope, cx, 3);
		val.script = script;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(val,
            1, scope, cx);
		val = new text_helper(scope, cx, 4);
		val.script = script;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(val,
            1, scope, cx);
		val = new text_helper(scope, cx, 5);
		val.script = script;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(val,
            1, scope, cx);
		val = new text_helper(scope, cx, 6);
		val.script = script;
		org.mozilla.javascript.optimizer.OptRuntime.initFunction(val,
            1, scope, cx);
		return org.mozilla.javascript.Undefined.instance;
	}
	
	/**
	 * Leaves functionId at 0 with no scope or patterns; main uses it to obtain the top-level
	 * instance.
	 */
	public text_helper() {

	}
	
	/**
	 * Only ids 2 to 6 have their own case, so id 0, id 1 and any other value go through the
	 * default case to initParseHtml.
	 */
	public text_helper(Scriptable scope, Context cx, int funId) {
		super();
		functionId = funId;
		switch (functionId) {
			default:
 				initParseHtml(cx, scope);
				break;
			case 2:
				initTrim(cx, scope);
				break;
			case 3:
				initParseDate(cx, scope);
				break;				
			case 4:
				initInArray(cx, scope);
				break;
			case 5:
				initContainsAd(cx, scope);
				break;
			case 6:
				initCsvToArray(cx, scope);
				break;	
		}
	}
	
	/**
	 * initScriptFunction gives the function its parent scope and prototype before the shared
	 * patterns are compiled if needed and the list-item pattern is wrapped for this scope.
	 */
	private final void initParseHtml(Context cx, Scriptable scope) {
		initScriptFunction(cx,scope);
		RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
		initRegExps(rep,cx);
		regExps = new java.lang.Object[]{rep.wrapRegExp(cx, scope, htmlItemRegExp)};
	}
	
	private final void initTrim(Context cx, Scriptable scope) {
		initScriptFunction(cx,scope);
		RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
		initRegExps(rep,cx);
		regExps = new java.lang.Object[]{rep.wrapRegExp(cx, scope, trimRegExp)};
	}
	
	private final void initParseDate(Context cx, Scriptable scope) {
		initScriptFunction(cx,scope);
	}
	
	private final void initInArray(Context cx, Scriptable scope) {
		initScriptFunction(cx,scope);
	}
	
	private final void initContainsAd(Context cx, Scriptable scope) {
		initScriptFunction(cx,scope);
		RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
		initRegExps(rep,cx);
		regExps = new java.lang.Object[]{rep.wrapRegExp(cx, scope, heightRegExp)};
	}
	
	private final void initCsvToArray(Context cx, Scriptable scope) {
		initScriptFunction(cx,scope);
	}
	
	/**
	 * Being synchronized and static, concurrent first calls compile the patterns only once; every
	 * later call finds regExpsReady true and returns at once.
	 */
	private synchronized static void initRegExps(final RegExpProxy rep, final Context cx) {
		if (! regExpsReady) {

			// The list-item and trim patterns carry the g flag, while the height pattern has no
			// flags, so match on it returns only the first hit.
			htmlItemRegExp=rep.compileRegExp(cx, "<li class=\"page_item_\">.*?<\\/li>", "g");trimRegExp=rep.compileRegExp(cx, "^\\s+|\\s+$", "g");heightRegExp=rep.compileRegExp(cx, "height=\"48\"", "");

			regExpsReady = true;
		}
	}

	/**
	 * Hands a top-level instance, functionId 0, together with the command-line arguments to
	 * TiScriptRunner.main.
	 */
	public static void main(String[] args) {
		TiScriptRunner.main(new text_helper(), args);
	}
	
	/**
	 * If no top-level call is active, doTopCall sets one up and calls back into this method; the
	 * switch then runs the script body for id 0 or unknown ids, and the matching helper for ids 1
	 * to 6.
	 */
	@Override
	public final java.lang.Object call(Context cx, Scriptable scope,
			Scriptable thisObj, java.lang.Object[] args) {
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		
		switch (functionId) {
			default:
				return runScript(this, cx, scope, thisObj, args);
			case 1:
				return parseHtmlToSeriesArray(this, cx, scope, thisObj, args);
			case 2:
				return trim(this, cx, scope, thisObj, args);
			case 3:
				return parseDate(this, cx, scope, thisObj, args);
			case 4:
				return inArray(this, cx, scope, thisObj, args);
			case 5:
				return containsAd(this, cx, scope, thisObj, args);
			case 6:
				return csvToArray(this, cx, scope, thisObj, args);
		}
	}
	
	/**
	 * Runs the top-level body with the scope as its this object and null arguments, which
	 * runScript never reads.
	 */
	public final java.lang.Object exec(Context cx, Scriptable scope) {
		return call(cx, scope, scope, null);
	}
	
	/**
	 * Number of parameters plus local variables per id, equal to the names getParamOrVarName
	 * gives; for example id 4 has needle, haystack, length and i, so 4.
	 */
	public int getParamAndVarCount() {
		switch (functionId) {
			default:
				return 6;
			case 1:
				return 2;
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return 4;
			case 5:
				return 1;
			case 6:
				return 7;
		}
	}
	
	/**
	 * Parameters only: inArray and CSVToArray take two, the other functions one, and the top-level
	 * script none.
	 */
	public int getParamCount() {
		switch (functionId) {
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 1;
			case 3:
				return 1;
			case 4:
				return 2;
			case 5:
				return 1;
			case 6:
				return 2;
			default:
				return 0;	
		}
	}
	
	/**
	 * Indexed with parameters first, then locals; for id 0 the entries are the six top-level
	 * function names, with index 0 being parseHtmlToSeriesArray.
	 */
	public String getParamOrVarName(int varNum) {
		switch (functionId) {
			default:
				switch(varNum) {
					case 1:
						return "trim";
						case 2:
							return "parseDate";
						case 3:
							return "inArray";
						case 4:
							return "contains_ad";
						case 5:
							return "CSVToArray";
					default:
							return "parseHtmlToSeriesArray";
				}
			case 1:
				switch(varNum) {
					case 1:
						return "array_matches";
				default:
					return "html";
			}
			case 2:
				return "text";
			case 3:
				switch(varNum) {
					case 1:
						return "output";
				default:
					return "date";
			}
			case 4:
				switch(varNum) {
					case 1:
						return "haystack";
					case 2:
						return "length";
					case 3:
						return "i";
				default:
					return "needle";
			}
			case 5:
				return "text";
			case 6:
				switch(varNum) {
					case 1:
						return "strDelimiter";
					case 2:
						return "objPattern";
					case 3:
						return "arrData";
					case 4:
						return "arrMatches";
					case 5:
						return "strMatchedDelimiter";	
					case 6:
						return "strMatchedValue";			
				default:
					return "strData";
			}
				
		}
	}
	
	/**
	 * Every case falls through to the final return, so each parameter and variable is reported as
	 * not const.
	 */
	public boolean getParamOrVarConst(int varNum) {
		switch (functionId) {
			case 0:
				switch(varNum) {
				}
			case 1:
				switch(varNum) {
			}
			case 2:
			case 5:
				switch(varNum) {
			}
			case 3:
				switch(varNum) {
			}
			case 4:
				switch(varNum) {
			}
			case 6:
				switch(varNum) {
			}
		}
		return false;	
	}
	
	public String getEncodedSource() {
		String src;
		switch (functionId) {
			default:
			case 0:
				src="";
				return src.substring(0, 1266);
			case 1:
				src="";
				return src.substring(1, 129);
			case 2:
				src="";
				return src.substring(131, 188);
			case 3:
				src="";
				return src.substring(190, 398);
			case 4:
				src="";
				return src.substring(400,538);
			case 5:
				src="";
				return src.substring(540,614);
			case 6:
				src="";
				return src.substring(616,1264);
		}
	}
	
	/**
	 * 0 is Context.VERSION_DEFAULT, the runtime's default JavaScript language version.
	 */
	public int getLanguageVersion() {
		return 0;
	}

	/**
	 * Gives the script-visible name used when runScript binds each function; the top-level script
	 * and unknown ids get "".
	 */
	public String getFunctionName() {
		switch (functionId) {
			case 0:
				return "";
			case 1:
				return "parseHtmlToSeriesArray";
			case 2:
				return "trim";
			case 3:
				return "parseDate";
			case 4:
				return "inArray";
			case 5:
				return "contains_ad";
			case 6:
				return "CSVToArray";
		}
		return "";
	}
}
