/*
 * Root activity that launches the app; all of its behavior comes from TiRootActivity.
 */
package com.braletra.prideto;

import org.appcelerator.titanium.TiRootActivity;

public final class PrideToActivity extends TiRootActivity {

	public PrideToActivity() 
	{
		super();
	}

}
