// Stand-in for the Titanium runtime's Filesystem module: the application data directory and files read whole as text.
package ti.modules.titanium.filesystem;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiFunction;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.io.File;
import java.nio.file.Files;

public class FilesystemModule extends TiModule
{
	public FilesystemModule(TiContext context)
	{
		super(context);
	}

	@Override
	protected void bind(Scriptable titanium, TiProxy window)
	{
		NativeObject filesystem = new NativeObject();
		// the app's private files on Android, the temporary directory on the plain JVM
		String dataDirectory = context.getApplication() == null ? System.getProperty("java.io.tmpdir")
			: context.getApplication().getFilesDir().getPath();
		ScriptableObject.putProperty(filesystem, "applicationDataDirectory", dataDirectory);
		TiFunction.put(filesystem, "getFile", (self, args) -> {
			// Only the first two path parts are joined, while Titanium's getFile accepts any
			// number.
			File file = new File(Context.toString(args[0]), Context.toString(args[1]));
			NativeObject handle = new NativeObject();
			// A directory counts as missing here, whereas Titanium's exists is true for
			// directories.
			TiFunction.put(handle, "exists", (s, a) -> file.isFile());
			TiFunction.put(handle, "read", (s, a) -> {
				NativeObject blob = new NativeObject();
				ScriptableObject.putProperty(blob, "text", Files.readString(file.toPath()));
				return blob;
			});
			return handle;
		});
		ScriptableObject.putProperty(titanium, "Filesystem", filesystem);
	}
}
