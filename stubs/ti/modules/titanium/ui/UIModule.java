// Stand-in for the Titanium runtime's UI module: the current window, the background colour, and the proxies the
// scripts create.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiFunction;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.List;

public class UIModule extends TiModule
{
	/**
	 * Only these twelve create functions exist, so Titanium's others, such as createImageView, are
	 * undefined here.
	 */
	private static final List<String> TYPES = List.of("Window", "TabGroup", "Tab", "TableView", "TableViewRow", "View",
		"ScrollableView", "Label", "Button", "WebView", "AlertDialog", "ActivityIndicator");

	public UIModule(TiContext context)
	{
		super(context);
	}

	@Override
	protected void bind(Scriptable titanium, TiProxy window)
	{
		NativeObject ui = new NativeObject();
		ScriptableObject.putProperty(ui, "currentWindow", window);
		TiFunction.put(ui, "setBackgroundColor", (self, args) -> {
			context.backgroundColor = Context.toString(args[0]);
			return null;
		});
		for (String type : TYPES)
			TiFunction.put(ui, "create" + type, (self, args) -> new TiProxy(context, type, args.length > 0 ? args[0] : null));
		ScriptableObject.putProperty(titanium, "UI", ui);
	}
}
