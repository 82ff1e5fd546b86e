/*
 * Launches the prova app from its own manifest against the web folder and expects exactly
 * com.prideto.PrideToAppTest.FEED_SCREEN. The manifest passed to launch must match the one in
 * @Config.
 */
package com.braletra.prova;

import static org.junit.Assert.assertEquals;

import com.prideto.PrideToAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "com/braletra/prova/AndroidManifest.xml")
public class ProvaAppTest
{
	@Test
	public void startShowsTheLatestEpisodesFeed() throws Exception
	{
		TestSupport.serve("web");
		assertEquals(PrideToAppTest.FEED_SCREEN, TestSupport.launch("com/braletra/prova/AndroidManifest.xml").screen());
	}
}
