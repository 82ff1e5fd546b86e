// Stand-in for the Titanium runtime's XMLModule: the app boots it, and no script reads it.
package ti.modules.titanium.xml;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class XMLModule extends TiModule
{
	public XMLModule(TiContext context)
	{
		super(context);
	}
}
