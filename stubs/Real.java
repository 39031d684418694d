// Stand-in for the compiler runtime's Real number class: the members M calls.
public final class Real {

	private double value;

	public Real(int value) {
		this.value = value;
	}

	public Real(Real other) {
		this.value = other.value;
	}

	/** Drops the fraction, towards zero. */
	public void trunc() {
		value = value < 0 ? Math.ceil(value) : Math.floor(value);
	}

	public int toInteger() {
		return (int) value;
	}
}
