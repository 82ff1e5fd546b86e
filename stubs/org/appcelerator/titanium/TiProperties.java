// Stand-in for the Titanium runtime's properties: a plain map of string values.
package org.appcelerator.titanium;

import java.util.HashMap;
import java.util.Map;

public class TiProperties
{
	private final Map<String, String> values = new HashMap<>();

	/**
	 * Values stay in this map with no getter, while Titanium's TiProperties keeps them in Android
	 * SharedPreferences.
	 */
	public void setString(String key, String value)
	{
		values.put(key, value);
	}
}
