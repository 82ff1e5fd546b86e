// Stand-in for the Titanium runtime's AnalyticsModule: the app boots it, and no script reads it.
package ti.modules.titanium.analytics;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

/**
 * Titanium.Analytics stays undefined here, unlike in Titanium.
 */
public class AnalyticsModule extends TiModule
{
	public AnalyticsModule(TiContext context)
	{
		super(context);
	}
}
