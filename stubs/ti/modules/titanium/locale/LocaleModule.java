// Stand-in for the Titanium runtime's LocaleModule: the app boots it, and no script reads it.
package ti.modules.titanium.locale;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class LocaleModule extends TiModule
{
	public LocaleModule(TiContext context)
	{
		super(context);
	}
}
