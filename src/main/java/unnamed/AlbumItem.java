package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * An album (element AlbumItem): its name and images (attribute images, space-separated). The first
 * image is the album's banner; its pictures follow, the first of them its cover.
 */
public class AlbumItem implements Serializable {
	public String name = "";
	public ArrayList<String> images = new ArrayList<String>();

	static AlbumItem read(Element e) {
		AlbumItem album = XmlDocument.create(e, AlbumItem.class);
		album.images = XmlDocument.list(e, "images");
		return album;
	}
}
