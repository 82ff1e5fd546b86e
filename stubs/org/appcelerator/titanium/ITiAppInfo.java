// Stand-in for the Titanium runtime's application info: the host reads it, no part of this app does.
package org.appcelerator.titanium;

/**
 * Titanium's ITiAppInfo declares getters such as getId; this one declares none.
 */
public interface ITiAppInfo
{
}
