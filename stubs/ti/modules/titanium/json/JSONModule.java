// Stand-in for the Titanium runtime's JSONModule: the app boots it, and no script reads it.
package ti.modules.titanium.json;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class JSONModule extends TiModule
{
	public JSONModule(TiContext context)
	{
		super(context);
	}
}
