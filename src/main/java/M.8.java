import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;

public final class M extends GameCanvas implements Runnable
  {
	private static  String cip;
	private static  String cport;
	private static  int ch, cw;
    private static  String cpass;
	private static  String clogin;
	private static String lang;
    private static int inform;
	private static String prom_readdatafromport;
	private static Command clicked;


/*******************************************************************************/
// Flags in this method use 0 for "go on" and -1 for "stop".
// openportserver returns -1 when the connection is open, writedatafromport returns 0 when sending failed,
// testconnect returns 0 when the connection is lost.
private static void openserverclient()//подключение к Серверу
throws Exception {
	Command pressed;
	if(openportserver(cip, cport) == -1)
	{
		prom_readdatafromport = new String("");
		FW.F = new Form(new String());
		FW.F.setCommandListener(FW.fw);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;

		if(lang.compareTo("RU")==0) { zastavka("подключение к серверу прошло успешно  ");  } else { zastavka("connection to the server was successful  ");}
		int timeread = (int) System.currentTimeMillis();
		String answer;
		do
		{
			Thread.sleep(1000);
			answer = new String(readdatafromport());
			if(answer.compareTo("") != 0)
			{
				if(answer.compareTo("<ERROR>") == 0)
				{
					String prom_myip;
					Command YM;
					if(lang.compareTo("RU")==0)
					{
						prom_myip="Невозможно подключиться к серверу с клиентскими - правами. Возможные ошибки :";
						prom_myip = prom_myip+(char)13;
						prom_myip = prom_myip+(char)10;
						prom_myip = prom_myip+"> не верные настройки логина и пароля клиента";
						prom_myip = prom_myip+(char)13;
						prom_myip = prom_myip+(char)10;
						prom_myip = prom_myip+"> пропала связь";
						prom_myip = prom_myip+(char)13;
						prom_myip = prom_myip+(char)10;
						FW.A = new Alert("Ошибка подключения",prom_myip+"> клиентские соединения заняты",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
						Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
						YM = new Command("Выход", Command.OK, 1);
					}  else   {

						prom_myip="Unable to connect to the server with ADMIN - rights. Possible errors :";
						prom_myip = prom_myip+(char)13;
						prom_myip = prom_myip+(char)10;
						prom_myip = prom_myip+"> incorrect setup of login and password ADMINa";
						prom_myip = prom_myip+(char)13;
						prom_myip = prom_myip+(char)10;
						prom_myip = prom_myip+"> missing connection";
						prom_myip = prom_myip+(char)13;
						prom_myip = prom_myip+(char)10;
						FW.A = new Alert("Connection Error",prom_myip+"> client connections busy",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
						Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
						YM = new Command("Exit", Command.OK, 1);
					}

					FW.A.getType().playSound(Display.getDisplay(FW.fw));
					FW.CD.addCommand(YM);
					do {
						Thread.sleep(100); pressed = FW.LC; FW.LC = null;
					}while(pressed!=YM);
					Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
				} else
				if(answer.compareTo("<LoginPass>") == 0)
				{
					if(lang.compareTo("RU")==0)
					{ zastavka("запрос сервером логина и пароля. проверка данных  ");  } else
					{ zastavka("request to the server login and password. check data  ");}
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

						Command OK24 = new Command("Ok", Command.OK, 1);
						FW.CD.addCommand(OK24);
						do {
							Thread.sleep(100); pressed = FW.LC; FW.LC = null;
						}while(pressed!=OK24);
						Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
						answer = new String("<ERROR>");
					}
				 }
			}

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

				Command OK24 = new Command("Ok", Command.OK, 1);
				FW.CD.addCommand(OK24);
				do {
					Thread.sleep(100); pressed = FW.LC; FW.LC = null;
				}while(pressed!=OK24);
				Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
				answer = new String("<ERROR>");
			}
		}while(   ( (answer.indexOf("<OpenCLIENT>")==-1)  &  (answer.compareTo("<ERROR>")!=0)   )  );


		if(answer.indexOf("<OpenCLIENT>")!=-1)
		{

			if(answer.indexOf("<Msg>")!=-1)
			{
				showmsg(parsetext(answer, "<Msg>", "</Msg>"));
			}

			String prom_myip = new String(parsetext(answer, "<MyIP>", "</MyIP>"));

			int exitMenu = 0;
			do
			{
				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				int itemTables, itemComplaint, itemPrivate, itemPhone, itemExit;
				Command OK23;
				if(lang.compareTo("RU")==0)
				{

					FW.L = new List("Меню клиента", Choice.IMPLICIT);
					Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);

					itemTables = FW.L.append("Список доступных таблиц", Image.createImage("/MENU.png"));
					itemComplaint = FW.L.append("Жалоба/предложение админу",Image.createImage("/SKARGA.png"));
					itemPrivate = FW.L.append("Личные сообщения",Image.createImage("/PISMO.png"));
					itemPhone = FW.L.append("Телефонный звонок",Image.createImage("/TELEFON.png"));

					FW.L.append("Мой IP : ["+prom_myip+']',Image.createImage("/SETING1.png"));
					itemExit = FW.L.append("Выход",Image.createImage("/EXIT.png"));
					OK23 = new Command("Ok", Command.OK, 1);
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
					OK23 = new Command("Ok", Command.OK, 1);
				}

				FW.CD.addCommand(OK23);
				int menuTime = (int) System.currentTimeMillis();
				String menuAnswer;
				do
				{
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
				} while((clicked!=OK23)  &  (exitMenu!=-1) & (menuAnswer.compareTo("") == 0));


				if((clicked==OK23)     &     (FW.L.getSelectedIndex() == itemTables))
				{
//читать список доступных таблиц
					FW.F = new Form(new String());
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD = FW.F;

					if(lang.compareTo("RU")==0) { zastavka("Запрос списка доступных таблиц  ");  } else { zastavka("Requesting a list of available tables  ");}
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

						Command OK24 = new Command("Ok", Command.OK, 1);
						FW.CD.addCommand(OK24);
						do {
							Thread.sleep(100); pressed = FW.LC; FW.LC = null;
						}while(pressed!=OK24);
						Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
					} else
					 {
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

								Command OK24 = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(OK24);
								do {
									Thread.sleep(100); pressed = FW.LC; FW.LC = null;
								}while(pressed!=OK24);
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

						if(tablesAnswer.indexOf("<ReadListDostupTable_Ok>")!=-1)
						{

							String kilTable = new String(parsetext(tablesAnswer, "<KilTable>", "</KilTable>"));

							if((kilTable.compareTo("0") !=0 ) & (kilTable.compareTo("") !=0 ) )
							{
								int tableCount = S.parseInt(kilTable);
								int exitTables = 0;
								do
								{
									String inputText = new String(tablesAnswer);
									FW.F = new Form(new String());
									FW.F.setCommandListener(FW.fw);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;

									Command OT;
									if(lang.compareTo("RU")==0)
									{
										FW.L = new List("Доступные таблицы", Choice.IMPLICIT);
										Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);

										OT = new Command("Назад"     , Command.BACK, 1);

									} else
									{
										FW.L = new List("Available tables", Choice.IMPLICIT);
										Display.getDisplay(FW.fw).setCurrent(FW.L); FW.CD = FW.L; FW.L.setCommandListener(FW.fw);

										OT = new Command("Back"     , Command.BACK, 1);

									}

									// each list index is remembered after the table names as <N#i>index</N#i>
									for(int i=1; tableCount>=i; i++)
									{
										String tableName = new String(parsetext(inputText, "<#"+i+'>', "</#"+i+'>'));

										inform = FW.L.append(tableName,Image.createImage("/MENU.png"));

										inputText = new String(inputText+"<N#"+i+'>'+inform+"</N#"+i+'>');
									}

									Command OK22 = new Command("Ok", Command.OK, 1);
									FW.CD.addCommand(OK22);
									FW.CD.addCommand(OT);
									do {
										Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
									}while(  (pressed == null)   );

									if(clicked==OK22)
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

													Command OK24 = new Command("Ok", Command.OK, 1);
													FW.CD.addCommand(OK24);
													do {
														Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													}while(pressed!=OK24);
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

														Command OK24 = new Command("Ok", Command.OK, 1);
														FW.CD.addCommand(OK24);
														do {
															Thread.sleep(100); pressed = FW.LC; FW.LC = null;
														}while(pressed!=OK24);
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

													Command OK24 = new Command("Ok", Command.OK, 1);
													FW.CD.addCommand(OK24);
													do {
														Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													}while(pressed!=OK24);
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

									} else if(clicked==OT)  { exitTables = -1; }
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

							Command OK24 = new Command("Ok", Command.OK, 1);
							FW.CD.addCommand(OK24);
							do {
								Thread.sleep(100); pressed = FW.LC; FW.LC = null;
							}while(pressed!=OK24);
							Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
						}


					 }

				} else  if((clicked==OK23)     &     (FW.L.getSelectedIndex() == itemComplaint))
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
						FW.F.append("  С о о б щ е н и е   а д м и н и с т р а т о р у   с е р в е р а"+(char)13+(char)10);
						FW.F.append(new Spacer(10,10));
						fieldText = FS.Lj("Текст сообщения : ","",2000,TextField.ANY);
						FW.F.append("  "+(char)13+(char)10);
						FW.F.append("  "+(char)13+(char)10);
						FW.F.append("Текст сообщения для администратора (не более 2000 символов)");
						SEND = new Command("Отправить", Command.OK, 1);
						OT2 = new Command("Назад"     , Command.BACK, 1);
					} else
					{
						FW.F.append("  M e s s a g e   s e r v e r   a d m i n i s t r a t o r"+(char)13+(char)10);
						FW.F.append(new Spacer(10,10));
						fieldText = FS.Lj("Text message : ","",2000,TextField.ANY);
						FW.F.append("  "+(char)13+(char)10);
						FW.F.append("  "+(char)13+(char)10);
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

								Command OK24 = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(OK24);
								do {
									Thread.sleep(100); pressed = FW.LC; FW.LC = null;
								}while(pressed!=OK24);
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
								Command OK24 = new Command("Ok", Command.OK, 1);
								FW.CD.addCommand(OK24);
								do {
									Thread.sleep(100); pressed = FW.LC; FW.LC = null;
								}while(pressed!=OK24);
								Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
							}

						}
					}


				} else if((clicked==OK23)     &     (FW.L.getSelectedIndex() == itemPrivate))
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
					Command YY = new Command("Ok", Command.OK, 1);
					FW.CD.addCommand(YY);
					do {
						Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
					}while(  (pressed != YY)   );

					if((clicked==YY)     &     (FW.L.getSelectedIndex() == itemWrite))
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
							Command MEM, VIHOD2;
							if(lang.compareTo("RU")==0)
							{
								FW.F.append("  Ф о р м а   о б м е н а   с о о б щ е н и я м и"+(char)13+(char)10);
								FW.F.append(new Spacer(10,10));

								fieldIp  = FS.Lj("IP клиента (пустое значение для всех клиентов своей групы) : ","",15,TextField.ANY);
								FW.F.append("  "+(char)13+(char)10);
								FW.F.append("  "+(char)13+(char)10);
								FW.F.append("Укажите IP выбраного клиента для общения или пустое значение для групы клиентов в которую входите");
								MEM = new Command("Далее", Command.OK, 1);
								VIHOD2   = new Command("Назад", Command.BACK, 1);
							} else
							{
								FW.F.append("  T h e   f o r m   o f   m e s s a g i n g"+(char)13+(char)10);
								FW.F.append(new Spacer(10,10));

								fieldIp  = FS.Lj("IP client (an empty value for all customers of its group) : ","",15,TextField.ANY);
								FW.F.append("  "+(char)13+(char)10);
								FW.F.append("  "+(char)13+(char)10);
								FW.F.append("Specify an IP client to the chosen communication or null for the group clients that includes");
								MEM = new Command("Next", Command.OK, 1);
								VIHOD2   = new Command("Back", Command.BACK, 1);
							}

							FW.CD.addCommand(MEM);
							FW.CD.addCommand(VIHOD2);
							Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
							do {
								Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
							}while(  (pressed == null)   );

							if(clicked==MEM)
							{
								int exitChat=0;
								String inputTextN = new String(FS.ja(fieldIp));

								do{
									FW.F = new Form(new String());
									FW.F.setCommandListener(FW.fw);
									Display.getDisplay(FW.fw).setCurrent(FW.F);
									FW.CD = FW.F;

									Command VIHOD, YOI;
									if(lang.compareTo("RU")==0)
									{
										FW.F.append(Image.createImage("/PISMO.png"));
										FW.F.append("  Ж д у   с о о б щ е н и е ..."+(char)13+(char)10);
										VIHOD = new Command("Новое сообщение", Command.OK, 1);
										YOI   = new Command("Назад", Command.BACK, 1);
									} else
									{
										FW.F.append(Image.createImage("/PISMO.png"));
										FW.F.append("  W a i t i n g   M e s s a g e ..."+(char)13+(char)10);
										VIHOD = new Command("New Message", Command.OK, 1);
										YOI   = new Command("Back", Command.BACK, 1);
									}
									FW.CD.addCommand(VIHOD);
									FW.CD.addCommand(YOI);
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
									if(clicked == VIHOD)
									{  //написать сообщение

										FW.F = new Form(new String());
										FW.F.setCommandListener(FW.fw);
										Display.getDisplay(FW.fw).setCurrent(FW.F);
										FW.CD = FW.F;
										Command KK, PRIVATDALEE;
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
											KK   = new Command("Отправить",       Command.OK, 1);
											PRIVATDALEE   = new Command("Отмена", Command.BACK, 1);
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
											KK   = new Command("Send",       Command.OK, 1);
											PRIVATDALEE   = new Command("Cancel", Command.BACK, 1);
										}

										FW.CD.addCommand(KK);
										FW.CD.addCommand(PRIVATDALEE);
										do {
											Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
										}while(  (pressed == null)   );
										if( (clicked == KK)  &  ( (FW.TB.getString()).compareTo("")!=0  ) )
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

												Command OK24 = new Command("Ok", Command.OK, 1);
												FW.CD.addCommand(OK24);
												do {
													Thread.sleep(100); pressed = FW.LC; FW.LC = null;
												}while(pressed!=OK24);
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
												Command OK24 = new Command("Ok", Command.OK, 1);
												FW.CD.addCommand(OK24);
												do {
													Thread.sleep(100); pressed = FW.LC; FW.LC = null;
												}while(pressed!=OK24);
												Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
											}
										}
									} else if((clicked==YOI))
									{exitChat = -1;}
								}  while(exitChat==0);
							}else if((clicked==VIHOD2))
							  { exitWrite=-1; }
						}  while (exitWrite==0);

					} else if((clicked==YY)     &     (FW.L.getSelectedIndex() == itemRead))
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
					Command YY2 = new Command("Ok", Command.OK, 1);
					FW.CD.addCommand(YY2);
					do {
						Thread.sleep(100); pressed = FW.LC; FW.LC = null;  clicked = pressed;
					}while(  (pressed != YY2)   );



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
													  Command OKK;
													  if(lang.compareTo("RU")==0)
													  {
														  FW.A = new Alert("Данные сообщения",dataAnswer,Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  OKK = new Command("Далее", Command.OK, 1);
													  } else
													  {
														  FW.A = new Alert("The given messages",dataAnswer,Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  OKK = new Command("Next", Command.OK, 1);
													  }
													  FW.A.getType().playSound(Display.getDisplay(FW.fw));
													  FW.CD.addCommand(OKK);
													  do {
														  Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													  }while(  (pressed != OKK)   );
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
													  Command OKK;
													  if(lang.compareTo("RU")==0)
													  {
														  FW.A = new Alert("Сообщение","Запрос на закрытие сообщения успешно выполнен",Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  OKK = new Command("Далее", Command.OK, 1);
													  } else
													  {
														  FW.A = new Alert("Message","The inquiry about message closing is successfully executed",Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  OKK = new Command("Next", Command.OK, 1);
													  }
													  FW.A.getType().playSound(Display.getDisplay(FW.fw));

													  FW.CD.addCommand(OKK);
													  do {
														  Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													  }while(  (pressed != OKK)   );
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
													  Command OKK;
													  if(lang.compareTo("RU")==0)
													  {
														  FW.A = new Alert("Сообщение","Запрос на закрытие группы сообщений успешно выполнен",Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  OKK = new Command("Далее", Command.OK, 1);
													  } else
													  {
														  FW.A = new Alert("Message","The inquiry about closing of group of messages is successfully executed",Image.createImage("/LOGO.PNG"), AlertType.INFO);
														  Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
														  OKK = new Command("Next", Command.OK, 1);
													  }
													  FW.A.getType().playSound(Display.getDisplay(FW.fw));

													  FW.CD.addCommand(OKK);
													  do {
														  Thread.sleep(100); pressed = FW.LC; FW.LC = null;
													  }while(  (pressed != OKK)   );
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
														Command OKK;
														if(lang.compareTo("RU")==0)
														{
															FW.A = new Alert("Данные сообщения",dataAnswer,Image.createImage("/LOGO.PNG"), AlertType.INFO);
															Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
															OKK = new Command("Далее", Command.OK, 1);
														} else
														{
															FW.A = new Alert("The given messages",dataAnswer,Image.createImage("/LOGO.PNG"), AlertType.INFO);
															Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
															OKK = new Command("Next", Command.OK, 1);
														}
														FW.A.getType().playSound(Display.getDisplay(FW.fw));
														FW.CD.addCommand(OKK);
														do {
															Thread.sleep(100); pressed = FW.LC; FW.LC = null;
														}while(  (pressed != OKK)   );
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


				}  else if((clicked==OK23)     &     (FW.L.getSelectedIndex() == itemPhone))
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

						FW.F.append("  С д е л а т ь   т е л е ф о н н ы й   з в о н о к"+(char)13+(char)10);
						FW.F.append(new Spacer(10,10));

						fieldPhone = FS.Lj("Номер телефона : ","",20,TextField.PHONENUMBER);
						FW.F.append("  "+(char)13+(char)10);
						FW.F.append("  "+(char)13+(char)10);
						FW.F.append("Введите номер телефона или выберите из телефонной книги");
						SEND = new Command("Звонить", Command.OK, 1);
						OT2 = new Command("Назад"     , Command.BACK, 1);
					} else
					{
						FW.F.append("  M a k e   a   p h o n e   c a l l"+(char)13+(char)10);
						FW.F.append(new Spacer(10,10));

						fieldPhone = FS.Lj("Phone number : ","",20,TextField.PHONENUMBER);
						FW.F.append("  "+(char)13+(char)10);
						FW.F.append("  "+(char)13+(char)10);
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
				} else if(  (clicked==OK23)  &  (FW.L.getSelectedIndex() == itemExit) )  {
				  exitMenu = -1;
		  	}
	  	  	}   while(exitMenu==0);

		}



	} else
	{

		String prom_myip;
		Command OK24;
		if(lang.compareTo("RU")==0)
	     {
			prom_myip="Невозможно подключиться к серверу. Возможные ошибки :";
			prom_myip = prom_myip+(char)13;
			prom_myip = prom_myip+(char)10;
			prom_myip = prom_myip+"1. не запущен сервер";
			prom_myip = prom_myip+(char)13;
			prom_myip = prom_myip+(char)10;
			prom_myip = prom_myip+"2. не верные настройки логина и пароля";
			prom_myip = prom_myip+(char)13;
			prom_myip = prom_myip+(char)10;
			prom_myip = prom_myip+"3. нет доступа к GPRS (заблокирован счет)";
			prom_myip = prom_myip+(char)13;
			prom_myip = prom_myip+(char)10;
			FW.A = new Alert("Ошибка подключения",prom_myip+"4. не настроен GPRS",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
			Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
			OK24 = new Command("Далее", Command.OK, 1);
		} else {
			prom_myip="Unable to connect to the server. Possible errors :";
			prom_myip = prom_myip+(char)13;
			prom_myip = prom_myip+(char)10;
			prom_myip = prom_myip+"1. not running a server";
			prom_myip = prom_myip+(char)13;
			prom_myip = prom_myip+(char)10;
			prom_myip = prom_myip+"2. incorrect setup of login and password";
			prom_myip = prom_myip+(char)13;
			prom_myip = prom_myip+(char)10;
			prom_myip = prom_myip+"3. not have access to GPRS (blocked account)";
			prom_myip = prom_myip+(char)13;
			prom_myip = prom_myip+(char)10;
			FW.A = new Alert("Connection Error",prom_myip+"4. GPRS is not set",Image.createImage("/LOGO.PNG"), AlertType.ERROR);
			Display.getDisplay(FW.fw).setCurrent(FW.A); FW.CD = FW.A; FW.A.setCommandListener(FW.fw);
			OK24 = new Command("Next", Command.OK, 1);
		}


		FW.A.getType().playSound(Display.getDisplay(FW.fw));
		FW.CD.addCommand(OK24);
		do {
			Thread.sleep(100); pressed = FW.LC; FW.LC = null;
		}while(pressed!=OK24);
		Display.getDisplay(FW.fw).setCurrent(FW.F); FW.CD = FW.F;
	}



	Lib_binsock.close();

	}
   }
