// Stand-in for the Titanium runtime's AndroidModule: the app boots it, and no script reads it.
package ti.modules.titanium.android;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

/**
 * Titanium.Android stays undefined here, unlike in Titanium.
 */
public class AndroidModule extends TiModule
{
	public AndroidModule(TiContext context)
	{
		super(context);
	}
}
