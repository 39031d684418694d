import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Canvas that runs the app flow on its own thread; the Russian/English choice everywhere depends
 * on lang being exactly "RU".
 */
public final class M extends GameCanvas implements Runnable  {

	public static int KC;

	public static M T;//класс
	public static Graphics G;

	public static Image I;

	private static Command clicked;

	private static int ch,cw;

	private static String alogin, apass, clogin, cpass, cip, cport, lang;

	private static String prom_readdatafromport, support_muz;

	private static int inform, textfield_id;

	private static RecordStore sett;

	public M() {
  	 // false keeps key events flowing to keyPressed/keyReleased instead of suppressing them.
  	 super(false);
	 setFullScreenMode(true);
	}


     public final void keyPressed(int p1) {
     }

     public final void keyReleased(int p1){
     }

  public final void paint(Graphics g) {

	g.drawImage(I, 0, 0,20);

  }				//paint

  /**
   * Any exception ends the flow silently, and destroyApp is reached only when mainmenu returns
   * normally.
   */
  public final void run() {
  try{
	new Random();

	clicked = new Command((new String()),Command.SCREEN,1);

	inform = 0;
	textfield_id = 0;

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

		inic_vhod();

		mainmenu();

	   FW.fw.destroyApp(true);

  } catch (Exception e) {
  	;
  }

}

  /**
   * Puts an empty form behind the alert so there is a screen to return to, and blocks the caller
   * for 7 seconds.
   */
  public static void onerror$6f7c7f01(String exception, String errorstring, int errorcode) throws Exception {

	FW.F = new Form((new String()));

	FW.F.setCommandListener(FW.fw);
	Display.getDisplay(FW.fw).setCurrent(FW.F);
	// FW.CD is reassigned after every setCurrent so it always names the screen on display.
	FW.CD = FW.F;

	java.lang.String title = "Error #" + Integer.toString(errorcode);

	java.lang.String b = new String((("Exception: "+exception)+('\n')+('\r')+("ErrorString: "+errorstring)));

	FW.A = new Alert(title,b,Image.createImage("/LOGO.PNG"),AlertType.ERROR);

	Display.getDisplay(FW.fw).setCurrent(FW.A);

	FW.CD = FW.A;

	FW.A.setCommandListener(FW.fw);

	Thread.sleep(7000);

	Display.getDisplay(FW.fw).setCurrent(FW.F);

	FW.CD = FW.F;

  }				//onerror

