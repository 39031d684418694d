import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The menus here block in polling loops until the command listener stores a command in FW.LC, so
 * they must not run on the thread that delivers commands.
 */
public final class M extends GameCanvas implements Runnable

{

	/**
	 * Last command taken from FW.LC; compared by identity against Command objects created on the
	 * same pass.
	 */
	private static Command clicked;

	// Языки системы
	//
	private static String lang;
	
	//Самое главное меню
	//
	private static void mainmenu() throws Exception
	{
		int key
		,acf
		,acfp
		,ast
		,asl;
		// Start at -1 so no selection index can match before the list is built.
		key=-1;acf=-1;acfp=-1;ast=-1;asl=-1;;
		//Цикл до выхода из меню
		do
		{
			// The list built next replaces this form as the current screen and as FW.CD.
			FW.F=new Form("");FW.F.setCommandListener(FW.fw);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
			//RU
			if (lang.compareTo("RU")==0)
			{
				FW.L=new List("Главное меню",Choice.IMPLICIT);Display.getDisplay(FW.fw).setCurrent(FW.L);FW.CD=FW.L;FW.L.setCommandListener(FW.fw); 
				// append returns the new item's index, so key=0, ast=1, asl=2 and acf=4.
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
			
			
			
			// A fresh Command each pass, so a press left from a previous screen never equals Ok.
			Command Ok=new Command("Ok",Command.OK,1);
			FW.CD.addCommand(Ok);
			//Цикл ожидания нажатия на клавишу
			do
			{
				Thread.sleep(100);
				Command C=null;
				// Take the pending command and clear it, so each press is handled only once.
				C=FW.LC;
				FW.LC=null;
				clicked=C;
			}
			while (!(clicked==Ok));
			//Выход из главного меню
			if (FW.L.getSelectedIndex()==acf)
			{
				// Ends the outer loop; every other choice rebuilds the menu after returning.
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
		// acf=1 ends the loop and returns to the main menu.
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
					// After a client session returns, control goes back to the main menu, not to
					// this list.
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
}
