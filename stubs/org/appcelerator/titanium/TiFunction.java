// Part of the Titanium stand-in: a JavaScript function whose body is Java.
package org.appcelerator.titanium;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class TiFunction extends BaseFunction
{
	public interface Body
	{
		Object call(Scriptable thisObj, Object[] args) throws Exception;
	}

	private final Body body;

	public TiFunction(Body body)
	{
		this.body = body;
	}

	public static void put(Scriptable target, String name, Body body)
	{
		ScriptableObject.putProperty(target, name, new TiFunction(body));
	}

	@Override
	public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		try {
			Object result = body.call(thisObj, args);
			return result == null ? Context.getUndefinedValue() : result;
		} catch (Exception e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}
}