  /**
   * Splash screen: the current colour is saved, the screen is filled white, then the colour is
   * restored for the text.
   */
  private static void zastavka(java.lang.String string_msg) throws Exception {

	java.lang.String str = new String();

	int i1,i2,i3,x;

	i1 = G.getRedComponent();
	i2 = G.getGreenComponent();
	i3 = G.getBlueComponent();

	Display.getDisplay(FW.fw).setCurrent(T);
	FW.CD = T;

  	G.setColor(255,255,255);
  	G.fillRect(0,0,cw,ch);
  	G.setColor(i1,i2,i3);

  	if ((lang.compareTo("RU") == 0 ? -1 : 0) != 0) {

  			str = new String(("Подождите ..."));
  			// Anchor 4 | 16 is LEFT | TOP, so x = (cw - width) / 2 centres the text.
  			G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, 10, 4 | 16);

  			str = new String(("идет загрузка ..."));
  			G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, 25, 4 | 16);

  	} else {

  			str = new String(("Wait ..."));
  			G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, 10, 4 | 16);

  			str = new String(("loading ..."));
  			G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, 25, 4 | 16);

  	} //lang


	// An empty message draws only the splash lines and the picture.
	if ((string_msg.compareTo("") == 0 ? 0 : -1) != 0) {

		x = G.getFont().stringWidth(string_msg);
		G.getFont().getHeight();

		int separated_x;
		int text_length;

		Real r1;

		// number of text lines that fit below the picture
		r1 = new Real((ch-190) / (15));

		r1 = new Real(r1);
		r1.trunc();
		separated_x = r1.toInteger();


		text_length = string_msg.length();


		// Wrap example: cw = 240, x = 500 gives 500 / 220 = 2, plus 1 = 3 lines; 60 characters
		// make 20 per line. If ch = 320, at most (320 - 190) / 15 = 8 lines fit.
		if (((x==0)?0:-1) != 0) {

				r1 = new Real(x / (cw - 20));

					r1 = new Real(r1);
					r1.trunc();
						i1 = r1.toInteger();

					i1 = i1 + 1;

						i2 = text_length / i1;

							r1 = new Real(i2);

							r1 = new Real(r1);
							r1.trunc();
								i2 = r1.toInteger();

							if ((i1 > separated_x ? -1 : 0) != 0) {
								i1 = separated_x;
							} //if

							for (i3 = 1; i1 >= i3; i3 = (i3) + 1) {

								// When a slice would pass the end, it takes the rest of the
								// string.
								if (((((((i3-1)*i2))+(i2))<=(string_msg.length())?0:-1))!=0 ) {
									str = new String(string_msg.substring((((i3-1)*i2)),(string_msg.length() ) ) );
								} else {
									str = new String(string_msg.substring((((i3-1)*i2)),((((i3-1)*i2))+(i2)) ) );
								} //if i in

									// The first line sits at y = 195, then each line is 15 pixels
									// lower.
									G.drawString(str, (cw - G.getFont().stringWidth(str)) / 2, (180 + (i3)*(15)), 4 | 16);

							} //for i3


			} //if x

	} //if

	G.drawImage(Image.createImage("/ZASTAVKA.png"),Math.abs(((cw -124) / 2)),60,4 | 16);

	T.repaint();

	T.serviceRepaints();

  }				//zastavka

  /**
   * Returns the text between the first start marker and the first end marker, or "" if either is
   * absent. Throws StringIndexOutOfBoundsException if the end marker comes before the end of the
   * start marker.
   */
  private static java.lang.String parsetext(java.lang.String string_centent, java.lang.String string_start, java.lang.String string_end) throws Exception {

	java.lang.String string_str = new String();

	string_str = new String();

	if (((string_centent.indexOf(string_start) == -1 ? 0 : -1)&(string_centent.indexOf(string_end) == -1 ? 0 : -1))!=0) {
		string_str = string_centent.substring(string_centent.indexOf(string_start) + string_start.length(), string_centent.indexOf(string_end));
	} else {
		string_str = new String((""));
	} //if string

	return string_str;
  }			//parsetext


  private static void msgimg(String string_str) throws Exception {

	Command ok_1 = new Command((new String()),Command.SCREEN,1);

	Image image = Image.createImage(1, 1);

	String text = new String();
	String img = new String();

	java.lang.String string_img = new String();

	string_img = parsetext(string_str,"<Text>","</Text>");
	text = new String(string_img);

	string_img = parsetext(string_str,"<IMG>","</IMG>");
	string_str = new String(string_img);

	FW.F = new Form((new String()));

	FW.F.setCommandListener(FW.fw);

	Display.getDisplay(FW.fw).setCurrent(FW.F);

	 FW.CD = FW.F;

		if ((lang.compareTo("RU") == 0 ? -1 : 0) != 0) {
					image = Image.createImage("/CLIENT.png");
					FW.F.append(image);
					img = new String(("Входящее графическое сообщение"+('\r')+('\n')));
					FW.F.append(img);
					img = new String(("  "+('\r')+('\n')));
					FW.F.append(img);
		} else {
				image = Image.createImage("/CLIENT.png");
				FW.F.append(image);
				img = new String(("The incoming picture message"+('\r')+('\n')));
				FW.F.append(img);
				img = new String(("  "+('\r')+('\n')));
				FW.F.append(img);
		}

		img = new String(text);
		FW.F.append(img);

		img = new String(("  "+('\r')+('\n')));
		FW.F.append(img);

		// The picture is decoded only when the payload is not "null", not empty, and has no
		// "<ERROR>".
		if (((string_str.compareTo("null")==0?0:-1)&(string_str.compareTo("")==0?0:-1)&(string_str.indexOf("<ERROR>")!= -1?0:-1)) != 0) {
				image = Lib_im.image_from_string(string_str);
				FW.F.append(image);
		} //if


		ok_1 = new Command("Ok",Command.OK,1);
		FW.CD.addCommand(ok_1);


		Display.getDisplay(FW.fw).setCurrent(FW.F);

		 FW.CD = FW.F;


	// If any player step returns 0, the app is destroyed. Without sound support, the phone
	// vibrates for 2 seconds instead.
	if ((support_muz.compareTo(String.valueOf('1')) == 0 ? -1 : 0) != 0)  {

		if ((P.a(((String) "/MSG.mid"),((String) "audio/midi")) == 0 ? -1 : 0) != 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		if ((P.a(-1) == 0 ? -1 : 0) != 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		if ((P.a() == 0 ? -1 : 0) != 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		Thread.sleep(2000);
		P.b();


   } else {

		Lib_vibra.vibrate(2000);

   } //sound

   // Polls every 100 ms and clears FW.LC so a click is never read twice. Only this Ok command,
   // compared by identity, ends the wait; other commands are dropped.
   while(true) {

			Thread.sleep(100);

			clicked = FW.LC;

			FW.LC = null;

			if ((clicked == ok_1 ? -1 : 0) != 0)break;

	} //while true

  } //msgimg


  private static void showmsg(String string_str) throws Exception {

	Command ok_1 = new Command((new String()),Command.SCREEN,1);

	java.lang.String time = new String();
	java.lang.String ip = new String();
	java.lang.String client = new String();
	java.lang.String text = new String();

	time   = parsetext(string_str,String.valueOf('['),String.valueOf(']'));
	ip     = parsetext(string_str,"<SenderIP>","</SenderIP>");
	client = parsetext(string_str,"<SenderName>","</SenderName>");
	text   = parsetext(string_str,"<Text>","</Text>");

	FW.F = new Form((new String()));

	FW.F.setCommandListener(FW.fw);

	Display.getDisplay(FW.fw).setCurrent(FW.F);

	 FW.CD = FW.F;

		if ((lang.compareTo("RU") == 0 ? -1 : 0) != 0) {

					Image image = Image.createImage("/CLIENT.png");
					FW.F.append(image);
					String img = new String(("Входящее сообщение"+('\r')+('\n')));
					FW.F.append(img);
					img = new String(("  "+('\r')+('\n')));
					FW.F.append(img);

					// Time, IP and sender lines appear only when their tags were found.
					if ((time.compareTo("") == 0 ? 0 : -1) != 0)  {
						img = new String(("Время : "+time+('\r')+('\n')));
						FW.F.append(img);
					} //if

					if ((ip.compareTo("") == 0 ? 0 : -1) != 0) {
						img = new String(("От IP : "+ip+('\r')+('\n')));
						FW.F.append(img);
					} //if

					if ((client.compareTo("") == 0 ? 0 : -1) != 0) {
						img = new String(("От клиента : "+client+('\r')+('\n')));
						FW.F.append(img);
					} //if

					img = new String(("  "+('\r')+('\n')));
					FW.F.append(img);

					img = new String(text);
					FW.F.append(img);

		} else {

				Image image = Image.createImage("/CLIENT.png");
				FW.F.append(image);
				String img = new String(("Incoming message"+('\r')+('\n')));
				FW.F.append(img);
				img = new String(("  "+('\r')+('\n')));
				FW.F.append(img);

				if ((time.compareTo("") == 0 ? 0 : -1) != 0)  {
					img = new String(("Time : "+time+('\r')+('\n')));
					FW.F.append(img);
				} //if

				if ((ip.compareTo("") == 0 ? 0 : -1) != 0) {
					img = new String(("From IP : "+ip+('\r')+('\n')));
					FW.F.append(img);
				} //if

				if ((client.compareTo("") == 0 ? 0 : -1) != 0) {
					img = new String(("From client : "+client+('\r')+('\n')));
					FW.F.append(img);
				} //if

				img = new String(("  "+('\r')+('\n')));
				FW.F.append(img);

				img = new String(text);
				FW.F.append(img);
		}





		ok_1 = new Command("Ok",Command.OK,1);
		FW.CD.addCommand(ok_1);


		Display.getDisplay(FW.fw).setCurrent(FW.F);

		 FW.CD = FW.F;


	if ((support_muz.compareTo(String.valueOf('1')) == 0 ? -1 : 0) != 0)  {

		if ((P.a(((String) "/MSG.mid"),((String) "audio/midi")) == 0 ? -1 : 0) != 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		if ((P.a(-1) == 0 ? -1 : 0) != 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		if ((P.a() == 0 ? -1 : 0) != 0) {

			FW.fw.destroyApp(true);

			Thread.currentThread().join();

			Thread.sleep(1000);
		} //if

		Thread.sleep(2000);
		P.b();


   } else {

		Lib_vibra.vibrate(2000);

   } //sound

   while(true) {

			Thread.sleep(100);

			clicked = FW.LC;

			FW.LC = null;

			if ((clicked == ok_1 ? -1 : 0) != 0)break;

	} //while true

  } //showmsg



private static int writedatafromport(String s) throws Exception {

	java.lang.String str=s;
	int i,i1;
	int result;

	String c = new String();

	// convert Unicode Cyrillic characters to single-byte Windows-1251 codes
	for (i1 = str.length() - 1; i1 >= 0; i1 = (i1) + -1) {

		// i is read once per position, so 1025 first meets the i > 255 branch (1025 - 848 = 177)
		// and then its own branch with 168; the later call wins. An ordinary letter such as 1040
		// gives 1040 - 848 = 192.
		i = S.gc(str,i1);

			if ((i > 255 ? -1 : 0)!=0) {
					c = new String(S.gc(str, i - 848,i1));
						str = c;
			}

			if ((i == 1025 ? -1 : 0)!=0) {
				c = new String(S.gc(str, 168,i1));
				str = c;
			} //unicode

			if ((i == 1105 ? -1 : 0)!=0) {
				c = new String(S.gc(str, 184,i1));
				str = c;
			} //unicode

			if ((i == 1031 ? -1 : 0)!=0) {
				c = new String(S.gc(str, 175,i1));
				str = c;
			} //unicode

			if ((i == 1111 ? -1 : 0)!=0) {
				c = new String(S.gc(str, 191,i1));
				str = c;
			} //unicode

			if ((i == 1028 ? -1 : 0)!=0) {
				c = new String(S.gc(str, 170,i1));
				str = c;
			} //unicode

			if ((i == 1108 ? -1 : 0)!=0) {
				c = new String(S.gc(str, 186,i1));
				str = c;
			} //unicode

			if ((i == 1030 ? -1 : 0)!=0) {
				c = new String(S.gc(str, 178,i1));
				str = c;
			} //unicode

			if ((i == 1110 ? -1 : 0)!=0) {
				c = new String(S.gc(str, 179,i1));
				str = c;
			} //unicode

	} //for

	str = Lib_proweb.base64_encode(str);

	str = new String(str);

	str = new String(str);

	// '@' is outside the Base64 alphabet, so it can mark the end of the message.
	str = str + ('@');

	// The file's convention is that -1 means true: this returns -1 when write_bin succeeds and 0
	// when it reports -1.
	if ((inform = Lib_binsock.write_bin(str)) == -1) {
		result = 0;
	} else {
		result = -1;
	}

	inform = Lib_binsock.flush();

	Thread.sleep(100);

	return result;
  } //writedatafromport


} //M
