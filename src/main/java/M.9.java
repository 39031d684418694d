import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.game.GameCanvas;

public final class M
	extends GameCanvas
	implements Runnable {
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
										textfield_id = FS.Lj("Время отчета", incm, incm.length(), 0);
									}
									else {
										textfield_id = FS.Lj("Time report", incm, incm.length(), 0);
									}
								}
								promitok = parsetext(icport, "< 1.>", "</ 1.>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									textfield_id = FS.Lj(" 1.", incm, incm.length(), 0);
								}
								promitok = parsetext(icport, "< 2.>", "</ 2.>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									textfield_id = FS.Lj(" 2.", incm, incm.length(), 0);
								}
								promitok = parsetext(icport, "< 3.>", "</ 3.>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									textfield_id = FS.Lj(" 3.", incm, incm.length(), 0);
								}
								promitok = parsetext(icport, "< 4.>", "</ 4.>");
								incm = new String(promitok);
								if (incm.compareTo("") != 0) {
									textfield_id = FS.Lj(" 4.", incm, incm.length(), 0);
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
									FW.A = new Alert("Ошибка", "Downloaded data does not match the right data report", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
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

  private static Command clicked;
  private static String alogin;
  private static String apass;
  private static String cip;
  private static String cport;
  private static int inform;
  private static String lang;
  private static String prom_readdatafromport;
  private static int textfield_id;
}
