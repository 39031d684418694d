// Stand-in for the compiler runtime's record store helper RS: the members M calls, over MIDP's
// RecordStore; a record holds a String as UTF-8 bytes.
import javax.microedition.rms.RecordStore;

public final class RS {

	private RS() {
	}

	/** Opens the record store of that name, creating it when it is not there. */
	public static RecordStore j(String name) throws Exception {
		return RecordStore.openRecordStore(name, true);
	}

	/** The number of records. */
	public static int j(RecordStore store) throws Exception {
		return store.getNumRecords();
	}

	/** Reads a record as a String; an empty record reads as "". */
	public static String j(RecordStore store, int id) throws Exception {
		byte[] data = store.getRecord(id);
		return data == null ? "" : new String(data, "UTF-8");
	}

	/** Adds a record and returns its id. */
	public static int L(RecordStore store, String text) throws Exception {
		byte[] data = text.getBytes("UTF-8");
		return store.addRecord(data, 0, data.length);
	}

	/** Sets the record of that id. */
	public static void L(RecordStore store, String text, int id) throws Exception {
		byte[] data = text.getBytes("UTF-8");
		store.setRecord(id, data, 0, data.length);
	}

	/** Closes the record store. */
	public static void L(RecordStore store) throws Exception {
		store.closeRecordStore();
	}
}
