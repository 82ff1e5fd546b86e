// Stand-in for the Titanium runtime's Network module: the device's network type, read from Android's
// ConnectivityManager, and an HTTP client whose reply reaches onload or onerror once the asking script has run.
package ti.modules.titanium.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiFunction;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class NetworkModule extends TiModule
{
	public NetworkModule(TiContext context)
	{
		super(context);
	}

	@Override
	protected void bind(Scriptable titanium, TiProxy window)
	{
		NativeObject network = new NativeObject() {
			@Override
			public Object get(String name, Scriptable start)
			{
				return name.equals("networkTypeName") ? networkTypeName() : super.get(name, start);
			}
		};
		TiFunction.put(network, "createHTTPClient", (self, args) -> createHTTPClient());
		ScriptableObject.putProperty(titanium, "Network", network);
	}

	/** NONE where the device has no connected network; on the plain JVM there is no device to ask. */
	private String networkTypeName()
	{
		if (context.getApplication() == null)
			return "UNKNOWN";
		ConnectivityManager manager = (ConnectivityManager) context.getApplication().getSystemService("connectivity");
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return "NONE";
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "LAN";
	}

	private NativeObject createHTTPClient()
	{
		NativeObject client = new NativeObject();
		String[] request = new String[2];
		// open keeps only the method and the URL, so the async flag that Titanium's
		// HTTPClient.open also takes has no effect here.
		TiFunction.put(client, "open", (self, args) -> {
			request[0] = Context.toString(args[0]);
			request[1] = Context.toString(args[1]);
			return null;
		});
		// send ignores its data argument and never sets status or readyState, whereas Titanium's
		// HTTPClient sends the data as the request body and exposes both.
		TiFunction.put(client, "send", (self, args) -> {
			context.post(() -> {
				String handler = "onload";
				try {
					String text = fetch(request[0], request[1]);
					ScriptableObject.putProperty(client, "responseText", text);
					ScriptableObject.putProperty(client, "responseXML", parse(text));
				} catch (IOException e) {
					handler = "onerror";
					ScriptableObject.putProperty(client, "error", e.toString());
				}
				Object function = ScriptableObject.getProperty(client, handler);
				if (function instanceof Function)
					context.call((Function) function, client);
			});
			return null;
		});
		return client;
	}

	/** The body of a 2xx reply, else an IOException. */
	public static String fetch(String method, String url) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		if (connection.getResponseCode() / 100 != 2)
			throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The reply as an XML document, or null where it is not XML. */
	private static Object parse(String text)
	{
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			return new XmlNode(builder.parse(new InputSource(new StringReader(text))));
		} catch (Exception e) {
			return null;
		}
	}

	/** A DOM node or node list as the scripts read it: documentElement, getElementsByTagName, length, item and text. */
	private static final class XmlNode extends NativeObject
	{
		private final Object node;

		XmlNode(Object node)
		{
			this.node = node;
		}

		@Override
		public Object get(String name, Scriptable start)
		{
			if (!(node instanceof Node)) {
				NodeList list = (NodeList) node;
				if (name.equals("length"))
					return list.getLength();
				if (name.equals("item"))
					return new TiFunction((self, args) -> wrap(list.item((int) Context.toNumber(args[0]))));
			} else if (name.equals("documentElement")) {
				return new XmlNode(((Document) node).getDocumentElement());
			} else if (name.equals("getElementsByTagName")) {
				return new TiFunction((self, args) -> new XmlNode(((Element) node).getElementsByTagName(Context.toString(args[0]))));
			} else if (name.equals("text")) {
				return ((Node) node).getTextContent();
			}
			return super.get(name, start);
		}

		private static Object wrap(Node node)
		{
			return node == null ? null : new XmlNode(node);
		}
	}
}
