package unnamed;

/** Told of each count a MyRange takes. */
public interface OnCountChangeListener {
	void onCountChange(int count);
}
