/*
 * Serves as the Android application entry point that assembles the Titanium runtime at startup.
 * onCreate runs base setup first, then the app info followed by postAppInfo, then the stylesheet
 * followed by postOnCreate. bootModules registers the native modules that scripts can reach.
 */
package com.braletra.prova;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.network.NetworkModule;
import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.xml.XMLModule;

public final class PrideToApplication extends TiApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		// The app info is assigned just before postAppInfo, so the base hook works with this
		// object rather than an unset field.
		appInfo = new PrideToAppInfo(this);
		postAppInfo();

		// The stylesheet is installed before postOnCreate, which comes last so it runs once every
		// startup field has been set.
		stylesheet = new ApplicationStylesheet();
		postOnCreate();
	}

	/**
	 * Fills the inherited modules list with one instance of each native module, each bound to the
	 * given context. A module that is not added here is not created by this method.
	 */
	@Override
	protected void bootModules(TiContext tiContext)
	{
		modules.add(new XMLModule(tiContext));
		modules.add(new NetworkModule(tiContext));
		modules.add(new LocaleModule(tiContext));
		modules.add(new MediaModule(tiContext));
		modules.add(new AppModule(tiContext));
		modules.add(new AnalyticsModule(tiContext));
		modules.add(new JSONModule(tiContext));
		modules.add(new APIModule(tiContext));
		modules.add(new UIModule(tiContext));
		modules.add(new FilesystemModule(tiContext));
		modules.add(new AndroidModule(tiContext));
	}
}
