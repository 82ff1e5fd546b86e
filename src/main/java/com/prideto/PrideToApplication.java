/*
 * Application entry point for the Titanium runtime. onCreate installs this app's metadata and
 * stylesheet, interleaved with the base class's post hooks. bootModules registers the Titanium API
 * modules that the compiled scripts reach through the global Titanium object.
 */
package com.prideto;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

public final class PrideToApplication extends TiApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		// appInfo has to be assigned before postAppInfo runs, so that the hook sees this
		// application's metadata and not the inherited value.
		appInfo = new PrideToAppInfo(this);
		postAppInfo();
		stylesheet = new ApplicationStylesheet();
		// postOnCreate runs last, after both appInfo and stylesheet are set.
		postOnCreate();
	}

	@Override
	protected void bootModules(TiContext context) {
		// Every module is built with the same context passed in by the runtime and appended to the
		// inherited modules list.
		modules.add(new ti.modules.titanium.xml.XMLModule(context));
		modules.add(new ti.modules.titanium.network.NetworkModule(context));
		modules.add(new ti.modules.titanium.locale.LocaleModule(context));
		modules.add(new ti.modules.titanium.media.MediaModule(context));
		modules.add(new ti.modules.titanium.app.AppModule(context));
		modules.add(new ti.modules.titanium.analytics.AnalyticsModule(context));
		modules.add(new ti.modules.titanium.json.JSONModule(context));
		modules.add(new ti.modules.titanium.api.APIModule(context));
		modules.add(new ti.modules.titanium.ui.UIModule(context));
		modules.add(new ti.modules.titanium.filesystem.FilesystemModule(context));
		modules.add(new ti.modules.titanium.android.AndroidModule(context));
	}
}
