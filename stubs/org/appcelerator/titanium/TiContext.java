// Stand-in for the Titanium runtime's context: it runs the app's scripts with Rhino, each in its own scope holding
// the Titanium object of the booted modules, runs what they leave for later (network replies, page loads) once the
// script that asked for it has run, and keeps the screen: the background colour and what is open or shown.
package org.appcelerator.titanium;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TiContext
{
	private final TiApplication app;
	private final String jsPackage;
	private final List<TiModule> modules;
	private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
	public final List<TiProxy> screen = new ArrayList<>();
	public String backgroundColor;

	/** app is null where the scripts run on the plain JVM; jsPackage holds the compiled scripts. */
	public TiContext(TiApplication app, String jsPackage, List<TiModule> modules)
	{
		this.app = app;
		this.jsPackage = jsPackage;
		this.modules = modules;
	}

	public TiApplication getApplication()
	{
		return app;
	}

	/** Runs the script of that path in a new scope whose Titanium.UI.currentWindow is window. */
	public Scriptable run(String path, TiProxy window)
	{
		return inRhino(() -> {
			Scriptable scope = newScope(window);
			include(path, scope);
			return scope;
		});
	}

	public Scriptable run(Script script, TiProxy window)
	{
		return inRhino(() -> {
			Scriptable scope = newScope(window);
			script.exec(Context.getCurrentContext(), scope);
			return scope;
		});
	}

	/** Calls a script's function from the host's side, then runs what it left for later. */
	public Object call(Function function, Scriptable thisObj, Object... args)
	{
		return inRhino(() -> function.call(Context.getCurrentContext(), function.getParentScope(), thisObj, args));
	}

	public void post(Runnable task)
	{
		tasks.add(task);
	}

	public void log(String text)
	{
		if (app == null)
			System.out.println(text);
		else
			android.util.Log.i("TiAPI", text);
	}

	/** The screen as text: the background, then each open window or shown dialog with what it holds. */
	public String screen()
	{
		StringBuilder out = new StringBuilder(backgroundColor == null ? "" : "Background " + backgroundColor + "\n");
		for (TiProxy proxy : screen)
			proxy.print(out, "");
		return out.toString();
	}

	private <T> T inRhino(Callable<T> work)
	{
		boolean outermost = Context.getCurrentContext() == null;
		Context.enter();
		try {
			T result = work.call();
			for (Runnable task; outermost && (task = tasks.poll()) != null; )
				task.run();
			return result;
		} catch (Exception e) {
			throw Context.throwAsScriptRuntimeEx(e);
		} finally {
			Context.exit();
		}
	}

	private Scriptable newScope(TiProxy window)
	{
		Scriptable scope = Context.getCurrentContext().initStandardObjects();
		NativeObject titanium = new NativeObject();
		TiFunction.put(titanium, "include", (self, args) -> include(Context.toString(args[0]), scope));
		for (TiModule module : modules)
			module.bind(titanium, window);
		ScriptableObject.putProperty(scope, "Titanium", titanium);
		ScriptableObject.putProperty(scope, "Ti", titanium);
		return scope;
	}

	/** Runs a script in the given scope: the compiled class of that name, else the JavaScript file on the class path. */
	private Object include(String path, Scriptable scope) throws Exception
	{
		Context cx = Context.getCurrentContext();
		String name = path.substring(0, path.length() - 3).replace('/', '_');
		Class<?> compiled;
		try {
			compiled = Class.forName(jsPackage + "." + name);
		} catch (ClassNotFoundException e) {
			InputStream source = getClass().getClassLoader().getResourceAsStream(jsPackage.replace('.', '/') + "/" + path);
			if (source == null)
				throw new IllegalArgumentException("no script " + path + " in " + jsPackage);
			try (InputStreamReader reader = new InputStreamReader(source, StandardCharsets.UTF_8)) {
				return cx.evaluateReader(scope, reader, path, 1, null);
			}
		}
		return ((Script) compiled.getDeclaredConstructor().newInstance()).exec(cx, scope);
	}
}
