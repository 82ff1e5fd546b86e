/*
 * Runs single window scripts through their main methods on the plain JVM, without Robolectric, and
 * compares what they print, which is the window's screen text.
 */
package com.prideto.js;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testing.TestSupport;

public class ScriptsAloneTest
{
	@Test
	public void seriesWindowListsTheFirstTenEntries() throws Exception
	{
		TestSupport.serve("web");
		StringBuilder expected = new StringBuilder("Window\n  TableView\n");
		// Row i shows the raw li markup of serie i, zero-padded to two digits in the name, for
		// example Serie 03 for /serie/3.
		for (int i = 1; i <= 10; i++)
			expected.append(String.format("    TableViewRow\n      Label <li class=\"page_item_\"><a href=\"/serie/%d\">Serie %02d</a></li>\n", i, i));
		assertEquals(expected.toString(), TestSupport.printed(() -> window_series.main(new String[0])));
	}

	@Test
	public void optionsWindowHoldsAnEmptyTableInAScrollableView() throws Exception
	{
		assertEquals("Window\n  ScrollableView\n    View\n      TableView\n", TestSupport.printed(() -> _window_options.main(new String[0])));
	}
}
