/*
 * HttpClient.post writes fieldName, fileName and contentType into the part's header and data as
 * its body; data may be null, which gives an empty body.
 */
package unnamed;

/** One file of a multipart form. */
public class FormFilePart {
	public String fileName;
	public byte[] data;
	public String fieldName;
	public String contentType;

	public FormFilePart(String fileName, byte[] data, String fieldName, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.fieldName = fieldName;
		this.contentType = contentType;
	}
}
