import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Canvas that runs the app flow on its own thread; the Russian/English choice everywhere depends
 * on lang being exactly "RU".
 *
 * The screens here block in sleep loops until a command shows up in FW.LC, so they must run on a
 * thread other than the one that delivers commands.
 *
 * Besides being a game canvas, this class keeps the static state that the record detail screen
 * shares between building the form and handling the chosen command.
 *
 * The menus here block in polling loops until the command listener stores a command in FW.LC, so
 * they must not run on the thread that delivers commands.
 */
public final class M extends GameCanvas implements Runnable  {

	public static int KC;

	/**
	 * The M instance that zastavka makes current and repaints after drawing. zastavka uses it
	 * without a null check, so it must hold the canvas before the first splash screen is
	 * requested.
	 */
	public static M T;//класс
	/**
	 * Graphics that zastavka draws the splash into. Its red, green and blue components are read at
	 * the start of each splash, so the text comes out in whatever colour G held before the white
	 * background was filled.
	 */
	public static Graphics G;

	/**
	 * Image that paint copies to the top-left corner on every repaint. inic_vhod copies its height
	 * and width into ch and cw, so its size is the area every splash layout is computed for.
	 */
	public static Image I;

	/**
	 * Command taken by the most recent polling loop. Several methods read it after their loop
	 * ends, and methods such as showmsg overwrite it while they wait for their own Ok. So when a
	 * pushed message is shown from inside a caller's poll, clicked ends up holding that message
	 * screen's Ok, which matches none of the caller's commands, and the caller falls through and
	 * redraws its screen.
	 */
	private static Command clicked;

	private static int ch,cw;

	/**
	 * Settings shared by every screen. inic_vhod seeds SET_SERVER with them in the order lang,
	 * alogin, apass, clogin, cpass, cip, cport, support_muz and reads them back with indices 1 to
	 * 8 in that same order; formsetting and formtablesettingsait save with the same indices, so
	 * the numbering has to stay in step everywhere. lang selects Russian only when it equals "RU"
	 * exactly, and any other value gives English.
	 */
	private static String alogin, apass, clogin, cpass, cip, cport, lang;

	/**
	 * prom_readdatafromport is the leftover received text that readdatafromport starts from; both
	 * connect methods clear it before their handshake, so nothing from an earlier socket is taken
	 * for a reply. support_muz equal to "1" makes the message screens play the MIDI tune, and any
	 * other value makes them vibrate instead.
	 */
	private static String prom_readdatafromport, support_muz;

	/**
	 * inform is a scratch slot that receives list indices, write results and similar return
	 * values; each use overwrites it, so it carries nothing from one step to the next.
	 * textfield_id keeps the value FS.Lj returned for the comment field in showformdetaildata, so
	 * FS.ja can read that field once a command arrives; the admin report also overwrites it.
	 */
	private static int inform, textfield_id;

	/**
	 * Record store handle for whichever store the settings code opened last, SET_SERVER or
	 * TableServer. Each save reopens the store by name into this field before writing, and RS.L is
	 * then called with this handle alone after the writes.
	 */
	private static RecordStore sett;

	/**
	 * Passing false leaves key events unsuppressed, so they still reach keyPressed and
	 * keyReleased; full-screen mode lets paint cover the whole display with I.
	 */
	public M() {
  	 super(false);
	 setFullScreenMode(true);
	}


     /**
      * Keys do nothing here; every screen of this class reacts only to commands, which it picks up
      * by polling.
      */
     public final void keyPressed(int p1) {
     }

     public final void keyReleased(int p1){
     }

  public final void paint(Graphics g) {

	g.drawImage(I, 0, 0, Graphics.TOP | Graphics.LEFT);

  }				//paint

  /**
   * Runs the whole flow: reset the shared state, load or seed the settings, run the main menu
   * until the user picks Exit, then call FW.fw.destroyApp. An exception from any screen propagates
   * to the empty catch below, and then destroyApp is not reached.
   */
  public final void run() {
  try{
	// A fresh command with an empty label, so identity checks against any screen's own commands
	// fail until a real command has been read.
	clicked = new Command((new String()),Command.SCREEN,1);

	inform = 0;
	textfield_id = 0;

	  	  // Every setting starts as an empty string so the compareTo calls never meet null;
	  	  // inic_vhod then overwrites them from storage or with defaults.
	  	  alogin = new String();
	  	  apass  = new String();
	  	  clogin = new String();
	  	  cpass  = new String();
	  	  cip    = new String();
		  cport  = new String();

		  lang = new String();
		  cw = 0;
		  ch = 0;

	  	  support_muz  = new String();
	  	  prom_readdatafromport  = new String();

		 Lib_binsock.debug_register(0);
		 Lib_binsock.enable_debug(0xFFFFFFFF);

		// Has to come before mainmenu: it fills cw, ch, lang and the connection settings that
		// every later screen reads, and on a first start it also runs formsetting.
		inic_vhod();

		mainmenu();

	   // mainmenu only returns after the user picks Exit, so reaching this line means the session
	   // is over.
	   FW.fw.destroyApp(true);

  } catch (Exception e) {
  	;
  }

}

  /**
   * Shows an English error alert built from the given exception text, message and code over a
   * blank form, keeps it up for seven seconds regardless of input, then puts the blank form back.
   * The calling thread is blocked for the whole seven seconds.
   */
  public static void onerror(String exception, String errorstring, int errorcode) throws Exception {

	FW.F = new Form((new String()));

	FW.F.setCommandListener(FW.fw);
	Display.getDisplay(FW.fw).setCurrent(FW.F);
	FW.CD = FW.F;

	// For errorcode 42 the title reads "Error #42".
	String title = "Error #" + Integer.toString(errorcode);

	// Two labelled lines joined by '\n' followed by '\r'; for exception "IO" and errorstring
	// "closed" the text is "Exception: IO", a line break, then "ErrorString: closed".
	String b = ("Exception: "+exception)+'\n'+'\r'+("ErrorString: "+errorstring);

	// Image.createImage throws if /LOGO.PNG cannot be loaded, and nothing here catches that, so
	// the exception leaves onerror before the alert is shown.
	FW.A = new Alert(title,b,Image.createImage("/LOGO.PNG"),AlertType.ERROR);

	Display.getDisplay(FW.fw).setCurrent(FW.A);

	FW.CD = FW.A;

	FW.A.setCommandListener(FW.fw);

	// No command is added to this alert, so the sleep is the only thing that ends it; the form
	// made current below replaces it after seven seconds.
	Thread.sleep(7000);

	Display.getDisplay(FW.fw).setCurrent(FW.F);

	FW.CD = FW.F;

  }				//onerror

