// Stand-in for the compiler runtime's form helper FS: adds fields and choice groups to FW.F and
// reads them back by their index in the form.
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

public final class FS {

	private FS() {
	}

	/** Adds a TextField to FW.F and returns its index. */
	public static int Lj(String label, String text, int maxSize, int constraints) {
		return FW.F.append(new TextField(label, text, maxSize, constraints));
	}

	/** Adds a ChoiceGroup of that Choice type to FW.F and returns its index. */
	public static int Lj(String label, int type) {
		return FW.F.append(new ChoiceGroup(label, type));
	}

	/** Adds a choice to the group at that index and returns the choice's index. */
	public static int I(int group, String text) {
		return ((ChoiceGroup) FW.F.get(group)).append(text, null);
	}

	/** The text of the field at that index. */
	public static String ja(int field) {
		return ((TextField) FW.F.get(field)).getString();
	}

	/** The selected index of the group at that index. */
	public static int L(int group) {
		return ((ChoiceGroup) FW.F.get(group)).getSelectedIndex();
	}
}
