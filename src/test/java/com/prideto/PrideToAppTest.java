/*
 * Launches the app of com/prideto/AndroidManifest.xml against the web folder and compares the
 * whole printed screen.
 */
package com.prideto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "com/prideto/AndroidManifest.xml")
public class PrideToAppTest
{
	/**
	 * Public so ProvaAppTest can expect the same screen. The table prints its headerTitle, each
	 * row shows a title and a publication label, and the repeated Perdidos 6x01 stays a separate
	 * row.
	 */
	public static final String FEED_SCREEN = "Background #000\n"
		+ "TabGroup\n"
		+ "  Tab Series Tv\n"
		+ "    Window Ultimas series\n"
		+ "      TableView Ultimos capitulos de series televisivas\n"
		+ "        TableViewRow\n"
		+ "          View\n"
		+ "            Label Perdidos 6x01\n"
		+ "            Label Publicado el Tue, 15 Mar 2011 10:00:00 GMT\n"
		+ "        TableViewRow\n"
		+ "          View\n"
		+ "            Label Fringe 3x15\n"
		+ "            Label Publicado el Wed, 16 Mar 2011 11:00:00 GMT\n"
		+ "        TableViewRow\n"
		+ "          View\n"
		+ "            Label Perdidos 6x01\n"
		+ "            Label Publicado el Thu, 17 Mar 2011 12:00:00 GMT\n";

	@Test
	public void startShowsTheLatestEpisodesFeed() throws Exception
	{
		TestSupport.serve("web");
		assertEquals(FEED_SCREEN, TestSupport.launch("com/prideto/AndroidManifest.xml").screen());
	}
}
