package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/** The places of one level under a parent place, as City children. */
public class CityListInfo extends ServerPage {
	public ArrayList<City> cities;
	public boolean hasCities;

	public CityListInfo(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		cities = XmlDocument.children(page, City.class);
		hasCities = !cities.isEmpty();
	}
}
