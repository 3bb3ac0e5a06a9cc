package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/** Where the content server is, and the parameters every request carries. */
public class ServerConfig {
	/** The server's base URL: the setting zhui.server, which the start and the tests point at their server. */
	public static String serverUrl = System.getProperty("zhui.server", "http://127.0.0.1:8080");

	/** Where pictures are uploaded: the setting zhui.pictures; without it, the content server. */
	public static String pictureServerUrl = System.getProperty("zhui.pictures");

	public static String getPictureServerUrl() {
		return pictureServerUrl == null ? serverUrl : pictureServerUrl;
	}

	public static String pageExtension = "aspx";

	/** The stored login of this device; "" before registration. */
	public static String loginString = "";

	/** The base URL; a non-empty host names another server of the same scheme. */
	public static String getServerUrl(Context context, String host) {
		return host == null || host.equals("") ? serverUrl : "http://" + host;
	}

	/** The parameters every request ends with: the login string and the client's identity. */
	public static String getCommonParams(Context context) {
		try {
			return "&LoginStr=" + URLEncoder.encode(loginString, "UTF-8") + "&ClientID="
					+ context.getPackageName() + "&Ver=1";
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
