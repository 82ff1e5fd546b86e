// Stand-in for the Titanium runtime's MediaModule: the app boots it, and no script reads it.
package ti.modules.titanium.media;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

public class MediaModule extends TiModule
{
	public MediaModule(TiContext context)
	{
		super(context);
	}
}
