package unnamed;

/** The server's answer to a picture upload: the picture's id and address there. */
public class UploadTask extends ServerPage {
	public String picId;
	public String picUrl;

	public UploadTask(String xml) throws Exception {
		super(xml);
	}
}
