/*
 * Empty TiStylesheet subclass that PrideToApplication.onCreate installs as the application's
 * stylesheet.
 */
package com.prideto;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
