// Stand-in for the Titanium runtime's launcher Activity: it runs app.js with the modules its application booted.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).getTiContext().run("app.js", null);
	}
}
