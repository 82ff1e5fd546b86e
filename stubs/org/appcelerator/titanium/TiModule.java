// Stand-in for the Titanium runtime's modules: each puts what the scripts read of it into the Titanium object.
package org.appcelerator.titanium;

import org.mozilla.javascript.Scriptable;

public abstract class TiModule
{
	protected final TiContext context;

	protected TiModule(TiContext context)
	{
		this.context = context;
	}

	/** Puts this module into the Titanium object of a script whose window is given; a module no script reads puts nothing. */
	protected void bind(Scriptable titanium, TiProxy window)
	{
	}
}
