package unnamed;

import java.io.Serializable;

/** One receiver address of the user: the region ids (0 = not picked), the address and the receiver. */
public class ReceiverInfo implements Serializable {
	public int id;
	public int province;
	public int city;
	public int district;
	/** The region's names, for showing it. */
	public String provinceName = "";
	public String cityName = "";
	public String districtName = "";
	public String address = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String fullAddress = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;
}
