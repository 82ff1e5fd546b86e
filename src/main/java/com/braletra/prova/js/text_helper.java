/*
 * Defines two JavaScript helpers in one compiled Rhino class whose id field picks the role: id 0
 * is the script body, id 1 parseHtmlToSeriesArray and id 2 trim. Running the body creates an id 1
 * and an id 2 instance in the same scope and defines each there through OptRuntime.initFunction.
 * Each helper's constructor compiles the two shared regular expressions once, behind a
 * synchronized flag, then wraps its own one for the scope and keeps it in regExps[0]. call routes
 * by id, and every metadata getter switches on id to describe the matching function.
 */
package com.braletra.prova.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class text_helper extends NativeFunction implements Script
{
    /**
     * Compiled once for all instances by initRegExps; each function instance wraps it into its own
     * scope.
     */
    private static Object parseHtmlRegExp;
    private static Object trimRegExp;
    /**
     * Set only after both expressions compile, and read and written only inside the synchronized
     * initRegExps.
     */
    private static boolean regExpInitDone;
    private text_helper parentScript;
    /**
     * Holds this instance's wrapped expression at index 0; only the scope-taking constructor fills
     * it, so an instance from the no-arg constructor has none.
     */
    private Object[] regExps;
    /**
     * Selects which function this instance is: 0 script body, 1 parseHtmlToSeriesArray, 2 trim.
     */
    private int id;

    private static Object parseHtmlToSeriesArray(text_helper func, Context cx, Scriptable scope,
                                                  Scriptable thisObj, Object[] args)
    {
        // Name lookups run in the scope where the function was defined, not the caller's scope.
        scope = func.getParentScope();
        // A call with no arguments is padded, so html becomes undefined instead of reading past
        // the array.
        args = args.length >= 1 ? args : ScriptRuntime.padArguments(args, 1);
        Object html = args[0];
        // Returns html.match with the global page-item expression: an array of every matching li
        // element as a string, or null when none match; two adjacent page_item_ li elements give
        // two entries. The lazy .*? stops at the first closing tag, and without an s flag a match
        // cannot span a line break.
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(html, "match", cx, scope), ScriptRuntime.lastStoredScriptable(cx), func.regExps[0], cx, scope);
    }

    private static Object trim(text_helper func, Context cx, Scriptable scope,
                                Scriptable thisObj, Object[] args)
    {
        scope = func.getParentScope();
        args = args.length >= 1 ? args : ScriptRuntime.padArguments(args, 1);
        // Calls text.replace with the global whitespace expression and an empty replacement,
        // removing leading and trailing whitespace, so ' abc ' becomes 'abc' while inner spaces
        // stay.
        return OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(args[0], "replace", cx, scope), ScriptRuntime.lastStoredScriptable(cx), func.regExps[0], "", cx, scope);
    }

    private static Object runScript(text_helper script, Context cx, Scriptable scope,
                                     Scriptable thisObj, Object[] args)
    {
        ScriptRuntime.initScript(script, thisObj, cx, scope, false);
        // The id argument chooses the function, and constructing it also prepares its regular
        // expression.
        text_helper f_parseHtmlToSeriesArray_1 = new text_helper(scope, cx, 1);
        f_parseHtmlToSeriesArray_1.parentScript = script;
        // Defines the function in scope so JavaScript code can call it; parentScript, set first,
        // links it back to the script instance that created it.
        OptRuntime.initFunction(f_parseHtmlToSeriesArray_1, 1, scope, cx);
        text_helper f_trim_2 = new text_helper(scope, cx, 2);
        f_trim_2.parentScript = script;
        OptRuntime.initFunction(f_trim_2, 1, scope, cx);
        // The body produces no value of its own.
        return Undefined.instance;
    }

    public text_helper()
    {
        id = 0;
    }

    public text_helper(Scriptable scope, Context cx, int id)
    {
        this.id = id;
        // Any id other than 2, including 1, takes the parseHtmlToSeriesArray setup; the no-arg
        // constructor bypasses both and leaves regExps unset.
        switch(id) {
        	case 2:
		        initTrim(cx, scope);
			break;
            default:
                initParseHtmlToSeriesArray(cx, scope);
            	break;
        }
    }

    private final void initParseHtmlToSeriesArray(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
        Object[] rx = new Object[1];
        // checkRegExpProxy fails if the context has no regular-expression support, before anything
        // is compiled.
        RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
        initRegExps(rep, cx);
        // wrapRegExp turns the shared compiled pattern into a RegExp object for this scope, so
        // compilation is reused while each function holds its own wrapper.
        rx[0] = rep.wrapRegExp(cx, scope, parseHtmlRegExp);
        regExps = rx;
    }

    private final void initTrim(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
        Object[] rx = new Object[1];
        RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
        initRegExps(rep, cx);
        // Same steps as initParseHtmlToSeriesArray, but wrapping trimRegExp.
        rx[0] = rep.wrapRegExp(cx, scope, trimRegExp);
        regExps = rx;
    }

    private static synchronized void initRegExps(RegExpProxy rep, Context cx)
    {
        // The synchronized method and the flag make both expressions compile once even if several
        // threads construct helpers; later calls return immediately.
        if(!regExpInitDone) {
            parseHtmlRegExp = rep.compileRegExp(cx, "<li class=\"page_item_\">.*?<\\/li>", "g");
            // Matches a whitespace run at the start or at the end; the g flag lets one replace
            // remove both.
            trimRegExp = rep.compileRegExp(cx, "^\\s+|\\s+$", "g");
            regExpInitDone = true;
        }
    }

    public static void main(String[] args)
    {
        TiScriptRunner.main(new text_helper(), args);
    }

    public final Object call(Context cx, Scriptable scope, Scriptable thisObj,
                             Object[] args)
    {
        // Without an active top call, doTopCall sets one up and re-enters call, which then reaches
        // this switch.
        if(ScriptRuntime.hasTopCall(cx))	{
	        // dispatch to the script body or one of its nested functions by id
	        switch(id) {
				case 1:
					return parseHtmlToSeriesArray(this, cx, scope, thisObj, args);
		        case 2:
					return trim(this, cx, scope, thisObj, args);
				default:
					return runScript(this, cx, scope, thisObj, args);
		    }
		}
		else {
	        return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
    }

    public final Object exec(Context cx, Scriptable scope)
    {
        return call(cx, scope, scope, null);
    }

    public String getEncodedSource()
    {
        String s;
        // Each id reads its own slice between that class's FUNCTION_START and FUNCTION_END; id 0
        // and unknown ids use EncodedSource_0.
        switch(id) {
	        case 1:
		        s = EncodedSource_1.SOURCE.substring(EncodedSource_1.FUNCTION_START, EncodedSource_1.FUNCTION_END);
		    break;
	        case 2:
		        s = EncodedSource_2.SOURCE.substring(EncodedSource_2.FUNCTION_START, EncodedSource_2.FUNCTION_END);
		    break;
        	case 0:
        	default:
        	    s = EncodedSource_0.SOURCE.substring(EncodedSource_0.FUNCTION_START, EncodedSource_0.FUNCTION_END);
	   		break;
        }
        return s;
    }

    public int getParamAndVarCount()
    {
        // For id 1 the count is html plus the local array_matches, for id 2 only text, and for the
        // body the two function names.
        int res = 0;
        switch(id) {
	        case 1:
		        res = 2;
		    break;
	        case 2:
		        res = 1;
		    break;
        	case 0:
        	default:
            	res = 2;
        	break;
        }
        return res;
    }

    public int getParamCount()
    {
        int res = 0;
        switch(id) {
	        case 1:
		        res = 1;
		    break;
	        case 2:
		        res = 1;
		    break;
        	case 0:
        	default:
            	res = 0;
        	break;
        }
        return res;
    }

    public String getFunctionName()
    {
        String res = "";
        // Any id other than 1 or 2 keeps the empty name that marks the script body.
        switch(id) {
        	case 1:
            	res = "parseHtmlToSeriesArray";
        	break;
			case 2:
				res = "trim";
			break;
        }
        return res;
    }

    public int getLanguageVersion()
    {
        return 0;
    }

    public String getParamOrVarName(int index)
    {
        String result = null;
        // For id 2 every index yields text; for ids 1 and 0, index 0 and any index other than 1
        // take the default name.
        switch(id) {
        	case 1:
           		switch(index)
		        {
		            default:
		                result = "html";
		            break;
		            case 1:
		                result = "array_matches";
		            break;
		        }
		   	break;
    		case 2:
		        result = "text";
		    break;
			case 0:
            default:
		        switch(index)
		        {
		            default:
		                result = "parseHtmlToSeriesArray";
		            break;
		            case 1:
		                result = "trim";
		            break;
		        }
		   	break;
        }
        return result;
    }

    public boolean getParamOrVarConst(int index)
    {
        boolean result = false;
        // No branch sets result to true, so every variable of every function is reported as
        // non-const.
        switch(id) {
        	case 1:
           		switch(index)
		        {
		        }
		   	break;
    		case 2:
		        result = false;
		    break;
			case 0:
            default:
	            switch(index)
	            {
	            }
		   	break;
        }
        return result;
    }

    static
    {
        // Starts the flag false when the class loads; initRegExps sets it after the first compile.
        regExpInitDone = false;
    }
	
	static class EncodedSource_0
	{
	    static final int FUNCTION_END = 190;
	    static final int FUNCTION_START = 0;
	    static final String SOURCE = "";
	}
	
	static class EncodedSource_1
	{
	    static final int FUNCTION_END = 129;
	    static final int FUNCTION_START = 1;
	    static final String SOURCE = "";
	}
	
	static class EncodedSource_2
	{
	    static final int FUNCTION_END = 188;
	    static final int FUNCTION_START = 131;
	    static final String SOURCE = "";
	}

}
