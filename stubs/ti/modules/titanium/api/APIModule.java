// Stand-in for the Titanium runtime's API module: Titanium.API.info writes a log line.
package ti.modules.titanium.api;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiFunction;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class APIModule extends TiModule
{
	public APIModule(TiContext context)
	{
		super(context);
	}

	@Override
	protected void bind(Scriptable titanium, TiProxy window)
	{
		NativeObject api = new NativeObject();
		// Only info is bound, so Titanium.API's debug, warn and error are undefined in this stub.
		TiFunction.put(api, "info", (self, args) -> {
			context.log(Context.toString(args[0]));
			return null;
		});
		ScriptableObject.putProperty(titanium, "API", api);
	}
}
