// Stand-in for the Titanium runtime's AppModule: the app boots it, and no script reads it.
package ti.modules.titanium.app;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

/**
 * Titanium.App stays undefined here, unlike in Titanium.
 */
public class AppModule extends TiModule
{
	public AppModule(TiContext context)
	{
		super(context);
	}
}
