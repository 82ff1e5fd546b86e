// Stand-in for the Titanium runtime's UI proxies (windows, tabs, tables, labels, dialogs, web views): each keeps the
// properties it was given or is later set and the views added to it; the host's own part (a click, a page load)
// reaches the script through fireEvent.
package org.appcelerator.titanium;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

import ti.modules.titanium.network.NetworkModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TiProxy extends NativeObject
{
	private static final List<String> METHODS = List.of("add", "remove", "open", "addTab", "setData", "show", "hide",
		"addEventListener");

	private final TiContext context;
	private final String type;
	private final List<TiProxy> children = new ArrayList<>();
	private final List<Object[]> listeners = new ArrayList<>();

	public TiProxy(TiContext context, String type, Object properties)
	{
		this.context = context;
		this.type = type;
		if (properties instanceof Scriptable) {
			Scriptable given = (Scriptable) properties;
			for (Object id : given.getIds())
				put(id.toString(), this, given.get(id.toString(), given));
		}
		if (type.equals("WebView"))
			context.post(this::load);
	}

	@Override
	public String getClassName()
	{
		return type;
	}

	@Override
	public Object get(String name, Scriptable start)
	{
		Object value = super.get(name, start);
		if (value != NOT_FOUND || !METHODS.contains(name))
			return value;
		return new TiFunction((self, args) -> invoke(name, args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null));
	}

	/** What this proxy holds: the views added to it, its table rows, its scrollable views and its tab's window. */
	public List<TiProxy> contents()
	{
		List<TiProxy> all = new ArrayList<>(children);
		for (String holder : List.of("data", "views"))
			if (get(holder, this) instanceof NativeArray)
				for (Object item : (NativeArray) get(holder, this))
					if (item instanceof TiProxy)
						all.add((TiProxy) item);
		if (get("window", this) instanceof TiProxy)
			all.add((TiProxy) get("window", this));
		return all;
	}

	/** The host's part: fires an event at the script's listeners, for example a click. */
	public void fireEvent(String name, Map<String, Object> data)
	{
		NativeObject event = new NativeObject();
		if (data != null)
			data.forEach((key, value) -> event.put(key, event, value));
		for (Object[] listener : new ArrayList<>(listeners))
			if (listener[0].equals(name))
				context.call((Function) listener[1], this, event);
	}

	void print(StringBuilder out, String indent)
	{
		out.append(indent).append(type);
		for (String label : List.of("title", "text", "headerTitle", "message"))
			if (has(label, this)) {
				out.append(' ').append(Context.toString(get(label, this)));
				break;
			}
		out.append('\n');
		for (TiProxy item : contents())
			item.print(out, indent + "  ");
	}

	private Object invoke(String method, Object first, Object second)
	{
		switch (method) {
		case "add":
		case "addTab":
			children.add((TiProxy) first);
			break;
		case "remove":
			children.remove(first);
			break;
		case "setData":
			put("data", this, first);
			break;
		case "open":
			context.screen.add(this);
			open();
			break;
		case "show":
			put("visible", this, true);
			context.screen.remove(this);
			context.screen.add(this);
			context.log("show " + type + " " + Context.toString(get("message", this)));
			break;
		case "hide":
			put("visible", this, false);
			context.screen.remove(this);
			context.log("hide " + type);
			break;
		case "addEventListener":
			listeners.add(new Object[] { Context.toString(first), second });
			break;
		}
		return null;
	}

	/** Opens a window: runs its url's script with it as the current window; a tab group opens its tabs' windows. */
	private void open()
	{
		if (has("url", this))
			context.run(Context.toString(get("url", this)), this);
		for (TiProxy item : contents())
			if (item.type.equals("Tab"))
				((TiProxy) item.get("window", item)).open();
	}

	/** A web view loads its url and fires load, or error where the page can't be had. */
	private void load()
	{
		String url = Context.toString(get("url", this));
		try {
			NetworkModule.fetch("GET", url);
			fireEvent("load", Map.of("url", url));
		} catch (Exception e) {
			fireEvent("error", Map.of("url", url));
		}
	}
}
