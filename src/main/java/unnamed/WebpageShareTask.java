/*
 * Sends a web page link through the WX API from an AsyncTask's background method. It builds a
 * webpage message with the title and description, optionally downloads the image URL as a 100 by
 * 100 thumbnail, and sends the request to the timeline or session scene chosen by sceneTimeline.
 * Any exception is printed, and the task returns false in every case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2365032.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WebpageShareTask extends AsyncTask {
	private String imageUrl;
	private String webpageUrl;
	private String description;
	private String title;
	private boolean sceneTimeline; // Timeline if true; else session
	public WebpageShareTask(String imageUrl, String webpageUrl, String description, String title, boolean sceneTimeline) {
		this.imageUrl = imageUrl;
		this.webpageUrl = webpageUrl;
		this.description = description;
		this.title = title;
		this.sceneTimeline = sceneTimeline;
	}
	protected final Object doInBackground(Object... params) {
		try {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = webpageUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = description;
	  	// Without an image URL, the message is sent with no thumbnail.
	  	if (imageUrl != null && !imageUrl.equals("")) {
		    Bitmap temp;
		    try (InputStream in = new URL(imageUrl).openStream()) {
		    	temp = BitmapFactory.decodeStream(in);
		    }
		    // The download is scaled to 100 by 100 pixels with filtering and then recycled. If
		    // decoding returned null, the scale call throws, the catch block prints the exception,
		    // and nothing is sent.
		    Bitmap imagebmp = Bitmap.createScaledBitmap(temp, 100, 100, true);
		    temp.recycle();
		    msg.thumbData = DensityUtil.compressBitmap(imagebmp, true);
	  	}
		
		  SendMessageToWX.Req req = new SendMessageToWX.Req();
		  String transaction = "webpage" == null ? String.valueOf(System.currentTimeMillis()) : "webpage" + System.currentTimeMillis();
		  req.transaction = transaction;
		  req.message = msg;
		  req.scene = sceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		  // MyApplication.wxApi must already be set; if it is null, this call throws and the
		  // exception is only printed.
		  MyApplication.wxApi.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
