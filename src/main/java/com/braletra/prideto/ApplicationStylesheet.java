/*
 * Supplies the stylesheet object the application installs at startup, adding nothing to the
 * TiStylesheet base.
 */
package com.braletra.prideto;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
	
	public ApplicationStylesheet() 
	{
		super();
	}
}
