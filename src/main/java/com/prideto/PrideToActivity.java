/*
 * Empty TiRootActivity subclass, so all root-activity behaviour comes from the Titanium base
 * class.
 */
package com.prideto;

import org.appcelerator.titanium.TiRootActivity;

public final class PrideToActivity extends TiRootActivity
{
}
