/*
 * Builds the form that adds or modifies a receiver address. The constructor reads IsModify and
 * ReceiverInfo from the intent, pre-fills the fields when modifying, and wires the region row and
 * the save button to their listeners. Those listeners and the registered result callback reach the
 * fields, the receiver object and the chosen cities through the static accessors. This class
 * starts no request itself; its handler and progress dialog exist for that code to use.
 */
package cn.zhui.client2365032.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * Adds a receiver address, or modifies the one sent (extras IsModify and ReceiverInfo): the region
 * comes from the city picker, the rest from the fields.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Created here with the wait message but never shown by this class.
	 */
	public ProgressDialog progressDialog;
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final boolean modify;
	private final ReceiverInfo receiver;
	/**
	 * Null until setSelectedCities is called, so readers must handle null.
	 */
	private ArrayList<City> selectedCities;
	private final EditText addressEdit, nameEdit, mobileEdit, postCodeEdit;
	private final TextView provinceText, cityText, districtText;
	private final CheckBox defaultFlag;

	public WeShopReceiverAddressAddView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_address_add, this);
		modify = intent.getBooleanExtra("IsModify", false);
		// The extra is read twice. If IsModify is false, or the extra is missing or is not a
		// ReceiverInfo, a new ReceiverInfo is used instead, so receiver is never null.
		receiver = modify && intent.getSerializableExtra("ReceiverInfo") instanceof ReceiverInfo
				? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		addressEdit = (EditText) findViewById(R.id.address_detail);
		nameEdit = (EditText) findViewById(R.id.address_name);
		mobileEdit = (EditText) findViewById(R.id.address_mobile);
		postCodeEdit = (EditText) findViewById(R.id.address_postcode);
		provinceText = (TextView) findViewById(R.id.address_province);
		cityText = (TextView) findViewById(R.id.address_city);
		districtText = (TextView) findViewById(R.id.address_district);
		defaultFlag = (CheckBox) findViewById(R.id.address_default);
		// Pre-filling happens only when modifying; for a new address the fields keep their layout
		// defaults.
		if (modify) {
			// Only names are put in the region lines; no city list is set, so selectedCities stays
			// null when modifying too.
			provinceText.setText(receiver.provinceName);
			cityText.setText(receiver.cityName);
			districtText.setText(receiver.districtName);
			addressEdit.setText(receiver.address);
			nameEdit.setText(receiver.receiverName);
			mobileEdit.setText(receiver.mobileNumber);
			postCodeEdit.setText(receiver.postCode);
			defaultFlag.setChecked(receiver.isDefault);
		}
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.wait));
		findViewById(R.id.address_region).setOnClickListener(new AddressAddClickListener(this));
		findViewById(R.id.address_save).setOnClickListener(new AddressSaveClickListener(this));
		// The callback goes into the activity's list, so results the activity passes through that
		// list can reach this form.
		activity.resultCallbacks.add(new CityResultCallback(this));
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		activity.showMessage(message);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiver;
	}

	public static ArrayList<City> getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList<City> cities) {
		view.selectedCities = cities;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static boolean getDefaultFlag(WeShopReceiverAddressAddView view) {
		// Returns the box's checked state at the moment of the call, not the view.
		return view.defaultFlag.isChecked();
	}
}
