package unnamed;

/** Something a view or menu runs later. */
public interface Callback {
	void call();
}
