/*
 * Place record that travels either as Serializable or as a Parcelable; the parcel holds id, then
 * name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A province, city or district of the city list. */
public class City implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
		// Fields are read back in the order writeToParcel wrote them, id before name, or the
		// values would come out mismatched.
		public City createFromParcel(Parcel in) {
			City city = new City();
			city.id = in.readInt();
			city.name = in.readString();
			return city;
		}

		public City[] newArray(int size) {
			return new City[size];
		}
	};
}