  /**
   * Draws the waiting splash: a white background, two centred wait and loading lines, string_msg
   * wrapped into lines below the picture, and /ZASTAVKA.png. It then forces a repaint, so the
   * splash is on screen before the caller starts a blocking network wait. The canvas becomes the
   * current displayable, replacing whatever form or list was shown.
   */
  private static void zastavka(String string_msg) throws Exception {

	String str = new String();

	int i1,i2,i3,x;

	// Remember the drawing colour, because the white fill below changes it and the text has to be
	// drawn in the old one.
	i1 = G.getRedComponent();
	i2 = G.getGreenComponent();
	i3 = G.getBlueComponent();

	// Making the canvas current is what hides the form or list the caller built; callers that
	// build FW.F just before a splash therefore show the splash, not the form.
	Display.getDisplay(FW.fw).setCurrent(T);
	FW.CD = T;

  	// Clears the whole cw by ch area to white, covering any earlier splash text.
  	G.setColor(255,255,255);
  	G.fillRect(0,0,cw,ch);
  	G.setColor(i1,i2,i3);

  	// The two heading lines sit at y 10 and y 25, 15 pixels apart, the same spacing the wrapped
  	// message lines use.
  	if (lang.compareTo("RU") == 0) {

  			str = "Подождите ...";
  			// Anchored at LEFT | TOP, so x = (cw - width) / 2 centres the text.
  			G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, 10, Graphics.LEFT | Graphics.TOP);

  			str = "идет загрузка ...";
  			G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, 25, Graphics.LEFT | Graphics.TOP);

  	} else {

  			str = "Wait ...";
  			G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, 10, Graphics.LEFT | Graphics.TOP);

  			str = "loading ...";
  			G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, 25, Graphics.LEFT | Graphics.TOP);

  	} //lang


	// Only a non-empty message is wrapped. Callers here usually end theirs with two spaces, and
	// those spaces count toward both its width and its length.
	if (string_msg.compareTo("") != 0) {

		// Pixel width of the whole message in the current font; it decides how many lines the
		// message needs.
		x = G.getFont().stringWidth(string_msg);

		int separated_x;
		int text_length;

		// number of text lines that fit below the picture
		separated_x = (ch-190) / 15;


		text_length = string_msg.length();


		if (x != 0) {

				// Lines needed: the pixel width divided by the usable width cw - 20, plus one.
				// Example with cw 240 and ch 320: a 500-pixel, 60-character message gives 500 /
				// 220 = 2, plus one = 3 lines; separated_x is (320 - 190) / 15 = 8, so there is no
				// cap; i2 is 60 / 3 = 20, and the lines hold characters 0-19, 20-39 and 40-59.
				i1 = x / (cw - 20);

					i1 = i1 + 1;

						// Slices are cut by character count, not by pixel width, so a slice full
						// of wide letters can still be wider than cw - 20. When the message has
						// fewer characters than the computed line count, i2 is 0 and every slice
						// is empty.
						i2 = text_length / i1;

							// On a short canvas the line count is cut to what fits; a canvas
							// shorter than 205 pixels makes separated_x zero or less, and nothing
							// is drawn. With a cap, the last drawn slice takes the remaining text
							// only when that remainder is shorter than two slices, so longer text
							// beyond the cap is not shown.
							if (i1 > separated_x) {
								i1 = separated_x;
							} //if

							// i3 runs from 1 to i1 inclusive, and slice i3 starts at character (i3
							// - 1) * i2.
							for (i3 = 1; i1 >= i3; i3 = (i3) + 1) {

								// When the next slice would pass the end, this one takes the
								// rest of the string.
								if (i3*i2 + i2 > string_msg.length()) {
									str = new String(string_msg.substring((((i3-1)*i2)),(string_msg.length() ) ) );
								} else {
									str = new String(string_msg.substring((((i3-1)*i2)),((((i3-1)*i2))+(i2)) ) );
								} //if i in

									G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, (180 + (i3)*(15)), Graphics.LEFT | Graphics.TOP);

							} //for i3


			} //if x

	} //if

	// The picture is centred as if it were 124 pixels wide and placed at y 60, between the heading
	// lines and the wrapped text; with cw 240 it starts at x 58, and on a narrower canvas abs
	// turns the negative offset positive. It is drawn after the text, so where they overlap the
	// picture covers the text.
	G.drawImage(Image.createImage("/ZASTAVKA.png"),Math.abs(((cw -124) / 2)),60,Graphics.LEFT | Graphics.TOP);

	// repaint only queues a paint; serviceRepaints waits until it has been done, so the splash is
	// visible before the caller blocks in sleep or socket loops.
	T.repaint();

	T.serviceRepaints();

  }				//zastavka

  /**
   * Returns the text between the first occurrence of string_start and the first occurrence of
   * string_end, or "" when either is missing. Example: for "<K>+</K><S>M</S>" with "<S>" and
   * "</S>" it returns "M". Numbered tags such as "<#1>" do not match inside "<#10>", because the
   * closing '>' is part of the marker. Callers rely on the first end marker lying after the start
   * marker; otherwise substring throws.
   */
  private static String parsetext(String string_content, String string_start, String string_end) throws Exception {

	String string_str = new String();

	if (string_content.indexOf(string_start) != -1 && string_content.indexOf(string_end) != -1) {
		string_str = string_content.substring(string_content.indexOf(string_start) + string_start.length(), string_content.indexOf(string_end));
	} else {
		string_str = "";
	} //if string

	return string_str;
  }			//parsetext


  /**
   * Shows a pushed picture message: the <Text> part as text and the <IMG> part, when usable, as an
   * image built by Lib_im.image_from_string. It then plays the message tune or vibrates, and
   * blocks until the user presses this screen's Ok.
   */
  private static void msgimg(String string_str) throws Exception {

	Command ok_1 = new Command((new String()),Command.SCREEN,1);

	Image image = Image.createImage(1, 1);

	String text = new String();
	String img = new String();

	String string_img = new String();

	string_img = parsetext(string_str,"<Text>","</Text>");
	text = new String(string_img);

	// string_str holds the <IMG> part from here on; the text part was taken from the raw message
	// just before.
	string_img = parsetext(string_str,"<IMG>","</IMG>");
	string_str = new String(string_img);

	// A new form becomes current at once, replacing the splash or list the caller was showing.
	FW.F = new Form((new String()));

	FW.F.setCommandListener(FW.fw);

	Display.getDisplay(FW.fw).setCurrent(FW.F);

	 FW.CD = FW.F;

		// Both language branches append the same icon and spacer lines and differ only in the
		// heading text.
		if (lang.compareTo("RU") == 0) {
					image = Image.createImage("/CLIENT.png");
					FW.F.append(image);
					img = "Входящее графическое сообщение"+'\r'+'\n';
					FW.F.append(img);
					img = "  "+'\r'+'\n';
					FW.F.append(img);
		} else {
				image = Image.createImage("/CLIENT.png");
				FW.F.append(image);
				img = "The incoming picture message"+'\r'+'\n';
				FW.F.append(img);
				img = "  "+'\r'+'\n';
				FW.F.append(img);
		}

		img = new String(text);
		FW.F.append(img);

		img = "  "+'\r'+'\n';
		FW.F.append(img);

		// readdatafromport decodes only the <Text> part of a <MsgIMG> reply, so the <IMG> text
		// reaches Lib_im.image_from_string as it came off the socket. The literal "null", an empty
		// part or an <ERROR> marker all skip the picture.
		if (string_str.compareTo("null") != 0 && string_str.compareTo("") != 0 && string_str.indexOf("<ERROR>") == -1) {
				image = Lib_im.image_from_string(string_str);
				FW.F.append(image);
		} //if


		// The placeholder created at the top is replaced here, and the wait loop below compares
		// against this labelled Ok by identity, so only this exact command ends the screen.
		ok_1 = new Command("Ok",Command.OK,1);
		FW.CD.addCommand(ok_1);


		// Making the form current again after adding the command, and pointing FW.CD at it.
		Display.getDisplay(FW.fw).setCurrent(FW.F);

		 FW.CD = FW.F;


	// With support_muz "1" the tune goes through three P.a calls in turn, and a zero result from
	// any of them destroys the app at once; after a two-second pause P.b is called. Any other
	// support_muz calls Lib_vibra.vibrate with 2000 instead.
	if (support_muz.compareTo(String.valueOf('1')) == 0)  {

		if (P.a("/MSG.mid", "audio/midi") == 0) {

			FW.fw.destroyApp(true);

			// join on the running thread waits for that same thread to end, so after destroyApp
			// this thread goes no further.
			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		if (P.a(-1) == 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		if (P.a() == 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		// The three P.a calls and this pause all run while the message form is already on screen.
		Thread.sleep(2000);
		P.b();


   } else {

		Lib_vibra.vibrate(2000);

   } //sound

   // Only ok_1 ends the wait; commands read here are cleared and never reach the screen that
   // called msgimg.
   while(true) {

			Thread.sleep(100);

			clicked = FW.LC;

			FW.LC = null;

			if (clicked == ok_1) break;

	} //while true

  } //msgimg


  /**
   * Shows a pushed text message. string_str is the content between <Msg> and </Msg>: the time
   * inside square brackets, <SenderIP>, <SenderName> and <Text> are picked out, and each header
   * row appears only when its part is non-empty. It then plays the tune or vibrates and blocks
   * until its own Ok is pressed. The lost-connection notices elsewhere pass a whole
   * <Msg><Text>...</Text></Msg> string, which works because parsetext searches anywhere in the
   * text.
   */
  private static void showmsg(String string_str) throws Exception {

	Command ok_1 = new Command((new String()),Command.SCREEN,1);

	String time = new String();
	String ip = new String();
	String client = new String();
	String text = new String();

	// Example: "[10:15]<SenderName>desk</SenderName><Text>hi</Text>" gives time "10:15", an empty
	// IP, client "desk" and text "hi", so the form shows the Time and From client rows but no From
	// IP row.
	time   = parsetext(string_str,String.valueOf('['),String.valueOf(']'));
	ip     = parsetext(string_str,"<SenderIP>","</SenderIP>");
	client = parsetext(string_str,"<SenderName>","</SenderName>");
	text   = parsetext(string_str,"<Text>","</Text>");

	FW.F = new Form((new String()));

	FW.F.setCommandListener(FW.fw);

	Display.getDisplay(FW.fw).setCurrent(FW.F);

	 FW.CD = FW.F;

		// Both branches build the same layout: icon, heading, blank line, the optional time, IP
		// and client rows, another blank line, then the text.
		if (lang.compareTo("RU") == 0) {

					Image image = Image.createImage("/CLIENT.png");
					FW.F.append(image);
					String img = "Входящее сообщение"+'\r'+'\n';
					FW.F.append(img);
					img = "  "+'\r'+'\n';
					FW.F.append(img);

					if (time.compareTo("") != 0)  {
						img = "Время : "+time+'\r'+'\n';
						FW.F.append(img);
					} //if

					if (ip.compareTo("") != 0) {
						img = "От IP : "+ip+'\r'+'\n';
						FW.F.append(img);
					} //if

					if (client.compareTo("") != 0) {
						img = "От клиента : "+client+'\r'+'\n';
						FW.F.append(img);
					} //if

					img = "  "+'\r'+'\n';
					FW.F.append(img);

					img = new String(text);
					FW.F.append(img);

		} else {

				Image image = Image.createImage("/CLIENT.png");
				FW.F.append(image);
				String img = "Incoming message"+'\r'+'\n';
				FW.F.append(img);
				img = "  "+'\r'+'\n';
				FW.F.append(img);

				if (time.compareTo("") != 0)  {
					img = "Time : "+time+'\r'+'\n';
					FW.F.append(img);
				} //if

				if (ip.compareTo("") != 0) {
					img = "From IP : "+ip+'\r'+'\n';
					FW.F.append(img);
				} //if

				if (client.compareTo("") != 0) {
					img = "From client : "+client+'\r'+'\n';
					FW.F.append(img);
				} //if

				img = "  "+'\r'+'\n';
				FW.F.append(img);

				img = new String(text);
				FW.F.append(img);
		}





		// Same Ok handling as msgimg: the placeholder is replaced by this labelled Ok, and only
		// that instance ends the wait below.
		ok_1 = new Command("Ok",Command.OK,1);
		FW.CD.addCommand(ok_1);


		Display.getDisplay(FW.fw).setCurrent(FW.F);

		 FW.CD = FW.F;


	// Sound and vibration follow the same rule as msgimg: support_muz "1" plays the tune, where a
	// zero result from any P.a call ends the app, and any other value vibrates.
	if (support_muz.compareTo(String.valueOf('1')) == 0)  {

		if (P.a("/MSG.mid", "audio/midi") == 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		if (P.a(-1) == 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		if (P.a() == 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		Thread.sleep(2000);
		P.b();


   } else {

		Lib_vibra.vibrate(2000);

   } //sound

   // Any command except ok_1 is read, cleared and dropped, so the caller only regains control
   // through this Ok.
   while(true) {

			Thread.sleep(100);

			clicked = FW.LC;

			FW.LC = null;

			if (clicked == ok_1) break;

	} //while true

  } //showmsg



/**
 * Sends one request: characters above code 255 are rewritten through S.gc, the text goes through
 * Lib_proweb.base64_encode, and '@' is appended. Returns 0 when Lib_binsock.write_bin gave -1 and
 * -1 for any other write result; the flush result only lands in inform and does not change the
 * return value.
 */
private static int writedatafromport(String s) throws Exception {

	String str=s;
	int i,i1;
	int result;

	// convert Unicode Cyrillic characters to single-byte Windows-1251 codes
	for (i1 = str.length() - 1; i1 >= 0; i1 = (i1) + -1) {

		// i comes from S.gc(str, i1); the checks below all compare this original i, so a later
		// check still sees it after an earlier branch has passed a new value to S.gc.
		i = S.gc(str,i1);

			// Every i above 255 is first replaced by i - 848; for example 1040, Cyrillic capital A
			// in Unicode, becomes 192, its Windows-1251 code.
			if (i > 255) {
					str = S.gc(str, i - 848,i1);
			}

			// The eight codes checked from here on fall outside the plain i - 848 rule, so each
			// gets its own value after the general rule has run: 1025 first gets 177 from the rule
			// above and then 168 from this check, which wins because it comes later.
			if (i == 1025) {
				str = S.gc(str, 168,i1);
			} //unicode

			if (i == 1105) {
				str = S.gc(str, 184,i1);
			} //unicode

			if (i == 1031) {
				str = S.gc(str, 175,i1);
			} //unicode

			if (i == 1111) {
				str = S.gc(str, 191,i1);
			} //unicode

			if (i == 1028) {
				str = S.gc(str, 170,i1);
			} //unicode

			if (i == 1108) {
				str = S.gc(str, 186,i1);
			} //unicode

			if (i == 1030) {
				str = S.gc(str, 178,i1);
			} //unicode

			if (i == 1110) {
				str = S.gc(str, 179,i1);
			} //unicode

	} //for

	// Encoding happens after the rewrite, so the encoder sees the single-byte values.
	str = Lib_proweb.base64_encode(str);

	// The '@' is added after encoding, so it stays a bare separator at the very end;
	// readdatafromport cuts incoming replies on the same character.
	str = str + ('@');

	// write_bin returning -1 makes this method return 0; any other result counts as sent.
	if ((inform = Lib_binsock.write_bin(str)) == -1) {
		result = 0;
	} else {
		result = -1;
	}

	// flush runs even after a failed write; its result overwrites inform and is not checked.
	inform = Lib_binsock.flush();

	// A 100 ms pause after each send, so callers that send and then poll for the reply start with
	// this delay already spent.
	Thread.sleep(100);

	return result;
  } //writedatafromport



    /**
     * Shows a pushed message as a list of numbered options <#1> to <#n>, with n from <ListKil>,
     * and, if the user answers with MsgYes, sends the chosen option's text back with the <NumMsg>
     * value. Options whose text is empty are skipped. When no option has text, no command is added
     * and the method returns at once without waiting.
     */
    private static void showlistmsg(String bufer) throws Exception {
      Command MsgYes = new Command("", Command.SCREEN, 1);
      Command MsgNo = new Command("", Command.SCREEN, 1);
      Command MsgClose = new Command("", Command.SCREEN, 1);
      String numMsg = new String();
      numMsg = parsetext(bufer,"<NumMsg>", "</NumMsg>");
      String ListKil = parsetext(bufer,"<ListKil>","</ListKil>");
      // A missing <ListKil> counts as zero options, so nothing is listed and the method returns
      // without waiting.
      if (ListKil.compareTo("")==0)
        ListKil=String.valueOf('0');
      String mask1 = new String("");
      // The form is current only briefly; the list built just below replaces it.
      FW.F=new Form(new String());
      FW.F.setCommandListener(FW.fw);
      Display.getDisplay(FW.fw).setCurrent(FW.F);
      FW.CD=FW.F;
      // Only MsgYes and MsgClose get labels; the wait below ends on any command, and only MsgYes
      // leads to a reply.
      if (lang.compareTo("RU")==0) {
        FW.L = new List("Входящее сообщение  с выбором", List.IMPLICIT);
        Display.getDisplay(FW.fw).setCurrent(FW.L);
        FW.CD=FW.L;
        FW.L.setCommandListener(FW.fw);
        MsgYes = new Command("Так", Command.OK, 1);
        MsgClose  = new Command("Выход", Command.CANCEL, 1);
      }
      else {
        FW.L = new List("Incoming message with a choice", List.IMPLICIT);
        Display.getDisplay(FW.fw).setCurrent(FW.L);
        FW.CD=FW.L;
        FW.L.setCommandListener(FW.fw);
        MsgYes = new Command("Yes", Command.OK, 1);
        MsgClose  = new Command("Close", Command.CANCEL, 1);
      }
      // Option i is read from the raw message by its tag <#i>; list indices count only options
      // that had text, so they can differ from i.
      for (int i = 1; i<=S.parseInt(ListKil); i++) {
        String p = parsetext(bufer,"<#"+i+">","</#"+i+">");
        if (p.compareTo("")!=0) {
          inform=FW.L.append(p, Image.createImage("/MENU.png"));
          // mask1 maps each list index back to its option number as <index>i</index>. Example:
          // with options 1 empty, 2 "Red" and 3 "Blue", Red lands at list index 0 and Blue at 1,
          // and mask1 becomes "<0>2</0><1>3</1>".
          mask1=mask1+(new StringBuffer().append('<').append(inform).append('>').append(i).append("</").append(inform).append('>').toString());
        }
      }
      // Commands, sound and the wait happen only when at least one option was listed.
      if (!(mask1.compareTo("")==0)) {
        FW.CD.addCommand(MsgYes);
        FW.CD.addCommand(MsgClose);
        if (support_muz.compareTo(String.valueOf('1'))!=0)
          Lib_vibra.vibrate(2000);
        else {
          if (P.a("/MSG.mid","audio/midi")==0) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
          }
          if (P.a(-1)==0) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
          }
          if (P.a()==0) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
          }
          Thread.sleep(2000);
          P.b();
        }
        // Any command ends the wait, not only MsgYes or MsgClose.
        while (true) {
          Thread.sleep(100);
          clicked = FW.LC;
          FW.LC=null;
          if (clicked != null)
            break;
        }
        inform=FW.L.getSelectedIndex();
        // Following the example above, selecting index 1 finds "3" in mask1, and the next step
        // reads the text "Blue" under <#3>.
        String chosen = parsetext(mask1,'<'+Integer.toString(inform)+'>',"</"+Integer.toString(inform)+'>');
        String number = new String(chosen);
        String Result = parsetext(bufer,new StringBuffer().append("<#").append(number).append('>').toString(),new StringBuffer().append("</#").append(number).append('>').toString());
        // Only MsgYes sends; Close or any other command returns without a reply. For the example
        // the reply is <Poz>, the <NumMsg> value, </Poz><CreateCommentMsg>Blue</CreateCommentMsg>.
        if (clicked==MsgYes) {
          String otvet=new StringBuffer().append("<Poz>").append(numMsg).append("</Poz>").append("<CreateCommentMsg>").append(Result).append("</CreateCommentMsg>").toString();
          writedatafromport(otvet);
        }
      }
    }
    /**
     * Shows a pushed yes/no message: the <Text> part on a form with Yes and No commands, then the
     * tune or vibration, then a wait for any command. MsgYes sends
     * <Poz>NumMsg</Poz><CreateCommentMsg>YES</CreateCommentMsg>; every other command, not only No,
     * sends the same reply with NO.
     */
    private static void showchoicemsg(String bufer) throws Exception {
      Command MsgYes = new Command("", Command.SCREEN, 1);
      Command MsgNo = new Command("", Command.SCREEN, 1);
      Command MsgClose = new Command("", Command.SCREEN, 1);
      String numMsg = new String();
      String Text = parsetext(bufer,"<Text>", "</Text>");
      numMsg = parsetext(bufer,"<NumMsg>", "</NumMsg>");
      FW.F=new Form(new String());
      FW.F.setCommandListener(FW.fw);
      Display.getDisplay(FW.fw).setCurrent(FW.F);
      FW.CD=FW.F;
      // The English layout comes first here because the test is lang not equal to "RU"; both
      // branches build the same icon, heading, blank line and text.
      if (lang.compareTo("RU")!=0) {
        Image img=Image.createImage("/CLIENT.png");
        FW.F.append(img);
        // This local ch hides the static screen-height field ch inside this method, so building
        // the heading text leaves the stored height untouched.
        String ch = new StringBuffer().append("Incoming message with a choice").append('\r').toString();
        ch=new StringBuffer().append(ch).append('\n').toString();
        FW.F.append(ch);
        ch =new StringBuffer().append("  ").append('\r').toString();
        ch=new StringBuffer().append(ch).append('\n').toString();
        FW.F.append(ch);
        FW.F.append(Text);
        MsgYes = new Command("Yes", Command.OK, 1);
        MsgNo = new Command("No", Command.CANCEL, 1);
      }
      else {
        Image img=Image.createImage("/CLIENT.png");
        FW.F.append(img);
        String ch = new StringBuffer().append("Входящее сообщение  с выбором").append('\r').toString();
        ch=new StringBuffer().append(ch).append('\n').toString();
        FW.F.append(ch);
        ch = new StringBuffer().append("  ").append('\r').toString();
        ch=new StringBuffer().append(ch).append('\n').toString();
        FW.F.append(ch);
        FW.F.append(Text);
        MsgYes = new Command("Так", Command.OK, 1);
        MsgNo  = new Command("Нет", Command.CANCEL, 1);
      }
      // The commands go to FW.CD, which still points at the form built above.
      FW.CD.addCommand(MsgYes);
      FW.CD.addCommand(MsgNo);
      Display.getDisplay(FW.fw).setCurrent(FW.F);
      FW.CD=FW.F;
      if (support_muz.compareTo(String.valueOf('1'))!=0)
        Lib_vibra.vibrate(2000);
      else {
        if (P.a("/MSG.mid","audio/midi")==0) {
          FW.fw.destroyApp(true);
          Thread.currentThread().join();
          Thread.sleep(1000);
        }
        if (P.a(-1)==0) {
          FW.fw.destroyApp(true);
          Thread.currentThread().join();
          Thread.sleep(1000);
        }
        if (P.a()==0) {
          FW.fw.destroyApp(true);
          Thread.currentThread().join();
          Thread.sleep(1000);
        }
        Thread.sleep(2000);
        P.b();
      }
      while (true) {
        Thread.sleep(100);
        clicked = FW.LC;
        FW.LC=null;
        if (clicked != null)
          break;
      }
      // Both replies use the <NumMsg> value as the <Poz> content, the same pairing showlistmsg
      // uses.
      if (clicked==MsgYes) {
        String Msg = new StringBuffer().append("<Poz>").append(numMsg).append("</Poz>").append("<CreateCommentMsg>").append("YES").append("</CreateCommentMsg>").toString();
        writedatafromport(Msg);
      }
      else {
        String Msg = new StringBuffer().append("<Poz>").append(numMsg).append("</Poz>").append("<CreateCommentMsg>").append("NO").append("</CreateCommentMsg>").toString();
        writedatafromport(Msg);

      }
    }

    /**
     * A failed send shows a lost-connection message and returns 0; a successful one returns -1
     * without waiting for any answer. The screens call this after 10 seconds without a command or
     * reply and leave the server flow when it returns 0.
     */
    private static int testconnect( ) throws Exception {
      // Проверяем соединение отправкой '+'.
      String bufer="+";
      int not_errors = 0;
      Command ok = new Command("", Command.SCREEN, 1);
      // A 0 from writedatafromport is the failed-send case; showmsg blocks until the user presses
      // its Ok, and only then does testconnect return.
      if (writedatafromport(bufer) ==0) {
          if (lang.compareTo("RU")!=0)
            showmsg("<Msg><Text>Lost connection</Text></Msg>");
          else
           showmsg("<Msg><Text>Пропало соединение</Text></Msg>");
       }
       else
          not_errors=-1;
       // not_errors is 0 only after the failure notice, -1 otherwise.
       return not_errors;
    }


    /* 
     * Считываем данные из порта.
     * Остаток после разделителя '@' сохраняется в prom_readdatafromport для следующего чтения.
     */
    private static String readdatafromport()
    throws Exception {
        // Markers this reader cuts on: '@' ends an ordinary reply, while a reply that contains
        // <IMG> may only be cut at </MsgIMG>@ or <ReadMenu_Detail_Ok>@, and such a cut keeps the
        // tag but drops the '@'.
        final String mark = new String("@");
        final String err_str = new String("<ERROR>");
        final String image = new String("<IMG>");
        final String msg_image = new String("<MsgIMG>");
        final String end_image = new String("</MsgIMG>@");
        final String tag_end_image = new String("</MsgIMG>");
        final String end__markdetail = new String("<ReadMenu_Detail_Ok>@");
        final String tag__markdetail = new String("<ReadMenu_Detail_Ok>");
        // Each call yields at most one reply: "" when nothing complete is available yet, "<ERROR>"
        // after a lost connection, otherwise the reply with its encoded parts decoded. Callers
        // call it repeatedly inside their wait loops.
        int cntbuf=0;
        String msgdata=new String();
        String readdata=new String();
        String inputdata=new String();
        String preInput=new String (prom_readdatafromport);
        readdata = new String("");
        String msgerrtext = new String("");
        // The condition reduces to preInput holding no '@', since an empty preInput has none
        // either. Only then is the socket touched; a reply already complete in the leftover is
        // served by the else branch.
        if (preInput.compareTo("")==0 | (preInput.compareTo("")!=0 & preInput.indexOf(mark)==(-1))) {
            // available() is read once here: -1 is taken as a lost connection, and 0 returns ""
            // with prom_readdatafromport unchanged, so a partial reply waits for a later call.
            cntbuf = Lib_binsock.available();
            // The lost-connection notice is shown from inside this read and blocks until
            // dismissed; the caller only learns of it from the "<ERROR>" result.
            if(cntbuf==(-1)) {
                if(lang.compareTo("RU")==0) {
                    showmsg("<Msg><Text>Пропало соединение</Text></Msg>");
                } else {
                    showmsg("<Msg><Text>Lost connection</Text></Msg>");
                }
                msgerrtext = new String(err_str);
            }//if
            // The & and | on booleans in this method evaluate both sides, which gives the same
            // result as && and || here because none of the tests has side effects.
            if(cntbuf!=(-1) & cntbuf!=0) {
                msgdata = Lib_binsock.read_bin(cntbuf);
                String input = new String (msgdata);
                // New bytes go after the leftover from the previous call, so a reply split across
                // reads is joined back together.
                inputdata = new String(preInput+input);
                boolean message_read=false;
        
                while(!message_read) {
                    // Once <IMG> is present, any '@' before the closing marker is kept as part of
                    // the reply instead of being taken as its end.
                    if(inputdata.indexOf(image)!=(-1)) {
                        boolean image_read = false;
                        // Изображение дочитываем до завершающего тега с разделителем '@'
                        while(!image_read) {
                            // This inner loop reads again without sleeping, and stops on a lost
                            // connection or once either end marker is in the buffer.
                            cntbuf = Lib_binsock.available();
                            if(cntbuf==(-1)) {
                                msgerrtext = new String(err_str);
                                image_read = true;
                                if(lang.compareTo("RU")==0) {
                                    showmsg("<Msg><Text>Пропало соединение</Text></Msg>");
                                } else {
                                    showmsg("<Msg><Text>Lost connection</Text></Msg>");
                                }
                            }
                            if(cntbuf!=(-1) & cntbuf!=0) {
                                msgdata = Lib_binsock.read_bin(cntbuf);
                                input = new String (msgdata);
                                inputdata = inputdata + input;
                            }//if  
                            if ((inputdata.indexOf(end__markdetail)!=(-1)) | (inputdata.indexOf(end_image)!=(-1)))
                                image_read=true;
                        }//while
                        // The detail end marker is checked before the image end marker. The text
                        // up to the marker becomes the reply with the tag put back, and everything
                        // after the '@' becomes the new leftover; for example
                        // "<IMG>x</MsgIMG>@rest" gives the reply "<IMG>x</MsgIMG>" and leftover
                        // "rest".
                        if (inputdata.indexOf(end__markdetail)!=(-1)) {
                            readdata = new String(inputdata.substring(0, inputdata.indexOf(end__markdetail)) + 
                            tag__markdetail);
                            if (inputdata.indexOf(end__markdetail)!=(inputdata.length()-end__markdetail.length()))
                                prom_readdatafromport=new String(inputdata.substring(inputdata.indexOf(end__markdetail)+((end__markdetail).length()), inputdata.length()));
                            else 
                                prom_readdatafromport=new String("");
                        } else { 
                            if (inputdata.indexOf(end_image)!=(-1)) {
                                readdata = new String(inputdata.substring(0, inputdata.indexOf(end_image)) + tag_end_image);
                                if (inputdata.indexOf(end_image)!=(inputdata.length()-end_image.length()))
                                    prom_readdatafromport=new String(inputdata.substring(inputdata.indexOf(end_image)+((end_image).length()), inputdata.length()));
                                else 
                                    prom_readdatafromport=new String("");
                            }//if 
                        }//if  
                        // The image case always ends the outer loop after one pass; if the
                        // connection dropped before an end marker arrived, readdata stays "" and
                        // the error marker decides the result.
                        message_read = true;
                    } else {
                        if(inputdata.indexOf(mark)!=(-1)) {
                            // Plain reply: the text before the first '@'. For example "A@B" gives
                            // "A" and leaves "B", and "A@" gives "A" and leaves "".
                            readdata = new String (inputdata.substring(0, inputdata.indexOf(mark)));
                            if (inputdata.indexOf(mark)!=(inputdata.length()-1))
                                prom_readdatafromport=new String(inputdata.substring(inputdata.indexOf(mark)+1, inputdata.length()));
                            else 
                                prom_readdatafromport=new String("");
                            message_read = true;
                        } else {
                            // No separator yet: poll available() again and append whatever
                            // arrived; this repeats without sleeping until an '@' shows up, an
                            // <IMG> tag switches to the image rule, or the connection is reported
                            // lost.
                            cntbuf = Lib_binsock.available();
                            if (cntbuf==(-1)) {
                                msgerrtext = new String(err_str);
                                message_read = true;
                                if(lang.compareTo("RU")==0) {
                                    showmsg("<Msg><Text>Пропало соединение</Text></Msg>");
                                } else {
                                    showmsg("<Msg><Text>Lost connection</Text></Msg>");
                                }
                            }
                            if(cntbuf!=(-1) & cntbuf!=0) {
                                msgdata = Lib_binsock.read_bin(cntbuf);
                                input = new String (msgdata);
                                inputdata = inputdata + input;
                            }  
                        }//if
                    }//if
                } //while 
            }//if
        } else {
            // A reply already complete in the leftover is served from it at its first '@'; any new
            // socket data is left for a later call.
            if (preInput.indexOf(mark)!=(-1)) {
                readdata = new String (preInput.substring(0,preInput.indexOf(mark)));
                if (preInput.indexOf(mark)!=(preInput.length()-1))
                    prom_readdatafromport=new String(preInput.substring(preInput.indexOf(mark)+1, preInput.length()));
                else 
                    prom_readdatafromport=new String("");
            } 
        }//if   
        // A lost connection overrides anything read, so the caller sees exactly "<ERROR>".
        if(msgerrtext.compareTo("<ERROR>")==0) {
            readdata = new String(err_str);
        } else {
            if(readdata.compareTo("")!=0) {
	      
                // Picture message: only the <Text> part is decoded; the <IMG> part and all tags
                // stay as received.
                if(readdata.indexOf(msg_image)!=(-1)) {
                    String replacechar;
                    String parsetag="Text";
                    // parsetag builds "<Text>" and "</Text>"; the decoded text then replaces the
                    // encoded text between the first such pair, keeping both tags.
                    replacechar=parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                    String new_replace = new String(replacechar);
                    // Each encoded part goes through Lib_proweb.base64_decode and then
                    // Lib_proweb.encode with "utf-8", the same two steps used for every part
                    // decoded below.
                    new_replace = Lib_proweb.base64_decode(new_replace);
                    new_replace = Lib_proweb.encode(new_replace, "utf-8", err_str);
                    String sett_pict_str = new String(new_replace);
                    sett_pict_str = new String(readdata.substring(0,readdata.indexOf("<"+parsetag+">")+
                    ("<"+parsetag+">").length())+sett_pict_str+
                    readdata.substring(readdata.indexOf("</"+parsetag+">"),readdata.length()));
                    readdata = new String(sett_pict_str);
                } else {
                    // Record detail reply: <N> and <V> are decoded in place and the body parts are
                    // handled by the loop below; showformdetaildata later reads the <N>, <V> and
                    // <P> results.
                    if(readdata.indexOf("<BigDetail>")!=(-1)) {
                        String returnstring=new String("");
                        String li = new String();
                        String parsetag="N";
                        // An empty or missing <N> is left as it is; the same holds for <V> below.
                        li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                        if (li.compareTo("")!=0) {
                            li = Lib_proweb.base64_decode(li);
                            li = Lib_proweb.encode(li, "utf-8", err_str);
                            li = new String(readdata.substring(0,readdata.indexOf("<"+parsetag+">")+
                            ("<"+parsetag+">").length())+li+
                            readdata.substring(readdata.indexOf("</"+parsetag+">"),readdata.length()));
                            readdata = new String(li);
                        }
                        parsetag="V";
                        li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                        if (li.compareTo("")!=0) {
                            li = Lib_proweb.base64_decode(li);
                            li = Lib_proweb.encode(li, "utf-8", err_str);
                            li = new String(readdata.substring(0,readdata.indexOf("<"+parsetag+">")+
                            ("<"+parsetag+">").length())+li+
                            readdata.substring(readdata.indexOf("</"+parsetag+">"),readdata.length()));
                            readdata = new String(li);
                        }
                        parsetag="KilP";
                        li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                        // cl, taken from the <KilP> text through S.parseInt, bounds the loop over
                        // body parts.
                        int cl=S.parseInt(li);
                        // Части P1..Pn собираются в один тег <P> в конце строки
                        for(int i=1; i<=cl; i++) {
                            // The loop stops at the first part whose tags are missing, so parts
                            // after a gap stay in the text undecoded.
                            if (readdata.indexOf("<P"+i+">")==(-1) | readdata.indexOf("</P"+i+">")==(-1))
                                break;
                            li = parsetext(readdata, "<P"+i+">", "</P"+i+">");
                            li=Lib_proweb.base64_decode(li);
                            li=Lib_proweb.encode(li, "utf-8", err_str);
                               returnstring = returnstring+li;
                            // Each part's tags and content are cut out of readdata once decoded.
                            // Example: <KilP>2</KilP><P1>a</P1><P2>b</P2> ends with <KilP>2</KilP>
                            // followed by one <P> holding the decoded a and b in that order.
                            li = new String(readdata.substring(0,readdata.indexOf("<P"+i+">"))+
                            readdata.substring(readdata.indexOf("</P"+i+">")+("</P"+i+">").length(),readdata.length()));
                            readdata = new String(li);
                        }
                        // With no decoded text at all, no <P> is added.
                        if(returnstring.compareTo("")!=0) {
                            returnstring = new String(readdata+"<P>"+returnstring+"</P>");
                            readdata = new String(returnstring);
                        }
                    } else {
                        // Menu reply: <NameMainGrupa> and the item names <N1> to <Nn>, with n from
                        // <KilPozMenu>, are decoded in place; formapereglyadytable reads those
                        // names when it fills the menu list. Item types and ids stay as received.
                        if(readdata.indexOf("<BigMenu>")!=(-1)) {
                            String li = new String();
                            String parsetag="NameMainGrupa";
                            li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                            if (li.compareTo("")!=0) {
                                li = Lib_proweb.base64_decode(li);
                                li = Lib_proweb.encode(li, "utf-8", err_str);
                                li = new String(readdata.substring(0,readdata.indexOf("<"+parsetag+">")+
                                ("<"+parsetag+">").length())+li+
                                readdata.substring(readdata.indexOf("</"+parsetag+">"),readdata.length()));
                                readdata = new String(li);
                            }
                            parsetag="KilPozMenu";
                            li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                            int cl=S.parseInt(li);
                            // Decoding stops at the first missing name pair, as in the body loop
                            // above.
                            for(int i=1; i<=cl; i++) {
                                if (readdata.indexOf("<N"+i+">")==(-1) | readdata.indexOf("</N"+i+">")==(-1))
                                    break;
                                li = parsetext(readdata, "<N"+i+">", "</N"+i+">");
                                li=Lib_proweb.base64_decode(li);
                                li=Lib_proweb.encode(li, "utf-8", err_str);
                                li = new String(readdata.substring(0,readdata.indexOf("<N"+i+">")+
                                ("<N"+i+">").length())+li+readdata.substring(readdata.indexOf("</N"+i+">"),readdata.length()));
                                readdata = new String(li);
                            }//for
                        } else {
                            // Any other non-empty reply is decoded as a whole, so the short
                            // control replies the screens compare against, such as <LoginPass>,
                            // are matched only after this step.
                            String replacechar=Lib_proweb.base64_decode(readdata);
                            replacechar=Lib_proweb.encode(replacechar, "utf-8", err_str);
                            readdata = new String(replacechar);
                        }//if
                    }//if    
                }//if
            }//if  
        }//if  
        // "" when nothing complete was read, "<ERROR>" after a lost connection, otherwise one
        // decoded reply.
        return readdata;
     } //readdatafromport

	/**
	 * Manages the server table kept in the TableServer store. With an empty table it asks for a
	 * site URL; otherwise it lists the sites and lets the user delete, add, refresh or choose one.
	 * A site is added only when the text fetched from the URL plus ":80/setshpora.txt" contains
	 * closing tags for ip, port, login and pass. Choosing copies that site's login, password, IP
	 * and port into the client settings and SET_SERVER, then returns; Back also returns.
	 */
	private static void formtablesettingsait() throws Exception {
		boolean breakmain=false;
		Command addCmd=new Command("",Command.SCREEN,1);
		// One H object serves every fetch in this method.
		H http=new H();
		do{
			// server table: <Set_site><name_sait>..</name_sait><ip>..</ip><port>..</port><login>..</login><pass>..</pass></Set_site>...
			String Set;
			// A zero result from RS.j(sett) is handled as an empty store, as in inic_vhod: an
			// empty table is appended so it takes index 1, the index every later read and save of
			// the table uses; otherwise the table is read back from index 1.
			if (RS.j(sett=RS.j("TableServer")) == 0) {
				Set="";
				inform=RS.L(sett,Set);
			}
			else{Set=new String(RS.j(sett,1));}
			// RS.L with the handle alone follows every read or write of the table; each save below
			// reopens TableServer by name first.
			RS.L(sett);
			boolean breaklist=false;
			// Each pass redraws from the current Set: the URL prompt when it is empty, the site
			// list otherwise. Only Choose and the Back commands end it.
			do{
				// Empty table: ask for a URL. A successful add fills Set, so the next pass shows
				// the list instead.
				if (Set.compareTo("") == 0) {
					FW.F = new Form("");
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD=FW.F;
					int field;
					Command searchCmd;
					Command backCmd;
					if(lang.compareTo("RU")==0){
						field=FS.Lj("Укажите URL сайта","http://",50,TextField.URL);
						searchCmd=new Command("Поиск",Command.OK,1);
						backCmd=new Command("Назад",Command.BACK,1);
					}
					else{
						field=FS.Lj("Enter the URL of the site","http://",50,TextField.URL);
						searchCmd=new Command("Search",Command.OK,1);
						backCmd=new Command("Back",Command.BACK,1);
					}
					FW.CD.addCommand(searchCmd);
					FW.CD.addCommand(backCmd);
					Command c;
					do{
						Thread.sleep(100);
						c=FW.LC;
						FW.LC=null;
					}while(c==null);
					if (c==searchCmd){
						String site=new String(FS.ja(field));
						if ((FS.ja(field).compareTo("")==0)|(FS.ja(field).compareTo("http://")==0)){
							Command nextCmd;
							if(lang.compareTo("RU")==0){
								FW.A = new Alert("Сообщение","URL путь не указан",Image.createImage("/LOGO.PNG"),AlertType.INFO);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD=FW.A;
								FW.A.setCommandListener(FW.fw);
								nextCmd=new Command("Далее",Command.OK,1);
							}
							else{
								FW.A = new Alert("Message","URL way is not specified",Image.createImage("/LOGO.PNG"),AlertType.INFO);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD=FW.A;
								FW.A.setCommandListener(FW.fw);
								nextCmd=new Command("Next",Command.OK,1);
							}
							// The loop below waits for nextCmd only and drops any other command.
							FW.A.getType().playSound(Display.getDisplay(FW.fw));
							FW.CD.addCommand(nextCmd);
							Command cc;
							do{
								Thread.sleep(100);
								cc=FW.LC;
								FW.LC=null;
							}while(cc!=nextCmd);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD=FW.F;
						}
						else{
							if (http.L(FS.ja(field)+":80/setshpora.txt")!=-1){
								http.c("GET");
								http.L("User-agent","Opera Mini 9.25");
								// Only an http.o() result of 200 leads to the data check; any
								// other result shows the settings-error alert.
								if (http.o()==200){
									String temp=new String(http.j());
									http.c();
									FW.F = new Form("");
									FW.F.setCommandListener(FW.fw);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD=FW.F;
									// All four closing tags must be present before Add server is
									// offered; the "yes" rows are fixed text and do not show the
									// fetched values.
									if((temp.indexOf("</ip>")!=-1) & (temp.indexOf("</port>")!=-1) & (temp.indexOf("</login>")!=-1) & (temp.indexOf("</pass>")!=-1)){
										inform=FW.F.append("Name : yes" +'\r'+'\n');
										inform=FW.F.append("IP : yes" +'\r'+'\n');
										inform=FW.F.append("port : yes" +'\r'+'\n');
										inform=FW.F.append("login : yes" +'\r'+'\n');
										inform=FW.F.append("pass : yes");
										Command returnCmd;
										if(lang.compareTo("RU")==0){
											addCmd=new Command("Добавить сервер",Command.OK,1);
											returnCmd=new Command("Назад",Command.BACK,1);
										}
										else{
											addCmd=new Command("Add server",Command.OK,1);
											returnCmd=new Command("Back",Command.BACK,1);
										}
										FW.CD.addCommand(addCmd);
										FW.CD.addCommand(returnCmd);
									}
									else if(lang.compareTo("RU")==0){
										inform=FW.F.append("Не полные или не верные данные");
										FW.CD.addCommand(new Command("Назад",Command.BACK,1));
									}
									else{
										inform=FW.F.append("Not full or not faithfull data");
										FW.CD.addCommand(new Command("Back",Command.BACK,1));
									}
									// Add server saves; Back or any other command returns to the
									// prompt without saving.
									Command cc;
									do{
										Thread.sleep(100);
										cc=FW.LC;
										FW.LC=null;
									}while(cc==null);
									if (cc==addCmd){
										Set=new String(Set+"<Set_"+site+'>'
												+"<name_sait>"+site+"</name_sait>"
												+"<ip>"+parsetext(temp,"<ip>","</ip>")+"</ip>"
												+"<port>"+parsetext(temp,"<port>","</port>")+"</port>"
												+"<login>"+parsetext(temp,"<login>","</login>")+"</login>"
												+"<pass>"+parsetext(temp,"<pass>","</pass>")+"</pass>"
												+"</Set_"+site+'>');
										// The whole table string is written back at index 1,
										// replacing the previous table.
										RS.L(sett=RS.j("TableServer"),Set,1);
										RS.L(sett);
									}
								}
								else{
									// The same Next-wait alert pattern handles both failures: a
									// result other than 200 here, and a failed open in the else
									// branch below.
									http.c();
									Command nextCmd;
									if(lang.compareTo("RU")==0){
										FW.A = new Alert("Ошибка","Ошибка в данных настройки или неправильный путь",Image.createImage("/LOGO.PNG"),AlertType.ERROR);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD=FW.A;
										FW.A.setCommandListener(FW.fw);
										nextCmd=new Command("Далее",Command.OK,1);
									}
									else{
										FW.A = new Alert("Error","Mistake in adjustment data or wrong way",Image.createImage("/LOGO.PNG"),AlertType.ERROR);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD=FW.A;
										FW.A.setCommandListener(FW.fw);
										nextCmd=new Command("Next",Command.OK,1);
									}
									FW.A.getType().playSound(Display.getDisplay(FW.fw));
									FW.CD.addCommand(nextCmd);
									Command cc;
									do{
										Thread.sleep(100);
										cc=FW.LC;
										FW.LC=null;
									}while(cc!=nextCmd);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD=FW.F;
								}
							}
							else{
								http.c();
								Command nextCmd;
								if(lang.compareTo("RU")==0){
									FW.A = new Alert("Сообщение","URL путь не верен. Проверте правильность пути или возможно в главной директории нет файла настроек",Image.createImage("/LOGO.PNG"),AlertType.INFO);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD=FW.A;
									FW.A.setCommandListener(FW.fw);
									nextCmd=new Command("Далее",Command.OK,1);
								}
								else{
									FW.A = new Alert("Message","URL path is not correct. Verify the correct path, or perhaps in the main directory there is no configuration file",Image.createImage("/LOGO.PNG"),AlertType.INFO);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD=FW.A;
									FW.A.setCommandListener(FW.fw);
									nextCmd=new Command("Next",Command.OK,1);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								FW.CD.addCommand(nextCmd);
								Command cc;
								do{
									Thread.sleep(100);
									cc=FW.LC;
									FW.LC=null;
								}while(cc!=nextCmd);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD=FW.F;
							}
						}
					}
					else if (c==backCmd){
						// Back from the empty-table prompt leaves both loops.
						breaklist=true;
						breakmain=true;
					}
				}
				else{
					// Non-empty table: a form is made current and then replaced by the site list.
					FW.F = new Form("");
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD=FW.F;
					Command deleteCmd;
					Command refreshCmd;
					Command chooseCmd;
					Command backCmd;
					if(lang.compareTo("RU")==0){
						// Five commands share this list: delete the selected site, add a new one,
						// refresh one, choose one, or go back.
						FW.L = new List("Список серверов",Choice.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L);
						FW.CD=FW.L;
						FW.L.setCommandListener(FW.fw);
						deleteCmd=new Command("Удалить выбранный",Command.SCREEN,1);
						addCmd=new Command("Добавить новый",Command.SCREEN,2);
						refreshCmd=new Command("Обновить",Command.SCREEN,3);
						chooseCmd=new Command("Выбрать",Command.OK,1);
						backCmd=new Command("Назад",Command.BACK,1);
					}
					else{
						FW.L = new List("List of servers",Choice.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L);
						FW.CD=FW.L;
						FW.L.setCommandListener(FW.fw);
						deleteCmd=new Command("Delete selected",Command.SCREEN,1);
						addCmd=new Command("Add new",Command.SCREEN,2);
						refreshCmd=new Command("Refresh",Command.SCREEN,3);
						chooseCmd=new Command("Choose",Command.OK,1);
						backCmd=new Command("Back",Command.BACK,1);
					}
					FW.CD.addCommand(deleteCmd);
					FW.CD.addCommand(addCmd);
					FW.CD.addCommand(refreshCmd);
					FW.CD.addCommand(chooseCmd);
					FW.CD.addCommand(backCmd);
					// Url is a working copy that shrinks as each block is consumed; Set itself
					// stays whole.
					String Url=new String(Set);
					// index: <Nk>site</Nk> and <#listIndex>k</#listIndex> for every listed site
					String Set2="";
					int cint=0;
					// Each pass takes the first <name_sait> in Url, lists it, and cuts Url after
					// that site's </Set_name> tag, so the next pass sees the following block.
					while(Url.indexOf("<name_sait>")!=-1){
						String name=new String(parsetext(Url,"<name_sait>","</name_sait>"));
						if (name.compareTo("")!=0){
							cint++;
							inform=FW.L.append(name,Image.createImage("/WAP.png"));
							// Example with sites A and B: Set2 becomes
							// "<N1>A</N1><#0>1</#0><N2>B</N2><#1>2</#1>", so list index 1 leads to
							// number 2 and then to site B.
							Set2=Set2+"<N"+cint+'>'+name+"</N"+cint+'>';
							Set2=Set2+"<#"+inform+'>'+cint+"</#"+inform+'>';
							int z=Url.indexOf("</Set_"+name+'>');
							Url=new String(Url.substring(z+("</Set_"+name+'>').length(),Url.length()));
						}
					}
					// cint counts the listed sites; a table string with no named site falls to the
					// else branch below, which stores an empty table.
					if (cint!=0){
						Command c;
						do{
							Thread.sleep(100);
							c=FW.LC;
							FW.LC=null;
						}while(c==null);
						// Refresh, delete and choose all map the selected list index through Set2
						// to a site name, and the site name then locates its block in Set.
						if (c==refreshCmd){
							int z=FW.L.getSelectedIndex();
							// For the selected index z, <#z> gives the site number and <Nnum> the
							// site name.
							String num=new String(parsetext(Set2,"<#"+z+'>',"</#"+z+'>'));
							String site=new String(parsetext(Set2,"<N"+num+'>',"</N"+num+'>'));
							if (http.L(site+":80/setshpora.txt")!=-1){
								http.c("GET");
								http.L("User-agent","Opera Mini 9.25");
								if (http.o()==200){
									String temp=new String(http.j());
									http.c();
									FW.F = new Form("");
									FW.F.setCommandListener(FW.fw);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD=FW.F;
									if((temp.indexOf("</ip>")!=-1) & (temp.indexOf("</port>")!=-1) & (temp.indexOf("</login>")!=-1) & (temp.indexOf("</pass>")!=-1)){
										inform=FW.F.append("Name : yes" +'\r'+'\n');
										inform=FW.F.append("IP : yes" +'\r'+'\n');
										inform=FW.F.append("port : yes" +'\r'+'\n');
										inform=FW.F.append("login : yes" +'\r'+'\n');
										inform=FW.F.append("pass : yes");
										Command returnCmd;
										if(lang.compareTo("RU")==0){
											addCmd=new Command("Изменить данные",Command.OK,1);
											returnCmd=new Command("Назад",Command.BACK,1);
										}
										else{
											addCmd=new Command("Change data",Command.OK,1);
											returnCmd=new Command("Back",Command.BACK,1);
										}
										FW.CD.addCommand(addCmd);
										FW.CD.addCommand(returnCmd);
									}
									else if(lang.compareTo("RU")==0){
										inform=FW.F.append("Не полные или не верные данные");
										FW.CD.addCommand(new Command("Назад",Command.BACK,1));
									}
									else{
										inform=FW.F.append("Not full or not faithfull data");
										FW.CD.addCommand(new Command("Back",Command.BACK,1));
									}
									Command cc;
									do{
										Thread.sleep(100);
										cc=FW.LC;
										FW.LC=null;
									}while(cc==null);
									// Change data removes the old block and appends a fresh one
									// built from the new fetch, so a refreshed site moves to the
									// end of the list.
									if (cc==addCmd){
										// The table text before the site's block is kept here, and
										// the text after its </Set_site> tag is added to it.
										String S=Set.substring(0,Set.indexOf("<Set_"+site+'>'));
										int end=Set.indexOf("</Set_"+site+'>');
										S=S+Set.substring(end+("</Set_"+site+'>').length(),Set.length());
										Set=new String(S+"<Set_"+site+'>'
												+"<name_sait>"+site+"</name_sait>"
												+"<ip>"+parsetext(temp,"<ip>","</ip>")+"</ip>"
												+"<port>"+parsetext(temp,"<port>","</port>")+"</port>"
												+"<login>"+parsetext(temp,"<login>","</login>")+"</login>"
												+"<pass>"+parsetext(temp,"<pass>","</pass>")+"</pass>"
												+"</Set_"+site+'>');
										RS.L(sett=RS.j("TableServer"),Set,1);
										RS.L(sett);
									}
								}
								else{
									http.c();
									Command nextCmd;
									if(lang.compareTo("RU")==0){
										FW.A = new Alert("Ошибка","Ошибка в данных настройки или неправильный путь",Image.createImage("/LOGO.PNG"),AlertType.ERROR);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD=FW.A;
										FW.A.setCommandListener(FW.fw);
										nextCmd=new Command("Далее",Command.OK,1);
									}
									else{
										FW.A = new Alert("Error","Mistake in adjustment data or wrong way",Image.createImage("/LOGO.PNG"),AlertType.ERROR);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD=FW.A;
										FW.A.setCommandListener(FW.fw);
										nextCmd=new Command("Next",Command.OK,1);
									}
									FW.A.getType().playSound(Display.getDisplay(FW.fw));
									FW.CD.addCommand(nextCmd);
									Command cc;
									do{
										Thread.sleep(100);
										cc=FW.LC;
										FW.LC=null;
									}while(cc!=nextCmd);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD=FW.F;
								}
							}
							else{
								http.c();
								Command nextCmd;
								if(lang.compareTo("RU")==0){
									FW.A = new Alert("Сообщение","URL путь не верен. Проверте правильность пути или возможно в главной директории нет файла настроек",Image.createImage("/LOGO.PNG"),AlertType.INFO);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD=FW.A;
									FW.A.setCommandListener(FW.fw);
									nextCmd=new Command("Далее",Command.OK,1);
								}
								else{
									FW.A = new Alert("Message","URL path is not correct. Verify the correct path, or perhaps in the main directory there is no configuration file",Image.createImage("/LOGO.PNG"),AlertType.INFO);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD=FW.A;
									FW.A.setCommandListener(FW.fw);
									nextCmd=new Command("Next",Command.OK,1);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								FW.CD.addCommand(nextCmd);
								Command cc;
								do{
									Thread.sleep(100);
									cc=FW.LC;
									FW.LC=null;
								}while(cc!=nextCmd);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD=FW.F;
							}
						}
						else if (c==chooseCmd){
							// Choose reads the site's block from Set and copies its login,
							// password, IP and port into the client settings.
							int z=FW.L.getSelectedIndex();
							String num=new String(parsetext(Set2,"<#"+z+'>',"</#"+z+'>'));
							String site=new String(parsetext(Set2,"<N"+num+'>',"</N"+num+'>'));
							String block=new String(parsetext(Set,"<Set_"+site+'>',"</Set_"+site+'>'));
							clogin=new String(parsetext(block,"<login>","</login>"));
							cpass=new String(parsetext(block,"<pass>","</pass>"));
							cip=new String(parsetext(block,"<ip>","</ip>"));
							cport=new String(parsetext(block,"<port>","</port>"));
							// Indices 4 to 7 are the client login, password, IP and port slots
							// that formsetting also saves; lang, the admin pair and support_muz
							// are left as they were.
							RS.L(sett=RS.j("SET_SERVER"),clogin,4);
							RS.L(sett,cpass,5);
							RS.L(sett,cip,6);
							RS.L(sett,cport,7);
							RS.L(sett);
							// Choosing a server ends both loops and returns to formsetting.
							breakmain=true;
							breaklist=true;
						}
						else if (c==deleteCmd){
							int z=FW.L.getSelectedIndex();
							String num=new String(parsetext(Set2,"<#"+z+'>',"</#"+z+'>'));
							String site=new String(parsetext(Set2,"<N"+num+'>',"</N"+num+'>'));
							// Delete cuts everything from <Set_site> through </Set_site> out of
							// the table and saves it; the list is rebuilt on the next pass.
							String S=Set.substring(0,Set.indexOf("<Set_"+site+'>'));
							int end=Set.indexOf("</Set_"+site+'>');
							S=S+Set.substring(end+("</Set_"+site+'>').length(),Set.length());
							Set=new String(S);
							RS.L(sett=RS.j("TableServer"),Set,1);
							RS.L(sett);
						}
						else if (c==addCmd){
							FW.F = new Form("");
							FW.F.setCommandListener(FW.fw);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD=FW.F;
							int field;
							Command findCmd;
							Command cancelCmd;
							if(lang.compareTo("RU")==0){
								field=FS.Lj("Укажите URL сайта","http://",50,TextField.URL);
								findCmd=new Command("Поиск",Command.OK,1);
								cancelCmd=new Command("Назад",Command.BACK,1);
							}
							else{
								field=FS.Lj("Enter the URL of the site","http://",50,TextField.URL);
								findCmd=new Command("Search",Command.OK,1);
								cancelCmd=new Command("Back",Command.BACK,1);
							}
							FW.CD.addCommand(findCmd);
							FW.CD.addCommand(cancelCmd);
							Command cc;
							do{
								Thread.sleep(100);
								cc=FW.LC;
								FW.LC=null;
							}while(cc==null);
							// Cancel or any other command returns to the list without changes.
							if (cc==findCmd){
								String site=new String(FS.ja(field));
								if ((FS.ja(field).compareTo("")==0)|(FS.ja(field).compareTo("http://")==0)){
									Command nextCmd;
									if(lang.compareTo("RU")==0){
										FW.A = new Alert("Сообщение","URL путь не указан",Image.createImage("/LOGO.PNG"),AlertType.INFO);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD=FW.A;
										FW.A.setCommandListener(FW.fw);
										nextCmd=new Command("Далее",Command.OK,1);
									}
									else{
										FW.A = new Alert("Message","URL way is not specified",Image.createImage("/LOGO.PNG"),AlertType.INFO);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD=FW.A;
										FW.A.setCommandListener(FW.fw);
										nextCmd=new Command("Next",Command.OK,1);
									}
									FW.A.getType().playSound(Display.getDisplay(FW.fw));
									FW.CD.addCommand(nextCmd);
									Command ccc;
									do{
										Thread.sleep(100);
										ccc=FW.LC;
										FW.LC=null;
									}while(ccc!=nextCmd);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD=FW.F;
								}
								else{
									if (http.L(FS.ja(field)+":80/setshpora.txt")!=-1){
										http.c("GET");
										http.L("User-agent","Opera Mini 9.25");
										if (http.o()==200){
											String temp=new String(http.j());
											http.c();
											FW.F = new Form("");
											FW.F.setCommandListener(FW.fw);
											Display.getDisplay(FW.fw).setCurrent(FW.F);
											FW.CD=FW.F;
											if((temp.indexOf("</ip>")!=-1) & (temp.indexOf("</port>")!=-1) & (temp.indexOf("</login>")!=-1) & (temp.indexOf("</pass>")!=-1)){
												inform=FW.F.append("Name : yes" +'\r'+'\n');
												inform=FW.F.append("IP : yes" +'\r'+'\n');
												inform=FW.F.append("port : yes" +'\r'+'\n');
												inform=FW.F.append("login : yes" +'\r'+'\n');
												inform=FW.F.append("pass : yes");
												Command returnCmd;
												if(lang.compareTo("RU")==0){
													addCmd=new Command("Добавить сервер",Command.OK,1);
													returnCmd=new Command("Назад",Command.BACK,1);
												}
												else{
													addCmd=new Command("Add server",Command.OK,1);
													returnCmd=new Command("Back",Command.BACK,1);
												}
												FW.CD.addCommand(addCmd);
												FW.CD.addCommand(returnCmd);
											}
											else if(lang.compareTo("RU")==0){
												inform=FW.F.append("Не полные или не верные данные");
												FW.CD.addCommand(new Command("Назад",Command.BACK,1));
											}
											else{
												inform=FW.F.append("Not full or not faithfull data");
												FW.CD.addCommand(new Command("Back",Command.BACK,1));
											}
											Command ccc;
											do{
												Thread.sleep(100);
												ccc=FW.LC;
												FW.LC=null;
											}while(ccc==null);
											// The new block is appended and the table saved at
											// index 1, as in the empty-table branch.
											if (ccc==addCmd){
												Set=new String(Set+"<Set_"+site+'>'
														+"<name_sait>"+site+"</name_sait>"
														+"<ip>"+parsetext(temp,"<ip>","</ip>")+"</ip>"
														+"<port>"+parsetext(temp,"<port>","</port>")+"</port>"
														+"<login>"+parsetext(temp,"<login>","</login>")+"</login>"
														+"<pass>"+parsetext(temp,"<pass>","</pass>")+"</pass>"
														+"</Set_"+site+'>');
												RS.L(sett=RS.j("TableServer"),Set,1);
												RS.L(sett);
											}
										}
										else{
											http.c();
											Command nextCmd;
											if(lang.compareTo("RU")==0){
												FW.A = new Alert("Ошибка","Ошибка в данных настройки или неправильный путь",Image.createImage("/LOGO.PNG"),AlertType.ERROR);
												Display.getDisplay(FW.fw).setCurrent(FW.A);
												FW.CD=FW.A;
												FW.A.setCommandListener(FW.fw);
												nextCmd=new Command("Далее",Command.OK,1);
											}
											else{
												FW.A = new Alert("Error","Mistake in adjustment data or wrong way",Image.createImage("/LOGO.PNG"),AlertType.ERROR);
												Display.getDisplay(FW.fw).setCurrent(FW.A);
												FW.CD=FW.A;
												FW.A.setCommandListener(FW.fw);
												nextCmd=new Command("Next",Command.OK,1);
											}
											FW.A.getType().playSound(Display.getDisplay(FW.fw));
											FW.CD.addCommand(nextCmd);
											Command ccc;
											do{
												Thread.sleep(100);
												ccc=FW.LC;
												FW.LC=null;
											}while(ccc!=nextCmd);
											Display.getDisplay(FW.fw).setCurrent(FW.F);
											FW.CD=FW.F;
										}
									}
									else{
										http.c();
										Command nextCmd;
										if(lang.compareTo("RU")==0){
											FW.A = new Alert("Сообщение","URL путь не верен. Проверте правильность пути или возможно в главной директории нет файла настроек",Image.createImage("/LOGO.PNG"),AlertType.INFO);
											Display.getDisplay(FW.fw).setCurrent(FW.A);
											FW.CD=FW.A;
											FW.A.setCommandListener(FW.fw);
											nextCmd=new Command("Далее",Command.OK,1);
										}
										else{
											FW.A = new Alert("Message","URL path is not correct. Verify the correct path, or perhaps in the main directory there is no configuration file",Image.createImage("/LOGO.PNG"),AlertType.INFO);
											Display.getDisplay(FW.fw).setCurrent(FW.A);
											FW.CD=FW.A;
											FW.A.setCommandListener(FW.fw);
											nextCmd=new Command("Next",Command.OK,1);
										}
										FW.A.getType().playSound(Display.getDisplay(FW.fw));
										FW.CD.addCommand(nextCmd);
										Command ccc;
										do{
											Thread.sleep(100);
											ccc=FW.LC;
											FW.LC=null;
										}while(ccc!=nextCmd);
										Display.getDisplay(FW.fw).setCurrent(FW.F);
										FW.CD=FW.F;
									}
								}
							}
						}
						else if (c==backCmd){
							breakmain=true;
							breaklist=true;
						}
					}
					else{
						// The table text named no site, so it is reset to "" and saved; the next
						// pass shows the URL prompt.
						Set="";
						RS.L(sett=RS.j("TableServer"),Set,1);
						RS.L(sett);
					}
				}
			}while(!breaklist);
		}while(!breakmain);
	}

    /**
     * Loads settings at startup. It copies the canvas size from I, opens SET_SERVER and, when RS.j
     * reports the store as empty, writes the eight defaults, shows a first-start alert and opens
     * formsetting; otherwise it reads the eight values back by index.
     */
    private static void inic_vhod() throws Exception {
        Command AC = new Command("",Command.SCREEN,1);
        ch = I.getHeight();
        cw = I.getWidth();
        sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
        boolean firstStart = false;
        // Пустое хранилище: первый запуск, записываем значения по умолчанию
        if (RS.j(sett)==0)
        {
            // The eight appends below give the values their index numbers, 1 for lang through 8
            // for support_muz; the reads in the else branch and every later save depend on this
            // order.
            firstStart = true;
            // A first start uses English, the default admin and client credentials, a loopback IP
            // and fixed port, and music support on.
            lang = new String("EN");
            inform = RS.L(sett, lang);
            alogin = new String("admin");
            inform = RS.L(sett, alogin);
            apass = new String("admin");
            inform = RS.L(sett, apass);     
            clogin = new String("login");
            inform = RS.L(sett, clogin);
            cpass = new String("pass");
            inform = RS.L(sett, cpass);     
            cip = new String("127.0.0.1") ;
            inform = RS.L(sett, cip);     
            cport = new String("25000") ;
            inform = RS.L(sett, cport);           
            support_muz = new String(String.valueOf('1'));
            inform = RS.L(sett, support_muz);  
        }
        else
        {
            // Indices follow the order the defaults were appended in: 1 lang, 2 and 3 admin login
            // and password, 4 to 7 client login, password, IP and port, 8 support_muz.
            lang = new String (RS.j(sett, 1));
            alogin= new String (RS.j(sett, 2));
            apass = new String (RS.j(sett, 3));
            clogin= new String (RS.j(sett, 4));
            cpass = new String (RS.j(sett, 5));
            cip = new String (RS.j(sett, 6));
            cport = new String (RS.j(sett, 7));            
            support_muz = new String (RS.j(sett, 8));
        }
        // RS.L with the handle alone follows every group of reads or writes in this class.
        RS.L(sett);
        // On a first start the alert runs before formsetting so the user can enter real connection
        // values; lang was just set to "EN", so both the alert and the settings appear in English.
        if (firstStart)
        {
             
            if (lang.compareTo("RU") == 0)
            {
                FW.A = new Alert("Сообщение","Это первый вход в программу. Переход в меню настроек." , Image.createImage("/LOGO.PNG"), AlertType.INFO);
                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
                AC = new Command("Далее",Command.OK,1);
            }
            else
            {
                    FW.A = new Alert("Message","This is the first entrance into the program. Go to menu setting." , Image.createImage("/LOGO.PNG"), AlertType.INFO);
                    Display.getDisplay(FW.fw).setCurrent(FW.A);
                    FW.CD = FW.A;
                    FW.A.setCommandListener(FW.fw);
                    AC = new Command("Next",Command.OK,1);
            }
            // The loop below waits for AC only and drops any other command.
            FW.A.getType().playSound(Display.getDisplay(FW.fw));
            FW.CD.addCommand(AC);
            for (;;)
            {
                Thread.sleep(100);
                Command LC = FW.LC;
                FW.LC = null;
                if (LC==AC) break;
            } 
            // The alert is replaced by FW.F before formsetting builds its own screens.
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD = FW.F;
            formsetting();
        }
    }
    /**
     * Settings loop. Each pass shows a two-entry list, general settings and admin settings, in the
     * current language. General settings edit the client login, password, IP, port, language and
     * music flag and can open the server table; admin settings edit the admin login and password.
     * Save writes to SET_SERVER at once, and only Back on the list ends the loop.
     */
    private static void formsetting() throws Exception {
        Command AC = new Command("",Command.SCREEN,1),
                Set1 = new Command("",Command.SCREEN,1),
                Set2 = new Command("",Command.SCREEN,1);
        boolean go=true;
        
        // ses_ru, ses_en, support_mr_t and support_mr_n keep the positions FS.I returned for each
        // choice, so the save step can tell which choice FS.L reports.
        int spport, spip, slang, smuz, ses_ru=0,ses_en=0, slogin, spass,support_mr_t=0,support_mr_n=0 ;
        // Each pass rebuilds the list, so a language change saved in the previous pass shows up
        // here.
        while (go==true)
        {
            FW.F = new Form("");
            FW.F.setCommandListener(FW.fw);
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD =FW.F;
            // The English branch comes first because the test is lang not equal to "RU"; the
            // Russian branch below mirrors it.
            if (!(lang.compareTo("RU") == 0))
            {
                FW.L = new List("Setting", Choice.IMPLICIT);
                Display.getDisplay(FW.fw).setCurrent(FW.L); 
                FW.CD =FW.L;
                FW.L.setCommandListener(FW.fw);
                // client_n and admin_n keep the positions of the two entries for the branch tests
                // below.
                int client_n = FW.L.append("General Setup", Image.createImage("/CLIENT.png"));
                int admin_n = FW.L.append("Setting permissions ADMIN-a", Image.createImage("/ADMIN.png"));
                AC = new Command("Next",Command.OK,1);
                Command BackK = new Command("Back",Command.BACK,1);
                FW.CD.addCommand(AC);FW.CD.addCommand(BackK);
                // Any command ends the wait; Next with a selection picks a section, Back leaves,
                // and anything else redraws the list.
                for (;;)
                {
                    Thread.sleep(100);
                    clicked = FW.LC;
                    FW.LC = null;
                    if (clicked!=null) break;
                } 
                if ((clicked==AC) & (FW.L.getSelectedIndex() == admin_n)) {
                    FW.F = new Form("");
                    FW.F.setCommandListener(FW.fw);
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;
                    Image image = Image.createImage("/ADMIN.png");
                    FW.F.append(image);
                    FW.F.append("Admin settings\r\n");
                    // Both fields start with the stored admin values and are requested with the
                    // TextField.PASSWORD constraint.
                    slogin = FS.Lj("login :", alogin, 0X32, TextField.PASSWORD);
                    spass = FS.Lj("pass :",apass , 0X32, TextField.PASSWORD);
                    FW.F.append("   \r\n");
                    FW.F.append("settings to access the server with admin rights");
                    AC = new Command("Save",Command.OK,1);
                    Command BackS = new Command("Back",Command.BACK,1);
                    FW.CD.addCommand(AC);FW.CD.addCommand(BackS);
                    for (;;) {
                        Thread.sleep(100);
                        clicked = FW.LC;
                        FW.LC = null;
                        if (clicked!=null) break;
                    }
                    // Only Save writes: the fields' text replaces alogin and apass and is stored
                    // at indices 2 and 3. Back keeps the stored values.
                    if (clicked==AC){
                    // Работа с хранилищем
                    sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
                    alogin = new String(FS.ja(slogin));
                    apass = new String(FS.ja(spass));
                    RS.L(sett, alogin, 2);
                    RS.L(sett, apass, 3);                    
                    RS.L(sett);}
                }// ==========================================конец админских настроек
                else if ((clicked==AC) & (FW.L.getSelectedIndex() == client_n)){
                    FW.F = new Form("");
                    FW.F.setCommandListener(FW.fw);
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;
                    Image image = Image.createImage("/CLIENT.png");
                    FW.F.append(image);
                    FW.F.append("General settings\r\n");
                    // All four connection fields start with the stored values and use the PASSWORD
                    // constraint, IP and port included.
                    slogin = FS.Lj("login :", clogin, 0X32, TextField.PASSWORD);
                    spass = FS.Lj("pass :", cpass, 0X32, TextField.PASSWORD);
                    spip = FS.Lj("IP :", cip, 0XF, TextField.PASSWORD);
                    spport = FS.Lj("port :", cport, 0X5, TextField.PASSWORD); 
                    // The active language is passed to FS.I first; the save step compares
                    // FS.L(slang) with the positions FS.I returned, not with the labels.
                    slang = FS.Lj("Select language, now active ["+lang+"]", Choice.EXCLUSIVE);
                    if (lang.compareTo("RU") == 0)
                    {
                        ses_ru = FS.I(slang, "RU");
                        ses_en = FS.I(slang, "EN");
                    }
                    else
                    {
                        ses_en = FS.I(slang, "EN");
                        ses_ru = FS.I(slang, "RU");
                    }
                    // Same ordering for the music choice: the active value goes first, YES when
                    // support_muz is "1", NO otherwise.
                    if (support_muz.compareTo(String.valueOf('1')) == 0)
                    smuz = FS.Lj("Music support MIDP2.0, now active [YES]", Choice.EXCLUSIVE);
                    else
                    smuz = FS.Lj("Music support MIDP2.0, now active [NO]", Choice.EXCLUSIVE);
                    if (support_muz.compareTo(String.valueOf('1')) == 0)
                    {
                        support_mr_t = FS.I(smuz, "YES");
                        support_mr_n = FS.I(smuz, "NO");
                    }
                    else
                    {
                        support_mr_n = FS.I(smuz, "NO");
                        support_mr_t = FS.I(smuz, "YES");
                    }
                    FW.F.append("   \r\n");
                    FW.F.append("common settings for working with client rights and setting compound.");
                    // In this section Save and Server Table are both SCREEN commands, and Back is
                    // the BACK command.
                    AC = new Command("Save",Command.SCREEN,1);
                    Command TableServer = new Command("Server Table",Command.SCREEN,2);
                    Command BackS = new Command("Back",Command.BACK,1);
                    FW.CD.addCommand(AC);FW.CD.addCommand(TableServer);FW.CD.addCommand(BackS);
                    for (;;) {
                        Thread.sleep(100);
                        clicked = FW.LC;
                        FW.LC = null;
                        if (clicked!=null) break;
                    } 
                    // Save copies the four text fields and the two choices into the shared
                    // settings, then stores indices 1 and 4 to 8; the admin pair at 2 and 3 is not
                    // touched.
                    if (clicked==AC){
                        // Работа с хранилищем
                        sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
                        clogin = new String(FS.ja(slogin));
                        cpass=new String(FS.ja(spass));
                        cip = new String(FS.ja(spip));
                        cport = new String(FS.ja(spport));                      
 
                        // lang changes only when the selection matches one of the two recorded
                        // positions, otherwise it keeps its value; support_muz follows the same
                        // rule below.
                        if (FS.L(slang)==ses_ru)
                            lang = new String("RU");
                        
                        else    if (FS.L(slang)==ses_en)
                            lang = new String("EN");
                        if (FS.L(smuz)==support_mr_t)
                            support_muz = new String(String.valueOf('1'));
                        else    if (FS.L(smuz)==support_mr_n)
                            support_muz = new String(String.valueOf('0'));
                        // Written at 1 and then 4 to 8, matching the seeding order in inic_vhod.
                        RS.L(sett, lang, 1);                              
                        RS.L(sett,clogin,4);RS.L(sett,cpass,5);
                        RS.L(sett,cip,6);RS.L(sett,cport,7);
                        RS.L(sett,support_muz,8);
                        RS.L(sett);
                    } else if (clicked==TableServer){
                        formtablesettingsait();
                    }
                }
                else if (clicked==BackK) {
                    go=false;
                }   
            }    
            else 
            {
                // Russian branch: same structure and commands as the English branch above, with
                // the music choice labelled ТАК and НЕТ.
                FW.L = new List("Настройка", Choice.IMPLICIT);
                Display.getDisplay(FW.fw).setCurrent(FW.L); 
                FW.CD =FW.L;
                FW.L.setCommandListener(FW.fw);
                int client_n = FW.L.append("Общие настройки", Image.createImage("/CLIENT.png"));
                int admin_n = FW.L.append("Настройка прав ADMIN-a", Image.createImage("/ADMIN.png"));
                AC = new Command("Далее",Command.OK,1);
                Command BackK = new Command("Назад",Command.BACK,1);
                FW.CD.addCommand(AC);FW.CD.addCommand(BackK);
                for (;;)
                {
                    Thread.sleep(100);
                    clicked = FW.LC;
                    FW.LC = null;
                    if (clicked!=null) break;
                } 
                // Russian admin section: same fields and the same save to indices 2 and 3.
                if ((clicked==AC) & (FW.L.getSelectedIndex() == admin_n)) {
                    FW.F = new Form("");
                    FW.F.setCommandListener(FW.fw);
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;
                    Image image = Image.createImage("/ADMIN.png");
                    FW.F.append(image);
                    FW.F.append("Админ настройки\r\n");
                    slogin = FS.Lj("login :", alogin, 0X32, TextField.PASSWORD);
                    spass = FS.Lj("pass :",apass , 0X32, TextField.PASSWORD);
                    FW.F.append("   \r\n");
                    FW.F.append("настройки для входа на сервер с админ правами");
                    AC = new Command("Сохранить",Command.OK,1);
                    Command BackS = new Command("Назад",Command.BACK,1);
                    FW.CD.addCommand(AC);FW.CD.addCommand(BackS);
                    for (;;) {
                        Thread.sleep(100);
                        clicked = FW.LC;
                        FW.LC = null;
                        if (clicked!=null) break;
                    } 
                    if (clicked==AC){
                    // Работа с хранилищем
                    sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
                    alogin = new String(FS.ja(slogin));
                    apass = new String(FS.ja(spass));
                    RS.L(sett, alogin, 2);
                    RS.L(sett, apass, 3);                    
                    RS.L(sett);}
                }// ==========================================конец админских настроек
                else if ((clicked==AC) & (FW.L.getSelectedIndex() == client_n)){
                    // Russian general section: same fields, choices and saves as the English one.
                    FW.F = new Form("");
                    FW.F.setCommandListener(FW.fw);
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;
                    Image image = Image.createImage("/CLIENT.png");
                    FW.F.append(image);
                    FW.F.append("Общие настройки\r\n");
                    slogin = FS.Lj("login :", clogin, 0X32, TextField.PASSWORD);
                    spass = FS.Lj("pass :", cpass, 0X32, TextField.PASSWORD);
                    spip = FS.Lj("IP :", cip, 0XF, TextField.PASSWORD);
                    spport = FS.Lj("port :", cport, 0X5, TextField.PASSWORD); 
                    
                    slang = FS.Lj("Выберите язык, сейчас активный ["+lang+"]", Choice.EXCLUSIVE);
                    if (lang.compareTo("RU") == 0)
                    {
                        ses_ru = FS.I(slang, "RU");
                        ses_en = FS.I(slang, "EN");
                    }
                    else
                    {
                        ses_en = FS.I(slang, "EN");
                        ses_ru = FS.I(slang, "RU");
                    }
                    if (support_muz.compareTo(String.valueOf('1')) == 0)
                    smuz = FS.Lj("Поддержка музыки MIDP2.0, сейчас активность [ТАК]", Choice.EXCLUSIVE);
                    else
                    smuz = FS.Lj("Поддержка музыки MIDP2.0, сейчас активность [НЕТ]", Choice.EXCLUSIVE);
                    if (support_muz.compareTo(String.valueOf('1')) == 0)
                    {
                        support_mr_t = FS.I(smuz, "ТАК");
                        support_mr_n = FS.I(smuz, "НЕТ");
                    }
                    else
                    {
                        support_mr_n = FS.I(smuz, "НЕТ");
                        support_mr_t = FS.I(smuz, "ТАК");
                    }
                    FW.F.append("   \r\n");
                    FW.F.append("общие настройки для работы с клиентскими правами и настройка соединения.");
                    AC = new Command("Сохранить",Command.SCREEN,1);
                    Command TableServer = new Command("Таблица серверов",Command.SCREEN,2);
                    Command BackS = new Command("Назад",Command.BACK,1);
                    FW.CD.addCommand(AC);FW.CD.addCommand(TableServer);FW.CD.addCommand(BackS);
                    for (;;) {
                        Thread.sleep(100);
                        clicked = FW.LC;
                        FW.LC = null;
                        if (clicked!=null) break;
                    } 
                    // Saving from the Russian section stores the same indices as the English one.
                    if (clicked==AC){
                        // Работа с хранилищем
                        sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
                        clogin = new String(FS.ja(slogin));
                        cpass=new String(FS.ja(spass));
                        cip = new String(FS.ja(spip));
                        cport = new String(FS.ja(spport));                      
      
                        if (FS.L(slang)==ses_ru)
                            lang = new String("RU");
                        
                        else    if (FS.L(slang)==ses_en)
                            lang = new String("EN");
                        if (FS.L(smuz)==support_mr_t)
                            support_muz = new String(String.valueOf('1'));
                        else    if (FS.L(smuz)==support_mr_n)
                            support_muz = new String(String.valueOf('0'));
                        RS.L(sett, lang, 1);                              
                        RS.L(sett,clogin,4);RS.L(sett,cpass,5);
                        RS.L(sett,cip,6);RS.L(sett,cport,7);
                        RS.L(sett,support_muz,8);
                        RS.L(sett);
                    }else if (clicked==TableServer){
                        formtablesettingsait();
                    }
                }
                else if (clicked==BackK) {
                    go=false;
                }   
            }
        }
    }
    // Возвращает -1, если сокет открыт, и 0 при ошибке
    private static int openportserver(String ip, String port) throws Exception {
        int pcts = Lib_binsock.open("socket://"+ip+":"+port );
        if (pcts==-1)
        return 0;
        else 
        return -1;
    }
    /**
     * Shows the developer and support details with Back and Update. Update shows a splash, waits a
     * second, passes a download descriptor to Lib_m2.platform_request, then destroys the app and
     * stops this thread; Back returns to the caller.
     */
    private static void formabout() throws Exception {
        Command Back = new Command("",Command.SCREEN,1), Update = new Command("",Command.SCREEN,1);
        FW.F = new Form("");
        FW.F.setCommandListener(FW.fw);
        Display.getDisplay(FW.fw).setCurrent(FW.F);
        FW.CD = FW.F;
        // Both language branches append the same three images and texts and differ only in the
        // command labels.
        if (lang.compareTo("RU") == 0)
        {
            Image image = Image.createImage("/DEVELOP.png");
            FW.F.append(image);
            FW.F.append("ExampleSoft\r\n");
            Image image1 = Image.createImage("/SAIT.PNG");
            FW.F.append(image1);
            FW.F.append("vendor.example\r\n");
            Image image2 = Image.createImage("/MAIL.PNG");
            FW.F.append(image2);
            FW.F.append("support@vendor.example");
            Back = new Command("Назад",Command.OK,1);
            Update = new Command("Обновить программу",Command.SCREEN,1);
        }
        else
        {
            Image image = Image.createImage("/DEVELOP.png");
            FW.F.append(image);
            FW.F.append("ExampleSoft\r\n");
            Image image1 = Image.createImage("/SAIT.PNG");
            FW.F.append(image1);
            FW.F.append("vendor.example\r\n");
            Image image2 = Image.createImage("/MAIL.PNG");
            FW.F.append(image2);
            FW.F.append("support@vendor.example");
            Back = new Command("Back",Command.OK,1);
            Update = new Command("Update program",Command.SCREEN,1);
        }
        FW.CD.addCommand(Back);FW.CD.addCommand(Update);
        for (;;)
        {
            Thread.sleep(100);
            clicked = FW.LC;
            FW.LC = null;
            if (clicked!=null) break;
        } 
        // Any command ends the wait; only Update does anything, and every other command returns to
        // the caller.
        if (clicked==Update)
        {
            FW.F = new Form("");
            FW.F.setCommandListener(FW.fw);
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD = FW.F;
            // The splash replaces the form made current just above.
            if (lang.compareTo("RU") == 0)
                zastavka("Запрос на обновление программы");
            else   zastavka("Inquiry for renovation of the program");
            // One second with the splash on screen before the platform request.
            Thread.sleep(1000);
            // The request result is not checked; the app is destroyed right after either way.
            Lib_m2.platform_request("http://vendor.example/download/clientshpora.jad");                    
            // destroyApp followed by join on the running thread stops this thread here.
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
    }

  /**
   * Shows one record from a <ReadMenu_Detail_Ok> reply. <S> selects the layout: M menu item, T
   * text, R picture, W link, and K, CV and KCV price tags showing quantity, price and currency in
   * different combinations. It then waits for a command and either opens the link and ends the
   * app, sends a comment, or returns.
   */
  private static void showformdetaildata(String data)
    throws Exception
  {
    // Declared outside the loop so the checks after the wait compare against the instances created
    // in the current pass.
    Command commentCommand = null;
    Command linkCommand = null;
    boolean again;

    // Each pass rebuilds the whole form from data.
    do
    {
      FW.F = new Form(new String());
      FW.F.setCommandListener(FW.fw);
      Display.getDisplay(FW.fw).setCurrent(FW.F);
      FW.CD = FW.F;
      // Every field is read with parsetext, so a missing tag just gives ""; <N>, <V> and <P>
      // arrive already decoded by readdatafromport, and <P> is the joined body it assembled.
      String parsed = parsetext(data, "<S>", "</S>");
      String type = new String(parsed);
      parsed = parsetext(data, "<K>", "</K>");
      String commentable = new String(parsed);
      parsed = parsetext(data, "<N>", "</N>");
      String name = new String(parsed);
      parsed = parsetext(data, "<P>", "</P>");
      String body = new String(parsed);
      parsed = parsetext(data, "<Kil>", "</Kil>");
      String quantity = new String(parsed);
      parsed = parsetext(data, "<C>", "</C>");
      String price = new String(parsed);
      parsed = parsetext(data, "<V>", "</V>");
      String currency = new String(parsed);
      parsed = parsetext(data, "<IMG>", "</IMG>");
      String imageData = new String(parsed);
      String line;
      Image icon;
      Command backCommand;
      // The record is commentable only when the <K> content is exactly "+".
      boolean flag = commentable.compareTo(String.valueOf('+')) == 0;
      if (flag)
      {
        if (lang.compareTo("RU") == 0)
        {
          backCommand = new Command("Назад", Command.BACK, 1);
          commentCommand = new Command("Комментарий создать", Command.SCREEN, 1);
        }
        else
        {
          backCommand = new Command("Back", Command.BACK, 1);
          commentCommand = new Command("Comment create", Command.SCREEN, 1);
        }
        FW.CD.addCommand(backCommand);
        FW.CD.addCommand(commentCommand);
        icon = Image.createImage("/COMMENT.png");
        FW.F.append(icon);
        if (lang.compareTo("RU") == 0)
        {
          // The comment field starts empty; the value FS.Lj returns is kept in textfield_id so
          // FS.ja can read the text once a command arrives.
          textfield_id = FS.Lj("Текст комментария", "", 1000, TextField.ANY);
          line = "В случаи командного комментария (для дальнейшего использования программой сервера) читайте снизу описание команд" + '\r';

          line = line + '\n';
          FW.F.append(line);
        }
        else
        {
          textfield_id = FS.Lj("Comment text", "", 1000, TextField.ANY);
          line = "In cases of shell comment (for further use by the server) see below description of the commands" + '\r';

          line = line + '\n';
          FW.F.append(line);
        }
        line = "------------" + '\r';
        line = line + '\n';
        FW.F.append(line);
        line = String.valueOf('\r');
        line = line + '\n';
        FW.F.append(line);
      }
      else
      {
        if (lang.compareTo("RU") == 0)
        {
          backCommand = new Command("Назад", Command.BACK, 1);
        }
        else
        {
          backCommand = new Command("Back", Command.BACK, 1);
        }
        FW.CD.addCommand(backCommand);
      }
      // A type outside M, T, R, W, K, CV and KCV matches no branch, so the form keeps only the
      // comment part, if any, and Back.
      flag = type.compareTo(String.valueOf('M')) == 0;
      if (flag)
      {
        icon = Image.createImage("/MENU.png");
        FW.F.append(icon);
        if (lang.compareTo("RU") == 0)
        {
          line = "П о з и ц и я   м е н ю" + '\r';

          line = line + '\n';
          FW.F.append(line);
          line = "***********" + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = name + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = "***********" + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = "Описание : " + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = body;
          FW.F.append(line);
        }
        else
        {
          line = "M e n u   i t e m" + '\r';

          line = line + '\n';
          FW.F.append(line);
          line = "***********" + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = name + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = "***********" + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = "Description : " + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = body;
          FW.F.append(line);
        }
      }
      else
      {
        // Text record: same header as the menu item, with the body labelled as text body.
        flag = type.compareTo(String.valueOf('T')) == 0;
        if (flag)
        {
          icon = Image.createImage("/TEXT.png");
          FW.F.append(icon);
          if (lang.compareTo("RU") == 0)
          {
            line = "Т е к с т" + '\r';

            line = line + '\n';
            FW.F.append(line);
            line = "***********" + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = name + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = "***********" + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = "Тело текста : " + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = body;
            FW.F.append(line);
          }
          else
          {
            line = "T e x t" + '\r';

            line = line + '\n';
            FW.F.append(line);
            line = "***********" + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = name + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = "***********" + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = "The body of the text : " + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = body;
            FW.F.append(line);
          }
        }
        else
        {
          // Picture record: icon, heading and name only; the body is not shown, and the picture
          // comes from <IMG> when usable.
          flag = type.compareTo(String.valueOf('R')) == 0;
          if (flag)
          {
            icon = Image.createImage("/IMG.png");
            FW.F.append(icon);
            if (lang.compareTo("RU") == 0)
            {
              line = "Р и с у н о к" + '\r';

              line = line + '\n';
              FW.F.append(line);
              line = "***********" + '\r';
              line = line + '\n';
              FW.F.append(line);
              line = name + '\r';
              line = line + '\n';
              FW.F.append(line);
              line = "***********" + '\r';
              line = line + '\n';
              FW.F.append(line);
            }
            else
            {
              line = "I m a g e" + '\r';

              line = line + '\n';
              FW.F.append(line);
              line = "***********" + '\r';
              line = line + '\n';
              FW.F.append(line);
              line = name + '\r';
              line = line + '\n';
              FW.F.append(line);
              line = "***********" + '\r';
              line = line + '\n';
              FW.F.append(line);
            }
            // The picture is shown only when image data came without an error
            flag = imageData.compareTo("null") != 0;
            boolean notEmpty = imageData.compareTo("") != 0;
            boolean noError = imageData.indexOf("<ERROR>") == -1;
            flag &= notEmpty;
            flag &= noError;
            if (flag)
            {
              Image picture = Lib_im.image_from_string(imageData);
              FW.F.append(picture);
            }
          }
          else
          {
            // Link record: the body is shown as the link text, and the same body is what the link
            // command later opens.
            flag = type.compareTo(String.valueOf('W')) == 0;
            if (flag)
            {
              icon = Image.createImage("/WAP.png");
              FW.F.append(icon);
              if (lang.compareTo("RU") == 0)
              {
                line = "W a p   с с ы л к а" + '\r';

                line = line + '\n';
                FW.F.append(line);
                line = "***********" + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = name + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = "***********" + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = "Ссылка : " + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = body;
                FW.F.append(line);
                // linkCommand is only created for W records; for every other type it stays null,
                // and since the wait below never ends with null, the link branch cannot be taken
                // for them.
                linkCommand = new Command("Перейти на ссылку", Command.SCREEN, 1);
                FW.CD.addCommand(linkCommand);
              }
              else
              {
                line = "W a p   l i n k" + '\r';

                line = line + '\n';
                FW.F.append(line);
                line = "***********" + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = name + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = "***********" + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = "Link : " + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = body;
                FW.F.append(line);
                linkCommand = new Command("Go to link", Command.SCREEN, 1);
                FW.CD.addCommand(linkCommand);
              }
            }
            else
            {
              // Price records: K shows quantity, CV price and currency, KCV all three, each
              // section separated by a row of asterisks.
              flag = type.compareTo(String.valueOf('K')) == 0;
              if (flag)
              {
                icon = Image.createImage("/PRICE.png");
                FW.F.append(icon);
                if (lang.compareTo("RU") == 0)
                {
                  line = "Ц е н н и к   < к о л и ч е с т в о >" + '\r';

                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = name + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "Описание : " + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = body + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "Количество : " + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = quantity;
                  FW.F.append(line);
                }
                else
                {
                  line = "P r i c e l i s t   <  n u m b e r >" + '\r';

                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = name + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "Description : " + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = body + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "Number : " + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = quantity;
                  FW.F.append(line);
                }
              }
              else
              {
                flag = type.compareTo("CV") == 0;
                if (flag)
                {
                  icon = Image.createImage("/PRICE.png");
                  FW.F.append(icon);
                  if (lang.compareTo("RU") == 0)
                  {
                    line = "Ц е н н и к   < ц е н а >< в а л ю т а >" + '\r';

                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = name + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Описание : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = body + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Цена : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = price + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Валюта : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = currency;
                    FW.F.append(line);
                  }
                  else
                  {
                    line = "P r i c e l i s t   < P r i c e >< c u r r e n c y >" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = name + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Description : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = body + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Price : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = price + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Currency : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = currency;
                    FW.F.append(line);
                  }
                }
                else
                {
                  flag = type.compareTo("KCV") == 0;
                  if (flag)
                  {
                    icon = Image.createImage("/PRICE.png");
                    FW.F.append(icon);
                    if (lang.compareTo("RU") == 0)
                    {
                      line = "Ц е н н и к   < к о л и ч е с т в о >< ц е н а >< в а л ю т а >" + '\r';

                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = name + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Описание : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = body + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Количество : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = quantity + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Цена : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = price + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Валюта : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = currency;
                      FW.F.append(line);
                    }
                    else
                    {
                      line = "P r i c e l i s t   <  n u m b e r >< P r i c e >< c u r r e n c y >" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = name + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Description : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = body + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Number : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = quantity + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Price : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = price + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Currency : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = currency;
                      FW.F.append(line);
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Wait until the user picks a command
      Command selected;
      // 300 ms between checks.
      do
      {
        Thread.sleep(300L);
        selected = FW.LC;
        FW.LC = null;
      }
      while (selected == null);
      // The method returns by default. Only the blank-comment branch sets this to true to show
      // the form again.
      again = false;

      // Link: the socket is closed first, then after two seconds the platform is asked to open the
      // body text, and the app is destroyed.
      flag = selected == linkCommand;
      if (flag)
      {
        // The socket is closed before the platform request, so no further traffic happens on it
        // after this choice.
        Lib_binsock.close();
        Thread.sleep(2000L);
        inform = Lib_m2.platform_request(body);
        FW.fw.destroyApp(true);
        Thread.currentThread().join();
        Thread.sleep(1000L);
      }
      else
      {
        flag = selected == commentCommand;
        if (flag)
        {
          // A non-empty comment is sent; an empty one shows an error instead.
          flag = FS.ja(textfield_id).compareTo("") != 0;
          if (flag)
          {
            // <#> holds the record id. Example: id 17 and comment "ok" send
            // <Poz>17</Poz><CreateCommentMenu>ok</CreateCommentMenu>.
            String request = parsetext(data, "<#>", "</#>");

            request = "<Poz>" + request;
            request = request + "</Poz><CreateCommentMenu>";
            request = request + FS.ja(textfield_id);
            request = request + "</CreateCommentMenu>";

            // A 0 result means the write failed. No server reply is awaited here, so the success
            // alert only confirms the write.
            flag = writedatafromport(request) == 0;
            Command okCommand;
            Command pressed;
            if (flag)
            {
              if (lang.compareTo("RU") == 0)
              {
                // After this alert, again is still false, so the method returns once OK is pressed
                // instead of rebuilding the form.
                FW.A = new Alert("Ошибка", "Ошибка отправки комментария", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
              }
              else
              {
                FW.A = new Alert("Error", "Error sending comments", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
              }
              FW.A.getType().playSound(Display.getDisplay(FW.fw));
              okCommand = new Command("Ok", Command.OK, 1);
              FW.CD.addCommand(okCommand);
              do
              {
                Thread.sleep(100L);
                pressed = FW.LC;
                FW.LC = null;
              }
              while (pressed != okCommand);
              Display.getDisplay(FW.fw).setCurrent(FW.F);
              FW.CD = FW.F;
            }
            else
            {
              // The send succeeded here.
              if (lang.compareTo("RU") == 0)
              {
                FW.A = new Alert("Сообщение", "Сообщение комментария успешно отправлено", Image.createImage("/LOGO.PNG"), AlertType.INFO);

                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
              }
              else
              {
                FW.A = new Alert("Message", "Post comment has successfully posted", Image.createImage("/LOGO.PNG"), AlertType.INFO);

                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
              }
              FW.A.getType().playSound(Display.getDisplay(FW.fw));
              okCommand = new Command("Ok", Command.OK, 1);
              FW.CD.addCommand(okCommand);
              do
              {
                Thread.sleep(100L);
                pressed = FW.LC;
                FW.LC = null;
              }
              while (pressed != okCommand);
              Display.getDisplay(FW.fw).setCurrent(FW.F);
              FW.CD = FW.F;
            }
          }
          else
          {
            // Blank comment: an error alert waits for Ok, and the flag set below then rebuilds the
            // form from data.
            if (lang.compareTo("RU") == 0)
            {
              FW.A = new Alert("Ошибка", "Текст сообщения комментария пустое. Повторите ввод снова", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

              Display.getDisplay(FW.fw).setCurrent(FW.A);
              FW.CD = FW.A;
              FW.A.setCommandListener(FW.fw);
            }
            else
            {
              FW.A = new Alert("Error", "Text messages comments blank. Retype again", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

              Display.getDisplay(FW.fw).setCurrent(FW.A);
              FW.CD = FW.A;
              FW.A.setCommandListener(FW.fw);
            }
            FW.A.getType().playSound(Display.getDisplay(FW.fw));
            Command okCommand = new Command("Ok", Command.OK, 1);
            FW.CD.addCommand(okCommand);
            Command pressed;
            do
            {
              Thread.sleep(100L);
              pressed = FW.LC;
              FW.LC = null;
            }
            while (pressed != okCommand);
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD = FW.F;
            // A blank comment shows the form again
            again = true;
          }
        }
      }
    }
    while (again);
  }

    /**
     * Browses an opened table. It sends <ReadMenu>, waits for the reply and lists the items of the
     * current menu level; Detail, Next and Back send requests about the selected item and read the
     * result. The return value tells openserverclient where to go: 0 back to the table list, 1 to
     * the client menu, 2 out of the client menu, which lost connections also use. After Next or
     * Back succeeds the method just sends <ReadMenu> again, so the current level is whatever the
     * server reports.
     */
    private static int formapereglyadytable() throws Exception {
        int vozvrat = 0;


        String ReadMenu;
        String data = "";
        String itemType;
        String KilPozUpper;
        Command alertOk;
        // c is shared by every wait in this method, including the alert waits that leave it set to
        // their Ok command.
        Command c = null;
        int itemIndex = 0;



        Command cmDetail;
        Command cmReadTableMenu;
        Command cmMainMenu;
        Command cmProgramMenu;

        Command cmBack;
        Command cmNext;


        // retrn_in_menu true ends the outer loop after the current pass and returns vozvrat.
        boolean retrn_in_menu = false;
        // Each pass fetches and shows one menu level; it repeats after a successful Next or Back,
        // after a pushed message arrives instead of the menu, and after any reply without
        // <ReadMenu_Ok>.
        while (true) {

            FW.F = new Form("");
            FW.F.setCommandListener(FW.fw);
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD = FW.F;
            if (lang.compareTo("RU") == 0)
                zastavka("загрузка данных  ");
            else
                zastavka("loading data  ");
            ReadMenu = "<ReadMenu>";
            // A failed send shows an alert and returns 0, sending the user back to the table list.
            if (writedatafromport(ReadMenu) == 0) {
                if (lang.compareTo("RU") == 0)
                    FW.A = new Alert("Ошибка", "Ошибка загрузки меню", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                else
                    FW.A = new Alert("Error", "Error loading menu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
                // The alert is given alertOk below, and the loop that follows blocks until the user
                // presses it.
                AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                alertOk = new Command("Ok", Command.OK, 1);
                FW.CD.addCommand(alertOk);

                do {
                    Thread.sleep(100);
                    // FW.LC is read and then cleared, so each command is consumed once. Commands
                    // other than alertOk are dropped while the alert is up.
                    c = FW.LC;
                    FW.LC = null;
                } while (c != alertOk);
                Display.getDisplay(FW.fw).setCurrent(FW.F);
                FW.CD = FW.F;
                retrn_in_menu = true;
                vozvrat = 0;

            } else {

                // Times are kept as int: the cast keeps only the low 32 bits of currentTimeMillis,
                // so the checks below also treat a reading smaller than the start value as timed
                // out, which covers the moment the truncated value wraps.
                int l = (int) System.currentTimeMillis();
                do { //цикл на чтение пока не дождемся ответа.
                    Thread.sleep(300);

                    data = "";

                    // After 10 seconds without a reply, testconnect checks the link: a lost link
                    // returns 2, otherwise an alert reports the wait and the method returns 0.
                    if (((int) System.currentTimeMillis() - l > 10000) |
                            (int) System.currentTimeMillis() < l) {
                        if ((testconnect() == 0)) {
                            retrn_in_menu = true;
                            vozvrat = 2;
                            data = "<ERROR>";
                        } else {
                            if (lang.compareTo("RU") == 0)
                                FW.A = new Alert("Ошибка", "Время ожидания данных более 10 секунд", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                            else
                                FW.A = new Alert("Error", "The waiting time data for more than 10 seconds", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                            Display.getDisplay(FW.fw).setCurrent(FW.A);
                            FW.CD = FW.A;
                            FW.A.setCommandListener(FW.fw);
                            AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                            alertOk = new Command("Ok", Command.OK, 1);
                            FW.CD.addCommand(alertOk);

                            do {
                                Thread.sleep(100);
                                c = FW.LC;
                                FW.LC = null;
                            } while (c != alertOk);
                            Display.getDisplay(FW.fw).setCurrent(FW.F);
                            FW.CD = FW.F;
                            retrn_in_menu = true;
                            vozvrat = 0;
                            // "<WAIT>" is non-empty, so it ends the read loop, and it carries no
                            // <ReadMenu_Ok>, so nothing is shown before the return.
                            data = "<WAIT>";


                        }
                        // The timer restarts after each check, so the next check comes 10 seconds
                        // later.
                        l = (int) System.currentTimeMillis();
                    }

                    // data is still "" unless the timeout branch set it, so the socket is read
                    // only when no timeout result is pending.
                    if (data.compareTo("") == 0) {


                        data = readdatafromport();
                        // Pushed messages are shown where they arrive. They also end this read
                        // loop, and since they carry no <ReadMenu_Ok> the outer loop sends
                        // <ReadMenu> again.
                        if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                            if (data.indexOf("<Msg>") != -1) {
                                String d;
                                d = parsetext(data, "<Msg>", "</Msg>");
                                showmsg(d);
                            } else if (data.indexOf("<ListMsg>") != -1)
                                showlistmsg(data);
                            else if (data.indexOf("<MsgIMG>") != -1)
                                msgimg(data);
                            else if (data.indexOf("<ChoiceMsg>") != -1)
                                showchoicemsg(data);


                        } else if (data.compareTo("<ERROR>") == 0) {
                            // readdatafromport already showed the lost-connection notice; this
                            // only sets the way out.
                            retrn_in_menu = true;
                            vozvrat = 2;
                            data = "<ERROR>";
                        }
                    }

                } while (data.compareTo("") == 0);


                // Only a reply containing <ReadMenu_Ok> is shown as a menu; anything else falls
                // through to the retrn_in_menu check at the end of the outer loop.
                if (data.indexOf("<ReadMenu_Ok>") != -1) {
                    retrn_in_menu = false;
                    String parsedText = "";
                    String positionRows;
                    ReadMenu = data;
                    positionRows = new String(parsedText);
                    // KilPozMenu gives the item count; item x has its type in <Sx>, its decoded
                    // name in <Nx> and its id in <#x>.
                    KilPozUpper = parsetext(ReadMenu, "<KilPozMenu>", "</KilPozMenu>");
                    int ColKilPozUpper = S.parseInt(KilPozUpper);
                    parsedText = parsetext(ReadMenu, "<NameMainGrupa>", "</NameMainGrupa>");
                    String GrupaName = new String(parsedText);
                    // leaves this menu level without necessarily leaving the whole form
                    boolean menuLevelDone = false;
                    // This loop redraws the same level after Detail, after a failed Back or Next,
                    // after a timeout alert, and after unrelated data; only menuLevelDone ends it.
                    do {
                        FW.F = new Form("");
                        FW.F.setCommandListener(FW.fw);
                        Display.getDisplay(FW.fw).setCurrent(FW.F);
                        FW.CD = FW.F;
                        // The level's decoded <NameMainGrupa> is the list title.
                        FW.L = new List(GrupaName, List.IMPLICIT);

                        Display.getDisplay(FW.fw).setCurrent(FW.L);
                        FW.CD = FW.L;
                        FW.L.setCommandListener(FW.fw);
                        // Later passes reuse positionRows as recorded; they append the rows in the
                        // same order, so the stored indices still match.
                        if (positionRows.compareTo("") == 0) {
                            int x;
                            // first pass also records the list index of every position
                            for (x = 1; ColKilPozUpper >= x; x++) {


                                parsedText = "<S" + x + '>';
                                parsedText = parsetext(ReadMenu, parsedText, "</S" + x + '>');
                                itemType = new String(parsedText);
                                parsedText = "<N" + x + '>';
                                parsedText = parsetext(ReadMenu, parsedText, "</N" + x + '>');
                                // Items of type M, T, R, W and C get an icon and a list row. Any
                                // other type gets no row, and itemIndex keeps the previous row's
                                // index, so its <N#x> repeats that index and the lookups below
                                // stop at the earlier item.
                                if (itemType.compareTo("M") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/MENU.png"));
                                else if (itemType.compareTo("T") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/TEXT.png"));
                                else if (itemType.compareTo("R") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/IMG.png"));
                                else if (itemType.compareTo("W") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/WAP.png"));
                                else if (itemType.compareTo("C") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/PRICE.png"));

                                // Example: three items of types M, T and W give positionRows
                                // "<N#1>0</N#1><N#2>1</N#2><N#3>2</N#3>".
                                positionRows = positionRows + "<N#" + x + '>' + itemIndex + "</N#" + x + '>';

                            }

                        } else {
                            for (int i = 1; ColKilPozUpper >= i; i++) {

                                parsedText = "<S" + i + '>';
                                parsedText = parsetext(ReadMenu, parsedText, "</S" + i + '>');
                                itemType = new String(parsedText);
                                parsedText = "<N" + i + '>';
                                parsedText = parsetext(ReadMenu, parsedText, "</N" + i + '>');
                                if (itemType.compareTo("M") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/MENU.png"));
                                else if (itemType.compareTo("T") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/TEXT.png"));
                                else if (itemType.compareTo("R") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/IMG.png"));
                                else if (itemType.compareTo("W") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/WAP.png"));
                                else if (itemType.compareTo("C") == 0)
                                    itemIndex = FW.L.append(parsedText, Image.createImage("/PRICE.png"));
                            }
                        }

                        // Detail, table selection, client menu and program menu are SCREEN
                        // commands, Back is BACK, and Next is an ITEM command.
                        if (lang.compareTo("RU") == 0) {

                            cmDetail = new Command("Подробно", Command.SCREEN, 1);
                            cmReadTableMenu = new Command("Выбор таблицы", Command.SCREEN, 4);
                            cmMainMenu = new Command("Меню клиента", Command.SCREEN, 5);
                            cmProgramMenu = new Command("Меню программы", Command.SCREEN, 6);
                            cmBack = new Command("Назад", Command.BACK, 1);
                            cmNext = new Command("Далее", Command.ITEM, 1);

                        } else {
                            cmDetail = new Command("Detail", Command.SCREEN, 1);
                            cmReadTableMenu = new Command("Select Table", Command.SCREEN, 4);
                            cmMainMenu = new Command("Customers menu", Command.SCREEN, 5);
                            cmProgramMenu = new Command("Menu programs", Command.SCREEN, 6);
                            cmBack = new Command("Back", Command.BACK, 1);
                            cmNext = new Command("Next", Command.ITEM, 1);
                        }
                        FW.CD.addCommand(cmDetail);
                        FW.CD.addCommand(cmReadTableMenu);
                        FW.CD.addCommand(cmMainMenu);
                        FW.CD.addCommand(cmProgramMenu);
                        FW.CD.addCommand(cmBack);
                        FW.CD.addCommand(cmNext);

                        // The link-check timer starts when the list is shown.
                        l = (int) System.currentTimeMillis();

                        // Waits for a command while checking the link every 10 seconds and reading
                        // pushed messages; the loop ends on a command, on any non-empty data, or
                        // on a lost link.
                        do { // Ожидаем нажатие на одну из команд
                            Thread.sleep(300);
                            c = FW.LC;
                            FW.LC = null;
                            data = "";
                            if (((int) System.currentTimeMillis() - l > 10000) |
                                    (int) System.currentTimeMillis() < l) {


                                if ((testconnect() == 0)) {
                                    retrn_in_menu = true;
                                    menuLevelDone = true;
                                    vozvrat = 2;
                                    data = "<ERROR>";
                                }
                                l = (int) System.currentTimeMillis();
                            }
                            // The socket is read only when the timeout check did not just report a
                            // lost link.
                            if (data.compareTo("<ERROR>") != 0) {
                                data = readdatafromport();
                                if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                                    if (data.indexOf("<Msg>") != -1) {
                                        String d;
                                        d = parsetext(data, "<Msg>", "</Msg>");
                                        showmsg(d);
                                    } else if (data.indexOf("<ListMsg>") != -1)
                                        showlistmsg(data);
                                    else if (data.indexOf("<MsgIMG>") != -1)
                                        msgimg(data);
                                    else if (data.indexOf("<ChoiceMsg>") != -1)
                                        showchoicemsg(data);
                                } else if (data.compareTo("<ERROR>") == 0) {
                                    retrn_in_menu = true;
                                    menuLevelDone = true;
                                    vozvrat = 2;
                                    data = "<ERROR>";
                                }

                            }

                        } while ((c == null) & (data.compareTo("") == 0));

                        // The loading splash is shown after every exit from the wait, whatever the
                        // command, and stays until the next screen is made current.
                        if (lang.compareTo("RU") == 0)
                            zastavka("загрузка данных  ");
                        else
                            zastavka("loading data  ");

                        // Detail looks up the selected row in positionRows and sends that item's
                        // <#i> id.
                        if (c == cmDetail) {
                            String menuRequest = "";
                            String ReadTableMenuDetail;
                            int selectedRow;
                            // FW.L still holds this level's list while the splash is on screen, so
                            // its selection is still readable.
                            selectedRow = FW.L.getSelectedIndex();
                            for (int i = 1; ColKilPozUpper >= i; i++) {

                                parsedText = "<N#" + i + '>';
                                parsedText = parsetext(positionRows, parsedText, "</N#" + i + '>');

                                if (parsedText.compareTo(String.valueOf(selectedRow)) == 0) {
                                    parsedText = "<#" + i + '>';
                                    parsedText = parsetext(ReadMenu, parsedText, "</#" + i + '>');
                                    // If no position matches the selected row, menuRequest stays as
                                    // set above.
                                    menuRequest = "<ReadMenu_Detail>" + parsedText + "</ReadMenu_Detail>";
                                    break;
                                }
                            }

                            parsedText = menuRequest;
                            ReadTableMenuDetail = parsedText;
                            // A failed send shows an alert and returns 0 to the table list.
                            if (writedatafromport(ReadTableMenuDetail) == 0) {
                                if (lang.compareTo("RU") == 0)
                                    FW.A = new Alert("Ошибка", "Ошибка загрузки меню", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                else
                                    FW.A = new Alert("Error", "Error loading menu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                Display.getDisplay(FW.fw).setCurrent(FW.A);
                                FW.CD = FW.A;
                                FW.A.setCommandListener(FW.fw);
                                AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                alertOk = new Command("Ok", Command.OK, 1);
                                FW.CD.addCommand(alertOk);
                                do {
                                    Thread.sleep(100);
                                    c = FW.LC;
                                    FW.LC = null;
                                } while (c != alertOk);
                                Display.getDisplay(FW.fw).setCurrent(FW.F);
                                FW.CD = FW.F;
                                retrn_in_menu = true;
                                menuLevelDone = true;
                                vozvrat = 0;

                            } else {

                                // The detail wait allows 20 seconds before its link check, twice
                                // the other waits in this method.
                                l = (int) System.currentTimeMillis();
                                do { //цикл на чтение пока не дождемся ответа.
                                    Thread.sleep(300);


                                    data = "";

                                    if (((int) System.currentTimeMillis() - l > 20000) |
                                            (int) System.currentTimeMillis() < l) {


                                        if ((testconnect() == 0)) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        } else {
                                            if (lang.compareTo("RU") == 0)
                                                FW.A = new Alert("Ошибка", "Время ожидания данных более 20 секунд", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            else
                                                FW.A = new Alert("Error", "The waiting time data for more than 20 seconds", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            Display.getDisplay(FW.fw).setCurrent(FW.A);
                                            FW.CD = FW.A;
                                            FW.A.setCommandListener(FW.fw);
                                            AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                            alertOk = new Command("Ok", Command.OK, 1);
                                            FW.CD.addCommand(alertOk);
                                            do {
                                                Thread.sleep(100);
                                                c = FW.LC;
                                                FW.LC = null;
                                            } while (c != alertOk);
                                            Display.getDisplay(FW.fw).setCurrent(FW.F);
                                            FW.CD = FW.F;


                                            // After the timeout alert the level is shown again,
                                            // since "<WAIT>" carries no detail marker.
                                            data = "<WAIT>";
                                        }
                                        l = (int) System.currentTimeMillis();
                                    }
                                    if (data.compareTo("") == 0) {

                                        data = readdatafromport();
                                        if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                                            if (data.indexOf("<Msg>") != -1) {
                                                String d;
                                                d = parsetext(data, "<Msg>", "</Msg>");
                                                showmsg(d);
                                            } else if (data.indexOf("<ListMsg>") != -1)
                                                showlistmsg(data);
                                            else if (data.indexOf("<MsgIMG>") != -1)
                                                msgimg(data);
                                            else if (data.indexOf("<ChoiceMsg>") != -1)
                                                showchoicemsg(data);

                                        } else if (data.compareTo("<ERROR>") == 0) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        }
                                    }

                                } while (data.compareTo("") == 0);


                                // Only a reply with <ReadMenu_Detail_Ok> opens the record; after
                                // showformdetaildata returns, this level is redrawn.
                                if (data.indexOf("<ReadMenu_Detail_Ok>") != -1) showformdetaildata(data);


                            }


                        } else if (c == cmReadTableMenu) {
                            // Select Table returns with vozvrat still 0, so the caller shows the
                            // table list again.
                            retrn_in_menu = true;
                            menuLevelDone = true;
                        } else if (c == cmMainMenu) {
                            // Customers menu returns 1; the caller leaves the table list and shows
                            // the client menu.
                            retrn_in_menu = true;
                            menuLevelDone = true;
                            vozvrat = 1;

                        } else if (c == cmProgramMenu) {
                            // Menu programs returns 2; the caller leaves both the table list and
                            // the client menu.
                            retrn_in_menu = true;
                            menuLevelDone = true;
                            vozvrat = 2;

                        } else if (c == cmBack) {
                            // Back asks the server to move up one level; <ReadMenu_Back_Ok> makes
                            // the outer loop fetch the new level, and <ReadMenu_Back_No> keeps the
                            // current one after an alert.
                            String menuRequest = "<ReadMenu_Back>";
                            String ReadTableMenuBack = menuRequest;
                            if (writedatafromport(ReadTableMenuBack) == 0) {
                                if (lang.compareTo("RU") == 0)
                                    FW.A = new Alert("Ошибка", "Ошибка загрузки меню", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                else
                                    FW.A = new Alert("Error", "Error loading menu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                Display.getDisplay(FW.fw).setCurrent(FW.A);
                                FW.CD = FW.A;
                                FW.A.setCommandListener(FW.fw);
                                AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                alertOk = new Command("Ok", Command.OK, 1);
                                FW.CD.addCommand(alertOk);


                                do {
                                    Thread.sleep(100);
                                    c = FW.LC;
                                    FW.LC = null;
                                } while (c != alertOk);
                                Display.getDisplay(FW.fw).setCurrent(FW.F);
                                FW.CD = FW.F;
                                retrn_in_menu = true;
                                menuLevelDone = true;
                                vozvrat = 0;

                            } else {
                                l = (int) System.currentTimeMillis();
                                do { //цикл на чтение пока не дождемся ответа.
                                    Thread.sleep(300);


                                    data = "";

                                    if (((int) System.currentTimeMillis() - l > 10000) |
                                            (int) System.currentTimeMillis() < l) {

                                        if ((testconnect() == 0)) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        } else {
                                            if (lang.compareTo("RU") == 0)
                                                FW.A = new Alert("Ошибка", "Время ожидания данных более 10 секунд", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            else
                                                FW.A = new Alert("Error", "The waiting time data for more than 10 seconds", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            Display.getDisplay(FW.fw).setCurrent(FW.A);
                                            FW.CD = FW.A;
                                            FW.A.setCommandListener(FW.fw);
                                            AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                            alertOk = new Command("Ok", Command.OK, 1);
                                            FW.CD.addCommand(alertOk);

                                            do {
                                                Thread.sleep(100);
                                                c = FW.LC;
                                                FW.LC = null;
                                            } while (c != alertOk);
                                            Display.getDisplay(FW.fw).setCurrent(FW.F);
                                            FW.CD = FW.F;

                                            data = "<WAIT>";
                                        }
                                        l = (int) System.currentTimeMillis();
                                    }

                                    if (data.compareTo("") == 0) {
                                        data = readdatafromport();
                                        if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                                            if (data.indexOf("<Msg>") != -1) {
                                                String d;
                                                d = parsetext(data, "<Msg>", "</Msg>");
                                                showmsg(d);
                                            } else if (data.indexOf("<ListMsg>") != -1)
                                                showlistmsg(data);
                                            else if (data.indexOf("<MsgIMG>") != -1)
                                                msgimg(data);
                                            else if (data.indexOf("<ChoiceMsg>") != -1)
                                                showchoicemsg(data);
                                        } else if (data.compareTo("<ERROR>") == 0) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        }


                                    }


                                } while (data.compareTo("") == 0);
                                // The reply is compared as a whole, so these exact strings are
                                // expected, not text that merely contains them.
                                if (data.compareTo("<ReadMenu_Back_No>") == 0) {
                                    if (lang.compareTo("RU") == 0)
                                        FW.A = new Alert("Ошибка", "Нет возможности вернуться назад, возможно это главная група", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                    else
                                        FW.A = new Alert("Error", "There is no way back, maybe this is the main grupa", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                    Display.getDisplay(FW.fw).setCurrent(FW.A);
                                    FW.CD = FW.A;
                                    FW.A.setCommandListener(FW.fw);
                                    AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                    alertOk = new Command("Ok", Command.OK, 1);
                                    FW.CD.addCommand(alertOk);

                                    do {
                                        Thread.sleep(100);
                                        c = FW.LC;
                                        FW.LC = null;
                                    } while (c != alertOk);
                                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                                    FW.CD = FW.F;
                                }

                                // On success the outer loop fetches the parent level with
                                // <ReadMenu>.
                                if (data.compareTo("<ReadMenu_Back_Ok>") == 0) menuLevelDone = true;


                            }
                        } else if (c == cmNext) {
                            // Next asks for the selected item's submenu; the row lookup is the
                            // same as for Detail, and <ReadMenu_Next_Ok> leads to a new
                            // <ReadMenu>.
                            String menuRequest = "";
                            String ReadTableMenuNext;
                            int selectedRow;
                            selectedRow = FW.L.getSelectedIndex();
                            for (int i = 1; ColKilPozUpper >= i; i++) {
                                parsedText = "<N#" + i + '>';
                                parsedText = parsetext(positionRows, parsedText, "</N#" + i + '>');
                                if (parsedText.compareTo(String.valueOf(selectedRow)) == 0) {
                                    parsedText = "<#" + i + '>';
                                    parsedText = parsetext(ReadMenu, parsedText, "</#" + i + '>');
                                    menuRequest = "<ReadMenu_Next>" + parsedText + "</ReadMenu_Next>";
                                    break;
                                }

                            }
                            parsedText = menuRequest;
                            ReadTableMenuNext = parsedText;
                            if (writedatafromport(ReadTableMenuNext) == 0) {
                                if (lang.compareTo("RU") == 0)
                                    FW.A = new Alert("Ошибка", "Ошибка загрузки меню", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                else
                                    FW.A = new Alert("Error", "Error loading menu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                Display.getDisplay(FW.fw).setCurrent(FW.A);
                                FW.CD = FW.A;
                                FW.A.setCommandListener(FW.fw);
                                AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                alertOk = new Command("Ok", Command.OK, 1);
                                FW.CD.addCommand(alertOk);


                                do {
                                    Thread.sleep(100);
                                    c = FW.LC;
                                    FW.LC = null;
                                } while (c != alertOk);
                                Display.getDisplay(FW.fw).setCurrent(FW.F);
                                FW.CD = FW.F;
                                retrn_in_menu = true;
                                menuLevelDone = true;
                                vozvrat = 0;
                            } else {


                                l = (int) System.currentTimeMillis();
                                do { //цикл на чтение пока не дождемся ответа.
                                    Thread.sleep(300);


                                    data = "";

                                    if (((int) System.currentTimeMillis() - l > 10000) |
                                            (int) System.currentTimeMillis() < l) {


                                        if ((testconnect() == 0)) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        } else {
                                            if (lang.compareTo("RU") == 0)
                                                FW.A = new Alert("Ошибка", "Время ожидания данных более 10 секунд", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            else
                                                FW.A = new Alert("Error", "The waiting time data for more than 10 seconds", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            Display.getDisplay(FW.fw).setCurrent(FW.A);
                                            FW.CD = FW.A;
                                            FW.A.setCommandListener(FW.fw);
                                            AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                            alertOk = new Command("Ok", Command.OK, 1);
                                            FW.CD.addCommand(alertOk);


                                            do {
                                                Thread.sleep(100);
                                                c = FW.LC;
                                                FW.LC = null;
                                            } while (c != alertOk);
                                            Display.getDisplay(FW.fw).setCurrent(FW.F);
                                            FW.CD = FW.F;
                                            data = "<WAIT>";
                                        }
                                        l = (int) System.currentTimeMillis();
                                    }
                                    if (data.compareTo("") == 0) {


                                        data = readdatafromport();
                                        if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                                            if (data.indexOf("<Msg>") != -1) {
                                                String d;
                                                d = parsetext(data, "<Msg>", "</Msg>");
                                                showmsg(d);
                                            } else if (data.indexOf("<ListMsg>") != -1)
                                                showlistmsg(data);
                                            else if (data.indexOf("<MsgIMG>") != -1)
                                                msgimg(data);
                                            else if (data.indexOf("<ChoiceMsg>") != -1)
                                                showchoicemsg(data);
                                        } else if (data.compareTo("<ERROR>") == 0) {
                                            vozvrat = 2;
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            data = "<ERROR>";
                                        }
                                    }
                                } while (data.compareTo("") == 0);
                                if (data.compareTo("<ReadMenu_Next_No>") == 0) {
                                    if (lang.compareTo("RU") == 0)
                                        FW.A = new Alert("Ошибка", "Нет возможности просмотра далее, так как выбранная позиция не имеет подменю", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                    else
                                        FW.A = new Alert("Error", "No ability to view more, as selected item has no submenu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                    Display.getDisplay(FW.fw).setCurrent(FW.A);
                                    FW.CD = FW.A;
                                    FW.A.setCommandListener(FW.fw);
                                    AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                    alertOk = new Command("Ok", Command.OK, 1);
                                    FW.CD.addCommand(alertOk);

                                    do {
                                        Thread.sleep(100);
                                        c = FW.LC;
                                        FW.LC = null;
                                    } while (c != alertOk);
                                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                                    FW.CD = FW.F;
                                }
                                // Any other reply leaves menuLevelDone false and redraws this
                                // level.
                                if (data.compareTo("<ReadMenu_Next_Ok>") == 0) menuLevelDone = true;

                            }
                        }
                    } while (menuLevelDone == false);
                }
            }
            // Without a way out, the outer loop sends <ReadMenu> again.
            if (retrn_in_menu == true) break;
        }


        // 0 table list, 1 client menu, 2 leave the client menu.
        return vozvrat;

    }






/*******************************************************************************/
// Flags in this method use 0 for "go on" and -1 for "stop".
// openportserver returns -1 when the connection is open, writedatafromport returns 0 when sending failed,
// testconnect returns 0 when the connection is lost.
private static void openserverclient()//подключение к Серверу
throws Exception {
	Command pressed;
	// Opens the socket to the stored IP and port. On success the handshake loop waits for
	// <LoginPass>, answers with the client credentials and canvas size, and waits for a reply
	// containing <OpenCLIENT>; then the client menu runs until Exit or a lost link. The socket is
	// closed at the end on every path.
	if(openportserver(cip, cport) == -1)
	{
		// Leftover text from an earlier session must not be read as part of this one.
		prom_readdatafromport = new String("");
		FW.F = new Form(new String());
		FW.F.setCommandListener(FW.fw);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;

		if(lang.compareTo("RU")==0) { zastavka("подключение к серверу прошло успешно  ");  } else { zastavka("connection to the server was successful  ");}
		// One 10-second limit covers the whole handshake; the timer is not restarted after
		// <LoginPass> is answered.
		int timeread = (int) System.currentTimeMillis();
		String answer;
		do
		{
			// Checks once a second for the next handshake reply.
			Thread.sleep(1000);
			answer = new String(readdatafromport());
			if(answer.compareTo("") != 0)
			{
				// <ERROR> from the read shows a notice listing likely causes and ends the
				// handshake.
				if(answer.compareTo("<ERROR>") == 0)
				{
					String prom_myip;
					Command exitCmd;
					if(lang.compareTo("RU")==0)
					{
						prom_myip="Невозможно подключиться к серверу с клиентскими - правами. Возможные ошибки :";
						prom_myip = prom_myip+'\r';
						prom_myip = prom_myip+'\n';
						prom_myip = prom_myip+"> не верные настройки логина и пароля клиента";
						prom_myip = prom_myip+'\r';
						prom_myip = prom_myip+'\n';
						prom_myip = prom_myip+"> пропала связь";
						prom_myip = prom_myip+'\r';
						prom_myip = prom_myip+'\n';
						FW.A = new Alert("Ошибка подключения",prom_myip+"> клиентские соединения заняты",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
						Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
						exitCmd = new Command("Выход", Command.OK, 1);
					}  else   {

						prom_myip="Unable to connect to the server with client - rights. Possible errors :";
						prom_myip = prom_myip+'\r';
						prom_myip = prom_myip+'\n';
						prom_myip = prom_myip+"> incorrect setup of login and password of the client";
						prom_myip = prom_myip+'\r';
						prom_myip = prom_myip+'\n';
						prom_myip = prom_myip+"> missing connection";
						prom_myip = prom_myip+'\r';
						prom_myip = prom_myip+'\n';
						FW.A = new Alert("Connection Error",prom_myip+"> client connections busy",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
						Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
						exitCmd = new Command("Exit", Command.OK, 1);
					}

					FW.A.getType().playSound(Display.getDisplay(FW.fw));
					FW.CD.addCommand(exitCmd);
					do {
						Thread.sleep(100); pressed = FW.LC; FW.LC = null;
					}while(pressed!=exitCmd);
					Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
				} else
				if(answer.compareTo("<LoginPass>") == 0)
				{
					if(lang.compareTo("RU")==0)
					{ zastavka("запрос сервером логина и пароля. проверка данных  ");  } else
					{ zastavka("request to the server login and password. check data  ");}
					// Example: login "u", password "p", cw 240 and ch 320 send
					// <LoginCLIENT>u</LoginCLIENT><PassCLIENT>p</PassCLIENT><EkranW>240</EkranW><EkranH>320</EkranH>.
					answer = new String("<LoginCLIENT>"+clogin+"</LoginCLIENT><PassCLIENT>"+cpass+"</PassCLIENT><EkranW>"+cw+"</EkranW><EkranH>"+ch+"</EkranH>");
					if(writedatafromport(answer)==0)
					{
						if(lang.compareTo("RU")==0)
						{
							FW.A = new Alert("Ошибка","Ошибка отправки логина и пароля",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
							Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
						} else
						{
							FW.A = new Alert("Error","Failed to send login and password",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
							Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
						}
						FW.A.getType().playSound(Display.getDisplay(FW.fw));

						Command okCmd = new Command("Ok", Command.OK, 1);
						FW.CD.addCommand(okCmd);
						do {
							Thread.sleep(100); pressed = FW.LC; FW.LC = null;
						}while(pressed!=okCmd);
						Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
						// A failed send ends the handshake the same way a failed read does.
						answer = new String("<ERROR>");
					}
				 }
			}

			// The timeout check is skipped once the answer is already <ERROR>, so only one error
			// alert appears.
			if( (answer.compareTo("<ERROR>") != 0) && ( (((int)System.currentTimeMillis()-timeread) > 10000) | ((int)System.currentTimeMillis() < timeread) ) )
			{
				if(lang.compareTo("RU")==0) {   FW.A = new Alert("Ошибка","Прошло более десяти секунд ожидания",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
					Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
				}
				else  {
					FW.A = new Alert("Error","More than ten seconds to wait",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
					Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
				}
				FW.A.getType().playSound(Display.getDisplay(FW.fw));

				Command okCmd = new Command("Ok", Command.OK, 1);
				FW.CD.addCommand(okCmd);
				do {
					Thread.sleep(100); pressed = FW.LC; FW.LC = null;
				}while(pressed!=okCmd);
				Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
				answer = new String("<ERROR>");
			}
		}while(   ( (answer.indexOf("<OpenCLIENT>")==-1)  &  (answer.compareTo("<ERROR>")!=0)   )  );


		// The open reply may also carry a welcome <Msg> and the client's own address in <MyIP>.
		if(answer.indexOf("<OpenCLIENT>")!=-1)
		{

			if(answer.indexOf("<Msg>")!=-1)
			{
				showmsg(parsetext(answer, "<Msg>", "</Msg>"));
			}

			String prom_myip = new String(parsetext(answer, "<MyIP>", "</MyIP>"));

			// exitMenu 0 keeps the client menu running; -1 ends it, either from Exit or from a
			// lost link found in the nested screens.
			int exitMenu = 0;
			do
			{
				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				// The entries' positions are kept so the branches below can test the selection.
				int itemTables, itemComplaint, itemPrivate, itemPhone, itemExit;
				Command clientMenuOk;
				if(lang.compareTo("RU")==0)
				{

					FW.L = new List("Меню клиента", Choice.IMPLICIT);
					Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);

					itemTables = FW.L.append("Список доступных таблиц", Image.createImage("/MENU.png"));
					itemComplaint = FW.L.append("Жалоба/предложение админу",Image.createImage("/SKARGA.png"));
					itemPrivate = FW.L.append("Личные сообщения",Image.createImage("/PISMO.png"));
					itemPhone = FW.L.append("Телефонный звонок",Image.createImage("/TELEFON.png"));

					// The My IP row only shows <MyIP> from the open reply; it has no stored
					// position, so selecting it matches no branch and the menu is shown again.
					FW.L.append("Мой IP : ["+prom_myip+']',Image.createImage("/SETING1.png"));
					itemExit = FW.L.append("Выход",Image.createImage("/EXIT.png"));
					clientMenuOk = new Command("Ok", Command.OK, 1);
				} else
				{
					FW.L = new List("Menu clients", Choice.IMPLICIT);
					Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);

					itemTables = FW.L.append("List of available tables", Image.createImage("/MENU.png"));
					itemComplaint = FW.L.append("Complaint/suggestion to admin",Image.createImage("/SKARGA.png"));
					itemPrivate = FW.L.append("Private Messages",Image.createImage("/PISMO.png"));
					itemPhone = FW.L.append("Phone call",Image.createImage("/TELEFON.png"));
					FW.L.append("My IP : ["+prom_myip+']',Image.createImage("/SETING1.png"));
					itemExit = FW.L.append("Exit",Image.createImage("/EXIT.png"));
					clientMenuOk = new Command("Ok", Command.OK, 1);
				}

				FW.CD.addCommand(clientMenuOk);
				// The menu poll checks the link every 10 seconds and shows pushed messages as they
				// arrive.
				int menuTime = (int) System.currentTimeMillis();
				String menuAnswer;
				do
				{
					// clicked mirrors pressed so the tests after the loop see the command; a
					// pushed message screen replaces clicked with its own Ok, which leads to a
					// redraw.
					Thread.sleep(300); pressed = FW.LC; FW.LC = null; clicked = pressed;
					menuAnswer = new String("");

					if( (((int)System.currentTimeMillis()-menuTime) > 10000) | ((int)System.currentTimeMillis() < menuTime) )
					{
						if(testconnect() == 0) { exitMenu=-1; menuAnswer = new String("<ERROR>");}
						menuTime = (int)System.currentTimeMillis();
					}

					if(menuAnswer.compareTo("<ERROR>") != 0)
					{
						menuAnswer = new String(readdatafromport());
						// Any non-empty data ends the poll, so after a pushed message the menu is
						// rebuilt.
						if( (menuAnswer.compareTo("") !=0 ) & (menuAnswer.compareTo("<ERROR>") !=0 ) )
						{
							if(menuAnswer.indexOf("<Msg>")!=-1)
							{
								showmsg(parsetext(menuAnswer, "<Msg>", "</Msg>"));
							} else
								if(menuAnswer.indexOf("<ListMsg>")!=-1)
								{
									showlistmsg(menuAnswer);
								}  else
									if(menuAnswer.indexOf("<MsgIMG>")!=-1)
									{
										msgimg(menuAnswer);
									} else
										if(menuAnswer.indexOf("<ChoiceMsg>")!=-1)
										{
											showchoicemsg(menuAnswer);
										}
						}else
							  if(menuAnswer.compareTo("<ERROR>") == 0)
							  {
								  exitMenu=-1;
							  }

					}
				} while((clicked!=clientMenuOk)  &  (exitMenu!=-1) & (menuAnswer.compareTo("") == 0));


				// Tables: requests the list of tables the client may open, and lets the user open
				// one with formapereglyadytable.
				if((clicked==clientMenuOk)     &     (FW.L.getSelectedIndex() == itemTables))
				{
//читать список доступных таблиц
					FW.F = new Form(new String());
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD = FW.F;

					if(lang.compareTo("RU")==0) { zastavka("Запрос списка доступных таблиц  ");  } else { zastavka("Requesting a list of available tables  ");}
					// A failed send shows an alert and returns to the client menu.
					if(writedatafromport(new String("<ReadListDostupTable>"))==0)
					{
						if(lang.compareTo("RU")==0)
						{
							FW.A = new Alert("Ошибка","Ошибка отправки сообщения",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
							Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
						} else
						{
							FW.A = new Alert("Error","Failed to send a message",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
							Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
						}
						FW.A.getType().playSound(Display.getDisplay(FW.fw));

						Command okCmd = new Command("Ok", Command.OK, 1);
						FW.CD.addCommand(okCmd);
						do {
							Thread.sleep(100); pressed = FW.LC; FW.LC = null;
						}while(pressed!=okCmd);
						Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
					} else
					 {
						// This wait has no link check: after 10 seconds it shows an alert and
						// stops with <ERROR>.
						int tablesTime = (int) System.currentTimeMillis();
						String tablesAnswer;
						do
						{
							Thread.sleep(300);
							tablesAnswer = new String("");

							if( (((int)System.currentTimeMillis()-tablesTime) > 10000) | ((int)System.currentTimeMillis() < tablesTime) )
							{
								if(lang.compareTo("RU")==0) {   FW.A = new Alert("Ошибка","Прошло более десяти секунд ожидания",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
								}
								else  {
									FW.A = new Alert("Error","More than ten seconds to wait",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));

								Command okCmd = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okCmd);
								do {
									Thread.sleep(100); pressed = FW.LC; FW.LC = null;
								}while(pressed!=okCmd);
								Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
								tablesAnswer = new String("<ERROR>");
								tablesTime = (int) System.currentTimeMillis();
							}
							if(tablesAnswer.compareTo("<ERROR>") != 0)
							{
								tablesAnswer = new String(readdatafromport());
								if( (tablesAnswer.compareTo("") !=0 ) & (tablesAnswer.compareTo("<ERROR>") !=0 ) )
								{

									if(tablesAnswer.indexOf("<Msg>")!=-1)
									{
										showmsg(parsetext(tablesAnswer, "<Msg>", "</Msg>"));
									} else
										if(tablesAnswer.indexOf("<ListMsg>")!=-1)
										{
											showlistmsg(tablesAnswer);
										}  else
											if(tablesAnswer.indexOf("<MsgIMG>")!=-1)
											{
												msgimg(tablesAnswer);
											} else
												if(tablesAnswer.indexOf("<ChoiceMsg>")!=-1)
												{
													showchoicemsg(tablesAnswer);
												}
								}
							}
						}while((tablesAnswer.compareTo("") == 0));

						// Only a reply containing <ReadListDostupTable_Ok> leads to the table
						// list; the exact reply <ReadListDostupTable_No> gets an alert, and
						// anything else, a pushed message included, returns to the client menu.
						if(tablesAnswer.indexOf("<ReadListDostupTable_Ok>")!=-1)
						{

							String kilTable = new String(parsetext(tablesAnswer, "<KilTable>", "</KilTable>"));

							// A count of "0" or a missing <KilTable> shows nothing and returns to
							// the client menu.
							if((kilTable.compareTo("0") !=0 ) & (kilTable.compareTo("") !=0 ) )
							{
								int tableCount = S.parseInt(kilTable);
								int exitTables = 0;
								do
								{
									// Copied fresh from the reply on each pass, so the <N#i>
									// entries appended below never pile up across redraws.
									String inputText = new String(tablesAnswer);
									FW.F = new Form(new String());
									FW.F.setCommandListener(FW.fw);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;

									Command tablesBack;
									if(lang.compareTo("RU")==0)
									{
										FW.L = new List("Доступные таблицы", Choice.IMPLICIT);
										Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);

										tablesBack = new Command("Назад"     , Command.BACK, 1);

									} else
									{
										FW.L = new List("Available tables", Choice.IMPLICIT);
										Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);

										tablesBack = new Command("Back"     , Command.BACK, 1);

									}

									// each list index is remembered after the table names as <N#i>index</N#i>
									for(int i=1; tableCount>=i; i++)
									{
										String tableName = new String(parsetext(inputText, "<#"+i+'>', "</#"+i+'>'));

										inform = FW.L.append(tableName,Image.createImage("/MENU.png"));

										inputText = new String(inputText+"<N#"+i+'>'+inform+"</N#"+i+'>');
									}

									Command tablesOk = new Command("Ok", Command.OK, 1);
									FW.CD.addCommand(tablesOk);
									FW.CD.addCommand(tablesBack);
									do {
										Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
									}while(  (pressed == null)   );

									if(clicked==tablesOk)
									{
										inform = FW.L.getSelectedIndex();

										for(int i=1; tableCount>=i; i++)
										{
											String listIndex = new String(parsetext(inputText, "<N#"+i+'>', "</N#"+i+'>'));

											if(listIndex.compareTo(""+inform)==0)
											{
												String tableName = parsetext(inputText, "<#"+i+'>', "</#"+i+'>');
												String request = new String("<OpenTableClient>"+tableName+"</OpenTableClient>");
												if(writedatafromport(request)==0)
												{
													if(lang.compareTo("RU")==0)
													{
														FW.A = new Alert("Ошибка","Ошибка отправки сообщения",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
														Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
													} else
													{
														FW.A = new Alert("Error","Failed to send a message",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
														Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
													}
													FW.A.getType().playSound(Display.getDisplay(FW.fw));

													Command okCmd = new Command("Ok", Command.OK, 1);
													FW.CD.addCommand(okCmd);
													do {
														Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													}while(pressed!=okCmd);
													Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
													break;
												}

												int openTime = (int) System.currentTimeMillis();
												String openAnswer;
												do
												{
													Thread.sleep(300);
													openAnswer = new String("");

													if( (((int)System.currentTimeMillis()-openTime) > 10000) | ((int)System.currentTimeMillis() < openTime) )
													{
														if(lang.compareTo("RU")==0) {   FW.A = new Alert("Ошибка","Прошло более десяти секунд ожидания",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
															Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														}
														else  {
															FW.A = new Alert("Error","More than ten seconds to wait",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
															Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														}
														FW.A.getType().playSound(Display.getDisplay(FW.fw));

														Command okCmd = new Command("Ok", Command.OK, 1);
														FW.CD.addCommand(okCmd);
														do {
															Thread.sleep(100); pressed = FW.LC; FW.LC = null;
														}while(pressed!=okCmd);
														Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
														openAnswer = new String("<ERROR>");
														openTime = (int) System.currentTimeMillis();
													}
													if(openAnswer.compareTo("<ERROR>") != 0)
													{
														openAnswer = new String(readdatafromport());
														if( (openAnswer.compareTo("") !=0 ) & (openAnswer.compareTo("<ERROR>") !=0 ) )
														{
															if(openAnswer.indexOf("<Msg>")!=-1)
															{
																showmsg(parsetext(openAnswer, "<Msg>", "</Msg>"));
															} else
																if(openAnswer.indexOf("<ListMsg>")!=-1)
																{
																	showlistmsg(openAnswer);
																}  else
																	if(openAnswer.indexOf("<MsgIMG>")!=-1)
																	{
																		msgimg(openAnswer);
																	} else
																		if(openAnswer.indexOf("<ChoiceMsg>")!=-1)
																		{
																			showchoicemsg(openAnswer);
																		}
														}
													}
												}while((openAnswer.compareTo("") == 0));
												if(openAnswer.indexOf("<OpenTableClient_No>")!=-1)
												{
													if(lang.compareTo("RU")==0)
													{
														FW.A = new Alert("Ошибка","Таблица не существует и/или заблокирована и/или пустая",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
														Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
													} else
													{
														FW.A = new Alert("Error","Table does not exist and / or block and / or empty",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
														Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
													}
													FW.A.getType().playSound(Display.getDisplay(FW.fw));

													Command okCmd = new Command("Ok", Command.OK, 1);
													FW.CD.addCommand(okCmd);
													do {
														Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													}while(pressed!=okCmd);
													Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
													break;
												}
												if(openAnswer.indexOf("<OpenTableClient_Ok>")!=-1)
												{
													inform = formapereglyadytable();
													if(inform == 1)  { exitTables = -1; break; }
													if(inform == 2)  { exitTables = -1; exitMenu = -1; }
													break;
												}
												if(openAnswer.compareTo("<ERROR>") == 0) exitTables = -1;
												break;
											}
										}

									} else if(clicked==tablesBack)  { exitTables = -1; }
								}  while(exitTables==0);
							  }
						}else if(tablesAnswer.compareTo("<ReadListDostupTable_No>") ==0 )
						{

							if(lang.compareTo("RU")==0)
							{
								FW.A = new Alert("Ошибка","Таблицы недоступны",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
							} else
							{
								FW.A = new Alert("Error","Tables are not available",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
							}
							FW.A.getType().playSound(Display.getDisplay(FW.fw));

							Command okCmd = new Command("Ok", Command.OK, 1);
							FW.CD.addCommand(okCmd);
							do {
								Thread.sleep(100); pressed = FW.LC; FW.LC = null;
							}while(pressed!=okCmd);
							Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
						}


					 }

				} else  if((clicked==clientMenuOk)     &     (FW.L.getSelectedIndex() == itemComplaint))
				{
//Написать жалобу/предложение админу
					FW.F = new Form(new String());
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD = FW.F;
					FW.F.append(Image.createImage("/CLIENT.png"));

					int fieldText;
					Command SEND, OT2;
					if(lang.compareTo("RU")==0)
					{
						FW.F.append("  С о о б щ е н и е   а д м и н и с т р а т о р у   с е р в е р а"+'\r'+'\n');
						FW.F.append(new Spacer(10,10));
						fieldText = FS.Lj("Текст сообщения : ","",2000,TextField.ANY);
						FW.F.append("  "+'\r'+'\n');
						FW.F.append("  "+'\r'+'\n');
						FW.F.append("Текст сообщения для администратора (не более 2000 символов)");
						SEND = new Command("Отправить", Command.OK, 1);
						OT2 = new Command("Назад"     , Command.BACK, 1);
					} else
					{
						FW.F.append("  M e s s a g e   s e r v e r   a d m i n i s t r a t o r"+'\r'+'\n');
						FW.F.append(new Spacer(10,10));
						fieldText = FS.Lj("Text message : ","",2000,TextField.ANY);
						FW.F.append("  "+'\r'+'\n');
						FW.F.append("  "+'\r'+'\n');
						FW.F.append("Text message to the administrator (no more than 2000 characters)");
						SEND = new Command("Send", Command.OK, 1);
						OT2 = new Command("Back"     , Command.BACK, 1);
					}
					FW.CD.addCommand(SEND);
					FW.CD.addCommand(OT2);
					Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
					do {
						Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
					}while(  (pressed == null)   );
					if(clicked==SEND)
					{
						String inputText = new String(FS.ja(fieldText));

						if(inputText.compareTo("") !=0 )
						{
							String request = new String("<CreateMsgForADMIN>"+inputText+"</CreateMsgForADMIN>");
							if(writedatafromport(request)==0)
							{
								if(lang.compareTo("RU")==0)
								{
									FW.A = new Alert("Ошибка","Ошибка отправки сообщения для администратора",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
								} else
								{
									FW.A = new Alert("Error","Failed to send a message to the administrator",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));

								Command okCmd = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okCmd);
								do {
									Thread.sleep(100); pressed = FW.LC; FW.LC = null;
								}while(pressed!=okCmd);
								Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
							} else  {
								if(lang.compareTo("RU")==0)
								{
									FW.A = new Alert("Сообщение","Сообщения для администратора успешно отправлено",Image.createImage("/LOGO.PNG"), AlertType.INFO);
									Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
								} else  {
									FW.A = new Alert("Message","Messages successfully sent to the administrator",Image.createImage("/LOGO.PNG"), AlertType.INFO);
									Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								Command okCmd = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okCmd);
								do {
									Thread.sleep(100); pressed = FW.LC; FW.LC = null;
								}while(pressed!=okCmd);
								Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
							}

						}
					}


				} else if((clicked==clientMenuOk)     &     (FW.L.getSelectedIndex() == itemPrivate))
				{  //    личные сообщения

					FW.F = new Form(new String());
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD = FW.F;

					int itemWrite, itemRead;
					if(lang.compareTo("RU")==0)
					{
						FW.L = new List("Личные сообщения", Choice.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);
						itemWrite = FW.L.append("Создать сообщение",Image.createImage("/SKARGA.png"));
						itemRead = FW.L.append("Читать сообщения",Image.createImage("/PISMO.png"));
						FW.L.append("Назад",Image.createImage("/EXIT.png"));
					} else
					{
						FW.L = new List("Private Messages", Choice.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);
						itemWrite = FW.L.append("Write a message",Image.createImage("/SKARGA.png"));
						itemRead = FW.L.append("Read messages",Image.createImage("/PISMO.png"));
						FW.L.append("Back",Image.createImage("/EXIT.png"));
					}
					Command privateMenuOk = new Command("Ok", Command.OK, 1);
					FW.CD.addCommand(privateMenuOk);
					do {
						Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
					}while(  (pressed != privateMenuOk)   );

					if((clicked==privateMenuOk)     &     (FW.L.getSelectedIndex() == itemWrite))
					{
//написать сообщение
						int exitWrite=0;
						do{
							FW.F = new Form(new String());
							FW.F.setCommandListener(FW.fw);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD = FW.F;
							FW.F.append(Image.createImage("/PISMO.png"));
							int fieldIp;
							Command writeNext, writeBack;
							if(lang.compareTo("RU")==0)
							{
								FW.F.append("  Ф о р м а   о б м е н а   с о о б щ е н и я м и"+'\r'+'\n');
								FW.F.append(new Spacer(10,10));

								fieldIp  = FS.Lj("IP клиента (пустое значение для всех клиентов своей групы) : ","",15,TextField.ANY);
								FW.F.append("  "+'\r'+'\n');
								FW.F.append("  "+'\r'+'\n');
								FW.F.append("Укажите IP выбраного клиента для общения или пустое значение для групы клиентов в которую входите");
								writeNext = new Command("Далее", Command.OK, 1);
								writeBack   = new Command("Назад", Command.BACK, 1);
							} else
							{
								FW.F.append("  T h e   f o r m   o f   m e s s a g i n g"+'\r'+'\n');
								FW.F.append(new Spacer(10,10));

								fieldIp  = FS.Lj("IP client (an empty value for all customers of its group) : ","",15,TextField.ANY);
								FW.F.append("  "+'\r'+'\n');
								FW.F.append("  "+'\r'+'\n');
								FW.F.append("Specify an IP client to the chosen communication or null for the group clients that includes");
								writeNext = new Command("Next", Command.OK, 1);
								writeBack   = new Command("Back", Command.BACK, 1);
							}

							FW.CD.addCommand(writeNext);
							FW.CD.addCommand(writeBack);
							Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
							do {
								Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
							}while(  (pressed == null)   );

							if(clicked==writeNext)
							{
								int exitChat=0;
								String inputTextN = new String(FS.ja(fieldIp));

								do{
									FW.F = new Form(new String());
									FW.F.setCommandListener(FW.fw);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;

									Command newMessageCmd, newMessageBack;
									if(lang.compareTo("RU")==0)
									{
										FW.F.append(Image.createImage("/PISMO.png"));
										FW.F.append("  Ж д у   с о о б щ е н и е ..."+'\r'+'\n');
										newMessageCmd = new Command("Новое сообщение", Command.OK, 1);
										newMessageBack   = new Command("Назад", Command.BACK, 1);
									} else
									{
										FW.F.append(Image.createImage("/PISMO.png"));
										FW.F.append("  W a i t i n g   M e s s a g e ..."+'\r'+'\n');
										newMessageCmd = new Command("New Message", Command.OK, 1);
										newMessageBack   = new Command("Back", Command.BACK, 1);
									}
									FW.CD.addCommand(newMessageCmd);
									FW.CD.addCommand(newMessageBack);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;
									int chatTime = (int)System.currentTimeMillis();
									String chatAnswer;
									do {
										Thread.sleep(300); pressed = FW.LC; FW.LC = null; clicked = pressed;
										chatAnswer = new String("");

										if( (((int)System.currentTimeMillis()-chatTime) > 10000) | ((int)System.currentTimeMillis() < chatTime) )
										{
											if(testconnect() == 0)
											{ exitChat=-1; exitWrite=-1; exitMenu=-1;
												chatAnswer = new String("<ERROR>");
											}
											chatTime = (int)System.currentTimeMillis();
										}
										if(chatAnswer.compareTo("<ERROR>") != 0)
										{
											chatAnswer = new String(readdatafromport());
											if( (chatAnswer.compareTo("") !=0 ) & (chatAnswer.compareTo("<ERROR>") !=0 ) )
											{
												if(chatAnswer.indexOf("<Msg>")!=-1)
												{
													showmsg(parsetext(chatAnswer, "<Msg>", "</Msg>"));
												} else
													if(chatAnswer.indexOf("<ListMsg>")!=-1)
													{
														showlistmsg(chatAnswer);
													}  else
														if(chatAnswer.indexOf("<MsgIMG>")!=-1)
														{
															msgimg(chatAnswer);
														} else
															if(chatAnswer.indexOf("<ChoiceMsg>")!=-1)
															{
																showchoicemsg(chatAnswer);
															}
											}else
													  if(chatAnswer.compareTo("<ERROR>") == 0)
													  {
														  exitChat=-1; exitWrite=-1; exitMenu=-1;
													  }

										}
									}  while((clicked == null)  &  (exitChat != -1)  & (chatAnswer.compareTo("") == 0)  ) ;
									if(clicked == newMessageCmd)
									{  //написать сообщение

										FW.F = new Form(new String());
										FW.F.setCommandListener(FW.fw);
										Display.getDisplay(FW.fw).setCurrent(FW.F);
										FW.CD = FW.F;
										Command sendCmd, sendCancel;
										if(lang.compareTo("RU")==0)
										{
											if(inputTextN.compareTo("") !=0)
											{
												FW.TB   = new TextBox("Введите сообщение для клиента c IP ["+inputTextN+']', "", 2000, TextField.ANY);
												Display.getDisplay(FW.fw).setCurrent(FW.TB);
												FW.CD = FW.TB; FW.TB.setCommandListener(FW.fw);
											} else
											{
												FW.TB   = new TextBox("Введите сообщение для клиентов своей групы", "", 2000, TextField.ANY);
												Display.getDisplay(FW.fw).setCurrent(FW.TB);
												FW.CD = FW.TB; FW.TB.setCommandListener(FW.fw);
											}
											sendCmd   = new Command("Отправить",       Command.OK, 1);
											sendCancel   = new Command("Отмена", Command.BACK, 1);
										} else
										{
											if(inputTextN.compareTo("") !=0)
											{
												FW.TB   = new TextBox("Enter a message to the client IP ["+inputTextN+']', "", 2000, TextField.ANY);
												Display.getDisplay(FW.fw).setCurrent(FW.TB);
												FW.CD = FW.TB; FW.TB.setCommandListener(FW.fw);
											} else
											{
												FW.TB   = new TextBox("Enter a message to its customers gpoups", "", 2000, TextField.ANY);
												Display.getDisplay(FW.fw).setCurrent(FW.TB);
												FW.CD = FW.TB; FW.TB.setCommandListener(FW.fw);
											}
											sendCmd   = new Command("Send",       Command.OK, 1);
											sendCancel   = new Command("Cancel", Command.BACK, 1);
										}

										FW.CD.addCommand(sendCmd);
										FW.CD.addCommand(sendCancel);
										do {
											Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
										}while(  (pressed == null)   );
										if( (clicked == sendCmd)  &  ( (FW.TB.getString()).compareTo("")!=0  ) )
										{
											String prom_writedatafromport;
											if(inputTextN.compareTo("")== 0)
											{
												prom_writedatafromport = FW.TB.getString();
												prom_writedatafromport = new String("<CreateMsgForCLIENT>"+prom_writedatafromport+"</CreateMsgForCLIENT><ClientIP>ALL</ClientIP>");
											} else
											{
												prom_writedatafromport = FW.TB.getString();
												prom_writedatafromport = new String("<CreateMsgForCLIENT>"+prom_writedatafromport+"</CreateMsgForCLIENT><ClientIP>"+inputTextN+"</ClientIP>");
											}
											if(writedatafromport(prom_writedatafromport)==0)
											{
												if(lang.compareTo("RU")==0)
												{
													FW.A = new Alert("Ошибка","Ошибка отправки сообщения",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
													Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
												} else
												{
													FW.A = new Alert("Error","Failed to send a message",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
													Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
												}
												FW.A.getType().playSound(Display.getDisplay(FW.fw));

												Command okCmd = new Command("Ok", Command.OK, 1);
												FW.CD.addCommand(okCmd);
												do {
													Thread.sleep(100); pressed = FW.LC; FW.LC = null;
												}while(pressed!=okCmd);
												Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
											} else  {
												if(lang.compareTo("RU")==0)
												{
													FW.A = new Alert("Сообщение","Сообщения успешно отправлено",Image.createImage("/LOGO.PNG"), AlertType.INFO);
													Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
												} else  {
													FW.A = new Alert("Message","Message sent successfully",Image.createImage("/LOGO.PNG"), AlertType.INFO);
													Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
												}
												FW.A.getType().playSound(Display.getDisplay(FW.fw));
												Command okCmd = new Command("Ok", Command.OK, 1);
												FW.CD.addCommand(okCmd);
												do {
													Thread.sleep(100); pressed = FW.LC; FW.LC = null;
												}while(pressed!=okCmd);
												Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
											}
										}
									} else if((clicked==newMessageBack))
									{exitChat = -1;}
								}  while(exitChat==0);
							}else if((clicked==writeBack))
							  { exitWrite=-1; }
						}  while (exitWrite==0);

					} else if((clicked==privateMenuOk)     &     (FW.L.getSelectedIndex() == itemRead))
					 {
//Читать сообщение
				int exitRead=0;
				do{
					FW.F = new Form(new String());
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD = FW.F;

					int itemPersonal, itemGeneral, itemBack;
					if(lang.compareTo("RU")==0)
					{
						FW.L = new List("Статус сообщений", Choice.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);
						itemPersonal = FW.L.append("Личные",Image.createImage("/PISMO.png"));
						itemGeneral = FW.L.append("Общие группы",Image.createImage("/PISMO.png"));
						itemBack = FW.L.append("Назад",Image.createImage("/EXIT.png"));
					} else
					{
						FW.L = new List("Status of the messages", Choice.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);
						itemPersonal = FW.L.append("Personal",Image.createImage("/PISMO.png"));
						itemGeneral = FW.L.append("General",Image.createImage("/PISMO.png"));
						itemBack = FW.L.append("Back",Image.createImage("/EXIT.png"));
					}
					Command readMenuOk = new Command("Ok", Command.OK, 1);
					FW.CD.addCommand(readMenuOk);
					do {
						Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
					}while(  (pressed != readMenuOk)   );



					if(FW.L.getSelectedIndex() == itemBack) { exitRead=-1; } else
						if(   (FW.L.getSelectedIndex() == itemPersonal)   ) {
//читать список личных сообщений
							int exitList = 0;
							do
							{

					  if(writedatafromport("<GetListPersonalMSG>")==0)
					  {
						  if(lang.compareTo("RU")==0)
						  { showmsg("<Text>Ошибка отправки сообщения</Text>");  } else  {
							  showmsg("<Text>Failed to send a message</Text>");  }

						  exitList=-1; exitRead=-1; } else
						  {
						  if(lang.compareTo("RU")==0) { zastavka("Запрос на список личных сообщений  ");  } else { zastavka("Inquiry for list of the personal messages  ");}
				  int listTime = (int) System.currentTimeMillis();
				  String listAnswer;
				  do
				  {
					  Thread.sleep(100);
					  listAnswer = new String("");

					  if( (((int)System.currentTimeMillis()-listTime) > 10000) | ((int)System.currentTimeMillis() < listTime) )
					  {
						  if(testconnect() == 0)
						  {  exitList = -1; exitMenu=-1; exitRead=-1; listAnswer = new String("<ERROR>"); }
						  listTime = (int)System.currentTimeMillis();
					  }

					  if(listAnswer.compareTo("<ERROR>") != 0)
					  {
						  listAnswer = new String(readdatafromport());
						  if( (listAnswer.compareTo("") !=0 ) & (listAnswer.compareTo("<ERROR>") !=0 ) )
						  {
							  if(listAnswer.indexOf("<Msg>")!=-1)
							  {
								  showmsg(parsetext(listAnswer, "<Msg>", "</Msg>")); exitList = -1; listAnswer = new String("<ERROR>");
							  } else if(listAnswer.indexOf("<ListMsg>")!=-1)
								{
									showlistmsg(listAnswer); exitList = -1; listAnswer = new String("<ERROR>");
								}  else
									if(listAnswer.indexOf("<MsgIMG>")!=-1)
									{
										msgimg(listAnswer); exitList = -1; listAnswer = new String("<ERROR>");
									} else
										if(listAnswer.indexOf("<ChoiceMsg>")!=-1)
										{
											showchoicemsg(listAnswer); exitList = -1; listAnswer = new String("<ERROR>");
										}
						  }else if(listAnswer.compareTo("<ERROR>") == 0)
						  {
							  exitList = -1; exitMenu=-1; exitRead=-1;
						  }

					  }
				  }while((listAnswer.compareTo("") == 0)  );

						  if(listAnswer.compareTo("<ERROR>") != 0)
						  {
							  if(listAnswer.compareTo("<CleanPersonalMSG>") ==0 )  {
								  if(lang.compareTo("RU")==0)
								  { showmsg("<Text>Список личных сообщений пуст. Возможно у вас сменился после перезагрузки IP.</Text>");  } else   { showmsg("<Text>The list of the personal messages empty. Possible beside you were changed after rebooting IP.</Text>");   }
								  exitList = -1;
							  } else {

								  String inputText = new String(listAnswer);
								  FW.F = new Form(new String());
								  FW.F.setCommandListener(FW.fw);
								  Display.getDisplay(FW.fw).setCurrent(FW.F);
								  FW.CD = FW.F;
								  Command OK, WW, QQ, PRO, OT2;
								  if(lang.compareTo("RU")==0)
								  {
									  FW.L = new List("Список сообщений", Choice.IMPLICIT);
									  Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);
									  OK    = new Command("Подробно"     , Command.SCREEN, 1);
									  WW    = new Command("Удалить запись"     , Command.SCREEN, 2);
									  QQ    = new Command("Удалить все записи"     , Command.SCREEN, 3);
									  PRO   = new Command("Обновить"     , Command.OK, 1);
									  OT2 = new Command("Назад"     , Command.BACK, 1);
								  } else
								  {
									  FW.L = new List("List of the messages", Choice.IMPLICIT);
									  Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);
									  OK    = new Command("detailed"     , Command.SCREEN, 1);
									  WW    = new Command("To remove record"     , Command.SCREEN, 2);
									  QQ    = new Command("To remove all records"     , Command.SCREEN, 3);
									  PRO   = new Command("Update"     , Command.OK, 1);
									  OT2 = new Command("Back"     , Command.BACK, 1);
								  }
								  int msgCount = S.parseInt(new String(parsetext(inputText, "<KilPersonalMSG>", "</KilPersonalMSG>")));
								  // each list index is remembered as <NI#index>number</NIindex>
								  for(int i=1; msgCount>=i; i++)
								  {
									  String direction = new String(parsetext(inputText, "<InOut#"+i+'>', "</InOut"+i+'>'));
									  if(direction.compareTo("IN") ==0 )
									  {
										  inform = FW.L.append(parsetext(inputText, "<TextPMSG#"+i+'>', "</TextPMSG"+i+'>'),Image.createImage("/INMSG.png")); //Входящее сообщение

									  } else
									  {
										  inform = FW.L.append(parsetext(inputText, "<TextPMSG#"+i+'>', "</TextPMSG"+i+'>'),Image.createImage("/OUTMSG.png"));  //Исходящее сообщение
									  }
									  inputText = new String(inputText+"<NI#"+inform+'>'+i+"</NI"+inform+'>');
								  }

								  FW.CD.addCommand(OK);
								  FW.CD.addCommand(WW);
								  FW.CD.addCommand(QQ);
								  FW.CD.addCommand(PRO);
								  FW.CD.addCommand(OT2);
								  int pollTime = (int) System.currentTimeMillis();
								  String pollAnswer;
								  do
								  {
									  Thread.sleep(300); pressed = FW.LC; FW.LC = null;  clicked = pressed;

									  pollAnswer = new String("");

									  if( (((int)System.currentTimeMillis()-pollTime) > 10000) | ((int)System.currentTimeMillis() < pollTime) )
									  {
										  if(testconnect() == 0)
										  {  exitList = -1; exitMenu=-1; exitRead=-1;
											  pollAnswer = new String("<ERROR>");
										  }
										  pollTime = (int)System.currentTimeMillis();
									  }

									  if(pollAnswer.compareTo("<ERROR>") != 0)
									  {
										  pollAnswer = new String(readdatafromport());
										  if( (pollAnswer.compareTo("") !=0 ) & (pollAnswer.compareTo("<ERROR>") !=0 ) )
										  {
											  if(pollAnswer.indexOf("<Msg>")!=-1)
											  {
												  showmsg(parsetext(pollAnswer, "<Msg>", "</Msg>"));
												  exitList = -1; pollAnswer = new String("<ERROR>");
											  } else
												  if(pollAnswer.indexOf("<ListMsg>")!=-1)
												  {
													  showlistmsg(pollAnswer); exitList = -1; pollAnswer = new String("<ERROR>");
												  }  else
													  if(pollAnswer.indexOf("<MsgIMG>")!=-1)
													  {
														  msgimg(pollAnswer); exitList = -1; pollAnswer = new String("<ERROR>");
													  } else
														  if(pollAnswer.indexOf("<ChoiceMsg>")!=-1)
														  {
															  showchoicemsg(pollAnswer); exitList = -1; pollAnswer = new String("<ERROR>");
														  }
										  }else if(pollAnswer.compareTo("<ERROR>") == 0)
										  {
											  exitList = -1; exitMenu=-1; exitRead=-1;
										  }

									  }
								  }while((clicked==null)  &  (exitList!=-1));

								  if(pollAnswer.compareTo("<ERROR>") != 0)
								  {
									  if(clicked==OK)
									  { //читать данные по заданному сообщению
										  int selected = FW.L.getSelectedIndex();
										  String number = new String(parsetext(inputText, "<NI#"+selected+'>', "</NI"+selected+'>'));
										  String msgId = new String(parsetext(inputText, "<N#"+number+'>', "</N"+number+'>'));
										  if(writedatafromport("<GetDataMSG>"+msgId+"</GetDataMSG>")==0)
										  {
											  if(lang.compareTo("RU")==0)
											  { showmsg("<Text>Ошибка отправки сообщения</Text>");  } else   { showmsg("<Text>Failed to send a message</Text>");  }

											  exitList=-1; exitRead=-1; } else {
												  int dataTime = (int) System.currentTimeMillis();
												  String dataAnswer;
												  do
												  {
													  Thread.sleep(300);
													  dataAnswer = new String("");

													  if( (((int)System.currentTimeMillis()-dataTime) > 10000) | ((int)System.currentTimeMillis() < dataTime) )
													  {
														  if(testconnect() == 0)
														  {  exitList = -1; exitMenu=-1; exitRead=-1; dataAnswer = new String("<ERROR>"); }
														  dataTime = (int)System.currentTimeMillis();
													  }

													  if(dataAnswer.compareTo("<ERROR>") != 0)
													  {
														  dataAnswer = new String(readdatafromport());
														  if( (dataAnswer.compareTo("") !=0 ) & (dataAnswer.compareTo("<ERROR>") !=0 ) )
														  {
															  if(dataAnswer.indexOf("<Msg>")!=-1)
															  {
																  showmsg(parsetext(dataAnswer, "<Msg>", "</Msg>"));
																  exitList = -1; dataAnswer = new String("<ERROR>");
															  } else  if(dataAnswer.indexOf("<ListMsg>")!=-1)
																	  {
																		  showlistmsg(dataAnswer);   exitList = -1; dataAnswer = new String("<ERROR>");
																	  }   else
																		  if(dataAnswer.indexOf("<MsgIMG>")!=-1)
																		  {
																			  msgimg(dataAnswer);  exitList = -1; dataAnswer = new String("<ERROR>");
																		  } else
																			  if(dataAnswer.indexOf("<ChoiceMsg>")!=-1)
																			  {
																				  showchoicemsg(dataAnswer); exitList = -1; dataAnswer = new String("<ERROR>");
																			  }
														  }else if(dataAnswer.compareTo("<ERROR>") == 0)
														  {
															  exitList = -1; exitMenu=-1; exitRead=-1;
														  }

													  }
												  }while((dataAnswer.compareTo("") == 0) );

												  if(dataAnswer.compareTo("<ERROR>") != 0)
												  {
													  Command alertNext;
													  if(lang.compareTo("RU")==0)
													  {
														  FW.A = new Alert("Данные сообщения",dataAnswer,Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  alertNext = new Command("Далее", Command.OK, 1);
													  } else
													  {
														  FW.A = new Alert("The given messages",dataAnswer,Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  alertNext = new Command("Next", Command.OK, 1);
													  }
													  FW.A.getType().playSound(Display.getDisplay(FW.fw));
													  FW.CD.addCommand(alertNext);
													  do {
														  Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													  }while(  (pressed != alertNext)   );
													  Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
												  }
											  }


									  } else if(clicked==OT2)
									  {
										  exitList=-1;
									  } else  if(clicked==WW)   {    //удалить запись
										  int selected = FW.L.getSelectedIndex();
										  String number = new String(parsetext(inputText, "<NI#"+selected+'>', "</NI"+selected+'>'));
										  String msgId = new String(parsetext(inputText, "<N#"+number+'>', "</N"+number+'>'));
										  if(writedatafromport("<CloseDataMSG>"+msgId+"</CloseDataMSG>")==0)
										  {
											  if(lang.compareTo("RU")==0)
											  { showmsg("<Text>Ошибка отправки сообщения</Text>");  } else  {
												  showmsg("<Text>Failed to send a message</Text>");  }

											  exitList=-1; exitRead=-1; } else
											  {
												  int dataTime = (int) System.currentTimeMillis();
												  String dataAnswer;
												  do
												  {
													  Thread.sleep(300);
													  dataAnswer = new String("");

													  if( (((int)System.currentTimeMillis()-dataTime) > 10000) | ((int)System.currentTimeMillis() < dataTime) )
													  {
														  if(testconnect() == 0)
														  {  exitList = -1; exitMenu=-1; exitRead=-1; dataAnswer = new String("<ERROR>"); }
														  dataTime = (int)System.currentTimeMillis();
													  }

													  if(dataAnswer.compareTo("<ERROR>") != 0)
													  {
														  dataAnswer = new String(readdatafromport());
														  if( (dataAnswer.compareTo("") !=0 ) & (dataAnswer.compareTo("<ERROR>") !=0 ) )
														  {
															  if(dataAnswer.indexOf("<Msg>")!=-1)
															  {
																  showmsg(parsetext(dataAnswer, "<Msg>", "</Msg>"));
																  exitList = -1;
															  }else  if(dataAnswer.indexOf("<ListMsg>")!=-1)
																	{
																		showlistmsg(dataAnswer); exitList = -1;
																	}  else
																		if(dataAnswer.indexOf("<MsgIMG>")!=-1)
																		{
																			msgimg(dataAnswer); exitList = -1;
																		} else
																			if(dataAnswer.indexOf("<ChoiceMsg>")!=-1)
																			{
																				showchoicemsg(dataAnswer); exitList = -1;
																			}
														  }else if(dataAnswer.compareTo("<ERROR>") == 0)
														  {
															  exitList = -1; exitMenu=-1; exitRead=-1;
														  }

													  }
												  }while( (dataAnswer.compareTo("") == 0)  );

												  if( (dataAnswer.compareTo("<CloseDataMSG_Ok>") ==0 ))
												  {
													  Command alertNext;
													  if(lang.compareTo("RU")==0)
													  {
														  FW.A = new Alert("Сообщение","Запрос на закрытие сообщения успешно выполнен",Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  alertNext = new Command("Далее", Command.OK, 1);
													  } else
													  {
														  FW.A = new Alert("Message","The inquiry about message closing is successfully executed",Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  alertNext = new Command("Next", Command.OK, 1);
													  }
													  FW.A.getType().playSound(Display.getDisplay(FW.fw));

													  FW.CD.addCommand(alertNext);
													  do {
														  Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													  }while(  (pressed != alertNext)   );
													  Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
												  }
											  }

									  } else if(clicked==QQ)  {   //удалить все записи
										  if(writedatafromport("<CloseDataGroupMSG>"+inputText+"</CloseDataGroupMSG>")==0)
										  {
											  if(lang.compareTo("RU")==0)
											  { showmsg("<Text>Ошибка отправки сообщения</Text>");  } else   {showmsg("<Text>Failed to send a message</Text>");  }

											  exitList=-1; exitRead=-1; } else
											  {
												  int dataTime = (int) System.currentTimeMillis();
												  String dataAnswer;
												  do
												  {
													  Thread.sleep(300);
													  dataAnswer = new String("");

													  if( (((int)System.currentTimeMillis()-dataTime) > 10000) | ((int)System.currentTimeMillis() < dataTime) )
													  {
														  if(testconnect() == 0)
														  {  exitList = -1; exitMenu=-1; exitRead=-1; dataAnswer = new String("<ERROR>"); }
														  dataTime = (int)System.currentTimeMillis();
													  }

													  if(dataAnswer.compareTo("<ERROR>") != 0)
													  {
														  dataAnswer = new String(readdatafromport());
														  if( (dataAnswer.compareTo("") !=0 ) & (dataAnswer.compareTo("<ERROR>") !=0 ) )
														  {
															  if(dataAnswer.indexOf("<Msg>")!=-1)
															  {
																  showmsg(parsetext(dataAnswer, "<Msg>", "</Msg>"));
																  exitList = -1;
															  }else if(dataAnswer.indexOf("<ListMsg>")!=-1)
																	{
																		showlistmsg(dataAnswer); exitList = -1;
																	}  else
																		if(dataAnswer.indexOf("<MsgIMG>")!=-1)
																		{
																			msgimg(dataAnswer); exitList = -1;
																		} else
																			if(dataAnswer.indexOf("<ChoiceMsg>")!=-1)
																			{
																				showchoicemsg(dataAnswer); exitList = -1;
																			}
														  }else if(dataAnswer.compareTo("<ERROR>") == 0)
														  {
															  exitList = -1; exitMenu=-1; exitRead=-1;
														  }

													  }
												  }while( (dataAnswer.compareTo("") == 0)   );

												  if( (dataAnswer.compareTo("<CloseDataGroupMSG_Ok>") ==0 ) )
												  {
													  Command alertNext;
													  if(lang.compareTo("RU")==0)
													  {
														  FW.A = new Alert("Сообщение","Запрос на закрытие группы сообщений успешно выполнен",Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  alertNext = new Command("Далее", Command.OK, 1);
													  } else
													  {
														  FW.A = new Alert("Message","The inquiry about closing of group of messages is successfully executed",Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  alertNext = new Command("Next", Command.OK, 1);
													  }
													  FW.A.getType().playSound(Display.getDisplay(FW.fw));

													  FW.CD.addCommand(alertNext);
													  do {
														  Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													  }while(  (pressed != alertNext)   );
													  Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
												  }
											  }

									  }
								  }
							  }
						  }
					  }
							} while(exitList==0);

					  } else if(FW.L.getSelectedIndex() == itemGeneral)
					  {  //читать список общих сообщений
						  int exitList = 0;
						  do
						  {
							  if(writedatafromport("<GetListGrupaMSG>")==0)
							  {
								  if(lang.compareTo("RU")==0)
							      {    showmsg("<Text>Ошибка отправки сообщения</Text>");  } else   {  showmsg("<Text>Failed to send a message</Text>"); }
								  exitList=-1; exitRead=-1; } else  {
									  if(lang.compareTo("RU")==0){ zastavka("Запрос на список общих сообщений  ");} else { zastavka("Inquiry about the list of the general messages  "); }

									  int listTime = (int) System.currentTimeMillis();
									  String listAnswer;
									  do
									  {
										  Thread.sleep(100);
										  listAnswer = new String("");

										  if( (((int)System.currentTimeMillis()-listTime) > 10000) | ((int)System.currentTimeMillis() < listTime) )
										  {
											  if(testconnect() == 0)
											  {  exitList = -1; exitMenu=-1; exitRead=-1; listAnswer = new String("<ERROR>"); }
											  listTime = (int)System.currentTimeMillis();
										  }

										  if(listAnswer.compareTo("<ERROR>") != 0)
										  {
											  listAnswer = new String(readdatafromport());
											  if( (listAnswer.compareTo("") !=0 ) & (listAnswer.compareTo("<ERROR>") !=0 ) )
											  {
												  if(listAnswer.indexOf("<Msg>")!=-1)
												  {
													  showmsg(parsetext(listAnswer, "<Msg>", "</Msg>")); exitList = -1; listAnswer = new String("<ERROR>");
												  } else if(listAnswer.indexOf("<ListMsg>")!=-1)
													{
														showlistmsg(listAnswer); exitList = -1; listAnswer = new String("<ERROR>");
													}  else
														if(listAnswer.indexOf("<MsgIMG>")!=-1)
														{
															msgimg(listAnswer);  exitList = -1; listAnswer = new String("<ERROR>");
														} else
															if(listAnswer.indexOf("<ChoiceMsg>")!=-1)
															{
																showchoicemsg(listAnswer);   exitList = -1; listAnswer = new String("<ERROR>");
															}
											  }else if(listAnswer.compareTo("<ERROR>") == 0)
											  {
												  exitList = -1; exitMenu=-1; exitRead=-1;
											  }

										  }
									  }while((listAnswer.compareTo("") == 0)  );

									  if(listAnswer.compareTo("<ERROR>") != 0)
									  {  if(listAnswer.compareTo("<CleanGrupaMSG>") ==0 )
									     {
										    if(lang.compareTo("RU")==0)
										    { showmsg("<Text>Список общих сообщений пуст.</Text>");  } else   { showmsg("<Text>The list of the general messages is empty.</Text>");   }
										    exitList = -1;
										  }  else {

										String inputText = new String(listAnswer);
										FW.F = new Form(new String());
										FW.F.setCommandListener(FW.fw);
										Display.getDisplay(FW.fw).setCurrent(FW.F);
										FW.CD = FW.F;
										Command OK, PRO, OT2;
										if(lang.compareTo("RU")==0)
										{
											FW.L = new List("Список сообщений", Choice.IMPLICIT);
											Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);
											OK    = new Command("Подробно"     , Command.SCREEN, 1);
											PRO   = new Command("Обновить"     , Command.OK, 1);
											OT2 = new Command("Назад"     , Command.BACK, 1);
										} else
										{
											FW.L = new List("List of the messages", Choice.IMPLICIT);
											Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);
											OK    = new Command("detailed"     , Command.SCREEN, 1);
											PRO   = new Command("Update"     , Command.OK, 1);
											OT2 = new Command("Back"     , Command.BACK, 1);
										}
										int msgCount = S.parseInt(new String(parsetext(inputText, "<KilGrupaMSG>", "</KilGrupaMSG>")));
										// each list index is remembered as <NI#index>number</NIindex>
										for(int i=1; msgCount>=i; i++)
										{
											String direction = new String(parsetext(inputText, "<InOut#"+i+'>', "</InOut"+i+'>'));
											if(direction.compareTo("IN") ==0 )
											{
												inform = FW.L.append(parsetext(inputText, "<TextPMSG#"+i+'>', "</TextPMSG"+i+'>'),Image.createImage("/INMSG.png")); //Входящее сообщение

											} else
											{
												inform = FW.L.append(parsetext(inputText, "<TextPMSG#"+i+'>', "</TextPMSG"+i+'>'),Image.createImage("/OUTMSG.png"));  //Исходящее сообщение
											}
											inputText = new String(inputText+"<NI#"+inform+'>'+i+"</NI"+inform+'>');
										}

										FW.CD.addCommand(OK);
										FW.CD.addCommand(PRO);
										FW.CD.addCommand(OT2);
										int pollTime = (int) System.currentTimeMillis();
										String pollAnswer;
										do
										{
											Thread.sleep(300); pressed = FW.LC; FW.LC = null;  clicked = pressed;
											pollAnswer = new String("");

											if( (((int)System.currentTimeMillis()-pollTime) > 10000) | ((int)System.currentTimeMillis() < pollTime) )
											{
												if(testconnect() == 0)
												{  exitList = -1; exitMenu=-1; exitRead=-1; pollAnswer = new String("<ERROR>"); }
												pollTime = (int)System.currentTimeMillis();
											}

											if(pollAnswer.compareTo("<ERROR>") != 0)
											{
												pollAnswer = new String(readdatafromport());
												if( (pollAnswer.compareTo("") !=0 ) & (pollAnswer.compareTo("<ERROR>") !=0 ) )
												{
													if(pollAnswer.indexOf("<Msg>")!=-1)
													{
														showmsg(parsetext(pollAnswer, "<Msg>", "</Msg>")); exitList = -1; pollAnswer = new String("<ERROR>");
													} else if(pollAnswer.indexOf("<ListMsg>")!=-1)
													  {
														  showlistmsg(pollAnswer); exitList = -1; pollAnswer = new String("<ERROR>");
													  }  else
														  if(pollAnswer.indexOf("<MsgIMG>")!=-1)
														  {
															  msgimg(pollAnswer); exitList = -1; pollAnswer = new String("<ERROR>");
														  } else
															  if(pollAnswer.indexOf("<ChoiceMsg>")!=-1)
															  {
																  showchoicemsg(pollAnswer); exitList = -1; pollAnswer = new String("<ERROR>");
															  }
												}else if(pollAnswer.compareTo("<ERROR>") == 0)
												{
													exitList = -1; exitMenu=-1; exitRead=-1;
												}

											}
										}while(  (clicked==null) & (exitList!=-1)  );

										if(pollAnswer.compareTo("<ERROR>") != 0)
										{
											if(clicked==OK)
											{
												int selected = FW.L.getSelectedIndex();
												String number = new String(parsetext(inputText, "<NI#"+selected+'>', "</NI"+selected+'>'));
												String msgId = new String(parsetext(inputText, "<N#"+number+'>', "</N"+number+'>'));

												if(writedatafromport("<GetDataMSG>"+msgId+"</GetDataMSG>")==0)
												{
													if(lang.compareTo("RU")==0)
													{   showmsg("<Text>Ошибка отправки сообщения</Text>");  } else   {   showmsg("<Text>Failed to send a message</Text>");  }
													exitList=-1; } else {


													int dataTime = (int) System.currentTimeMillis();
													String dataAnswer;
													do
													{

														Thread.sleep(300);
														dataAnswer = new String("");

														if( (((int)System.currentTimeMillis()-dataTime) > 10000) | ((int)System.currentTimeMillis() < dataTime) )
														{
															if(testconnect() == 0)
															{  exitList = -1; exitMenu=-1; exitRead=-1; dataAnswer = new String("<ERROR>"); }
															dataTime = (int)System.currentTimeMillis();
														}

														if(dataAnswer.compareTo("<ERROR>") != 0)
														{
															dataAnswer = new String(readdatafromport());
															if( (dataAnswer.compareTo("") !=0 ) & (dataAnswer.compareTo("<ERROR>") !=0 ) )
															{
																if(dataAnswer.indexOf("<Msg>")!=-1)
																{
																	showmsg(parsetext(dataAnswer, "<Msg>", "</Msg>"));
																	exitList = -1; dataAnswer = new String("<ERROR>");
																} else  if(dataAnswer.indexOf("<ListMsg>")!=-1)
																	  {
																		  showlistmsg(dataAnswer);   exitList = -1; dataAnswer = new String("<ERROR>");
																	  }   else
																		  if(dataAnswer.indexOf("<MsgIMG>")!=-1)
																		  {
																			  msgimg(dataAnswer);  exitList = -1; dataAnswer = new String("<ERROR>");
																		  } else
																			  if(dataAnswer.indexOf("<ChoiceMsg>")!=-1)
																			  {
																				  showchoicemsg(dataAnswer); exitList = -1; dataAnswer = new String("<ERROR>");
																			  }
															}else if(dataAnswer.compareTo("<ERROR>") == 0)
															{
																exitList = -1; exitMenu=-1; exitRead=-1;
															}

														}
													}while((dataAnswer.compareTo("") == 0) );

													if(dataAnswer.compareTo("<ERROR>") != 0)
													{
														Command alertNext;
														if(lang.compareTo("RU")==0)
														{
															FW.A = new Alert("Данные сообщения",dataAnswer,Image.createImage("/LOGO.PNG"), AlertType.INFO);
															Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
															alertNext = new Command("Далее", Command.OK, 1);
														} else
														{
															FW.A = new Alert("The given messages",dataAnswer,Image.createImage("/LOGO.PNG"), AlertType.INFO);
															Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
															alertNext = new Command("Next", Command.OK, 1);
														}
														FW.A.getType().playSound(Display.getDisplay(FW.fw));
														FW.CD.addCommand(alertNext);
														do {
															Thread.sleep(100); pressed = FW.LC; FW.LC = null;
														}while(  (pressed != alertNext)   );
														Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
													}
												}


											} else if(clicked==OT2)
											{
												exitList=-1;
											}

										}
									}
									  }

								  }

						  } while(exitList==0);

					  }
				}  while(exitRead==0);
					 }


				}  else if((clicked==clientMenuOk)     &     (FW.L.getSelectedIndex() == itemPhone))
				{  //телефонный звонок
					FW.F = new Form(new String());
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD = FW.F;
					FW.F.append(Image.createImage("/CLIENT.png"));

					int fieldPhone;
					Command SEND, OT2;
					if(lang.compareTo("RU")==0)
					{

						FW.F.append("  С д е л а т ь   т е л е ф о н н ы й   з в о н о к"+'\r'+'\n');
						FW.F.append(new Spacer(10,10));

						fieldPhone = FS.Lj("Номер телефона : ","",20,TextField.PHONENUMBER);
						FW.F.append("  "+'\r'+'\n');
						FW.F.append("  "+'\r'+'\n');
						FW.F.append("Введите номер телефона или выберите из телефонной книги");
						SEND = new Command("Звонить", Command.OK, 1);
						OT2 = new Command("Назад"     , Command.BACK, 1);
					} else
					{
						FW.F.append("  M a k e   a   p h o n e   c a l l"+'\r'+'\n');
						FW.F.append(new Spacer(10,10));

						fieldPhone = FS.Lj("Phone number : ","",20,TextField.PHONENUMBER);
						FW.F.append("  "+'\r'+'\n');
						FW.F.append("  "+'\r'+'\n');
						FW.F.append("Enter your phone number or choose from the phone book");
						SEND = new Command("Call", Command.OK, 1);
						OT2 = new Command("Back"     , Command.BACK, 1);
					}

					FW.CD.addCommand(SEND);
					FW.CD.addCommand(OT2);
					Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
					do {Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
					} while(  (pressed == null)   );
					if(clicked==SEND) { inform = Lib_call.phone(FS.ja(fieldPhone));  }
				} else if(  (clicked==clientMenuOk)  &  (FW.L.getSelectedIndex() == itemExit) )  {
				  exitMenu = -1;
		  	}
	  	  	}   while(exitMenu==0);

		}



	} else
	{

		String prom_myip;
		Command okCmd;
		if(lang.compareTo("RU")==0)
	     {
			prom_myip="Невозможно подключиться к серверу. Возможные ошибки :";
			prom_myip = prom_myip+'\r';
			prom_myip = prom_myip+'\n';
			prom_myip = prom_myip+"1. не запущен сервер";
			prom_myip = prom_myip+'\r';
			prom_myip = prom_myip+'\n';
			prom_myip = prom_myip+"2. не верные настройки логина и пароля";
			prom_myip = prom_myip+'\r';
			prom_myip = prom_myip+'\n';
			prom_myip = prom_myip+"3. нет доступа к GPRS (заблокирован счет)";
			prom_myip = prom_myip+'\r';
			prom_myip = prom_myip+'\n';
			FW.A = new Alert("Ошибка подключения",prom_myip+"4. не настроен GPRS",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
			Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
			okCmd = new Command("Далее", Command.OK, 1);
		} else {
			prom_myip="Unable to connect to the server. Possible errors :";
			prom_myip = prom_myip+'\r';
			prom_myip = prom_myip+'\n';
			prom_myip = prom_myip+"1. not running a server";
			prom_myip = prom_myip+'\r';
			prom_myip = prom_myip+'\n';
			prom_myip = prom_myip+"2. incorrect setup of login and password";
			prom_myip = prom_myip+'\r';
			prom_myip = prom_myip+'\n';
			prom_myip = prom_myip+"3. not have access to GPRS (blocked account)";
			prom_myip = prom_myip+'\r';
			prom_myip = prom_myip+'\n';
			FW.A = new Alert("Connection Error",prom_myip+"4. GPRS is not set",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
			Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
			okCmd = new Command("Next", Command.OK, 1);
		}


		FW.A.getType().playSound(Display.getDisplay(FW.fw));
		FW.CD.addCommand(okCmd);
		do {
			Thread.sleep(100); pressed = FW.LC; FW.LC = null;
		}while(pressed!=okCmd);
		Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
	}



	Lib_binsock.close();

	}

	private static void openserveradmin()
		throws Exception {
		String promitok;
		String params;
		String icport;
		String incm;
		Command varcommand;
		Command confirmcommand;
		Command behavior;
		Command okcommand;
		Command pressed;
		int i;

		// the port helpers return -1 on success and 0 on failure
		if (openportserver(cip, cport) == -1) {
			prom_readdatafromport = "";
			FW.F = new Form(new String());
			FW.F.setCommandListener(FW.fw);
			Display.getDisplay(FW.fw).setCurrent(FW.F);
			FW.CD = FW.F;

			if (lang.compareTo("RU") == 0) {
				zastavka("подключение к серверу прошло успешно  ");
			}
			else {
				zastavka("connection to the server was successful  ");
			}
			i = (int) System.currentTimeMillis();
			do {
				Thread.sleep(1000L);

				promitok = readdatafromport();
				icport = new String(promitok);
				if (icport.compareTo("") != 0) {
					if (icport.compareTo("<ERROR>") == 0) {

						if (lang.compareTo("RU") == 0) {
							params = "Невозможно подключиться к серверу с ADMIN - правами. Возможные ошибки :" + '\r';
							params = params + '\n';
							params = params + "> не верные настройки логина и пароля ADMINa";
							params = params + '\r';
							params = params + '\n';
							FW.A = new Alert("Ошибка подключения", params + "> пропала связь", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
							Display.getDisplay(FW.fw).setCurrent(FW.A);
							FW.CD = FW.A;
							FW.A.setCommandListener(FW.fw);
							okcommand = new Command("Выход", Command.OK, 1);
						}
						else {
							params = "Unable to connect to the server with ADMIN - rights. Possible errors :" + '\r';
							params = params + '\n';
							params = params + "> incorrect setup of login and password ADMINa";
							params = params + '\r';
							params = params + '\n';
							FW.A = new Alert("Connection Error", params + "> missing connection", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
							Display.getDisplay(FW.fw).setCurrent(FW.A);
							FW.CD = FW.A;
							FW.A.setCommandListener(FW.fw);
							okcommand = new Command("Exit", Command.OK, 1);
						}
						FW.A.getType().playSound(Display.getDisplay(FW.fw));
						FW.CD.addCommand(okcommand);
						do {
							Thread.sleep(100L);
							pressed = FW.LC;
							FW.LC = null;
						}
						while (pressed != okcommand);
						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;

					}
					else if (icport.compareTo("<LoginPass>") == 0) {
						if (lang.compareTo("RU") == 0) {
							zastavka("запрос сервером логина и пароля. проверка данных  ");
						}
						else {
							zastavka("request to the server login and password. check data  ");
						}

						promitok = "<LoginADMIN>" + alogin;
						promitok = promitok + "</LoginADMIN>";
						promitok = promitok + "<PassADMIN>";
						promitok = promitok + apass;
						promitok = promitok + "</PassADMIN>";
						icport = new String(promitok);
						if (writedatafromport(icport) == 0) {

							if (lang.compareTo("RU") == 0) {
								FW.A = new Alert("Ошибка", "Ошибка отправки логина и пароля", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							else {
								FW.A = new Alert("Error", "Failed to send login and password", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							FW.A.getType().playSound(Display.getDisplay(FW.fw));
							okcommand = new Command("Ok", Command.OK, 1);
							FW.CD.addCommand(okcommand);
							do {
								Thread.sleep(100L);
								pressed = FW.LC;
								FW.LC = null;
							}
							while (pressed != okcommand);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD = FW.F;

							icport = new String("<ERROR>");
						}
					}
				}

				if ((icport.compareTo("<ERROR>") != 0)
					&& (( (int) System.currentTimeMillis() - i > 10000)
						 | ( (int) System.currentTimeMillis() < i))) {
					if (lang.compareTo("RU") == 0) {
						FW.A = new Alert("Ошибка", "Прошло более десяти секунд ожидания", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
						Display.getDisplay(FW.fw).setCurrent(FW.A);
						FW.CD = FW.A;
						FW.A.setCommandListener(FW.fw);
					}
					else {
						FW.A = new Alert("Error", "More than ten seconds to wait", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
						Display.getDisplay(FW.fw).setCurrent(FW.A);
						FW.CD = FW.A;
						FW.A.setCommandListener(FW.fw);
					}
					FW.A.getType().playSound(Display.getDisplay(FW.fw));
					okcommand = new Command("Ok", Command.OK, 1);
					FW.CD.addCommand(okcommand);
					do {
						Thread.sleep(100L);
						pressed = FW.LC;
						FW.LC = null;
					}
					while (pressed != okcommand);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD = FW.F;

					icport = new String("<ERROR>");
				}

			}
			while ( (icport.compareTo("<OpenADMIN>") != 0) & (icport.compareTo("<ERROR>") != 0));
			if (icport.compareTo("<OpenADMIN>") == 0) {
				boolean exitmenu = false;
				do {
					FW.F = new Form(new String());
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD = FW.F;
					if (lang.compareTo("RU") == 0) {

						FW.L = new List("Меню ADMINa", List.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L);
						FW.CD = FW.L;
						FW.L.setCommandListener(FW.fw);

						FW.L.append("Отчет", Image.createImage("/TEXT.png"));
						FW.L.append("Таблица активных клиентов", Image.createImage("/CLIENT.png"));
						FW.L.append("Групы активных клиентов", Image.createImage("/CLIENT.png"));
						FW.L.append("Закрыть доступ клиентам к данным кроме админа", Image.createImage("/SETING1.png"));
						FW.L.append("Перегрузка соединений", Image.createImage("/SETING1.png"));
						FW.L.append("Закрыть порт", Image.createImage("/SETING1.png"));

						FW.L.append("Закрыть программу", Image.createImage("/SETING1.png"));
						FW.L.append("Перезагрузка компьютера", Image.createImage("/SETING1.png"));
						FW.L.append("Выход", Image.createImage("/EXIT.png"));
						varcommand = new Command("Ok", Command.OK, 1);

					}
					else {

						FW.L = new List("Menu ADMINa", List.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L);
						FW.CD = FW.L;
						FW.L.setCommandListener(FW.fw);

						FW.L.append("Report", Image.createImage("/TEXT.png"));
						FW.L.append("Table of active clients", Image.createImage("/CLIENT.png"));
						FW.L.append("Group of active clients", Image.createImage("/CLIENT.png"));
						FW.L.append("Close access to the data to clients other than admin", Image.createImage("/SETING1.png"));
						FW.L.append("Overloading compounds", Image.createImage("/SETING1.png"));
						FW.L.append("Close port", Image.createImage("/SETING1.png"));

						FW.L.append("Close the program", Image.createImage("/SETING1.png"));
						FW.L.append("Restart your computer", Image.createImage("/SETING1.png"));
						FW.L.append("Exit", Image.createImage("/EXIT.png"));
						varcommand = new Command("Ok", Command.OK, 1);

					}
					FW.CD.addCommand(varcommand);
					i = (int) System.currentTimeMillis();
					do {
						Thread.sleep(100L);
						clicked = FW.LC;
						FW.LC = null;
						if ( ( (int) System.currentTimeMillis() - i > 10000)
							 | ( (int) System.currentTimeMillis() < i)) {
							if (testconnect() == 0) {
								exitmenu = true;
							}
							i = (int) System.currentTimeMillis();
						}
					}
					while ( (clicked != varcommand) & (exitmenu == false));

					if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 0)) {

						promitok = "<ReportADMIN>";
						writedatafromport(promitok);
						if (lang.compareTo("RU") == 0) {
							zastavka("Загрузка данных доклада ...  ");
						}
						else {
							zastavka("Loading data report ...  ");
						}
						icport = "";
						i = (int) System.currentTimeMillis();
						do {
							Thread.sleep(100);
							if ( ( (int) System.currentTimeMillis() - i > 15000)
								 | ( (int) System.currentTimeMillis() < i)) {
								icport = new String("<ERROR>");
							}
							if (icport.compareTo("<ERROR>") != 0) {
								promitok = readdatafromport();
								icport = new String(promitok);
							}
						}
						while (icport.compareTo("") == 0);
						if (icport.compareTo("<ERROR>") != 0) {
							if (icport.indexOf("<Reply_ReportADMIN>") != -1) {

								FW.F = new Form(new String());
								FW.F.setCommandListener(FW.fw);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;
								Image image = Image.createImage("/ADMIN.png");
								FW.F.append(image);
								if (lang.compareTo("RU") == 0) {
									params = "  О т ч е т" + '\r';
									params = params + '\n';
									FW.F.append(params);
								}
								else {
									params = "  R e p o r t" + '\r';
									params = params + '\n';
									FW.F.append(params);
								}
								FW.F.append(new Spacer(10, 10));

								promitok = parsetext(icport, "<DateTime>", "</DateTime>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									if (lang.compareTo("RU") == 0) {
										textfield_id = FS.Lj("Время отчета", incm, incm.length(), TextField.ANY);
									}
									else {
										textfield_id = FS.Lj("Time report", incm, incm.length(), TextField.ANY);
									}
								}
								promitok = parsetext(icport, "< 1.>", "</ 1.>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									textfield_id = FS.Lj(" 1.", incm, incm.length(), TextField.ANY);
								}
								promitok = parsetext(icport, "< 2.>", "</ 2.>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									textfield_id = FS.Lj(" 2.", incm, incm.length(), TextField.ANY);
								}
								promitok = parsetext(icport, "< 3.>", "</ 3.>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									textfield_id = FS.Lj(" 3.", incm, incm.length(), TextField.ANY);
								}
								promitok = parsetext(icport, "< 4.>", "</ 4.>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									textfield_id = FS.Lj(" 4.", incm, incm.length(), TextField.ANY);
								}
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
							}
							else {
								if (lang.compareTo("RU") == 0) {
									FW.A = new Alert("Ошибка", "Загруженные данные не соответствуют нужным данным отчета", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									FW.A = new Alert("Error", "Downloaded data does not match the right data report", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;
							}
						}
						else {
							exitmenu = true;
							if (lang.compareTo("RU") == 0) {
								params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
								params = params + '\n';
								params = params + "> пропало соединение";
								params = params + '\r';
								params = params + '\n';
								params = params + "> большое время ожидания данных";
								params = params + '\r';
								params = params + '\n';
								FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							else {
								params = "Error in loading data. Possible errors :" + '\r';
								params = params + '\n';
								params = params + "> lost connection";
								params = params + '\r';
								params = params + '\n';
								params = params + "> long time to wait for data";
								params = params + '\r';
								params = params + '\n';
								FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							FW.A.getType().playSound(Display.getDisplay(FW.fw));
							okcommand = new Command("Ok", Command.OK, 1);
							FW.CD.addCommand(okcommand);
							do {
								Thread.sleep(100L);
								pressed = FW.LC;
								FW.LC = null;
							}
							while (pressed != okcommand);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD = FW.F;
						}
					}
					else if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 1)) {
						promitok = "<ListClientADMIN>";
						writedatafromport(promitok);
						if (lang.compareTo("RU") == 0) {
							zastavka("Отправка запроса на список активных клиентов ...  ");
						}
						else {
							zastavka("Sending a request to the list of active clients ...  ");
						}
						icport = "";
						i = (int) System.currentTimeMillis();
						do {
							Thread.sleep(100);
							if ( ( (int) System.currentTimeMillis() - i > 20000)
								 | ( (int) System.currentTimeMillis() < i)) {
								icport = new String("<ERROR>");
							}
							if (icport.compareTo("<ERROR>") != 0) {
								promitok = readdatafromport();
								icport = new String(promitok);
							}
						}
						while (icport.compareTo("") == 0);
						if (icport.indexOf("<ListClientADMIN_Ok>") != -1) {
							int count = 0;
							promitok = parsetext(icport, "<KilClientList>", "</KilClientList>");
							incm = new String(promitok);
							if (incm.compareTo("") != 0) {
								count = S.parseInt(incm);
							}
							if (count != 0) {
								boolean exitlist = false;
								do {
									FW.F = new Form(new String());
									FW.F.setCommandListener(FW.fw);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;

									if (lang.compareTo("RU") == 0) {
										FW.L = new List("Список клиентов", List.IMPLICIT);
										Display.getDisplay(FW.fw).setCurrent(FW.L);
										FW.CD = FW.L;
										FW.L.setCommandListener(FW.fw);
									}
									else {
										FW.L = new List("List of Clients", List.IMPLICIT);
										Display.getDisplay(FW.fw).setCurrent(FW.L);
										FW.CD = FW.L;
										FW.L.setCommandListener(FW.fw);
									}

									// each list entry's index is stored back into the reply as <N#j>index</N#j>
									for (int j = 1; count >= j; j++) {
										promitok = parsetext(icport, "<#" + j + '>', "</#" + j + '>');
										params = new String(promitok);
										params = params + " IP:[";
										params = params + parsetext(icport, "<IP#" + j + '>', "</IP#" + j + '>');
										params = params + ']';
										inform = FW.L.append(params, Image.createImage("/CLIENT.png"));
										icport = icport + "<N#" + j + '>' + inform + "</N#" + j + '>';
									}
									if (lang.compareTo("RU") == 0) {
										confirmcommand = new Command("Выгрузить", Command.OK, 1);
										behavior = new Command("Назад", Command.BACK, 1);
									}
									else {
										confirmcommand = new Command("Unload", Command.OK, 1);
										behavior = new Command("Back", Command.BACK, 1);
									}

									FW.CD.addCommand(confirmcommand);
									FW.CD.addCommand(behavior);
									i = (int) System.currentTimeMillis();
									do {
										Thread.sleep(100L);
										clicked = FW.LC;
										FW.LC = null;
										if ( ( (int) System.currentTimeMillis() - i > 10000)
											 | ( (int) System.currentTimeMillis() < i)) {
											if (testconnect() == 0) {
												exitlist = true;
											}
											i = (int) System.currentTimeMillis();
										}
									}
									while ( (clicked == null) & (exitlist == false));

									if (clicked == confirmcommand) {
										for (int j = 1; count >= j; j++) {
											promitok = parsetext(icport, "<N#" + j + '>', "</N#" + j + '>');
											inform = S.parseInt(new String(promitok));
											if (inform == FW.L.getSelectedIndex()) {
												if (lang.compareTo("RU") == 0) {
													zastavka("Отправка запроса на закрытие выбраного клиента ...  ");
												}
												else {
													zastavka("Sending a request to close the chosen client ...  ");
												}
												incm = new String(parsetext(icport, "<IP#" + j + '>', "</IP#" + j + '>'));
												if (writedatafromport("<CloseIPClientADMIN>" + incm + "</CloseIPClientADMIN>") == -1) {
													promitok = "";
													i = (int) System.currentTimeMillis();
													do {
														Thread.sleep(100);
														if ( ( (int) System.currentTimeMillis() - i > 20000)
															 | ( (int) System.currentTimeMillis() < i)) {
															promitok = new String("<ERROR>");
														}
														if (promitok.compareTo("<ERROR>") != 0) {
															params = readdatafromport();
															promitok = new String(params);
														}
													}
													while (promitok.compareTo("") == 0);
													if (promitok.compareTo("<CloseIPClientADMIN_Ok>") == 0) {
														if (lang.compareTo("RU") == 0) {
															FW.A = new Alert("Сообщение", "Заявка на закрытие клиента успешно отправлена. Изменения возможно посмотреть после обновления таблицы.", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
															Display.getDisplay(FW.fw).setCurrent(FW.A);
															FW.CD = FW.A;
															FW.A.setCommandListener(FW.fw);
														}
														else {
															FW.A = new Alert("Message", "Application for closure of the client was successfully sent. Changes may look after the table updates.", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
															Display.getDisplay(FW.fw).setCurrent(FW.A);
															FW.CD = FW.A;
															FW.A.setCommandListener(FW.fw);
														}
														FW.A.getType().playSound(Display.getDisplay(FW.fw));
														okcommand = new Command("Ok", Command.OK, 1);
														FW.CD.addCommand(okcommand);
														do {
															Thread.sleep(100L);
															pressed = FW.LC;
															FW.LC = null;
														}
														while (pressed != okcommand);
														Display.getDisplay(FW.fw).setCurrent(FW.F);
														FW.CD = FW.F;
													}
													else {
														if (lang.compareTo("RU") == 0) {
															params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
															params = params + '\n';
															params = params + "> пропало соединение";
															params = params + '\r';
															params = params + '\n';
															params = params + "> большое время ожидания данных";
															params = params + '\r';
															params = params + '\n';
															FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
															Display.getDisplay(FW.fw).setCurrent(FW.A);
															FW.CD = FW.A;
															FW.A.setCommandListener(FW.fw);
														}
														else {
															params = "Error in loading data. Possible errors :" + '\r';
															params = params + '\n';
															params = params + "> lost connection";
															params = params + '\r';
															params = params + '\n';
															params = params + "> long time to wait for data";
															params = params + '\r';
															params = params + '\n';
															FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
															Display.getDisplay(FW.fw).setCurrent(FW.A);
															FW.CD = FW.A;
															FW.A.setCommandListener(FW.fw);
														}
														FW.A.getType().playSound(Display.getDisplay(FW.fw));
														okcommand = new Command("Ok", Command.OK, 1);
														FW.CD.addCommand(okcommand);
														do {
															Thread.sleep(100L);
															pressed = FW.LC;
															FW.LC = null;
														}
														while (pressed != okcommand);
														Display.getDisplay(FW.fw).setCurrent(FW.F);
														FW.CD = FW.F;
													}
												}
												else {
													exitlist = true;
												}
											}
										}
									}
									else if (clicked == behavior) {
										exitlist = true;
									}
								}
								while (exitlist == false);

							}
							else {
								if (lang.compareTo("RU") == 0) {
									FW.A = new Alert("Сообщение", "Таблица пустая", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									FW.A = new Alert("Message", "The table is empty", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;

							}
						}
						else {
							if (lang.compareTo("RU") == 0) {
								params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
								params = params + '\n';
								params = params + "> пропало соединение";
								params = params + '\r';
								params = params + '\n';
								params = params + "> большое время ожидания данных";
								params = params + '\r';
								params = params + '\n';
								FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							else {
								params = "Error in loading data. Possible errors :" + '\r';
								params = params + '\n';
								params = params + "> lost connection";
								params = params + '\r';
								params = params + '\n';
								params = params + "> long time to wait for data";
								params = params + '\r';
								params = params + '\n';
								FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							FW.A.getType().playSound(Display.getDisplay(FW.fw));
							okcommand = new Command("Ok", Command.OK, 1);
							FW.CD.addCommand(okcommand);
							do {
								Thread.sleep(100L);
								pressed = FW.LC;
								FW.LC = null;
							}
							while (pressed != okcommand);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD = FW.F;
						}
					}
					else if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 2)) {
						promitok = "<ListClientGroupADMIN>";
						writedatafromport(promitok);
						if (lang.compareTo("RU") == 0) {
							zastavka("Отправка запроса на список груп активных клиентов ...  ");
						}
						else {
							zastavka("Sending a request to list a group of active clients ...  ");
						}
						icport = "";
						i = (int) System.currentTimeMillis();
						do {
							Thread.sleep(100);
							if ( ( (int) System.currentTimeMillis() - i > 20000)
								 | ( (int) System.currentTimeMillis() < i)) {
								icport = new String("<ERROR>");
							}
							if (icport.compareTo("<ERROR>") != 0) {
								promitok = readdatafromport();
								icport = new String(promitok);
							}
						}
						while (icport.compareTo("") == 0);
						if (icport.indexOf("<ListClientGroupADMIN_Ok>") != -1) {
							int count = 0;
							promitok = parsetext(icport, "<KilClientGroupList>",
												 "</KilClientGroupList>");
							incm = new String(promitok);
							if (incm.compareTo("") != 0) {
								count = S.parseInt(incm);
							}

							if (count != 0) {
								boolean exitlist = false;
								do {
									FW.F = new Form(new String());
									FW.F.setCommandListener(FW.fw);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;

									if (lang.compareTo("RU") == 0) {
										FW.L = new List("Список груп", List.IMPLICIT);
										Display.getDisplay(FW.fw).setCurrent(FW.L);
										FW.CD = FW.L;
										FW.L.setCommandListener(FW.fw);
									}
									else {
										FW.L = new List("List group", List.IMPLICIT);
										Display.getDisplay(FW.fw).setCurrent(FW.L);
										FW.CD = FW.L;
										FW.L.setCommandListener(FW.fw);
									}

									// each list entry's index is stored back into the reply as <N#j>index</N#j>
									for (int j = 1; count >= j; j++) {
										promitok = parsetext(icport, "<Name#" + j + '>', "</Name#" + j + '>');
										params = new String(promitok);
										inform = FW.L.append(params, Image.createImage("/CLIENT.png"));
										icport = icport + "<N#" + j + '>' + inform + "</N#" + j + '>';
									}

									if (lang.compareTo("RU") == 0) {
										confirmcommand = new Command("Выгрузить", Command.OK, 1);
										behavior = new Command("Назад", Command.BACK, 1);
									}
									else {
										confirmcommand = new Command("Unload", Command.OK, 1);
										behavior = new Command("Back", Command.BACK, 1);
									}
									FW.CD.addCommand(confirmcommand);
									FW.CD.addCommand(behavior);
									i = (int) System.currentTimeMillis();
									do {
										Thread.sleep(100L);
										clicked = FW.LC;
										FW.LC = null;
										if ( ( (int) System.currentTimeMillis() - i > 10000)
											 | ( (int) System.currentTimeMillis() < i)) {
											if (testconnect() == 0) {
												exitlist = true;
											}
											i = (int) System.currentTimeMillis();
										}
									}
									while ( (clicked == null) & (exitlist == false));

									if (clicked == confirmcommand) {

										for (int j = 1; count >= j; j++) {

											promitok = parsetext(icport, "<N#" + j + '>', "</N#" + j + '>');
											inform = S.parseInt(new String(promitok));

											if (inform == FW.L.getSelectedIndex()) {
												if (lang.compareTo("RU") == 0) {
													zastavka("Отправка запроса на закрытие групы клиентов ...  ");
												}
												else {
													zastavka("Sending a request to close groups customers ...  ");
												}
												incm = new String(parsetext(icport, "<Name#" + j + '>', "</Name#" + j + '>'));
												if (writedatafromport("<CloseIPGroupClientADMIN>" + incm + "</CloseIPGroupClientADMIN>") == -1) {
													promitok = "";
													i = (int) System.currentTimeMillis();
													do {
														Thread.sleep(100);
														if ( ( (int) System.currentTimeMillis() - i > 20000)
															 | ( (int) System.currentTimeMillis() < i)) {
															promitok = new String("<ERROR>");
														}
														if (promitok.compareTo("<ERROR>") != 0) {
															params = readdatafromport();
															promitok = new String(params);
														}
													}
													while (promitok.compareTo("") == 0);
													if (promitok.compareTo("<CloseIPGroupClientADMIN_Ok>") == 0) {
														if (lang.compareTo("RU") == 0) {
															FW.A = new Alert("Сообщение", "Заявка на закрытие групы клиентов успешно отправлена. Изменения возможно посмотреть после обновления таблицы.", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
															Display.getDisplay(FW.fw).setCurrent(FW.A);
															FW.CD = FW.A;
															FW.A.setCommandListener(FW.fw);
														}
														else {
															FW.A = new Alert("Message", "Application for closure group clients successfully sent. Changes may look after the table updates.", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
															Display.getDisplay(FW.fw).setCurrent(FW.A);
															FW.CD = FW.A;
															FW.A.setCommandListener(FW.fw);
														}
														FW.A.getType().playSound(Display.getDisplay(FW.fw));
														okcommand = new Command("Ok", Command.OK, 1);
														FW.CD.addCommand(okcommand);
														do {
															Thread.sleep(100L);
															pressed = FW.LC;
															FW.LC = null;
														}
														while (pressed != okcommand);
														Display.getDisplay(FW.fw).setCurrent(FW.F);
														FW.CD = FW.F;
													}
													else {
														if (lang.compareTo("RU") == 0) {
															params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
															params = params + '\n';
															params = params + "> пропало соединение";
															params = params + '\r';
															params = params + '\n';
															params = params + "> большое время ожидания данных";
															params = params + '\r';
															params = params + '\n';
															FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
															Display.getDisplay(FW.fw).setCurrent(FW.A);
															FW.CD = FW.A;
															FW.A.setCommandListener(FW.fw);
														}
														else {
															params = "Error in loading data. Possible errors :" + '\r';
															params = params + '\n';
															params = params + "> lost connection";
															params = params + '\r';
															params = params + '\n';
															params = params + "> long time to wait for data";
															params = params + '\r';
															params = params + '\n';
															FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
															Display.getDisplay(FW.fw).setCurrent(FW.A);
															FW.CD = FW.A;
															FW.A.setCommandListener(FW.fw);
														}
														FW.A.getType().playSound(Display.getDisplay(FW.fw));
														okcommand = new Command("Ok", Command.OK, 1);
														FW.CD.addCommand(okcommand);
														do {
															Thread.sleep(100L);
															pressed = FW.LC;
															FW.LC = null;
														}
														while (pressed != okcommand);
														Display.getDisplay(FW.fw).setCurrent(FW.F);
														FW.CD = FW.F;
													}
												}
												else {
													exitlist = true;
												}
											}
										}
									}
									else if (clicked == behavior) {
										exitlist = true;
									}
								}
								while (exitlist == false);
							}
							else {
								if (lang.compareTo("RU") == 0) {
									FW.A = new Alert("Сообщение", "Таблица пустая", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									FW.A = new Alert("Message", "The table is empty", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;
							}
						}
						else {
							if (lang.compareTo("RU") == 0) {
								params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
								params = params + '\n';
								params = params + "> пропало соединение";
								params = params + '\r';
								params = params + '\n';
								params = params + "> большое время ожидания данных";
								params = params + '\r';
								params = params + '\n';
								FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							else {
								params = "Error in loading data. Possible errors :" + '\r';
								params = params + '\n';
								params = params + "> lost connection";
								params = params + '\r';
								params = params + '\n';
								params = params + "> long time to wait for data";
								params = params + '\r';
								params = params + '\n';
								FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							FW.A.getType().playSound(Display.getDisplay(FW.fw));
							okcommand = new Command("Ok", Command.OK, 1);
							FW.CD.addCommand(okcommand);
							do {
								Thread.sleep(100L);
								pressed = FW.LC;
								FW.LC = null;
							}
							while (pressed != okcommand);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD = FW.F;
						}
					}
					else if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 3)) {
						promitok = "<StatusAccessADMIN>";
						writedatafromport(promitok);
						if (lang.compareTo("RU") == 0) {
							zastavka("Отправка запроса на сверку статуса соединений клиентов ...  ");
						}
						else {
							zastavka("Submitting a request for verification of the status of client connections ...  ");
						}
						icport = "";
						i = (int) System.currentTimeMillis();
						do {
							Thread.sleep(100);
							if ( ( (int) System.currentTimeMillis() - i > 15000)
								 | ( (int) System.currentTimeMillis() < i)) {
								icport = new String("<ERROR>");
							}
							if (icport.compareTo("<ERROR>") != 0) {
								promitok = readdatafromport();
								icport = new String(promitok);
							}
						}
						while (icport.compareTo("") == 0);
						if ( (icport.compareTo("StatusAccessADMIN_Ok") == 0) | (icport.compareTo("StatusAccessADMIN_No") == 0)) {

							FW.F = new Form(new String());
							FW.F.setCommandListener(FW.fw);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD = FW.F;
							Image image = Image.createImage("/ADMIN.png");
							FW.F.append(image);
							if (lang.compareTo("RU") == 0) {
								params = "  И з м е н е н и е   с т а т у с а   с о е д и н е н и й   к л и е н т о в   с   с е р в е р о м" + '\r';
								params = params + '\n';
								FW.F.append(params);
							}
							else {
								params = "  C h a n g e   i n   s t a t u s   o f   c l i e n t   c o n n e c t i o n s   t o   t h e   s e r v e r" + '\r';
								params = params + '\n';
								FW.F.append(params);
							}

							FW.F.append(new Spacer(10, 10));

							params = "  " + '\r';
							params = params + '\n';
							FW.F.append(params);

							params = "  " + '\r';
							params = params + '\n';
							FW.F.append(params);

							if (lang.compareTo("RU") == 0) {
								if (icport.compareTo("StatusAccessADMIN_Ok") == 0) {
									params = "В данный момент статус соединений клиентов активный. Клиентам есть возможность подключаться к серверу." + '\r';
									params = params + '\n';
									FW.F.append(params);
								}
								else {
									params = "В данный момент статус соединений клиентов неактивный. Клиентам нет возможность подключаться к серверу." + '\r';
									params = params + '\n';
									FW.F.append(params);
								}
								FW.F.append("Будет произведено процесс изменения статуса соединения клиентов к серверу. Вы уверены ?");
								confirmcommand = new Command("Изменить", Command.OK, 1);
								behavior = new Command("Назад", Command.BACK, 1);
							}
							else {
								if (icport.compareTo("StatusAccessADMIN_Ok") == 0) {
									params = "At the moment, the status of active client connections. Customers can connect to the server." + '\r';
									params = params + '\n';
									FW.F.append(params);
								}
								else {
									params = "At the moment, the status of an inactive client connections. Customers do not have the ability to connect to server." + '\r';
									params = params + '\n';
									FW.F.append(params);
								}
								FW.F.append("Will be made the process of changing the status of client connections to the server. Are you sure ?");
								confirmcommand = new Command("Edit", Command.OK, 1);
								behavior = new Command("Back", Command.BACK, 1);
							}

							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD = FW.F;

							FW.CD.addCommand(confirmcommand);
							FW.CD.addCommand(behavior);
							do {
								Thread.sleep(100L);
								pressed = FW.LC;
								FW.LC = null;
								clicked = pressed;
							}
							while (pressed == null);
							if (clicked == confirmcommand) {
								promitok = "<ChangeStatusAccessADMIN>";
								writedatafromport(promitok);
								if (lang.compareTo("RU") == 0) {
									zastavka("Запрос на изменение статуса соединений клиентов с сервером ...  ");
								}
								else {
									zastavka("Request for change of status of client connections to the server ...  ");
								}
								promitok = "";
								i = (int) System.currentTimeMillis();
								do {
									Thread.sleep(100);
									if ( ( (int) System.currentTimeMillis() - i > 15000)
										 | ( (int) System.currentTimeMillis() < i)) {
										promitok = new String("<ERROR>");
									}
									if (promitok.compareTo("<ERROR>") != 0) {
										params = readdatafromport();
										promitok = new String(params);
									}
								}
								while (promitok.compareTo("") == 0);
								if (promitok.compareTo("<ChangeStatusAccessADMIN_Ok>") == 0) {
									if (lang.compareTo("RU") == 0) {
										FW.A = new Alert("Сообщение", "Заявка на изменение статуса соединений клиентов с сервером принята", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD = FW.A;
										FW.A.setCommandListener(FW.fw);
									}
									else {
										FW.A = new Alert("Message", "Application for change of status of client connections to the server accepted", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD = FW.A;
										FW.A.setCommandListener(FW.fw);
									}
									FW.A.getType().playSound(Display.getDisplay(FW.fw));
									okcommand = new Command("Ok", Command.OK, 1);
									FW.CD.addCommand(okcommand);
									do {
										Thread.sleep(100L);
										pressed = FW.LC;
										FW.LC = null;
									}
									while (pressed != okcommand);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;

								}
								else {
									if (lang.compareTo("RU") == 0) {
										params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
										params = params + '\n';
										params = params + "> пропало соединение";
										params = params + '\r';
										params = params + '\n';
										params = params + "> большое время ожидания данных";
										params = params + '\r';
										params = params + '\n';
										FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD = FW.A;
										FW.A.setCommandListener(FW.fw);
									}
									else {
										params = "Error in loading data. Possible errors :" + '\r';
										params = params + '\n';
										params = params + "> lost connection";
										params = params + '\r';
										params = params + '\n';
										params = params + "> long time to wait for data";
										params = params + '\r';
										params = params + '\n';
										FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
										Display.getDisplay(FW.fw).setCurrent(FW.A);
										FW.CD = FW.A;
										FW.A.setCommandListener(FW.fw);
									}
									FW.A.getType().playSound(Display.getDisplay(FW.fw));
									okcommand = new Command("Ok", Command.OK, 1);
									FW.CD.addCommand(okcommand);
									do {
										Thread.sleep(100L);
										pressed = FW.LC;
										FW.LC = null;
									}
									while (pressed != okcommand);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;
								}
							}
						}
						else {
							if (lang.compareTo("RU") == 0) {
								params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
								params = params + '\n';
								params = params + "> пропало соединение";
								params = params + '\r';
								params = params + '\n';
								params = params + "> большое время ожидания данных";
								params = params + '\r';
								params = params + '\n';
								FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							else {
								params = "Error in loading data. Possible errors :" + '\r';
								params = params + '\n';
								params = params + "> lost connection";
								params = params + '\r';
								params = params + '\n';
								params = params + "> long time to wait for data";
								params = params + '\r';
								params = params + '\n';
								FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
								Display.getDisplay(FW.fw).setCurrent(FW.A);
								FW.CD = FW.A;
								FW.A.setCommandListener(FW.fw);
							}
							FW.A.getType().playSound(Display.getDisplay(FW.fw));
							okcommand = new Command("Ok", Command.OK, 1);
							FW.CD.addCommand(okcommand);
							do {
								Thread.sleep(100L);
								pressed = FW.LC;
								FW.LC = null;
							}
							while (pressed != okcommand);
							Display.getDisplay(FW.fw).setCurrent(FW.F);
							FW.CD = FW.F;
						}
					}
					else if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 4)) {

						FW.F = new Form(new String());
						FW.F.setCommandListener(FW.fw);
						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;
						Image image = Image.createImage("/ADMIN.png");
						FW.F.append(image);

						if (lang.compareTo("RU") == 0) {
							params = "  П е р е з а г р у з к а   к л и е н т с к и х   с о е д и н е н и й   с   с е р в е р о м" + '\r';
							params = params + '\n';
							FW.F.append(params);
						}
						else {
							params = "  R e b o o t i n g   t h e   c l i e n t   c o n n e c t i o n s   t o   t h e   s e r v e r" + '\r';
							params = params + '\n';
							FW.F.append(params);
						}

						FW.F.append(new Spacer(10, 10));

						params = "  " + '\r';
						params = params + '\n';
						FW.F.append(params);

						params = "  " + '\r';
						params = params + '\n';
						FW.F.append(params);

						if (lang.compareTo("RU") == 0) {
							FW.F.append("Будет произведено процесс перезагрузки соединений всех клиентов с сервером (кроме админа). Вы уверены ?");
							confirmcommand = new Command("Ok", Command.OK, 1);
							behavior = new Command("Назад", Command.BACK, 1);
						}
						else {
							FW.F.append("Will be produced rebooting all customer connections to the server (except admin). Are you sure ?");
							confirmcommand = new Command("Ok", Command.OK, 1);
							behavior = new Command("Back", Command.BACK, 1);
						}

						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;
						FW.CD.addCommand(confirmcommand);
						FW.CD.addCommand(behavior);
						do {
							Thread.sleep(100L);
							pressed = FW.LC;
							FW.LC = null;
							clicked = pressed;
						}
						while (pressed == null);
						if (clicked == confirmcommand) {
							promitok = "<OverloadConnectADMIN>";
							writedatafromport(promitok);
							if (lang.compareTo("RU") == 0) {
								zastavka("Запрос на перезагрузку соединений клиентов с сервером ...  ");
							}
							else {
								zastavka("Asked to restart the client connections to the server ...  ");
							}
							promitok = "";
							i = (int) System.currentTimeMillis();
							do {
								Thread.sleep(100);
								if ( ( (int) System.currentTimeMillis() - i > 15000)
									 | ( (int) System.currentTimeMillis() < i)) {
									promitok = new String("<ERROR>");
								}
								if (promitok.compareTo("<ERROR>") != 0) {
									params = readdatafromport();
									promitok = new String(params);
								}
							}
							while (promitok.compareTo("") == 0);
							if (promitok.compareTo("<Reply_OverloadConnectADMIN_Ok>") == 0) {
								if (lang.compareTo("RU") == 0) {
									FW.A = new Alert("Сообщение", "Заявка на перезагрузку соединений клиентов принята", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									FW.A = new Alert("Message", "Application to restart client connections accepted", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;

							}
							else {
								if (lang.compareTo("RU") == 0) {
									params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
									params = params + '\n';
									params = params + "> пропало соединение";
									params = params + '\r';
									params = params + '\n';
									params = params + "> большое время ожидания данных";
									params = params + '\r';
									params = params + '\n';
									FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									params = "Error in loading data. Possible errors :" + '\r';
									params = params + '\n';
									params = params + "> lost connection";
									params = params + '\r';
									params = params + '\n';
									params = params + "> long time to wait for data";
									params = params + '\r';
									params = params + '\n';
									FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;
							}
						}
					}
					else if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 5)) {

						FW.F = new Form(new String());
						FW.F.setCommandListener(FW.fw);
						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;
						Image image = Image.createImage("/ADMIN.png");
						FW.F.append(image);

						if (lang.compareTo("RU") == 0) {
							params = "  З а к р ы т и е   п о р т а   с о е д и н е н и я   п р о г р а м м ы   с е р в е р а" + '\r';
							params = params + '\n';
							FW.F.append(params);
						}
						else {
							params = "  C l o s i n g   t h e   c o n n e c t i o n   p o r t   o f   t h e   s e r v e r   p r o g r a m" + '\r';
							params = params + '\n';
							FW.F.append(params);
						}

						FW.F.append(new Spacer(10, 10));

						params = "  " + '\r';
						params = params + '\n';
						FW.F.append(params);

						params = "  " + '\r';
						params = params + '\n';
						FW.F.append(params);

						if (lang.compareTo("RU") == 0) {
							FW.F.append("Будет произведено процесс закрытия порта соединения программы сервера. Вы уверены ?");
							confirmcommand = new Command("Ok", Command.OK, 1);
							behavior = new Command("Назад", Command.BACK, 1);
						}
						else {
							FW.F.append("Will be made the process of closing the connection port of the server program. Are you sure ?");
							confirmcommand = new Command("Ok", Command.OK, 1);
							behavior = new Command("Back", Command.BACK, 1);
						}

						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;
						FW.CD.addCommand(confirmcommand);
						FW.CD.addCommand(behavior);
						do {
							Thread.sleep(100L);
							pressed = FW.LC;
							FW.LC = null;
							clicked = pressed;
						}
						while (pressed == null);
						if (clicked == confirmcommand) {
							promitok = "<ClosePortADMIN>";
							writedatafromport(promitok);
							if (lang.compareTo("RU") == 0) {
								zastavka("Запрос на закрытие порта соединения с сервером ...  ");
							}
							else {
								zastavka("Request to close the port connection to the server ...  ");
							}
							promitok = "";
							i = (int) System.currentTimeMillis();
							do {
								Thread.sleep(100);
								if ( ( (int) System.currentTimeMillis() - i > 15000)
									 | ( (int) System.currentTimeMillis() < i)) {
									promitok = new String("<ERROR>");
								}
								if (promitok.compareTo("<ERROR>") != 0) {
									params = readdatafromport();
									promitok = new String(params);
								}
							}
							while (promitok.compareTo("") == 0);
							if (promitok.compareTo("<Reply_ClosePortADMIN_Ok>") == 0) {
								exitmenu = true;
								if (lang.compareTo("RU") == 0) {
									FW.A = new Alert("Сообщение", "Заявка на закрытие порта соединения сервера принята", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									FW.A = new Alert("Message", "Application for closure of the port server connections accepted", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;

							}
							else {
								if (lang.compareTo("RU") == 0) {
									params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
									params = params + '\n';
									params = params + "> пропало соединение";
									params = params + '\r';
									params = params + '\n';
									params = params + "> большое время ожидания данных";
									params = params + '\r';
									params = params + '\n';
									FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									params = "Error in loading data. Possible errors :" + '\r';
									params = params + '\n';
									params = params + "> lost connection";
									params = params + '\r';
									params = params + '\n';
									params = params + "> long time to wait for data";
									params = params + '\r';
									params = params + '\n';
									FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;
							}
						}
					}
					else if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 6)) {

						FW.F = new Form(new String());
						FW.F.setCommandListener(FW.fw);
						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;
						Image image = Image.createImage("/ADMIN.png");
						FW.F.append(image);

						if (lang.compareTo("RU") == 0) {
							params = "  З а к р ы т и е    п р о г р а м м ы   с е р в е р а" + '\r';
							params = params + '\n';
							FW.F.append(params);
						}
						else {
							params = "  C l o s i n g   t h e   s e r v e r" + '\r';
							params = params + '\n';
							FW.F.append(params);
						}

						FW.F.append(new Spacer(10, 10));

						params = "  " + '\r';
						params = params + '\n';
						FW.F.append(params);

						params = "  " + '\r';
						params = params + '\n';
						FW.F.append(params);

						if (lang.compareTo("RU") == 0) {
							FW.F.append("Будет произведено процесс закрытия программы сервера. Вы уверены ?");
							confirmcommand = new Command("Ok", Command.OK, 1);
							behavior = new Command("Назад", Command.BACK, 1);
						}
						else {
							FW.F.append("Will be made the process of closing the program the server. Are you sure ?");
							confirmcommand = new Command("Ok", Command.OK, 1);
							behavior = new Command("Back", Command.BACK, 1);
						}

						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;
						FW.CD.addCommand(confirmcommand);
						FW.CD.addCommand(behavior);
						do {
							Thread.sleep(100L);
							pressed = FW.LC;
							FW.LC = null;
							clicked = pressed;
						}
						while (pressed == null);
						if (clicked == confirmcommand) {
							promitok = "<CloseProgramADMIN>";
							writedatafromport(promitok);
							if (lang.compareTo("RU") == 0) {
								zastavka("Запрос на закрытие программы ...  ");
							}
							else {
								zastavka("Request to close the program ...  ");
							}
							promitok = "";
							i = (int) System.currentTimeMillis();
							do {
								Thread.sleep(100);
								if ( ( (int) System.currentTimeMillis() - i > 15000)
									 | ( (int) System.currentTimeMillis() < i)) {
									promitok = new String("<ERROR>");
								}
								if (promitok.compareTo("<ERROR>") != 0) {
									params = readdatafromport();
									promitok = new String(params);
								}
							}
							while (promitok.compareTo("") == 0);
							if (promitok.compareTo("<Reply_CloseProgramADMIN_Ok>") == 0) {
								exitmenu = true;
								if (lang.compareTo("RU") == 0) {
									FW.A = new Alert("Сообщение", "Заявка на закрытие программы сервера принята", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									FW.A = new Alert("Message", "Application for closure of the server program adopted", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;

							}
							else {
								if (lang.compareTo("RU") == 0) {
									params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
									params = params + '\n';
									params = params + "> пропало соединение";
									params = params + '\r';
									params = params + '\n';
									params = params + "> большое время ожидания данных";
									params = params + '\r';
									params = params + '\n';
									FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									params = "Error in loading data. Possible errors :" + '\r';
									params = params + '\n';
									params = params + "> lost connection";
									params = params + '\r';
									params = params + '\n';
									params = params + "> long time to wait for data";
									params = params + '\r';
									params = params + '\n';
									FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;
							}
						}
					}
					else if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 7)) {

						FW.F = new Form(new String());
						FW.F.setCommandListener(FW.fw);
						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;
						Image image = Image.createImage("/ADMIN.png");
						FW.F.append(image);

						if (lang.compareTo("RU") == 0) {
							params = "  П е р е з а г р у з к а   к о м п ь ю т е р а" + '\r';
							params = params + '\n';
							FW.F.append(params);
						}
						else {
							params = "  R e s t a r t   c o m p u t e r" + '\r';
							params = params + '\n';
							FW.F.append(params);
						}

						FW.F.append(new Spacer(10, 10));

						params = "  " + '\r';
						params = params + '\n';
						FW.F.append(params);

						params = "  " + '\r';
						params = params + '\n';
						FW.F.append(params);

						if (lang.compareTo("RU") == 0) {
							FW.F.append("Будет произведено процесс перезагрузки компьютера сервера. Вы уверены ?");
							confirmcommand = new Command("Ok", Command.OK, 1);
							behavior = new Command("Назад", Command.BACK, 1);
						}
						else {
							FW.F.append("Will be produced rebooting the computer server. Are you sure ?");
							confirmcommand = new Command("Ok", Command.OK, 1);
							behavior = new Command("Back", Command.BACK, 1);
						}

						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;
						FW.CD.addCommand(confirmcommand);
						FW.CD.addCommand(behavior);
						do {
							Thread.sleep(100L);
							pressed = FW.LC;
							FW.LC = null;
							clicked = pressed;
						}
						while (pressed == null);
						if (clicked == confirmcommand) {
							promitok = "<ShutDownCompADMIN>";
							writedatafromport(promitok);
							if (lang.compareTo("RU") == 0) {
								zastavka("Запрос на перезагрузку компьютера ...  ");
							}
							else {
								zastavka("Prompted to restart your computer ...  ");
							}
							promitok = "";
							i = (int) System.currentTimeMillis();
							do {
								Thread.sleep(100);
								if ( ( (int) System.currentTimeMillis() - i > 15000)
									 | ( (int) System.currentTimeMillis() < i)) {
									promitok = new String("<ERROR>");
								}
								if (promitok.compareTo("<ERROR>") != 0) {
									params = readdatafromport();
									promitok = new String(params);
								}
							}
							while (promitok.compareTo("") == 0);
							if (promitok.compareTo("<Reply_ShutDownCompADMIN_Ok>") == 0) {
								exitmenu = true;
								if (lang.compareTo("RU") == 0) {
									FW.A = new Alert("Сообщение", "Заявка на перезагрузку компьютера принята", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									FW.A = new Alert("Message", "An application to restart the computer accepted", Image.createImage("/LOGO.PNG"), AlertType.CONFIRMATION);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;

							}
							else {
								if (lang.compareTo("RU") == 0) {
									params = "Ошибка в загрузке данных. Возможные ошибки :" + '\r';
									params = params + '\n';
									params = params + "> пропало соединение";
									params = params + '\r';
									params = params + '\n';
									params = params + "> большое время ожидания данных";
									params = params + '\r';
									params = params + '\n';
									FW.A = new Alert("Ошибка", params + "> нет доступу к данным", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								else {
									params = "Error in loading data. Possible errors :" + '\r';
									params = params + '\n';
									params = params + "> lost connection";
									params = params + '\r';
									params = params + '\n';
									params = params + "> long time to wait for data";
									params = params + '\r';
									params = params + '\n';
									FW.A = new Alert("Error", params + "> No access to data", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
									Display.getDisplay(FW.fw).setCurrent(FW.A);
									FW.CD = FW.A;
									FW.A.setCommandListener(FW.fw);
								}
								FW.A.getType().playSound(Display.getDisplay(FW.fw));
								okcommand = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(okcommand);
								do {
									Thread.sleep(100L);
									pressed = FW.LC;
									FW.LC = null;
								}
								while (pressed != okcommand);
								Display.getDisplay(FW.fw).setCurrent(FW.F);
								FW.CD = FW.F;
							}
						}
					}
					else if ( (clicked == varcommand) & (FW.L.getSelectedIndex() == 8)) {
						exitmenu = true;
					}
				}
				while (exitmenu == false);
			}
		}
		else {
			if (lang.compareTo("RU") == 0) {
				params = "Невозможно подключиться к серверу. Возможные ошибки :" + '\r';
				params = params + '\n';
				params = params + "1. не запущен сервер";
				params = params + '\r';
				params = params + '\n';
				params = params + "2. не верные настройки логина и пароля";
				params = params + '\r';
				params = params + '\n';
				params = params + "3. нет доступа к GPRS (заблокирован счет)";
				params = params + '\r';
				params = params + '\n';
				FW.A = new Alert("Ошибка подключения", params + "4. не настроен GPRS", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);
				okcommand = new Command("Далее", Command.OK, 1);
			}
			else {
				params = "Unable to connect to the server. Possible errors :" + '\r';
				params = params + '\n';
				params = params + "1. not running a server";
				params = params + '\r';
				params = params + '\n';
				params = params + "2. incorrect setup of login and password";
				params = params + '\r';
				params = params + '\n';
				params = params + "3. not have access to GPRS (blocked account)";
				params = params + '\r';
				params = params + '\n';
				FW.A = new Alert("Connection Error", params + "4. GPRS is not set", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);
				okcommand = new Command("Next", Command.OK, 1);
			}
			FW.A.getType().playSound(Display.getDisplay(FW.fw));
			FW.CD.addCommand(okcommand);
			do {
				Thread.sleep(100L);
				pressed = FW.LC;
				FW.LC = null;
			}
			while (pressed != okcommand);
			Display.getDisplay(FW.fw).setCurrent(FW.F);
			FW.CD = FW.F;
		}
		Lib_binsock.close();
	}


	//Самое главное меню
	//
	private static void mainmenu() throws Exception
	{
		int key
		,acf
		,acfp
		,ast
		,asl;
		key=-1;acf=-1;acfp=-1;ast=-1;asl=-1;;
		//Цикл до выхода из меню
		do
		{
			FW.F=new Form("");FW.F.setCommandListener(FW.fw);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
			//RU
			if (lang.compareTo("RU")==0)
			{
				FW.L=new List("Главное меню",Choice.IMPLICIT);Display.getDisplay(FW.fw).setCurrent(FW.L);FW.CD=FW.L;FW.L.setCommandListener(FW.fw); 
				key=FW.L.append("Вход на сервер",Image.createImage("/OPEN.png"));
				ast=FW.L.append("Настройки",Image.createImage("/SETING.png"));
				asl=FW.L.append("О программе",Image.createImage("/ABOUT.png"));
				FW.L.append("Помощь",Image.createImage("/HELP.png"));
				acf=FW.L.append("Выход",Image.createImage("/EXIT.png"));
				
			}
			//ENG
			else
			{
				FW.L=new List("Main menu",Choice.IMPLICIT);Display.getDisplay(FW.fw).setCurrent(FW.L);FW.CD=FW.L;FW.L.setCommandListener(FW.fw); 
				key=FW.L.append("Log in to the server",Image.createImage("/OPEN.png"));
				ast=FW.L.append("Settings",Image.createImage("/SETING.png"));
				asl=FW.L.append("About",Image.createImage("/ABOUT.png"));
				FW.L.append("Help",Image.createImage("/HELP.png"));
				acf=FW.L.append("Exit",Image.createImage("/EXIT.png"));
			}
			
			
			
			Command Ok=new Command("Ok",Command.OK,1);
			FW.CD.addCommand(Ok);
			//Цикл ожидания нажатия на клавишу
			do
			{
				Thread.sleep(100);
				Command C=null;
				C=FW.LC;
				FW.LC=null;
				clicked=C;
			}
			while (!(clicked==Ok));
			//Выход из главного меню
			if (FW.L.getSelectedIndex()==acf)
			{
				acfp=1;
			}
			else
			{
				//Вход на сервер
				if (FW.L.getSelectedIndex()==key)
				{
					openserver();
				}
				else
				//Настройки
				if (FW.L.getSelectedIndex()==ast)
				{
					formsetting();
				}
				else
				//О программе
				if (FW.L.getSelectedIndex()==asl)
				{
					formabout();
				}
				else
				//Помощь
				if (FW.L.getSelectedIndex()==key)
				{

				}
				
			};
			
		}
		while (!(acfp==1));
	}

	// Выбор способа подключения на сервер
	//
	private static void openserver() throws Exception
	{
		int key
		,acf
		,acfp
		,key1
		,ast1
		,asl1;
		key1=-1;ast1=-1;asl1=-1;acf=-1;acfp=-1;key=-1;;
		//Цикл до выбора или возврата
		do
		{
			FW.F=new Form("");FW.F.setCommandListener(FW.fw);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
			//RU
			if (lang.compareTo("RU")==0)
			{
				FW.L=new List("Главное меню",Choice.IMPLICIT);Display.getDisplay(FW.fw).setCurrent(FW.L);FW.CD=FW.L;FW.L.setCommandListener(FW.fw); 
				key1=FW.L.append("... как клиент",Image.createImage("/CLIENT.png"));
				ast1=FW.L.append("... как администратор",Image.createImage("/ADMIN.png"));
				Command Ok=new Command("Далее",Command.OK,1);
				FW.CD.addCommand(Ok);
				Command Back=new Command("Назад",Command.BACK,1);
				FW.CD.addCommand(Back);
				//Цикл ожидания нажатия на клавишу
				do
				{
					Thread.sleep(100);
					Command C=null;
					C=FW.LC;
					FW.LC=null;
					clicked=C;
				}
				while (clicked==null);
				//Вход как клиент
				if ((clicked==Ok)&(FW.L.getSelectedIndex()==key1))
				{
					zastavka("Поиск сервера ...  ");
					openserverclient();
					acf=1;
				}
				else
				//Вход как администратор
				if ((clicked==Ok)&(FW.L.getSelectedIndex()==ast1))
				{
					zastavka("Поиск сервера ...  ");
					openserveradmin();
					acf=1;
				}
				else
				//Вернутся в главное меню
				if (clicked==Back)
				{
					acf=1;
				}
			}
			//ENG
			else
			{
				FW.L=new List("Main menu",Choice.IMPLICIT);Display.getDisplay(FW.fw).setCurrent(FW.L);FW.CD=FW.L;FW.L.setCommandListener(FW.fw); 
				key1=FW.L.append("... as a client",Image.createImage("/CLIENT.png"));
				ast1=FW.L.append("... as an administrator",Image.createImage("/ADMIN.png"));
				Command Ok=new Command("Next",Command.OK,1);
				FW.CD.addCommand(Ok);
				Command Back=new Command("Back",Command.BACK,1);
				FW.CD.addCommand(Back);
				//Цикл ожидания нажатия на клавишу
				do
				{
					Thread.sleep(100);
					Command C=null;
					C=FW.LC;
					FW.LC=null;
					clicked=C;
				}
				while (clicked==null);
				//Вход как клиент
				if ((clicked==Ok)&(FW.L.getSelectedIndex()==key1))
				{
					zastavka("Search Server ...  ");
					openserverclient();
					acf=1;
				}
				else
				//Вход как администратор
				if ((clicked==Ok)&(FW.L.getSelectedIndex()==ast1))
				{
					zastavka("Search Server ...  ");
					openserveradmin();
					acf=1;
				}
				else
				//Вернутся в главное меню
				if (clicked==Back)
				{
					acf=1;
				}

			}

		}
		while (!(acf==1));
	}
} //M
