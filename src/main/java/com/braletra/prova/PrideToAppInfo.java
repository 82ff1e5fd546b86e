/*
 * Reports fixed metadata about the app to the Titanium runtime: its identity, display name,
 * version, publisher, icon path, and flags for analytics, fullscreen and the navigation bar. Every
 * getter returns a constant, so changing a value means editing its literal here.
 */
package com.braletra.prova;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class PrideToAppInfo implements ITiAppInfo {

    private static final String LCAT = "AppInfo";

    /**
     * Runs when PrideToApplication.onCreate constructs it, which happens before postAppInfo is
     * called. It sets the deploy type in the application's system properties to production, so
     * anything that reads that property afterwards sees the production value.
     */
    public PrideToAppInfo(TiApplication app)
	{
            		app.getSystemProperties().setString("ti.deploytype", "production");
    	}

	public String getId(){return "com.examplepublisher.prova";}

	public String getName(){return "Yonkis Feed";}

	public String getVersion(){return "1.0";}

	public String getPublisher(){return "examplepublisher";}

	public String getUrl(){return "-";}

	public String getCopyright(){return "2011 by examplepublisher";}

	public String getDescription(){return "No description provided";}

	public String getIcon(){return "default_app_logo.png";}

	public boolean isAnalyticsEnabled(){return true;}

	public boolean isFullscreen(){return false;}

	public boolean isNavBarHidden(){return false;}

	public String getGUID(){return "";}

}
