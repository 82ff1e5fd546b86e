// Stand-in for the Titanium runtime's stylesheet: the apps' stylesheets define no style.
package org.appcelerator.titanium;

public class TiStylesheet
{
}
