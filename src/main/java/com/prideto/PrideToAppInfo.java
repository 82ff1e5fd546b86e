/*
 * Gives the Titanium runtime fixed application metadata through ITiAppInfo, with every getter
 * returning a constant. Creating an instance also records a production deploy type in the
 * application's system properties.
 */
package com.prideto;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class PrideToAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public PrideToAppInfo(TiApplication app) {
		// Set in the constructor, so the property is already in place when
		// PrideToApplication.onCreate creates this object and then calls postAppInfo.
		app.getSystemProperties().setString("ti.deploytype", "production");
	}

	public String getId() { return "com.prideto"; }
	public String getName() { return "Yonkis Feed"; }
	public String getVersion() { return "2"; }
	public String getPublisher() { return "not specified"; }
	public String getUrl() { return "not specified"; }
	public String getCopyright() { return "not specified"; }
	public String getDescription() { return "not specified"; }
	public String getIcon() { return "video-128.png"; }
	public boolean isAnalyticsEnabled() { return true; }
	public String getGUID() { return ""; }
	public boolean isFullscreen() { return false; }
	public boolean isNavBarHidden() { return false; }
}
