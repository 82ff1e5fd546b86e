/*
 * Starts the application as a compiled Rhino script. It sets the root UI background to black,
 * creates a tab group and a window that loads window_feed_series.js, wraps that window in a tab
 * with an icon and title, adds the tab to the group and opens the group. Both call and exec lead
 * to runScript, which runs these statements once, in order. Each object is stored under a
 * top-level name that later statements read back, and the metadata getters describe those three
 * names to Rhino.
 */
package com.braletra.prova.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class app extends NativeFunction implements Script
{
    private app parentScript;
    private Object[] regExps;
    private int id = 0;

    private static Object runScript(app script, Context cx, Scriptable scope,
                                     Scriptable thisObj, Object[] args)
    {
        ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// getPropFunctionAndThis runs first among the arguments and saves Titanium.UI, which
		// lastStoredScriptable then passes as the this object of setBackgroundColor.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "setBackgroundColor", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "#000", cx, scope);
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tabGroup"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTabGroup", cx, scope), cx, scope, "tabGroup");
		// create the window and tab for the series feed
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "window_feed_series"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createWindow", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "backgroundColor", "url"}, new Object[]{"Ultimas series", "", "window_feed_series.js"}, new int[] { 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "window_feed_series");
		// The window is read back by name, so it must be assigned before this tab literal is
		// built; the three zeros mark each property as a plain value, not a getter or setter.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "tab_feed_series"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTab", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"icon", "title", "window"}, new Object[]{"KS_nav_views.png", "Series Tv", ScriptRuntime.name(cx, scope, "window_feed_series")}, new int[] { 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "tab_feed_series");
		// The tab joins the group before the final statement opens it.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "tabGroup"), "addTab", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "tab_feed_series"), cx, scope);
		// open tab group
		return OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "tabGroup"), "open", cx, scope);
    }

    public static void main(String[] args)
    {
        TiScriptRunner.main(new app(), args);
    }

    public app()
    {
    }

    public final Object call(Context cx, Scriptable scope, Scriptable thisObj,
                             Object[] args)
    {
        // Without an active top call, doTopCall sets one up and re-enters call, which then runs
        // runScript; the script's result is whatever tabGroup.open returns.
        return !ScriptRuntime.hasTopCall(cx) ? ScriptRuntime.doTopCall(this, cx, scope, thisObj, args) : runScript(this, cx, scope, thisObj, args);
    }

    public final Object exec(Context cx, Scriptable scope)
    {
        // Runs the script with scope serving as both scope and this object, and with no arguments.
        return call(cx, scope, scope, null);
    }

    public String getEncodedSource()
    {
        return EncodedSource.SOURCE.substring(EncodedSource.FUNCTION_START, EncodedSource.FUNCTION_END);
    }

    public int getParamAndVarCount()
    {
        // Matches the three names from getParamOrVarName; getParamCount is 0, so all three are
        // variables.
        return 3;
    }

    public int getParamCount()
    {
        return 0;
    }

    public String getFunctionName()
    {
        return "";
    }

    public int getLanguageVersion()
    {
        // 0 is Rhino's default language version.
        return 0;
    }

    public String getParamOrVarName(int index)
    {
        String result = null;
        // Index 0 and any index other than 1 or 2 yield tabGroup.
        switch(index)
        {
            default:
                result = "tabGroup";
            break;
            case 1:
                result = "window_feed_series";
            break;
            case 2:
                result = "tab_feed_series";
            break;
        }
        return result;
    }

    public boolean getParamOrVarConst(int index)
    {
        boolean result = false;
        // The switch has no cases, so no variable is reported as const.
        switch(index)
        {
        }
        return result;
    }

    static class EncodedSource
    {
        static final int FUNCTION_END = 420;
        static final int FUNCTION_START = 0;
        static final String SOURCE = "";
    }

}
