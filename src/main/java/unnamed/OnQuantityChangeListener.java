package unnamed;

/** Told when the quantity chosen on a QuantityView changes. */
public interface OnQuantityChangeListener {
	void onQuantityChanged(int quantity);
}
