// Part of the Titanium stand-in: runs one compiled script alone on the plain JVM, as the script of a window, with the
// modules the scripts read, then prints the screen it leaves (the window where the script filled it).
package org.appcelerator.titanium;

import org.mozilla.javascript.Script;

import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.network.NetworkModule;
import ti.modules.titanium.platform.PlatformModule;
import ti.modules.titanium.ui.UIModule;

import java.util.ArrayList;
import java.util.List;

public class TiScriptRunner
{
	public static void main(Script script, String[] args)
	{
		List<TiModule> modules = new ArrayList<>();
		TiContext context = new TiContext(null, script.getClass().getPackage().getName(), modules);
		modules.addAll(List.of(new UIModule(context), new NetworkModule(context), new APIModule(context),
			new PlatformModule(context), new FilesystemModule(context)));
		TiProxy window = new TiProxy(context, "Window", null);
		context.run(script, window);
		if (!window.contents().isEmpty())
			context.screen.add(0, window);
		System.out.print(context.screen());
	}
}
