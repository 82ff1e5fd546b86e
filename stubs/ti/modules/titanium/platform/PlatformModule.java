// Stand-in for the Titanium runtime's Platform module: Titanium.Platform.openURL hands the URL to Android as a view intent.
package ti.modules.titanium.platform;

import android.content.Intent;
import android.net.Uri;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiFunction;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class PlatformModule extends TiModule
{
	public PlatformModule(TiContext context)
	{
		super(context);
	}

	@Override
	protected void bind(Scriptable titanium, TiProxy window)
	{
		NativeObject platform = new NativeObject();
		TiFunction.put(platform, "openURL", (self, args) -> {
			String url = Context.toString(args[0]);
			// With no Android application the URL is only logged, where Titanium would open it on
			// the device.
			if (context.getApplication() == null)
				context.log("openURL " + url);
			else
				context.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return null;
		});
		ScriptableObject.putProperty(titanium, "Platform", platform);
	}
}
