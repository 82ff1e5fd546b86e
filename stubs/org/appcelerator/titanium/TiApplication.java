// Stand-in for the Titanium runtime's Application: it boots the app's modules and keeps the context its scripts run in.
package org.appcelerator.titanium;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public abstract class TiApplication extends Application
{
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected final List<TiModule> modules = new ArrayList<>();
	private final TiProperties systemProperties = new TiProperties();
	private TiContext tiContext;

	public TiProperties getSystemProperties()
	{
		return systemProperties;
	}

	/** The host hands the app's info to its analytics; this stand-in has none. */
	protected void postAppInfo()
	{
	}

	protected void postOnCreate()
	{
		tiContext = new TiContext(this, getClass().getPackage().getName() + ".js", modules);
		bootModules(tiContext);
	}

	protected abstract void bootModules(TiContext context);

	public TiContext getTiContext()
	{
		return tiContext;
	}
}
