import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** M's framing of the server's messages and of its own (readdatafromport, writedatafromport). */
public class ProtocolTest {

	private ServerSocket far;
	private Socket server;

	@Before
	public void connect() throws Exception {
		Phone.startWith("EN", Servers.PORT, "0");
		Phone.see("Main menu");
		Phone.stopApp();
		far = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		assertEquals(0, Lib_binsock.open("socket://127.0.0.1:" + far.getLocalPort()));
		server = far.accept();
		Field rest = M.class.getDeclaredField("prom_readdatafromport");
		rest.setAccessible(true);
		rest.set(null, "");
	}

	@After
	public void close() throws Exception {
		Lib_binsock.close();
		server.close();
		far.close();
	}

	private static Object call(String method, Object... args) throws Exception {
		for (Method m : M.class.getDeclaredMethods()) {
			if (m.getName().equals(method)) {
				m.setAccessible(true);
				return m.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(method);
	}

	/** The next message M reads. */
	private static String read() throws Exception {
		String data = "";
		for (long end = System.currentTimeMillis() + Phone.WAIT; data.isEmpty() && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			data = (String) call("readdatafromport");
		}
		return data;
	}

	/** The next message M reads, read on another thread. */
	private static CompletableFuture<String> readLater() {
		return CompletableFuture.supplyAsync(() -> {
			try {
				return read();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	private void send(String raw) throws Exception {
		OutputStream out = server.getOutputStream();
		out.write(raw.getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	private static String b64(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void messagesThatComeInOneReadAreTakenOneByOne() throws Exception {
		send(b64("<ReadMenu_Back_Ok>") + "@" + b64("<Msg><Text>Привет</Text></Msg>") + "@");
		assertEquals("<ReadMenu_Back_Ok>", read());
		assertEquals("<Msg><Text>Привет</Text></Msg>", read());
	}

	@Test
	public void pictureMayHoldTheMarkAndEndsOnlyAtItsEndTag() throws Exception {
		send("<MsgIMG><Text>" + b64("Смотри") + "</Text><IMG>\u0089PNG@\u0000");
		CompletableFuture<String> first = readLater();
		Thread.sleep(500);
		send("@\u00ff</IMG></MsgIMG>@" + b64("<ReadMenu_Next_No>") + "@");
		assertEquals("<MsgIMG><Text>Смотри</Text><IMG>\u0089PNG@\u0000@\u00ff</IMG></MsgIMG>", first.get());
		assertEquals("<ReadMenu_Next_No>", read());
	}

	@Test
	public void bigDetailDecodesItsFieldsAndJoinsItsTextParts() throws Exception {
		send("<BigDetail><S>T</S><K>+</K><N>" + b64("Ёлка") + "</N><KilP>2</KilP><P1>" + b64("Hello, ") + "</P1><P2>"
				+ b64("мир") + "</P2><Kil>1</Kil><C>5</C><V>" + b64("грн") + "</V><#>7</#><ReadMenu_Detail_Ok>@");
		String detail = read();
		assertTrue(detail, detail.startsWith("<BigDetail><S>T</S><K>+</K><N>Ёлка</N><KilP>2</KilP><Kil>1</Kil><C>5</C><V>грн</V><#>7</#>"));
		assertTrue(detail, detail.endsWith("<ReadMenu_Detail_Ok><P>Hello, мир</P>"));
	}

	@Test
	public void bigMenuDecodesTheNames() throws Exception {
		send("<BigMenu><ReadMenu_Ok><NameMainGrupa>" + b64("Меню") + "</NameMainGrupa><KilPozMenu>2</KilPozMenu><S1>M</S1><N1>"
				+ b64("Чай") + "</N1><#1>1</#1><S2>T</S2><N2>" + b64("Tea") + "</N2><#2>2</#2>@");
		assertEquals("<BigMenu><ReadMenu_Ok><NameMainGrupa>Меню</NameMainGrupa><KilPozMenu>2</KilPozMenu><S1>M</S1><N1>Чай</N1>"
				+ "<#1>1</#1><S2>T</S2><N2>Tea</N2><#2>2</#2>", read());
	}

	@Test
	public void cyrillicIsSentAsWindows1251() throws Exception {
		String text = "<CreateMsgForADMIN>Ёж ёлка Її Єє Іі Жук</CreateMsgForADMIN>";
		assertEquals(-1, call("writedatafromport", text));
		InputStream in = server.getInputStream();
		StringBuilder frame = new StringBuilder();
		for (int c; (c = in.read()) != '@';) {
			frame.append((char) c);
		}
		assertArrayEquals(text.getBytes("windows-1251"), Base64.getDecoder().decode(frame.toString()));
	}

	@Test
	public void brokenConnectionIsReportedAndReadsAsError() throws Exception {
		server.close();
		CompletableFuture<String> data = readLater();
		Phone.see("Lost connection");
		Phone.waitUntil(() -> Phone.command("Ok") != null);
		FW.fw.commandAction(Phone.command("Ok"), Phone.screen());
		assertEquals("<ERROR>", data.get());
		assertEquals(0, call("writedatafromport", "+"));
		assertFalse(data.isCompletedExceptionally());
	}

	@Test
	public void pictureCutOffByABrokenConnectionReadsAsError() throws Exception {
		send("<MsgIMG><Text>" + b64("Смотри") + "</Text><IMG>\u0089PNG");
		CompletableFuture<String> data = readLater();
		Thread.sleep(500);
		server.close();
		Phone.see("Lost connection");
		Phone.waitUntil(() -> Phone.command("Ok") != null);
		FW.fw.commandAction(Phone.command("Ok"), Phone.screen());
		assertEquals("<ERROR>", data.get(Phone.WAIT, TimeUnit.MILLISECONDS));
	}
}
