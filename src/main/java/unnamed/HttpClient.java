/*
 * Makes blocking HTTP requests with HttpURLConnection: GETs for text and bitmaps, and POSTs as
 * url-encoded or multipart forms. Every path goes through read, which sets timeouts, throws on any
 * status other than 200 with the code and URL, and buffers the whole response in memory. A post
 * builds its full body in memory first, so its exact length can be declared before streaming.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Requests to the content server. */
public class HttpClient {
	/**
	 * Fetches url and returns the response text. cache, useCache and flag are the callers' cache
	 * hints; every request goes to the server.
	 */
	public static String request(Context context, String url, int cache, boolean useCache, boolean flag) throws Exception {
		PageLoader.log("HttpClient", url);
		// The response bytes are decoded as UTF-8 regardless of the charset the server declares.
		return new String(read((HttpURLConnection) new URL(url).openConnection()), "UTF-8");
	}

	public static Bitmap getBitmap(Context context, String url) throws Exception {
		byte[] data = read((HttpURLConnection) new URL(url).openConnection());
		// decodeByteArray returns null for bytes it cannot decode, so callers must allow a null
		// bitmap.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** Posts params as a form, or as multipart with the file parts when there are any. */
	public static String post(String url, String params, FormFilePart[] parts) throws Exception {
		return post(url, params, parts, null, null, null);
	}

	/** Posts as above; the share sent so far is item's progress, shown by adapter, when item is given. */
	public static String post(String url, String params, FormFilePart[] parts, Handler handler, final EvaluationAdapter adapter,
			EvaluationItem item) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (parts == null || parts.length == 0) {
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			body.write(params.getBytes("UTF-8"));
		} else {
			// The current time in milliseconds makes the boundary differ from one request to the
			// next.
			String boundary = "----zhui" + System.currentTimeMillis();
			c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(body);
			// Each name=value pair becomes a text part with its value URL-decoded; a pair with no
			// '=' or an empty name (eq <= 0) is dropped, so "a=1&b" yields only a.
			for (String pair : params.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.substring(0, eq)
							+ "\"\r\n\r\n" + java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
			}
			for (FormFilePart part : parts) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.fieldName + "\"; filename=\""
						+ part.fileName + "\"\r\nContent-Type: " + part.contentType + "\r\n\r\n").getBytes("UTF-8"));
				if (part.data != null)
					out.write(part.data);
				out.write("\r\n".getBytes("UTF-8"));
			}
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		}
		byte[] data = body.toByteArray();
		// Declaring the length up front lets the body stream out chunk by chunk instead of being
		// buffered whole by the connection, which the progress updates below depend on.
		c.setFixedLengthStreamingMode(data.length);
		OutputStream out = c.getOutputStream();
		for (int i = 0; i < data.length; i += 4096) {
			out.write(data, i, Math.min(4096, data.length - i));
			// handler must be non-null whenever item is given. An empty body skips the loop, so
			// the division never sees a length of zero.
			if (item != null) {
				// Capped at 99 until the response arrives; for example, 10000 bytes end chunks at
				// 4096, 8192 and 10000, giving 40, 81 and 99.
				item.progress = (int) (99L * Math.min(data.length, i + 4096) / data.length);
				handler.post(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
		}
		return new String(read(c), "UTF-8");
	}

	private static byte[] read(HttpURLConnection c) throws Exception {
		c.setConnectTimeout(10000);
		c.setReadTimeout(20000);
		// Any status other than 200 throws, so a 201 or 204 also counts as a failure.
		if (c.getResponseCode() != 200)
			throw new Exception("HTTP " + c.getResponseCode() + " " + c.getURL());
		InputStream in = c.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Copies until the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
