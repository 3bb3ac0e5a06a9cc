package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps what is typed in a seller's remark field as that seller's comment. */
final class OrderItemTextWatcher implements TextWatcher {
	private final OrderItemAdapter adapter;
	private final CartItem item;

	OrderItemTextWatcher(OrderItemAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/** The comment kept for the row's seller. */
	String comment() {
		for (SellerComment comment : adapter.view.sellerComments)
			if (comment.itemId == item.d)
				return comment.comment;
		return "";
	}

	public void afterTextChanged(Editable s) {
		for (SellerComment comment : adapter.view.sellerComments)
			if (comment.itemId == item.d)
				comment.comment = s.toString();
	}
}
