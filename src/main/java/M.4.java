import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

public final class M extends GameCanvas implements Runnable {
	private static String cip;
	private static String clogin;
	private static String cpass;
	private static String cport;
	private static int inform;
	private static String lang;
	private static RecordStore sett;

	private static void formtablesettingsait() throws Exception {
		boolean breakmain=false;
		Command addCmd=new Command("",Command.SCREEN,1);
		H http=new H();
		do{
			// server table: <Set_site><name_sait>..</name_sait><ip>..</ip><port>..</port><login>..</login><pass>..</pass></Set_site>...
			String Set;
			if (RS.j(sett=RS.j("TableServer")) == 0) {
				Set="";
				inform=RS.L(sett,Set);
			}
			else{Set=new String(RS.j(sett,1));}
			RS.L(sett);
			boolean breaklist=false;
			do{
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
					}
					else if (c==backCmd){
						breaklist=true;
						breakmain=true;
					}
				}
				else{
					FW.F = new Form("");
					FW.F.setCommandListener(FW.fw);
					Display.getDisplay(FW.fw).setCurrent(FW.F);
					FW.CD=FW.F;
					Command deleteCmd;
					Command refreshCmd;
					Command chooseCmd;
					Command backCmd;
					if(lang.compareTo("RU")==0){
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
					String Url=new String(Set);
					// index: <Nk>site</Nk> and <#listIndex>k</#listIndex> for every listed site
					String Set2="";
					int cint=0;
					while(Url.indexOf("<name_sait>")!=-1){
						String name=new String(parsetext(Url,"<name_sait>","</name_sait>"));
						if (name.compareTo("")!=0){
							cint++;
							inform=FW.L.append(name,Image.createImage("/WAP.png"));
							Set2=Set2+"<N"+cint+'>'+name+"</N"+cint+'>';
							Set2=Set2+"<#"+inform+'>'+cint+"</#"+inform+'>';
							int z=Url.indexOf("</Set_"+name+'>');
							Url=new String(Url.substring(z+("</Set_"+name+'>').length(),Url.length()));
						}
					}
					if (cint!=0){
						Command c;
						do{
							Thread.sleep(100);
							c=FW.LC;
							FW.LC=null;
						}while(c==null);
						if (c==refreshCmd){
							int z=FW.L.getSelectedIndex();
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
									if (cc==addCmd){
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
							int z=FW.L.getSelectedIndex();
							String num=new String(parsetext(Set2,"<#"+z+'>',"</#"+z+'>'));
							String site=new String(parsetext(Set2,"<N"+num+'>',"</N"+num+'>'));
							String block=new String(parsetext(Set,"<Set_"+site+'>',"</Set_"+site+'>'));
							clogin=new String(parsetext(block,"<login>","</login>"));
							cpass=new String(parsetext(block,"<pass>","</pass>"));
							cip=new String(parsetext(block,"<ip>","</ip>"));
							cport=new String(parsetext(block,"<port>","</port>"));
							RS.L(sett=RS.j("SET_SERVER"),clogin,4);
							RS.L(sett,cpass,5);
							RS.L(sett,cip,6);
							RS.L(sett,cport,7);
							RS.L(sett);
							breakmain=true;
							breaklist=true;
						}
						else if (c==deleteCmd){
							int z=FW.L.getSelectedIndex();
							String num=new String(parsetext(Set2,"<#"+z+'>',"</#"+z+'>'));
							String site=new String(parsetext(Set2,"<N"+num+'>',"</N"+num+'>'));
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
						Set="";
						RS.L(sett=RS.j("TableServer"),Set,1);
						RS.L(sett);
					}
				}
			}while(!breaklist);
		}while(!breakmain);
	}
}
